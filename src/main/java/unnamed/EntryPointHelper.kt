package unnamed

import android.content.Context
import dagger.hilt.EntryPoints as EntryPointLookup
import dagger.hilt.android.internal.Contexts as ContextHelper

object EntryPointHelper {

    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Resolves through the application context, so any Activity or Service context gives the
        // same receiver.
        val hiltEntryPointReceiver = ContextHelper.getApplication(context.applicationContext)
        return EntryPointLookup.get(
            hiltEntryPointReceiver,
            entryPoint
        )
    }
}

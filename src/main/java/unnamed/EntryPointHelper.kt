package unnamed

import android.content.Context

object EntryPointHelper {

    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Resolves through the application context, so any Activity or Service context gives the
        // same receiver.
        val hiltEntryPointReceiver = ContextHelper.unwrap(context.applicationContext)
        return EntryPointLookup.get(
            hiltEntryPointReceiver,
            entryPoint
        )
    }
}

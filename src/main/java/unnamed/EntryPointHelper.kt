/*
 * Looks up a Hilt entry point of the requested type from the application reached through any given
 * context's application context.
 */
package unnamed

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointHelper {

    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        val hiltEntryPointReceiver = Contexts.getApplication(context.applicationContext)
        return EntryPoints.get(
            hiltEntryPointReceiver,
            entryPoint
        )
    }
}

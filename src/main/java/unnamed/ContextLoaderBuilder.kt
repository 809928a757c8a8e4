/*
 * Builds a loader from a context held only weakly, so the builder never keeps the context alive.
 */
package unnamed

import android.content.Context
import java.lang.ref.WeakReference

class ContextLoaderBuilder {
    /**
     * withContext must run before context or build is used, or this lateinit throws.
     */
    lateinit var contextRef: WeakReference<Context>

    /**
     * Returns null once the referenced context has been garbage collected.
     */
    val context: Context? get() = contextRef.get()

    fun withContext(context: Context): ContextLoaderBuilder {
        this.contextRef = WeakReference(context)
        return this
    }

    fun build(): Loader {
        return ServiceStarterImpl(this)
    }
}

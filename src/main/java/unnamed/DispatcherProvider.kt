package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers of the app: background (IO) work and CPU-bound default work.
 */
object DispatcherProvider {
    /**
     * dispatcher, dispatcher() and background() all return the same IO dispatcher.
     */
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO

    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun background(): CoroutineDispatcher = Dispatchers.IO

    fun getDefault(): CoroutineDispatcher = Dispatchers.Default
}

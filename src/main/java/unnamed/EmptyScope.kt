package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext as DefaultContext
import kotlinx.coroutines.CoroutineScope as CoroutineContextProvider

object EmptyScope : CoroutineContextProvider {
    /**
     * A getter, so every read returns DefaultContext.
     */
    override val coroutineContext: CoroutineContext
        get() = DefaultContext
}

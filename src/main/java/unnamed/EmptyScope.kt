package unnamed

import kotlin.coroutines.CoroutineContext

object EmptyScope : CoroutineContextProvider {
    /**
     * A getter, so every read returns DefaultContext.
     */
    override val coroutineContext: CoroutineContext
        get() = DefaultContext
}

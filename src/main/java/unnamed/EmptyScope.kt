package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object EmptyScope : CoroutineScope {
    /**
     * A getter, so every read returns EmptyCoroutineContext.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}

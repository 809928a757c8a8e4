/*
 * Presents a wrapped coroutine context as its own, with fold, get, minusKey and plus all
 * delegating to it. Because minusKey and plus return the wrapped context's results, the wrapper
 * does not survive those operations.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ExceptionCoroutineContext(
    private val exception: Throwable,
    private val context: CoroutineContext
) : CoroutineContext {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return context.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return context[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return context.minusKey(key)
    }

    override fun plus(other: CoroutineContext): CoroutineContext {
        return context + other
    }
}

/*
 * Exposes a coroutine's result as a value: getValue casts an already completed result, while
 * loadValue suspends until completion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class DeferredCoroutine<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : BaseCoroutine<T>(parentContext, true, active), SuspendValueSource<T> {
    override fun getValue(): T = completedValue() as T

    override suspend fun loadValue(): T = awaitCompletion() as T
}

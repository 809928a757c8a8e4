/*
 * A context key whose identity is the wrapped ThreadLocal, because data-class equality compares
 * it.
 */
package unnamed

internal data class ThreadLocalKey(
    private val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<ThreadLocalElement<*>>

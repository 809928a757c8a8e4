package unnamed

/**
 * A ValueHolder base that keeps the value it is given at construction.
 */
abstract class DeferredValue<T>(value: T) : ValueHolder<T>(value)

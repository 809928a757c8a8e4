/*
 * Resolves a function descriptor with the first strategy, in list order, that accepts it, or
 * returns ResolvedCallable.Empty if none does.
 */
package unnamed

abstract class CallableResolver {
    abstract fun getStrategies(): List<CallableStrategy>

    fun resolveCallable(functionDescriptor: FunctionDescriptor): ResolvedCallable {
        for (strategy in getStrategies()) {
            if (strategy.isApplicable(functionDescriptor)) {
                return strategy.resolve(functionDescriptor)
            }
        }
        return ResolvedCallable.Empty
    }
}

package unnamed

/** A strategy CallableResolver tries in order: the first applicable one resolves the descriptor. */
interface CallableStrategy {
    /**
     * Returning false lets the next strategy in order try the descriptor.
     */
    fun isApplicable(functionDescriptor: FunctionDescriptor): Boolean

    fun resolve(functionDescriptor: FunctionDescriptor): ResolvedCallable
}

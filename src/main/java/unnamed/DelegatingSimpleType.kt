package unnamed

/**
 * Forwards constructor, arguments, nullability, member scope and annotations to delegate.
 */
abstract class DelegatingSimpleType : SimpleType() {
    protected abstract val delegate: SimpleType

    override val constructor: TypeConstructorRef?
        get() = delegate.constructor

    override val arguments: List<SpecWrapper>
        get() = delegate.arguments

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    override val memberScope: MemberScopeRef
        get() = delegate.memberScope
    override val annotations: ViewItem
        get() = delegate.annotations

    abstract fun createRefinedType(delegate: SimpleType): DelegatingSimpleType

    /**
     * Wraps the refined delegate in a new instance. The cast throws if refine returns null or a
     * non-SimpleType.
     */
    override fun refineType(kotlinTypeRefiner: TypeRefiner): SimpleType {
        val refinedDelegate: BaseType? = kotlinTypeRefiner.refine(delegate)
        return createRefinedType(refinedDelegate as SimpleType)
    }

}

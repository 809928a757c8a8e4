package unnamed

/**
 * Flag wrapper whose [skipped] is `true` when any ancestor in the parent chain is skipped.
 */
public open class NestedWrapperFlag(
    parent: SuspendMarker?
) : JobNode(true), NestedWrapper {

    /**
     * Must run before the hasFlag initializer, because the ancestor walk reads the state that
     * initParent sets.
     */
    init {
        initParent(parent)
    }

    /**
     * Computed once, so later changes to ancestors do not update skipped.
     */
    private val hasFlag: Boolean = hasAncestorWithFlag()

    private fun hasAncestorWithFlag(): Boolean {
        var ancestor = (state as? ChildHandle)?.parent
        while (ancestor != null) {
            if (ancestor.skipped) return true
            ancestor = (ancestor.state as? ChildHandle)?.parent
        }
        return false
    }

    public override val skipped: Boolean
        get() = hasFlag

    public override fun getEnabled(): Boolean = true
}

package unnamed

/** What a CallableStrategy resolves to in CallableResolver; [Empty] when no strategy applies. */
interface ResolvedCallable {

    /** The result CallableResolver returns when no strategy applied. */
    object Empty : ResolvedCallable
}

/*
 * Holds two shared marker values, each a NamedSymbol made from its own name.
 */
package unnamed

@Suppress("PropertyName")
object RetryDecision {
    @JvmField
    val NO_DECISION: Any = NamedSymbol("NO_DECISION")
    @JvmField
    val RETRY_ATOMIC = NamedSymbol("RETRY_ATOMIC")
}

/*
 * A single-method check on whether a transition between two Target2 values is allowed;
 * AllowAllPolicy always permits it.
 */
package unnamed

internal fun interface TransitionPolicy {
    fun canTransition(what: Target2, from: Target2): Boolean

    object AllowAllPolicy : TransitionPolicy {
        override fun canTransition(what: Target2, from: Target2): Boolean {
            return true
        }
    }
}

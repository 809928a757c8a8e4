/*
 * A job that returns false for child failures, so a failing child does not cancel it.
 */
package unnamed

internal class SupervisorChildJob(parent: Job?) : JobImpl(parent) {
    override fun childCancelled(cause: Throwable): Boolean = false
}

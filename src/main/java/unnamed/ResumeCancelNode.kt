/*
 * On cancel, resumes the child continuation with a cancellation cause derived from getState().
 */
package unnamed

internal class ResumeCancelNode(val child: CancellableContinuationImpl<*>) : JobCancellationNode() {
    override fun resumeOnCancel(cause: Throwable?) = child.resume(child.getContinuationCancellationCause(getState()))
}

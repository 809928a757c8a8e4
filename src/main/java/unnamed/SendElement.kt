/*
 * A Send that carries one element and resumes a suspended sender's continuation. tryResumeSend
 * returns RESUME_TOKEN only when tryResume succeeds, and resumeSendClosed fails the sender with
 * the closed channel's send exception.
 */
package unnamed

import kotlin.coroutines.resumeWithException

@Suppress("unused")
internal open class SendElement<E>(
    private val element: E,
    @JvmField val cont: CancellableContinuation<Unit>
) : Send() {
    override val pollResult: E get() = element
    override fun tryResumeSend(otherOp: PrepareOp?): Symbol? {
        cont.tryResume(Unit, null) ?: return null
        return RESUME_TOKEN
    }

    override fun completeResumeSend() = cont.completeResume(RESUME_TOKEN)
    override fun resumeSendClosed(closed: Closed<*>) =
        cont.resumeWithException(closed.sendException)

    override fun toString(): String = "${this.classSimpleName}@${this.hexAddress}($pollResult)"
}

/*
 * Stands for a closed channel and acts as both a send node and a receive target, so it can take
 * the place of either kind of waiter. Its resume calls return the shared token, and its finish and
 * close callbacks do nothing. Both exception getters fall back to a generic closed exception when
 * no cause was given.
 */
package unnamed

/**
 * Represents closed channel.
 */
internal class ClosedChannel<E>(
    @JvmField val closeCause: Throwable?
) : SendNode(), ReceiveTarget<E> {
    @Suppress("UNCHECKED_CAST")
    override fun receiveResult(): ClosedChannel<E> = this
    override fun sendResult(): ClosedChannel<E> = this

    fun getSendException(): Throwable = closeCause ?: ClosedSendException("Channel was closed")
    fun getReceiveException(): Throwable = closeCause ?: ClosedReceiveException("Channel was closed")

    override fun resumeSend(otherOp: LinkedNode.PendingOp?): ResumeToken? = ResumeTokens.TOKEN
    override fun finishSend() {}
    override fun onSendClosed(closed: ClosedChannel<*>) {}
    override fun finishReceive(value: E) {}
    override fun resumeReceive(value: E, otherOp: LinkedNode.PendingOp?): ResumeToken? = ResumeTokens.TOKEN

    override fun toString(): String = "Closed@${DebugStrings.hexAddress(this)}[$closeCause]"
}

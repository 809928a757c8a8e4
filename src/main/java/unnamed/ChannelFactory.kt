/*
 * Maps a requested capacity and overflow policy onto one of four channel classes, passing the
 * undelivered-element callback through unchanged. The special capacity constants from kotlinx
 * Channel are matched first, and any other value is treated as a plain buffer size.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CHANNEL_DEFAULT_CAPACITY
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED

object ChannelFactory {
    /**
     * Makes createChannel callable from Java as a static method, but without JvmOverloads Java
     * callers must still pass all three arguments.
     */
    @JvmStatic
    fun <E> createChannel(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        onUndeliveredElement: ((E) -> Unit)? = null
    ): Channel<E> = when (capacity) {
        UNLIMITED -> UnlimitedChannel(onUndeliveredElement)
        RENDEZVOUS -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                RendezvousChannel(onUndeliveredElement) // an efficient implementation of rendezvous channel
            else
            //将RENDEZVOUS降级为1使缓冲区溢出起作用
                BufferedChannel(1, onBufferOverflow, onUndeliveredElement)
        }
        CONFLATED -> {
            // Throws IllegalArgumentException when CONFLATED is paired with DROP_OLDEST or
            // DROP_LATEST.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel (onUndeliveredElement)
        }
        // 非 SUSPEND 策略时缓冲区降为 1
        BUFFERED -> BufferedChannel(
            if (onBufferOverflow == BufferOverflow.SUSPEND) CHANNEL_DEFAULT_CAPACITY else 1,
            onBufferOverflow,
            onUndeliveredElement
        )
        else -> when (onBufferOverflow) {
            // For example, capacity 8 with SUSPEND gives BufferedChannel(8), and capacity 8 with
            // DROP_LATEST also gives BufferedChannel(8). Only capacity 1 with DROP_OLDEST takes
            // the branch below.
            BufferOverflow.SUSPEND -> BufferedChannel(capacity, onBufferOverflow, onUndeliveredElement)
            else -> if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                ConflatedChannel(onUndeliveredElement) // 一个更高效的1槽 丢弃最旧 通道实现
            } else BufferedChannel(capacity, onBufferOverflow, onUndeliveredElement)
        }
    }
}

package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoopCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: TaskEventLoop?
) : BaseCoroutine<T>(parentContext, true, true) {

    override val isBlocking: Boolean get() = true

    /**
     * The blocked thread finishing the coroutine itself is not parked, so no unpark is needed.
     */
    override fun unparkOnCompletion(state: Any?) {
        if (Thread.currentThread() != blockedThread) {
            parkHook()
            LockSupport.unpark(blockedThread)
        }
    }

    public fun joinBlocking(): T {
        parkHook()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // Thread.interrupted clears the flag; the coroutine is cancelled before the
                    // interrupt is rethrown.
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // The event loop runs its next queued event and tells how long to park.
                    // Without an event loop, parking lasts until an unpark. An unpark landing
                    // between the completion check and parking leaves a permit, so parkNanos
                    // returns at once.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    parkHook()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            parkHook()
        }
        val completedState = unwrapState(state)
        // rethrow the failure of an exceptionally completed coroutine
        (completedState as? FailedState)?.let { throw it.cause }
        return completedState as T
    }
}

/*
 * Wraps a Lock so that waiting for it can be abandoned: lock polls tryLock in 50 ms slices and
 * runs checkCancelled between attempts, and if checkCancelled throws, the wait ends.
 */
package unnamed

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.storage.DefaultSimpleLock

/**
 * While waiting for the wrapped lock, [checkCancelled] is run every 50 ms;
 * an interruption is passed to [interruptedExceptionHandler].
 */
internal class CancellableLock(lock: Lock,
                               private val checkCancelled: Runnable,
                               private val interruptedExceptionHandler: (InterruptedException) -> Unit
): DefaultSimpleLock(lock) {
    /**
     * Uses a fresh ReentrantLock when no lock is given.
     */
    constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit): this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // If the handler returns normally, lock() returns without holding the lock.
            interruptedExceptionHandler(e)
        }
    }
}

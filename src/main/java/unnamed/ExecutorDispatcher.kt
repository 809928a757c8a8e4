/*
 * Runs coroutine blocks on a wrapped Executor, and runs delays and timeouts on it too when it is a
 * ScheduledExecutorService; otherwise delays go to DefaultDelay. A rejected dispatch cancels the
 * coroutine context with an exception and then passes the block to fallbackDispatcher(). A
 * rejected schedule also cancels the context, then falls back to DefaultDelay. Equality and
 * hashing use the executor's identity, so two dispatchers over the same executor instance are
 * equal.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

internal class ExecutorDispatcher(override val executor: Executor) : DispatcherBase(), DelayScheduler {
    init {
        ThreadCheck.validate(executor)
    }

    override fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // scheduleOn yields null both when the executor cannot schedule and when it rejects the
        // task, so either case falls through to DefaultDelay.
        val scheduledFuture = (executor as? ScheduledExecutorService)?.scheduleOn(block, context, timeMillis)
        return scheduledFuture?.let { FutureDisposableHandle(it) }
            ?: DefaultDelay.scheduleTimeout(timeMillis, block, context)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            timeSource()
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            timeSource()
            handleRejectedTask(context, e)
            // Rejected tasks are handed over to the fallback dispatcher
            fallbackDispatcher().dispatch(context, block)
        }
    }

    override fun resumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val scheduledFuture = (executor as? ScheduledExecutorService)?.scheduleOn(
            block = ResumeTask(this, continuation),
            context = continuation.context,
            timeMillis = timeMillis,
        )

        // A null future means either a plain Executor or a rejected schedule; in the rejected case
        // the context has already been cancelled by scheduleOn.
        if (scheduledFuture != null) {
            continuation.disposeOnCancellation(scheduledFuture)
        } else {
            DefaultDelay.resumeAfterDelay(timeMillis, continuation)
        }
    }

    fun ScheduledExecutorService.scheduleOn(
        block: Runnable,
        context: CoroutineContext,
        timeMillis: Long,
    ): ScheduledFuture<*>? {
        return try {
            schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            handleRejectedTask(context, e)
            null
        }
    }

    /**
     * Only an ExecutorService is shut down; a plain Executor is left running and close returns
     * Unit.
     */
    override fun close() = (executor as? ExecutorService)?.shutdown() ?: Unit

    override fun equals(other: Any?) = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode() = System.identityHashCode(executor)

    fun handleRejectedTask(context: CoroutineContext, e: RejectedExecutionException) {
        cancelWithException(context, ExceptionFactory.create("The task was rejected", e))
    }

    override fun toString(): String = executor.toString()
}

package unnamed

import java.util.concurrent.Executors

/**
 * The recall SDK's background thread. One thread, so the callbacks reach the caller in the order
 * they were raised.
 */
object AsyncExecutor {
    /**
     * Daemon thread, so pending work does not keep the process from exiting.
     */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "recall-async").apply { isDaemon = true }
    }

    fun execute(block: () -> Unit) = executor.execute(block)
}

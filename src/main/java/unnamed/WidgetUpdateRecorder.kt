package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records the update broadcasts the daily-video widget has handled in this process.
 */
object WidgetUpdateRecorder {
    /**
     * getAndSet is atomic, so two concurrent broadcasts cannot both count as the first.
     */
    private val updated = AtomicBoolean(false)

    /** True for the first update broadcast after the process started, false for every later one. */
    fun isFirstUpdate(): Boolean = !updated.getAndSet(true)
}

package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps which widget ids the launcher reported as shown or hidden. Ids it never reported count
 * as visible, so launchers without real-time exposure keep every widget.
 */
object IdFilter {
    /**
     * Absent means never reported; only an explicit false hides an id, so filter keeps ids never
     * reported.
     */
    private val visibility = ConcurrentHashMap<Int, Boolean>()

    fun updateWidgetState(ids: IntArray, isVisible: Boolean) {
        // A later report for the same id overwrites the earlier one, so the last reported state
        // wins.
        ids.forEach { visibility[it] = isVisible }
    }

    /**
     * The given ids without those last reported hidden, in their order.
     */
    fun filter(ids: IntArray): IntArray = ids.filter { visibility[it] != false }.toIntArray()

    fun filterIds(ids: IntArray): IntArray = filter(ids)
}

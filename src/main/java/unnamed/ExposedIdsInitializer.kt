package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Creates the initial, empty list of exposed ids.
 */
object ExposedIdsInitializer : () -> CopyOnWriteArrayList<String> {
    /**
     * Thread-safe list, so it can be read while another thread is clearing or filling it.
     */
    override fun invoke() = CopyOnWriteArrayList<String>(ArrayList())
}

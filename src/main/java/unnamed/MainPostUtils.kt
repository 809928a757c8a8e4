package unnamed

import com.hihonor.smartservice.utils.MainThreadUtils

/**
 * Whether block runs at once when already on the main thread is up to MainThreadUtils.launch.
 */
object MainPostUtils {
    /** Runs [block] on the main thread. */
    fun mainPost(block: () -> Unit) = MainThreadUtils.launch(block)
}

package unnamed

import android.app.Activity

object HonorRouter {
    /**
     * Leaves the screen the user is on.
     */
    fun back(activity: Activity) {
        // Removes only this activity; whatever lies below it in the task is shown.
        activity.finish()
    }
}

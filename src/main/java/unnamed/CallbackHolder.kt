package unnamed

import android.graphics.drawable.Drawable

/**
 * Holds a string action and a drawable action that are set from outside and called later.
 */
class CallbackHolder {
    /**
     * Action that receives a string.*/
    @JvmField
    var stringAction: ((String) -> Unit)? = null

    /**
     * Action that receives a drawable.*/
    @JvmField
    var drawableAction: ((Drawable) -> Unit)? = null

    fun getStringAction(): ((String) -> Unit)? {
        return stringAction
    }

    fun getDrawableAction(): ((Drawable) -> Unit)? {
        return drawableAction
    }

    /**
     * set the string action*/
    fun setStringAction(action: (String) -> Unit) {
        // There is no matching setter for drawableAction; assign that field directly.
        this.stringAction = action
    }
}

package unnamed

import android.graphics.Bitmap

/**
 * What a notice view shows in one state: a text (or its resource) and colour, an image (url,
 * resource or bitmap), an action label and up to two button labels.
 */
class NoticeState {
    var text: CharSequence? = null
    /**
     * 0 is Android's null resource id.
     */
    var textRes: Int = 0
    var textColor: Int? = null
    var type: Int = 0
    var actionTextRes: Int = 0
    var imageRes: Int = 0
    var imageUrl: String? = null
    var bitmap: Bitmap? = null
    /**
     * Exactly two slots; a null slot holds no button label.
     */
    val buttons: Array<Int?> = arrayOfNulls(2)
}

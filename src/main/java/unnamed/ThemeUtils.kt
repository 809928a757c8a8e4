package unnamed

import android.content.res.Configuration
import com.hihonor.smartservice.utils.getGlobalContext

object ThemeUtils {
    /**
     * True when the app's configuration is in night mode; false without a context.
     */
    fun isDarkMode(): Boolean {
        val uiMode = getGlobalContext()?.resources?.configuration?.uiMode ?: return false
        // Mask first: uiMode also carries the UI type bits.
        return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}

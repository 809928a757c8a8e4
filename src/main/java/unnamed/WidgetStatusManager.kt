package unnamed

import com.hihonor.smartservice.utils.getApplication

/**
 * Whether the search card is on screen.
 */
object WidgetStatusManager {
    /**
     * True while at least one search widget is placed and not reported hidden by the launcher.
     */
    fun isWidgetStatusEnable(): Boolean = SearchEventReporter.resolveWidgetIds(getApplication()).isNotEmpty()
}

/*
 * Widget lifecycle interface whose default methods map events onto abstract operations: setup and
 * release register and unregister exposure, startRefresh and stopRefresh toggle the privacy
 * observer, and a switch click advances the frame.
 */
package unnamed

interface WidgetRefresher {
    //桌面widget生命周期
    fun setup() = registerExpose()
    fun release() = unregisterExpose()
    fun onClickSwitch() = switchNextFrame()
    fun startRefresh() = registerPrivacyObserver()
    fun stopRefresh() = unregisterPrivacyObserver()
    /**
     * A null id skips the database update and returns null.
     */
    fun updateClickCount(uniqueId: String?) = uniqueId?.let { updateDatabaseClickCount(it) }
    /**
     * allWidgetIds has no default, so every call must pass it.
     */
    fun refreshWidget(isBroadcast: Boolean = false, reqSource: String? = null, refreshIds: IntArray? = null, allWidgetIds: IntArray)
    fun onHidden(recommendWidgetIds: IntArray, allWidgetIds: IntArray) = onHide(recommendWidgetIds, allWidgetIds)
    /**
     * Passes isForceRefresh as isBroadcast and reason as reqSource; refresh("x", true, ids, all)
     * calls refreshWidget(true, "x", ids, all).
     */
    fun refresh(reason: String? = null, isForceRefresh: Boolean = false, recommendWidgetIds: IntArray? = null, specifyWidgetIds: IntArray) =
        refreshWidget(isForceRefresh, reason, recommendWidgetIds, specifyWidgetIds)
    fun registerExpose()
    fun unregisterExpose()
    fun registerPrivacyObserver()
    fun unregisterPrivacyObserver()
    fun switchNextFrame()
    fun onHide(recommendWidgetIds: IntArray, allWidgetIds: IntArray)
    fun updateDatabaseClickCount(reportPkg: String)
}

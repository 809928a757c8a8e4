package unnamed

interface WidgetRefresher {
    //桌面widget生命周期
    fun onCreate()
    fun onDestroy()
    fun onUpdate()
    fun onEnable()
    fun onDisable()
    fun onAction(intent: String)
    /**
     * smallWidgetId has no default, so every call must pass it.
     */
    fun refreshWidget(isRefreshAll: Boolean = false, widgetName: String? = null, largeWidgetId: IntArray? = null, smallWidgetId: IntArray)
    fun updateIds(largeWidgetId: IntArray?, smallWidgetId: IntArray?)
}

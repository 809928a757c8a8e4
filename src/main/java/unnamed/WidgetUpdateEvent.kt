package unnamed

/**
 * 服务卡片更新事件
 */
class WidgetUpdateEvent<T>(
    /**
     * 事件类型
     */
    var eventType: EventType,
    /**
     * 要更新的服务卡片
     */
    var appWidgetIds: IntArray,
    /**
     * 服务卡片条目列表
     */
    val items: List<T>,
    /**
     * 页面状态
     */
    val status: ViewStatus,
    /**
     * 服务卡片是否启用
     */
    val enabled: Boolean? = true
)

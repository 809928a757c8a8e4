/*
 * Carries one widget update: a mutable event type, the target widget ids, the item list, the page
 * status and an enabled flag that defaults to true.
 */
package unnamed

/**
 * 服务卡片更新事件
 */
class WidgetUpdateEvent<T>(
    /**
     * 事件类型
     */
    exposeType: EventType,
    /**
     * 要更新的服务卡片
     */
    var appWidgetIds: IntArray,
    /**
     * 服务卡片条目列表
     */
    dataList: List<T>,
    /**
     * 页面状态
     */
    type: ViewStatus,
    /**
     * 服务卡片是否启用
     */
    action: Boolean? = true
) {
    var eventType = exposeType
    val items = dataList
    val status = type
    val enabled = action
}

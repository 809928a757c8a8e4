/*
 * Holds the inputs for refreshing app widgets: lists of source data keyed by string, the widget
 * ids to refresh, a cache flag, and optional source and tag strings.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData

internal class UpdateAppWidgetsParam(
    val dataMap: Map<String, List<IGameSourceData<*>>>,
    val needDefault: Boolean = false,
    val reqSource: String?,
    /**
     * 要刷新的appWidgetIds
     */
    val allWidgetIds: IntArray,
    /**
     * 是否是卡片缓存
     */
    val isCache: Boolean,
    val tag: String?
)

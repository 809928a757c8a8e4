/*
 * Wraps a raw JSON string in a JSONObject and, on demand, copies four of its keys into typed
 * properties.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import android.annotation.SuppressLint
import org.json.JSONObject

/**
 * 服务-挂件-表现
 */
public class WidgetContentInfo(string: String) : JSONObject(string) {
    /**
     * 卡片id
     */
    public var cardId: String? = null

    /**
     * 是否有广告
     */
    public var isHaveAdv: String? = null

    /**
     * 热词
     */
    public var hotWord: String? = null

    /**
     * 广告来源列表
     */
    public var adSource: MutableList<String> = mutableListOf()

    /**
     * 从 JSON 字段中读取卡片id、广告标志、热词和广告来源
     */
    @SuppressLint("MoshiDetector")
    public fun toJson(): WidgetContentInfo {
        // optString gives an empty string rather than null for an absent key, so these three
        // fields are non-null after the call.
        cardId = optString("card_id")
        isHaveAdv = optString("is_have_adv")
        hotWord = optString("search_hot_key")
        optJSONArray("ad_source")?.let { adSourceJs->
            for (i in 0 until adSourceJs.length()) {
                // Items are appended to the existing list, so calling toJson twice adds the
                // array's entries again.
                adSource.add(adSourceJs.getString(i))
            }
        }
        return this
    }
}

/*
 * Groups one card's base, owning-app, presentation, template-parameter and menu data; every part
 * is optional and defaults to null.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Nested objects are read and written through whatever adapter Moshi provides for each part's
 * class.
 */
@JsonClass(generateAdapter = true)
data class CardInfo(
    /**
     * 卡片基本信息
     */
    @Json(name = "cardBaseInfo")
    val cardBaseInfo: CardBaseInfo?=null,
    /**
     * 卡片所在应用信息
     */
    @Json(name = "belongAppInfo")
    val belongAppInfo: BelongAppInfo?=null,
    /**
     * 卡片呈现信息
     */
    @Json(name = "presentInfo")
    val presentInfo: CardPresentInfo?=null,
    /**
     *  卡片模板参数
     */
    @Json(name = "cardParam")
    val cardParam: CardParamInfo?=null,
    /**
     *  卡片菜单
     */
    @Json(name = "cardMenuInfo")
    val cardMenuInfo: CardMenuInfo?=null

)

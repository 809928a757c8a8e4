/*
 * Holds a card's type string and optional JS, widget and native parameter blocks; every property
 * is nullable and defaults to null when absent.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CardParamInfo(
    @JsonName(name = "cardType") val cardType: String? = null,
    @JsonName(name = "jsParam") val jsParam: CardParamJSInfo? = null,
    @JsonName(name = "widgetParam") val widgetParam: CardParamWidgetInfo? = null,
    @JsonName(name = "nativeParam") val nativeParam: CardParamNativeInfo? = null
)

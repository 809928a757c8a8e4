/*
 * Holds a card's exposure data for JSON through a generated adapter; cardId must be passed, while
 * widgetContent and duration default to null.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CardExposeInfo(
  /**
   * 卡片id
   */
  @Json(name = "card_id")
  val cardId: String?,
  /**
   * 卡片内容
   */
  @Json(name = "widget_provider_content")
  val widgetContent:String? = null,
  /**
   * 曝光时长
   */
  @Json(name="duration")
  val duration:String? = null
)

/*
 * Describes a card list as a list of card replacement rules plus a layout, both required, read
 * from the keys cardReplaceRuleList and layout.
 */
package com.hihonor.servicerecommend.presentation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardListModel(
  @field:Json(name = "cardReplaceRuleList")
  val cardReplaceRuleModelList: List<CardReplaceRuleModel>,
  @field:Json(name = "layout")
  val layoutModel: LayoutModel
) {
  override fun toString(): String = "CardListModel(cardReplaceRuleModelList=" +
      "$cardReplaceRuleModelList" + ", layoutModel=" + "$layoutModel" + ")"
}

/*
 * Converts CardListModel to and from a JSON object with the keys cardReplaceRuleList and layout.
 * Each value goes to an adapter fetched from the Moshi instance when this adapter is built.
 * Reading requires both keys with non-null values and skips any other key. Writing emits both keys
 * in a fixed order and refuses a null model.
 */
package com.hihonor.servicerecommend.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardReplaceRuleList", "layout")

  /**
   * The adapter is requested for the parameterized type List of CardReplaceRuleModel, so each
   * element is read by the adapter Moshi resolves for that class.
   */
  private val cardReplaceRuleListAdapter: JsonAdapter<List<CardReplaceRuleModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardReplaceRuleModel::class.java),
      emptySet(), "cardReplaceRuleModelList")

  private val layoutModelAdapter: JsonAdapter<LayoutModel> = moshi.adapter(LayoutModel::class.java,
      emptySet(), "layoutModel")

  /**
   * Capacity 35 equals the length of GeneratedJsonAdapter(CardListModel): 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CardListModel").append(')')
  }

  override fun fromJson(reader: JsonReader): CardListModel {
    var cardReplaceRuleModelList: List<CardReplaceRuleModel>? = null
    var layoutModel: LayoutModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a null value fails at once, and the error names both the
        // property and the JSON key.
        0 -> cardReplaceRuleModelList =
            cardReplaceRuleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "cardReplaceRuleModelList", "cardReplaceRuleList", reader)
        1 -> layoutModel = layoutModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "layoutModel", "layout", reader)
      }
    }
    reader.endObject()
    // A key that never appeared fails here, after endObject has consumed the rest of the object.
    return CardListModel(
        cardReplaceRuleModelList = cardReplaceRuleModelList ?: throw
            Util.missingProperty("cardReplaceRuleModelList", "cardReplaceRuleList", reader),
        layoutModel = layoutModel ?: throw Util.missingProperty("layoutModel", "layout", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CardListModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardReplaceRuleList")
    cardReplaceRuleListAdapter.toJson(writer, value.cardReplaceRuleModelList)
    writer.name("layout")
    layoutModelAdapter.toJson(writer, value.layoutModel)
    writer.endObject()
  }
}

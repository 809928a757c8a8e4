/*
 * Converts ShoppingModel to and from a JSON object with Moshi. refresh is required: fromJson
 * throws if its value is JSON null or its key never appears. shoppingItemsList may be absent or
 * null. Unknown keys are skipped, and if a key repeats, its last value wins. refresh has no
 * default, so the constructor is always called directly. toJson writes refresh, then
 * shoppingItemsList.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShoppingModelJsonAdapter(
  moshi: Moshi) : JsonAdapter<ShoppingModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refresh", "shoppingItemsList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "refresh")

  /**
   * The parameterized List type makes moshi decode each element with whatever adapter it has for
   * ShoppingItemsEntity.
   */
  private val nullableListOfShoppingItemsEntityAdapter: JsonAdapter<List<ShoppingItemsEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShoppingItemsEntity::class.java),
      emptySet(), "shoppingItemsList")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ShoppingModel").append(')') }

  override fun fromJson(reader: JsonReader): ShoppingModel {
    var refresh: Boolean? = null
    var shoppingItemsList: List<ShoppingItemsEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for refresh fails here at once instead of leaving the local null.
        0 -> refresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh",
            "refresh", reader)
        1 -> shoppingItemsList = nullableListOfShoppingItemsEntityAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // refresh can still be null here only if its key never appeared, which is reported as a
    // missing property.
    return ShoppingModel(
        refresh = refresh ?: throw Util.missingProperty("refresh", "refresh", reader),
        shoppingItemsList = shoppingItemsList
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refresh")
    booleanAdapter.toJson(writer, value_.refresh)

    writer.name("shoppingItemsList")
    nullableListOfShoppingItemsEntityAdapter.toJson(writer, value_.shoppingItemsList)

    writer.endObject()
  }
}

/*
 * Converts CardListRequest to and from a JSON object keyed by the four names in options. Reading
 * stores each recognised key's value in a local variable, skips unknown keys, and builds the
 * request once the object closes. Writing emits all four keys in a fixed order. The string
 * properties share one adapter and the id list has its own; both are fetched from the Moshi
 * instance during construction.
 */
package com.hihonor.servicerecommend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CardListRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardListRequest>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson, so reordering
   * them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("certificateChain", "cityCode",
      "serialNo", "currentCardIdList")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "certificateChain")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "currentCardIdList")

  /**
   * Capacity 37 is the exact length of GeneratedJsonAdapter(CardListRequest): 21 + 15 + 1
   * characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CardListRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CardListRequest {
    var certificateChain: String? = null
    var cityCode: String? = null
    var serialNo: String? = null
    var currentCardIdList: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised name yields -1, and its name and value are skipped so unknown keys never
      // fail parsing. A repeated key overwrites the earlier value, and an absent key leaves its
      // property null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> certificateChain = stringAdapter.fromJson(reader)
        1 -> cityCode = stringAdapter.fromJson(reader)
        2 -> serialNo = stringAdapter.fromJson(reader)
        3 -> currentCardIdList = listOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CardListRequest(
        certificateChain = certificateChain,
        cityCode = cityCode,
        serialNo = serialNo,
        currentCardIdList = currentCardIdList,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CardListRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("certificateChain")
    stringAdapter.toJson(writer, value.certificateChain)
    writer.name("cityCode")
    stringAdapter.toJson(writer, value.cityCode)
    writer.name("serialNo")
    stringAdapter.toJson(writer, value.serialNo)
    writer.name("currentCardIdList")
    listOfStringAdapter.toJson(writer, value.currentCardIdList)
    writer.endObject()
  }
}

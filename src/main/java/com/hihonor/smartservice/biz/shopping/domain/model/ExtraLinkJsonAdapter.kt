/*
 * Reads and writes ExtraLink as a JSON object with three string keys, all handled by one nullable
 * String adapter obtained from Moshi. fromJson maps keys through their index in options, skips
 * unknown keys, and builds the object after the closing brace is read. toJson rejects a null value
 * and writes all three keys in the order of the options list.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtraLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taobaoh5Url", "selfDeeplinkUrl",
      "taobaoDeeplinkUrl")

  /**
   * The label "taobaoh5Url" only appears in error messages; the adapter serves all three fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "taobaoh5Url")

  /**
   * The capacity 31 fits exactly: 21 for the prefix, 9 for ExtraLink and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ExtraLink").append(')')
  }

  /**
   * Absent keys leave their field null, and for a repeated key the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): ExtraLink {
    var taobaoh5Url: String? = null
    var selfDeeplinkUrl: String? = null
    var taobaoDeeplinkUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> taobaoh5Url = nullableStringAdapter.fromJson(reader)
        1 -> selfDeeplinkUrl = nullableStringAdapter.fromJson(reader)
        2 -> taobaoDeeplinkUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtraLink(
        taobaoh5Url = taobaoh5Url,
        selfDeeplinkUrl = selfDeeplinkUrl,
        taobaoDeeplinkUrl = taobaoDeeplinkUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: ExtraLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taobaoh5Url")
    nullableStringAdapter.toJson(writer, value.taobaoh5Url)
    writer.name("selfDeeplinkUrl")
    nullableStringAdapter.toJson(writer, value.selfDeeplinkUrl)
    writer.name("taobaoDeeplinkUrl")
    nullableStringAdapter.toJson(writer, value.taobaoDeeplinkUrl)
    writer.endObject()
  }
}

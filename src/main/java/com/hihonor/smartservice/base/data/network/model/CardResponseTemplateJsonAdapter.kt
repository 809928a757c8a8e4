/*
 * Converts CardResponseTemplate to and from JSON. Reading starts with all three fields null, fills
 * each field whose key appears, skips unknown keys and then builds the template. Because every
 * field is nullable, missing keys never raise an error. Writing emits "data", "cnMessage" and
 * "code" in that order.
 */
package com.hihonor.smartservice.base.data.network.model

import com.hihonor.smartservice.utils.CardJsonString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardResponseTemplateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardResponseTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "cnMessage", "code")

  /**
   * Looked up with the CardJsonString qualifier, so "data" uses whatever String adapter the Moshi
   * instance registers for that annotation instead of the plain one.
   */
  private val nullableStringAtCardJsonStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      setOf(CardJsonString()), "data")

  /**
   * Shared by "cnMessage" and "code", which are both plain nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cnMessage")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CardResponseTemplate").append(')') }

  public override fun fromJson(reader: JsonReader): CardResponseTemplate {
    var data: String? = null
    var cnMessage: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats in the object, the later value overwrites the earlier one.
        0 -> data = nullableStringAtCardJsonStringAdapter.fromJson(reader)
        1 -> cnMessage = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardResponseTemplate(
        data = data,
        cnMessage = cnMessage,
        code = code,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardResponseTemplate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableStringAtCardJsonStringAdapter.toJson(writer, value_.data)
    writer.name("cnMessage")
    nullableStringAdapter.toJson(writer, value_.cnMessage)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}

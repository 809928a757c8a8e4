/*
 * Converts AggBizBody to and from JSON with Moshi, handling only the key taobaoBuzzwordBiz and
 * handing its value to the TaobaoBuzzwordBiz adapter that Moshi supplies at construction. Reading
 * skips every other key, and writing always emits that one key.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AggBizBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AggBizBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taobaoBuzzwordBiz")

  private val nullableTaobaoBuzzwordBizAdapter: JsonAdapter<TaobaoBuzzwordBiz?> =
      moshi.adapter(TaobaoBuzzwordBiz::class.java, emptySet(), "taobaoBuzzwordBiz")

  /**
   * The capacity 32 is exactly the result's length: 21 characters for the prefix, 10 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AggBizBody").append(')')
  }

  /**
   * A missing key leaves the field null, and if the key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): AggBizBody {
    var taobaoBuzzwordBiz: TaobaoBuzzwordBiz? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> taobaoBuzzwordBiz = nullableTaobaoBuzzwordBizAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AggBizBody(
        taobaoBuzzwordBiz = taobaoBuzzwordBiz
    )
  }

  override fun toJson(writer: JsonWriter, value: AggBizBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taobaoBuzzwordBiz")
    nullableTaobaoBuzzwordBizAdapter.toJson(writer, value.taobaoBuzzwordBiz)
    writer.endObject()
  }
}

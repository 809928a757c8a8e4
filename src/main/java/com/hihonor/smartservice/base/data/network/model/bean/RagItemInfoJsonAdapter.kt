/*
 * Converts RagItemInfo to and from a JSON object with the string keys url, start_time, end_time
 * and limit_ratio, the last one mapped to the radio property. All four keys share one nullable
 * string adapter.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RagItemInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RagItemInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "start_time", "end_time",
      "limit_ratio")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RagItemInfo").append(')') }

  /**
   * Every field starts as null and stays null when its key is absent, so the primary constructor
   * is always used. A repeated key keeps its last value, and unknown keys are skipped together
   * with their values.
   */
  public override fun fromJson(reader: JsonReader): RagItemInfo {
    var url: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var radio: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> startTime = nullableStringAdapter.fromJson(reader)
        2 -> endTime = nullableStringAdapter.fromJson(reader)
        3 -> radio = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RagItemInfo(
      url = url,
      startTime = startTime,
      endTime = endTime,
      radio = radio
    )
  }

  /**
   * Writes the same JSON names listed in options, such as limit_ratio for radio, rather than the
   * property names. Throws on a null RagItemInfo.
   */
  public override fun toJson(writer: JsonWriter, value_: RagItemInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)

    writer.name("start_time")
    nullableStringAdapter.toJson(writer, value_.startTime)

    writer.name("end_time")
    nullableStringAdapter.toJson(writer, value_.endTime)

    writer.name("limit_ratio")
    nullableStringAdapter.toJson(writer, value_.radio)

    writer.endObject()
  }
}

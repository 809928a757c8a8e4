/*
 * Converts ConfigItemInfo to and from a JSON object with the keys key, value and version, using
 * Moshi. No property has a default, so fromJson needs no mask or reflection: a key that is left
 * out stays null, and the primary constructor is always called.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Json数据转换
 *
 */
public class ConfigItemInfoJsonAdapter(
  moshi: Moshi
): JsonAdapter<ConfigItemInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "version")

  /**
   * This one adapter serves both the key and the value properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * Uses the boxed Integer type so that a JSON null or a missing version can become a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConfigItemInfo").append(')') }

  override fun fromJson(reader: JsonReader): ConfigItemInfo {
    var key: String? = null
    var value: String? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value overwrites the earlier one; unknown keys are
      // skipped together with their values.
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> version = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigItemInfo(
        key = key,
        value = value,
        version = version
        )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigItemInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    // Properties are written in the fixed order key, value, version.
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}

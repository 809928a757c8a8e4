package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonWriter as ac0
import com.squareup.moshi.JsonAdapter as ob0
import com.squareup.moshi.JsonReader as tb0
import com.squareup.moshi.Moshi as vm0

/**
 * Json数据转换
 *
 */
public class ConfigItemInfoJsonAdapter(
  moshi: vm0
): ob0<ConfigItemInfo>() {
  private val options: tb0.Options = tb0.Options.of("key", "value", "version")

  private val nullableStringAdapter: ob0<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * The boxed Integer type is used so that a JSON null maps to a null version rather than failing.
   */
  private val nullableIntAdapter: ob0<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConfigItemInfo").append(')') }

  override fun fromJson(reader: tb0): ConfigItemInfo {
    var key: String? = null
    var value: String? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With no default values, keys that are absent stay null and no mask is needed.
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> version = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped by name and value; the last occurrence of a repeated known
          // key wins.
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

  override fun toJson(writer: ac0, value_: ConfigItemInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The object is always written with all three keys, and null fields are written through the
    // nullable adapters.
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}

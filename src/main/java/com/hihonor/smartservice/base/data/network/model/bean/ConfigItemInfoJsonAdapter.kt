package com.hihonor.smartservice.base.data.network.model.bean

import unnamed.ac0
import unnamed.ob0
import unnamed.tb0
import unnamed.vm0

/**
 * Json数据转换
 *
 */
public class ConfigItemInfoJsonAdapter(
  moshi: vm0
): ob0<ConfigItemInfo>() {
  private val options: tb0.b = tb0.b.a("key", "value", "version")

  private val nullableStringAdapter: ob0<String?> =
      moshi.f(String::class.java, emptySet(), "key")

  /**
   * The boxed Integer type is used so that a JSON null maps to a null version rather than failing.
   */
  private val nullableIntAdapter: ob0<Int?> = moshi.f(Int::class.javaObjectType,
      emptySet(), "version")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConfigItemInfo").append(')') }

  override fun fromJson(reader: tb0): ConfigItemInfo {
    var key: String? = null
    var value: String? = null
    var version: Int? = null
    reader.b()
    while (reader.f()) {
      when (reader.u(options)) {
        // With no default values, keys that are absent stay null and no mask is needed.
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> version = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped by name and value; the last occurrence of a repeated known
          // key wins.
          reader.y()
          reader.z()
        }
      }
    }
    reader.d()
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
    writer.b()
    writer.j("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.j("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.j("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.e()
  }
}

/*
 * Converts PositionInfo objects to and from JSON objects with the keys expectIndex, indexWeight,
 * sortingIndex and appName, all read and written through one shared nullable string adapter.
 * fromJson records in a bit mask which keys were present. When every key was present it calls the
 * normal constructor; otherwise it uses a cached reflective constructor that lets PositionInfo
 * apply its own defaults. toJson writes the same four keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PositionInfo>() {
  /**
   * The key order here fixes the indexes that selectName returns, and the when branches and mask
   * bits in fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expectIndex", "indexWeight",
      "sortingIndex", "appName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "expectIndex")

  @Volatile
  private var constructorRef: Constructor<PositionInfo>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PositionInfo").append(')') }

  public override fun fromJson(reader: JsonReader): PositionInfo {
    // Starts with every bit set. Each key read clears its own bit (bit 0 for expectIndex up to bit
    // 3 for appName), even when the JSON value is null.
    var mask0 = -1
    var expectIndex: String? = null
    var indexWeight: String? = null
    var sortingIndex: String? = null
    var appName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expectIndex = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          indexWeight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sortingIndex = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          appName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all four keys were seen. Example: with only expectIndex and appName present,
    // bits 0 and 3 are cleared and mask0 is 0xfffffff6, so the else branch runs. The two bits
    // still set make the constructor use defaults for indexWeight and sortingIndex.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PositionInfo(
        expectIndex = expectIndex,
        indexWeight = indexWeight,
        sortingIndex = sortingIndex,
        appName = appName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PositionInfo> = this.constructorRef ?:
          PositionInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        expectIndex,
        indexWeight,
        sortingIndex,
        appName,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PositionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("expectIndex")
    nullableStringAdapter.toJson(writer, value_.expectIndex)

    writer.name("indexWeight")
    nullableStringAdapter.toJson(writer, value_.indexWeight)

    writer.name("sortingIndex")
    nullableStringAdapter.toJson(writer, value_.sortingIndex)

    writer.name("appName")
    nullableStringAdapter.toJson(writer, value_.appName)

    writer.endObject()
  }
}

/*
 * Converts DecorationInfo to and from a JSON object with the keys instantServiceBaseInfo and
 * instantLayoutInfo, handing each nested value to the adapter Moshi provides for its type.
 * fromJson clears one mask bit for each key it reads. Only when both keys appear does it call the
 * constructor directly; otherwise it uses a cached reflective constructor that takes the mask and
 * fills the missing parameters with their null defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Json数据转换
 *
 */
public class DecorationInfoJsonAdapter(
  moshi: Moshi
): JsonAdapter<DecorationInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("instantServiceBaseInfo",
      "instantLayoutInfo")

  private val nullableInServiceBaseInfoAdapter: JsonAdapter<InServiceBaseInfo?> =
      moshi.adapter(InServiceBaseInfo::class.java, emptySet(), "instantServiceBaseInfo")

  private val nullableInLayoutInfoAdapter: JsonAdapter<InLayoutInfo?> =
      moshi.adapter(InLayoutInfo::class.java, emptySet(), "instantLayoutInfo")

  /**
   * Looked up on the first partial object and reused afterwards; it is volatile so the stored
   * reference is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<DecorationInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DecorationInfo").append(')') }

  override fun fromJson(reader: JsonReader): DecorationInfo {
    var instantServiceBaseInfo: InServiceBaseInfo? = null
    var instantLayoutInfo: InLayoutInfo? = null
    // Bit 0 stands for instantServiceBaseInfo and bit 1 for instantLayoutInfo; a set bit means the
    // default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          instantServiceBaseInfo = nullableInServiceBaseInfoAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          instantLayoutInfo = nullableInLayoutInfoAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: if only instantServiceBaseInfo is present, mask0 is -2, not -4 (which is
    // 3.inv()), so the reflective path runs and bit 1 makes instantLayoutInfo fall back to null.
    if (mask0 == 3.inv()) {
      return DecorationInfo(
        instantServiceBaseInfo = instantServiceBaseInfo,
        instantLayoutInfo = instantLayoutInfo
      )
    } else {
      val localConstructor: Constructor<DecorationInfo> = this.constructorRef ?:
      DecorationInfo::class.java.getDeclaredConstructor(InServiceBaseInfo::class.java,
          InLayoutInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					  .also { this.constructorRef = it }
      return localConstructor.newInstance(
        instantServiceBaseInfo,
        instantLayoutInfo,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DecorationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instantServiceBaseInfo")
    nullableInServiceBaseInfoAdapter.toJson(writer, value_.instantServiceBaseInfo)
    writer.name("instantLayoutInfo")
    nullableInLayoutInfoAdapter.toJson(writer, value_.instantLayoutInfo)
    writer.endObject()
  }
}

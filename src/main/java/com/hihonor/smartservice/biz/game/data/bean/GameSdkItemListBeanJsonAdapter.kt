/*
 * Converts GameSdkItemListBean to and from JSON. fromJson reads names in any order and skips
 * unknown ones. It tracks in the bit mask mask0 which of the five defaulted properties were seen,
 * and that mask decides whether the plain constructor or the Kotlin defaults constructor builds
 * the result. toJson writes all six names in a fixed order. The reflective constructor is looked
 * up once and cached for later calls.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GameSdkItemListBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameSdkItemListBean>() {
  /**
   * Name positions here are the indices selectName returns in fromJson, so this order must match
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "relativeId", "uniqueId",
      "adReqId", "adUintId", "adId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "index")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "relativeId")

  @Volatile
  private var constructorRef: Constructor<GameSdkItemListBean>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GameSdkItemListBean").append(')') }

  override fun fromJson(reader: JsonReader): GameSdkItemListBean {
    var index: Int? = null
    var relativeId: String? = null
    var uniqueId: String? = null
    var adReqId: String? = null
    var adUintId: String? = null
    var adId: String? = null
    // Bit n stands for constructor parameter n, and a set bit means that parameter takes its
    // default, so reading a property clears its bit. Bit 0 (index) has no default and is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // index has no default: a JSON null throws unexpectedNull here, and an absent key throws
        // missingProperty below.
        0 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        1 -> {
          relativeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          uniqueId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          adReqId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          adUintId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          adId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 is every bit set except bits 1 to 5, so it matches only when all five defaulted
    // properties were present. For example, a body with just index and adId leaves mask0 at
    // 0xffffffdf, so the defaults constructor is used with bits 1 to 4 set.
    if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GameSdkItemListBean(
        index = index ?: throw Util.missingProperty("index", "index", reader),
        relativeId = relativeId,
        uniqueId = uniqueId,
        adReqId = adReqId,
        adUintId = adUintId,
        adId = adId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default primitive values)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GameSdkItemListBean> = this.constructorRef ?:
          GameSdkItemListBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          index ?: throw Util.missingProperty("index", "index", reader),
          relativeId,
          uniqueId,
          adReqId,
          adUintId,
          adId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GameSdkItemListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("relativeId")
    nullableStringAdapter.toJson(writer, value_.relativeId)
    writer.name("uniqueId")
    nullableStringAdapter.toJson(writer, value_.uniqueId)
    writer.name("adReqId")
    nullableStringAdapter.toJson(writer, value_.adReqId)
    writer.name("adUintId")
    nullableStringAdapter.toJson(writer, value_.adUintId)
    writer.name("adId")
    nullableStringAdapter.toJson(writer, value_.adId)
    writer.endObject()
  }
}

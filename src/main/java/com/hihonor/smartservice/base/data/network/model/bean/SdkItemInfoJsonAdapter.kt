/*
 * Reads and writes SdkItemInfo as a flat JSON object with six string keys, all handled by one
 * nullable String adapter. fromJson clears one bit of a mask per key seen and skips unknown names.
 * With all six keys present, it calls the constructor directly. Otherwise it calls the cached
 * reflective defaults-aware constructor, so missing keys take their declared null defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("EmptyCatchBlock", "DuplicateBlockTag", "UNUSED_PARAMETER")
class SdkItemInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SdkItemInfo>() {
  /**
   * selectName returns 0 to 5 in this order, and each index maps to one branch and mask bit in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "relativeId",
      "uniqueId", "adUintId", "adReqId", "adId")

  /**
   * Used for all six properties, because each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "index")

  @Volatile
  private var constructorRef: Constructor<SdkItemInfo>? = null

  override fun toString(): String {
    // 33 is 21 characters of prefix plus 11 of the class name plus one parenthesis.
    val sb: StringBuilder = StringBuilder(33).append("GeneratedJsonAdapter(").append("SdkItemInfo"
        ).append(')')
    return sb.toString()
  }

  @Suppress("COMPATIBILITY_WARNING", "DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): SdkItemInfo? {
    var index: String? = null
    var relativeId: String? = null
    var uniqueId: String? = null
    var adUintId: String? = null
    var adReqId: String? = null
    var adId: String? = null
    // Bits 1, 2, 4, 8, 0x10 and 0x20 belong to index through adId. A bit is cleared once its key
    // is read, null or not.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          index = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          relativeId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          uniqueId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          adUintId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          adReqId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          adId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // -64 means the low six bits are all clear. If only index and adId appear, the mask is -1 with
    // bits 1 and 0x20 cleared, which is -34, so reflection fills the other four with defaults.
    if (mask0 == 0xFFFFFFC0L.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SdkItemInfo(
        index = index,
        relativeId = relativeId,
        uniqueId = uniqueId,
        adUintId = adUintId,
        adReqId = adReqId,
        adId = adId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
        SdkItemInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The arguments follow the declared property order, then the mask, and null for the marker
      // parameter.
      return localConstructor.newInstance( 
          index,
          relativeId,
          uniqueId,
          adUintId,
          adReqId,
          adId,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: SdkItemInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }
    // All six names are written in a fixed order whether or not their values are null.
    writer.beginObject()
    writer.name("index")
    this.nullableStringAdapter.toJson(writer, value.index)
    writer.name("relativeId")
    this.nullableStringAdapter.toJson(writer, value.relativeId)
    writer.name("uniqueId")
    this.nullableStringAdapter.toJson(writer, value.uniqueId)
    writer.name("adUintId")
    this.nullableStringAdapter.toJson(writer, value.adUintId)
    writer.name("adReqId")
    this.nullableStringAdapter.toJson(writer, value.adReqId)
    writer.name("adId")
    this.nullableStringAdapter.toJson(writer, value.adId)
    writer.endObject()
  }
}

/*
 * Converts SearchIconPresentationInfo to and from a JSON object whose six keys match its
 * properties. Reading matches keys by index against a fixed name table, sends each value through
 * one shared nullable string adapter, and records in a bitmask which keys appeared. When every key
 * appeared the primary constructor is called directly. Otherwise a reflected defaults constructor
 * is looked up once, cached, and given the mask so absent fields take their declared defaults.
 * Writing emits all six keys in the same fixed order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchIconPresentationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchIconPresentationInfo>() {
  /**
   * Index order here is the contract for selectName in fromJson: "serviceName" is 0 through
   * "picIconSmallUrl" at 5, and each when branch and mask bit relies on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceName", "brandName",
      "iconUrl", "cornerMarkLargeUrl", "brief", "picIconSmallUrl")

  /**
   * One adapter serves all six fields because they share the type String?, so a JSON null decodes
   * to null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceName")

  /**
   * Filled on the first decode that lacks a key and reused afterwards; two threads racing on that
   * first call may each do the lookup, and the last write is the one kept.
   */
  @Volatile
  private var constructorRef: Constructor<SearchIconPresentationInfo>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SearchIconPresentationInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchIconPresentationInfo {
      var serviceName: String? = null
      var brandName: String? = null
      var iconUrl: String? = null
      var cornerMarkLargeUrl: String? = null
      var brief: String? = null
      var picIconSmallUrl: String? = null
      // Starts with all 32 bits set; each key read clears its own bit in 0..5, so a set bit means
      // that field was absent from the JSON.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both the name and its value must be consumed, or the reader would stay on the
                  // unknown entry's value.
                  reader.skipValue()
              }
              0 -> {
                  serviceName = nullableStringAdapter.fromJson(reader)
                  // The bit is cleared even when the value is an explicit JSON null, so that null
                  // is kept and not replaced by a default.
                  mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 0))
              }
              1 -> {
                  brandName = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 1))
              }
              2 -> {
                  iconUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 2))
              }
              3 -> {
                  cornerMarkLargeUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 3))
              }
              4 -> {
                  brief = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 4))
              }
              5 -> {
                  picIconSmallUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 5))
              }
          }
      }
      reader.endObject()
      // 0xffffffc0 is the mask with bits 0..5 cleared, meaning all six keys were read. Example:
      // with only serviceName and iconUrl present, bits 0 and 2 are cleared, the mask is
      // 0xfffffffa, and decoding takes the reflective path.
      if (mask0 == 0xffffffc0.toInt()) {
          // All parameters with defaults are present.
          return SearchIconPresentationInfo(
              serviceName = serviceName,
              brandName = brandName,
              iconUrl = iconUrl,
              cornerMarkLargeUrl = cornerMarkLargeUrl,
              brief = brief,
              picIconSmallUrl = picIconSmallUrl,
          )
      }
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchIconPresentationInfo> = this.constructorRef ?:
          SearchIconPresentationInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The synthetic constructor takes the six values, then the mask, which tells it which fields
      // to default, and a null marker argument.
      return localConstructor.newInstance(
          /* serviceName = */ serviceName,
          /* brandName = */ brandName,
          /* iconUrl = */ iconUrl,
          /* cornerMarkLargeUrl = */ cornerMarkLargeUrl,
          /* brief = */ brief,
          /* picIconSmallUrl = */ picIconSmallUrl,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null
      )
  }

  override fun toJson(writer: JsonWriter, value_: SearchIconPresentationInfo?) {
      // A null value cannot be written here; callers must wrap the adapter with nullSafe to allow
      // it.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("serviceName")
      nullableStringAdapter.toJson(writer, value_.serviceName)
      writer.name("brandName")
      nullableStringAdapter.toJson(writer, value_.brandName)
      writer.name("iconUrl")
      nullableStringAdapter.toJson(writer, value_.iconUrl)
      writer.name("cornerMarkLargeUrl")
      nullableStringAdapter.toJson(writer, value_.cornerMarkLargeUrl)
      writer.name("brief")
      nullableStringAdapter.toJson(writer, value_.brief)
      writer.name("picIconSmallUrl")
      nullableStringAdapter.toJson(writer, value_.picIconSmallUrl)
      writer.endObject()
  }
}

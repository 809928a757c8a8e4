/*
 * Converts SearchPresentationInfo to and from a JSON object with the keys cpLogoUrl and
 * defaultDisplayText, using Moshi's streaming reader and writer. fromJson records in a bitmask
 * which keys it saw. When both keys are present it calls the primary constructor directly;
 * otherwise it looks up the defaults-aware constructor by reflection once and caches it. toJson
 * always writes both keys in a fixed order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchPresentationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPresentationInfo>() {
  /**
   * selectName returns the position in this list, 0 for cpLogoUrl and 1 for defaultDisplayText, or
   * -1 for any other name, so the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cpLogoUrl",
      "defaultDisplayText")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cpLogoUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "defaultDisplayText")

  /**
   * Filled on first use and then reused. It is volatile so other threads see the cached
   * constructor; if two threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<SearchPresentationInfo>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SearchPresentationInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchPresentationInfo {
      var cpLogoUrl: String? = null
      var defaultDisplayText: String? = null
      // A cleared bit marks a key that was read. Starting from -1 (all bits set), cpLogoUrl clears
      // bit 0 and defaultDisplayText clears bit 1. A repeated key clears the same bit again, and
      // its later value wins.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  cpLogoUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (-1 - 0x1)
              }
              1 -> {
                  defaultDisplayText = stringAdapter.fromJson(reader)
                  // An explicit JSON null for defaultDisplayText fails here with a
                  // JsonDataException. An absent key does not fail here and falls to the
                  // constructor path below.
                  if (defaultDisplayText == null) {
                      throw Util.unexpectedNull("defaultDisplayText", "defaultDisplayText", reader)
                  }
                  mask0 = mask0 and (-1 - 0x2)
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -1 with bits 0 and 1 cleared is -4, meaning both keys were present. If only cpLogoUrl
      // came, the mask stays -2, and bit 1 tells the constructor to use the declared default for
      // defaultDisplayText.
      if (mask0 == -4) {
          return SearchPresentationInfo(
              cpLogoUrl = cpLogoUrl,
              defaultDisplayText = defaultDisplayText!!
          )
      } else {
          @Suppress("UNCHECKED_CAST") 
          val localConstructor: Constructor<SearchPresentationInfo> = this.constructorRef ?:
              SearchPresentationInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
          // The trailing null fills the DefaultConstructorMarker parameter.
          return localConstructor.newInstance(
              cpLogoUrl,
              defaultDisplayText,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: SearchPresentationInfo?) {
      // Only non-null values are accepted; callers that need to write null must wrap the adapter
      // with nullSafe().
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("cpLogoUrl")
      nullableStringAdapter.toJson(writer, value_.cpLogoUrl)
      writer.name("defaultDisplayText")
      stringAdapter.toJson(writer, value_.defaultDisplayText)
      writer.endObject()
  }
}

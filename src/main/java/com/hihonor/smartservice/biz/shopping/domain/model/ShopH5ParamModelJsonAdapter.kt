/*
 * Converts ShopH5ParamModel to and from a JSON object whose only field, deepLink, fills
 * searchDeepLink through a nullable String adapter. fromJson records in a bitmask whether deepLink
 * was present. That mask decides between the plain constructor and the defaults constructor, which
 * is found by reflection and cached in constructorRef.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopH5ParamModelJsonAdapter(
   moshi: Moshi
): JsonAdapter<ShopH5ParamModel>() {
  private val options: Options = Options.of("deepLink")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "searchDeepLink")

  @Volatile
  private var constructorRef: Constructor<ShopH5ParamModel>? = null

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShopH5ParamModel").append(')') }

  override fun fromJson(reader: JsonReader): ShopH5ParamModel {
    var searchDeepLink: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          searchDeepLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // A missing deepLink leaves mask0 at -1, so bit 0 tells the defaults constructor to use the
    // declared default, null, for searchDeepLink. A present deepLink, even as JSON null, clears
    // that bit and leads to the plain constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters have defaults, invoke the constructor.
      ShopH5ParamModel(
      searchDeepLink = searchDeepLink
      )
    } else {
      val localConstructor = this.constructorRef
        ?: ShopH5ParamModel::class.java.getDeclaredConstructor(String::class.java,
      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
      /* searchDeepLink = */ searchDeepLink,
      /* mask0 = */ mask0,
      /* mask1 = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShopH5ParamModel?) {
    // Null values are rejected here; wrapping this adapter with nullSafe writes them as JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deepLink")
    nullableStringAdapter.toJson(writer, value.searchDeepLink)
    writer.endObject()
  }
}

/*
 * Converts ShopLinkInfo to and from a JSON object whose single field, linkList, is decoded as a
 * List of ShopLinkListInfo by the collection adapter Moshi builds for that type. fromJson tracks
 * in a one-bit mask whether linkList appeared. The mask chooses between the plain constructor and
 * the defaults constructor, which is looked up by reflection once and then cached.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopLinkInfoJsonAdapter(
   moshi: Moshi
): JsonAdapter<ShopLinkInfo>() {
  private val options: Options = Options.of("linkList")

  /**
   * newParameterizedType builds the List<ShopLinkListInfo> type, so Moshi returns an adapter that
   * decodes each element rather than a raw list.
   */
  private val nullableMutableListOfShopLinkListInfoAdapter: JsonAdapter<MutableList<ShopLinkListInfo>?>
  = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ShopLinkListInfo::class.java), emptySet(), "shopLinkList")

  @Volatile
  private var constructorRef: Constructor<ShopLinkInfo>? = null

  /**
   * 34 is the exact length: 21 for the prefix, 12 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShopLinkInfo").append(')') }

  override fun fromJson(reader: JsonReader): ShopLinkInfo {
    var shopLinkList: MutableList<ShopLinkListInfo>? = null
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
          shopLinkList = nullableMutableListOfShopLinkListInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Without linkList, mask0 stays -1 and the defaults constructor gives shopLinkList its
    // declared default, null. With it, even as JSON null, bit 0 is cleared and the plain
    // constructor is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters have defaults, invoke the constructor.
      ShopLinkInfo(
      shopLinkList = shopLinkList
      )
    } else {
      val localConstructor = this.constructorRef
        ?: ShopLinkInfo::class.java.getDeclaredConstructor(MutableList::class.java,
      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
      /* shopLinkList = */ shopLinkList,
      /* mask0 = */ mask0,
      /* mask1 = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShopLinkInfo?) {
    // Null values are rejected here; wrapping this adapter with nullSafe writes them as JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkList")
    nullableMutableListOfShopLinkListInfoAdapter.toJson(writer, value.shopLinkList)
    writer.endObject()
  }
}

/*
 * Converts MenuItemInfo to and from a JSON object with four string members: id, menuType, link and
 * itemName. A single nullable string adapter serves all four. fromJson clears one mask bit per
 * member read. It uses the plain constructor only when all four members were present, and
 * otherwise the reflective defaults constructor cached in constructorRef. toJson writes the
 * members in declaration order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [MenuItemInfo]
 */
public class MenuItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItemInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "menuType", "link",
      "itemName")

  /**
   * The field name passed here names only id, yet this adapter is reused for the other three
   * string members.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<MenuItemInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MenuItemInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuItemInfo {
    var id: String? = null
    var menuType: String? = null
    var link: String? = null
    var itemName: String? = null
    // Every declared default is null, so a missing member and an explicit JSON null both end up
    // null. Example: {"id":"a","link":"b"} clears bits 0 and 2, giving 0xfffffffa, so menuType and
    // itemName take their null defaults.
    var mask1: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          menuType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          itemName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has bits 0 to 3 clear, which means all four members appeared.
    if (mask1 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MenuItemInfo(
          id = id,
          menuType = menuType,
          link = link,
          itemName = itemName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MenuItemInfo> = this.constructorRef ?:
          MenuItemInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Set bits in mask1 pick defaults for the matching parameters, and the final null fills the
      // constructor's marker slot.
      return localConstructor.newInstance(
          id,
          menuType,
          link,
          itemName,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MenuItemInfo?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("menuType")
    nullableStringAdapter.toJson(writer, value_.menuType)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("itemName")
    nullableStringAdapter.toJson(writer, value_.itemName)
    writer.endObject()
  }
}

/*
 * Converts LinkListInfo to and from a JSON object whose only member, linkList, is handled by a
 * Moshi adapter for List<LinkItemInfo>. fromJson uses a single mask bit to record whether linkList
 * appeared. If it did, the direct constructor is used; if not, the cached reflective defaults
 * constructor is used. toJson always writes the linkList name.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [LinkListInfo]
 */
public class LinkListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LinkListInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("linkList")

  /**
   * Types.newParameterizedType keeps the element type, so each list entry is decoded through the
   * adapter Moshi resolves for LinkItemInfo.
   */
  private val nullableListOfLinkItemInfoAdapter: JsonAdapter<List<LinkItemInfo>?> =
      moshi.adapter<List<LinkItemInfo>?>(Types.newParameterizedType(List::class.java,
      LinkItemInfo::class.java), emptySet(), "linkList")

  @Volatile
  private var constructorRef: Constructor<LinkListInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LinkListInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): LinkListInfo {
    var linkList: List<LinkItemInfo>? = null
    // Bit 0 clears when linkList is read, and an explicit JSON null still clears it. With no
    // linkList member the mask stays -1, and the defaults constructor supplies the declared
    // default, null. So a missing member and a null member both give linkList = null, by different
    // paths.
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
          linkList = nullableListOfLinkItemInfoAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask1 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LinkListInfo(
          linkList = linkList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LinkListInfo> = this.constructorRef ?:
          LinkListInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          linkList,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LinkListInfo?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("linkList")
    nullableListOfLinkItemInfoAdapter.toJson(writer, value_.linkList)
    writer.endObject()
  }
}

/*
 * Converts TypeIconItemInfo to and from a JSON object with twelve named keys, using Moshi.
 * fromJson matches each key to an index in options and reads its value through one of two shared
 * delegate adapters. It also clears that key's bit in a mask, so the end of the read knows which
 * constructor parameters the JSON supplied. If every key arrived, the primary constructor is
 * called directly; otherwise a cached reflective constructor takes the mask, so missing fields get
 * their Kotlin defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TypeIconItemInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TypeIconItemInfo>() {
  /**
   * The order of these names fixes the index reader.selectName returns, and each index is tied to one bit
   * of mask0 below, so reorder both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "title", "brandName",
      "iconSize", "iconUrl", "cpId", "cpName", "cornerMarkLargeUrl", "cornerMarkSmallUrl",
      "sourceId", "sourceType", "linkInfo")

  /**
   * One adapter serves all eleven String keys; the last argument only names a property for Moshi's
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceId")

  /**
   * linkInfo is read as untyped JSON, so it holds whatever Moshi's Any adapter builds, such as a
   * map, list, string, number or boolean.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "linkInfo")

  /**
   * Filled on the first fromJson that misses a key and reused afterwards; two first calls racing
   * may each look it up, and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<TypeIconItemInfo>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"TypeIconItemInfo"})"

  public override fun fromJson(reader: JsonReader): TypeIconItemInfo {
    // All bits start set; bit i stands for the key at options index i and is cleared once that key
    // is read, so set bits mark parameters left to their defaults.
    var mask0 = -1
    reader.beginObject()
    var serviceId: String? = null
    var title: String? = null
    var brandName: String? = null
    var iconSize: String? = null
    var iconUrl: String? = null
    var cpId: String? = null
    var cpName: String? = null
    var cornerMarkLargeUrl: String? = null
    var cornerMarkSmallUrl: String? = null
    var sourceId: String? = null
    var sourceType: String? = null
    var linkInfo: Any? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so it replaces the constructor default
          // with null.
          serviceId = nullableStringAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value, and clearing an already-cleared bit
          // changes nothing.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          brandName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          iconSize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          cpId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          cpName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          cornerMarkLargeUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          cornerMarkSmallUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          sourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          sourceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          linkInfo = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        -1 -> {
          // Unknown keys are dropped, name and value both, instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4096 is -1 with the low twelve bits cleared, so every key was present and no reflection is
    // needed. Example: a body with only serviceId and title leaves mask0 = -1 & ~1 & ~2 = -4,
    // which takes the reflective branch.
    return if (mask0 == -4096) {
      TypeIconItemInfo(
          serviceId = serviceId,
          title = title,
          brandName = brandName,
          iconSize = iconSize,
          iconUrl = iconUrl,
          cpId = cpId,
          cpName = cpName,
          cornerMarkLargeUrl = cornerMarkLargeUrl,
          cornerMarkSmallUrl = cornerMarkSmallUrl,
          sourceId = sourceId,
          sourceType = sourceType,
          linkInfo = linkInfo
      )
    } else {
      // This is Kotlin's default-argument constructor: the declared parameters, then an Int
      // bitmask, then a marker. The types listed must match TypeIconItemInfo's parameters in
      // order, or the lookup throws NoSuchMethodException.
      val localConstructor: Constructor<TypeIconItemInfo> = this.constructorRef ?:
          TypeIconItemInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Any::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot, and bits 0 to 11 of mask0 tell the constructor
      // which of the twelve values to replace with defaults.
      localConstructor.newInstance(
          serviceId,
          title,
          brandName,
          iconSize,
          iconUrl,
          cpId,
          cpName,
          cornerMarkLargeUrl,
          cornerMarkSmallUrl,
          sourceId,
          sourceType,
          linkInfo,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written in options order even when its value is null; the writer's serializeNulls
   * setting decides whether those null entries appear.
   */
  public override fun toJson(writer: JsonWriter, value: TypeIconItemInfo?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, value.serviceId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("brandName")
    nullableStringAdapter.toJson(writer, value.brandName)
    writer.name("iconSize")
    nullableStringAdapter.toJson(writer, value.iconSize)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("cpId")
    nullableStringAdapter.toJson(writer, value.cpId)
    writer.name("cpName")
    nullableStringAdapter.toJson(writer, value.cpName)
    writer.name("cornerMarkLargeUrl")
    nullableStringAdapter.toJson(writer, value.cornerMarkLargeUrl)
    writer.name("cornerMarkSmallUrl")
    nullableStringAdapter.toJson(writer, value.cornerMarkSmallUrl)
    writer.name("sourceId")
    nullableStringAdapter.toJson(writer, value.sourceId)
    writer.name("sourceType")
    nullableStringAdapter.toJson(writer, value.sourceType)
    writer.name("linkInfo")
    nullableAnyAdapter.toJson(writer, value.linkInfo)
    writer.endObject()
  }
}

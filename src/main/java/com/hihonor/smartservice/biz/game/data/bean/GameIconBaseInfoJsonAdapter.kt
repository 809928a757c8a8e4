/*
 * Reads and writes GameIconBaseInfo as a JSON object with keys "serviceId", "serviceUid" and
 * "categoryInfo". The two ids go through a nullable String adapter. categoryInfo goes through
 * Moshi's adapter for Any, so whatever JSON value it holds is kept in generic decoded form.
 * fromJson tracks in mask0 which keys appeared and then picks between the plain constructor and a
 * reflected, cached default-argument constructor.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GameIconBaseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameIconBaseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "serviceUid",
      "categoryInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "serviceId")

  /**
   * Decodes categoryInfo into Moshi's generic values (maps, lists, strings, doubles, booleans or
   * null) and writes them back the same way.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "categoryInfo")

  // Created lazily, only when some properties were absent from the JSON
  @Volatile
  private var constructorRef: Constructor<GameIconBaseInfo>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GameIconBaseInfo").append(')') }

  override fun fromJson(reader: JsonReader): GameIconBaseInfo {
    var serviceId: String? = null
    var serviceUid: String? = null
    var categoryInfo: Any? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped whole, including any nested object or array under it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          serviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          serviceUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          categoryInfo = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 clears bits 1, 2 and 4, so all three keys appeared. If only serviceId came in, mask0 is
    // -2, and the set bits 2 and 4 make the default constructor fill serviceUid and categoryInfo
    // with null.
    return if (mask0 == -8) {
      GameIconBaseInfo(
          serviceId = serviceId,
          serviceUid = serviceUid,
          categoryInfo = categoryInfo
      )
    } else {
      val localConstructor: Constructor<GameIconBaseInfo> = this.constructorRef ?:
          GameIconBaseInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          serviceId,
          serviceUid,
          categoryInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GameIconBaseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, value_.serviceId)
    writer.name("serviceUid")
    nullableStringAdapter.toJson(writer, value_.serviceUid)
    writer.name("categoryInfo")
    nullableAnyAdapter.toJson(writer, value_.categoryInfo)
    writer.endObject()
  }
}

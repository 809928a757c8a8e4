/*
 * Converts GameH5Param to and from JSON objects keyed "deepLink" and "appName". fromJson accepts
 * the keys in any order, skips unknown ones, and records in a bit mask which keys appeared. If
 * both appeared, it calls the constructor directly. Otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and kept in constructorRef, so absent keys get their declared
 * defaults.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GameH5ParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameH5Param>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deepLink", "appName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "gameDeepLink")

  // Created lazily, only when some properties were absent from the JSON
  @Volatile
  private var constructorRef: Constructor<GameH5Param>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GameH5Param").append(')') }

  override fun fromJson(reader: JsonReader): GameH5Param {
    var gameDeepLink: String? = null
    var gameAppName: String? = null
    // Starts with every bit set. Each key read clears its bit whatever its value is, so an
    // explicit JSON null counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          gameDeepLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          gameAppName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // -4 means bits 1 and 2 are both cleared, so both keys appeared. With only deepLink present,
    // mask0 is -2, and the still-set bit 2 tells the default constructor to give appName its
    // default null.
    return if (mask0 == -4) {
      GameH5Param(
          gameDeepLink = gameDeepLink,
          gameAppName = gameAppName
      )
    } else {
      val localConstructor: Constructor<GameH5Param> = this.constructorRef ?:
          GameH5Param::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          gameDeepLink,
          gameAppName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GameH5Param?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deepLink")
    nullableStringAdapter.toJson(writer, value_.gameDeepLink)
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value_.gameAppName)
    writer.endObject()
  }
}

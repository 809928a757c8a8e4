/*
 * Reads and writes GameIconInfo as a JSON object whose "presentInfo" and "iconBaseInfo" values are
 * nested objects, handing each to the adapter Moshi supplies for that type. This adapter only
 * walks the two keys and skips any others. It uses the same present-key mask as its sibling
 * adapters to choose between the direct constructor and a cached default-argument constructor.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GameIconInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameIconInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("presentInfo", "iconBaseInfo")

  /**
   * Both nested adapters are fetched once, when this adapter is built, and reused for every read
   * and write.
   */
  private val nullableGameIconPresentInfoAdapter: JsonAdapter<GameIconPresentInfo?> =
      moshi.adapter(GameIconPresentInfo::class.java, emptySet(), "presentInfo")

  private val nullableGameIconBaseInfoAdapter: JsonAdapter<GameIconBaseInfo?> =
      moshi.adapter(GameIconBaseInfo::class.java, emptySet(), "iconBaseInfo")

  // Created lazily, only when some properties were absent from the JSON
  @Volatile
  private var constructorRef: Constructor<GameIconInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GameIconInfo").append(')') }

  override fun fromJson(reader: JsonReader): GameIconInfo {
    var presentInfo: GameIconPresentInfo? = null
    var iconBaseInfo: GameIconBaseInfo? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The nested adapter consumes the whole value, and the bit is cleared whatever that
          // value holds.
          presentInfo = nullableGameIconPresentInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          iconBaseInfo = nullableGameIconBaseInfoAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // -4 means both keys appeared. If neither did, mask0 stays -1 and the default constructor
    // gives two nulls.
    return if (mask0 == -4) {
      GameIconInfo(
          presentInfo = presentInfo,
          iconBaseInfo = iconBaseInfo
      )
    } else {
      val localConstructor: Constructor<GameIconInfo> = this.constructorRef ?:
          GameIconInfo::class.java.getDeclaredConstructor(GameIconPresentInfo::class.java,
          GameIconBaseInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          presentInfo,
          iconBaseInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GameIconInfo?) {
    // A null top-level value is rejected; nulls must be handled by a nullSafe wrapper around this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("presentInfo")
    nullableGameIconPresentInfoAdapter.toJson(writer, value_.presentInfo)
    writer.name("iconBaseInfo")
    nullableGameIconBaseInfoAdapter.toJson(writer, value_.iconBaseInfo)
    writer.endObject()
  }
}

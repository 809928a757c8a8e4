/*
 * Converts GameSdkParam to and from JSON, mapping the JSON names onto the game-prefixed
 * properties. fromJson skips unknown names and clears one mask0 bit per property it reads. Since
 * every property has a default, the plain constructor is used only when all four keys appear;
 * otherwise the cached Kotlin defaults constructor fills the missing ones with null. toJson writes
 * the four names in a fixed order.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.smartservice.utils.link.model.SDKParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GameSdkParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameSdkParam>() {
  /**
   * This order must stay in step with the when branches in fromJson, which switch on these
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pkgName", "parameters",
      "minVersionCode", "resJson")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "gamePkgName")

  private val nullableSDKParametersAdapter: JsonAdapter<SDKParameters?> =
      moshi.adapter(SDKParameters::class.java, emptySet(), "gameParameters")

  @Volatile
  private var constructorRef: Constructor<GameSdkParam>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GameSdkParam").append(')') }

  override fun fromJson(reader: JsonReader): GameSdkParam {
    var gamePkgName: String? = null
    var gameParameters: SDKParameters? = null
    var gameMinVersionCode: String? = null
    var gameResJson: String? = null
    // All bits start set, meaning every parameter uses its default until its key is read.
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
          gamePkgName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          gameParameters = nullableSDKParametersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          gameMinVersionCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          gameResJson = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has bits 0 to 3 cleared, so it matches only when all four keys were read. For
    // example, a body with only pkgName gives 0xfffffffe, and the defaults constructor leaves the
    // other three properties null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GameSdkParam(
        gamePkgName = gamePkgName,
        gameParameters = gameParameters,
        gameMinVersionCode = gameMinVersionCode,
        gameResJson = gameResJson
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default primitive values)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GameSdkParam> = this.constructorRef ?:
          GameSdkParam::class.java.getDeclaredConstructor(String::class.java,
          SDKParameters::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the lookup so reflection runs only on the first call that needs defaults.
          this.constructorRef = it }
      return localConstructor.newInstance(
          gamePkgName,
          gameParameters,
          gameMinVersionCode,
          gameResJson,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GameSdkParam?) {
    // Writing a null bean is refused; callers must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value_.gamePkgName)
    writer.name("parameters")
    nullableSDKParametersAdapter.toJson(writer, value_.gameParameters)
    writer.name("minVersionCode")
    nullableStringAdapter.toJson(writer, value_.gameMinVersionCode)
    writer.name("resJson")
    nullableStringAdapter.toJson(writer, value_.gameResJson)
    writer.endObject()
  }
}

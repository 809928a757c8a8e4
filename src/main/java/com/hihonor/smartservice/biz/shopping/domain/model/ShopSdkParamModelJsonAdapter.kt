/*
 * Converts ShopSdkParamModel to and from a JSON object with Moshi. fromJson stores each known key
 * in a local and clears one bit of a mask for each key it sees, skipping unknown keys. If all four
 * keys appeared, it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-arguments constructor, looked up by reflection and cached in constructorRef, so that
 * absent keys take their declared defaults. toJson always writes the four keys in a fixed order.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.hihonor.smartservice.utils.link.model.SDKParameters
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopSdkParamModelJsonAdapter(
  moshi: Moshi) : JsonAdapter<ShopSdkParamModel>() {
  /**
   * The position of each name here is the index selectName returns: 0 pkgName, 1 parameters, 2
   * minVersionCode, 3 resJson. Reordering these strings changes which branch fills which field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pkgName", "parameters",
      "minVersionCode", "resJson")

  /**
   * One nullable String adapter serves all three string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gamePkgName")

  private val nullableSDKParametersAdapter: JsonAdapter<SDKParameters?> =
      moshi.adapter(SDKParameters::class.java, emptySet(), "gameParameters")

  /**
   * Volatile, so a constructor cached by one thread is seen by others; two threads racing on first
   * use both look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ShopSdkParamModel>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ShopSdkParamModel").append(')') }

  override fun fromJson(reader: JsonReader): ShopSdkParamModel {
    var gamePkgName: String? = null
    var gameParameters: SDKParameters? = null
    var gameMinVersionCode: String? = null
    var searchResJson: String? = null
    // Starts with every bit set. Bit 0 is pkgName, bit 1 parameters, bit 2 minVersionCode and bit
    // 3 resJson. Example: if only pkgName and resJson appear, the mask becomes -1 & ~1 & ~8 =
    // 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
          searchResJson = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // A key outside options loses both its name and its value, so the reader stays
          // positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four low bits are cleared only when every key appeared, even with a JSON null value, so
    // the values read can be passed straight through.
    if (mask0 == 0xfffffff0.toInt()) {
      return ShopSdkParamModel(
          gamePkgName,
          gameParameters,
          gameMinVersionCode,
          searchResJson
      )
    } else {
      // The synthetic constructor takes the four values, then the mask, where a set bit means use
      // the default for that parameter, then a marker passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShopSdkParamModel> = this.constructorRef ?:
          ShopSdkParamModel::class.java.getDeclaredConstructor(String::class.java,
          SDKParameters::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          gamePkgName,
          gameParameters,
          gameMinVersionCode,
          searchResJson,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShopSdkParamModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. Whether a null value's key actually appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value_.gamePkgName)

    writer.name("parameters")
    nullableSDKParametersAdapter.toJson(writer, value_.gameParameters)

    writer.name("minVersionCode")
    nullableStringAdapter.toJson(writer, value_.gameMinVersionCode)

    writer.name("resJson")
    nullableStringAdapter.toJson(writer, value_.searchResJson)

    writer.endObject()
  }
}

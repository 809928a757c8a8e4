/*
 * Converts ShopNativeParamModel to and from a JSON object keyed appName, minAndroidApiLevel,
 * minVersionCode, deepLink, pkgName and linkType. fromJson reads each known key into a local and
 * records in a bit mask which keys appeared. It then builds the model directly, or through the
 * Kotlin defaults constructor, which is looked up once by reflection and cached. toJson writes all
 * six keys back in a fixed order through one shared nullable string adapter.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ShopNativeParamModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopNativeParamModel>() {
  /**
   * The index order here sets the numbers selectName returns in fromJson and the mask bit each key
   * clears, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appName",
      "minAndroidApiLevel", "minVersionCode", "deepLink", "pkgName", "linkType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nativeAppName")

  /**
   * Cached after the first incomplete object is parsed. Concurrent first calls may each look it
   * up, and whichever equivalent result is written last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ShopNativeParamModel>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ShopNativeParamModel").append(')') }

  override fun fromJson(reader: JsonReader): ShopNativeParamModel {
    var nativeAppName: String? = null
    var minAndroidApiLevel: String? = null
    var nativeMinVersionCode: String? = null
    var nativeDeepLink: String? = null
    var pkgName: String? = null
    var linkTypeText: String? = null
    // All bits start set, meaning every field is absent, and each key read clears its own bit. A
    // duplicate key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // appName
          nativeAppName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // minAndroidApiLevel
          minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // minVersionCode
          nativeMinVersionCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // deepLink
          nativeDeepLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // pkgName
          pkgName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // linkType
          linkTypeText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0x1 through 0x20 cleared, which happens only when all six keys appeared,
    // even if their values were JSON null.
    if (mask0 == -64) {
      // Every field was present: call the constructor directly.
      return ShopNativeParamModel(
        nativeAppName = nativeAppName,
        minAndroidApiLevel = minAndroidApiLevel,
        nativeMinVersionCode = nativeMinVersionCode,
        nativeDeepLink = nativeDeepLink,
        pkgName = pkgName,
        linkTypeText = linkTypeText,
      )
    }
    // Missing fields take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<ShopNativeParamModel> = this.constructorRef
        ?: ShopNativeParamModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // A set bit in mask0 tells the constructor to use that parameter's default. For input with
    // only appName and deepLink the mask is -10, so the other four parameters fall back to null.
    return localConstructor.newInstance(
      nativeAppName,
      minAndroidApiLevel,
      nativeMinVersionCode,
      nativeDeepLink,
      pkgName,
      linkTypeText,
      mask0,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopNativeParamModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written even when its value is null; whether the null appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value.nativeAppName)
    writer.name("minAndroidApiLevel")
    nullableStringAdapter.toJson(writer, value.minAndroidApiLevel)
    writer.name("minVersionCode")
    nullableStringAdapter.toJson(writer, value.nativeMinVersionCode)
    writer.name("deepLink")
    nullableStringAdapter.toJson(writer, value.nativeDeepLink)
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value.pkgName)
    writer.name("linkType")
    nullableStringAdapter.toJson(writer, value.linkTypeText)
    writer.endObject()
  }
}

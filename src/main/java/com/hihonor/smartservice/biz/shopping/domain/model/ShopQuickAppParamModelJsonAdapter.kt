/*
 * Reads and writes ShopQuickAppParamModel as a JSON object keyed appName, minAndroidApiLevel,
 * minVersionCode, deepLink, pkgName and linkType. While scanning, fromJson tracks which keys are
 * present in an Int mask. When the object ends, a full mask goes to the primary constructor and
 * any other mask goes to the Kotlin defaults constructor. That constructor is fetched by
 * reflection on first need and kept in constructorRef. linkType is read here as text, and turning
 * it into a number is left to the model.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ShopQuickAppParamModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopQuickAppParamModel>() {
  /**
   * Positions 0 to 5 here are both the branch numbers in fromJson and the bit positions 0x1 to
   * 0x20 in mask0. Reordering the names without changing both would store values in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appName",
      "minAndroidApiLevel", "minVersionCode", "deepLink", "pkgName", "linkType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "quickAppName")

  @Volatile
  private var constructorRef: Constructor<ShopQuickAppParamModel>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ShopQuickAppParamModel").append(')') }

  override fun fromJson(reader: JsonReader): ShopQuickAppParamModel {
    var quickAppName: String? = null
    var minAndroidApiLevel: String? = null
    var quickMinVersionCode: String? = null
    var quickDeepLink: String? = null
    var pkgName: String? = null
    var linkTypeText: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options; that key is skipped together with its
      // value, so extra fields do not stop parsing.
      when (reader.selectName(options)) {
        0 -> {
          // appName
          quickAppName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // minAndroidApiLevel
          minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // minVersionCode
          quickMinVersionCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // deepLink
          quickDeepLink = nullableStringAdapter.fromJson(reader)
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
    // Clearing bits 0 to 5 gives -64. A JSON null still clears its bit, because the mask records
    // whether a key was present, not its value.
    if (mask0 == -64) {
      // Every field was present: call the constructor directly.
      return ShopQuickAppParamModel(
        quickAppName = quickAppName,
        minAndroidApiLevel = minAndroidApiLevel,
        quickMinVersionCode = quickMinVersionCode,
        quickDeepLink = quickDeepLink,
        pkgName = pkgName,
        linkTypeText = linkTypeText,
      )
    }
    // Missing fields take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<ShopQuickAppParamModel> = this.constructorRef
        ?: ShopQuickAppParamModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // Unlike the full path, this call also passes mask0 and a null marker. With an empty object
    // the mask stays -1, so all six parameters take their null defaults.
    return localConstructor.newInstance(
      quickAppName,
      minAndroidApiLevel,
      quickMinVersionCode,
      quickDeepLink,
      pkgName,
      linkTypeText,
      mask0,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopQuickAppParamModel?) {
    // Rejects a null model instead of writing a JSON null; callers that need null output must wrap
    // the adapter with nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value.quickAppName)
    writer.name("minAndroidApiLevel")
    nullableStringAdapter.toJson(writer, value.minAndroidApiLevel)
    writer.name("minVersionCode")
    nullableStringAdapter.toJson(writer, value.quickMinVersionCode)
    writer.name("deepLink")
    nullableStringAdapter.toJson(writer, value.quickDeepLink)
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value.pkgName)
    writer.name("linkType")
    nullableStringAdapter.toJson(writer, value.linkTypeText)
    writer.endObject()
  }
}

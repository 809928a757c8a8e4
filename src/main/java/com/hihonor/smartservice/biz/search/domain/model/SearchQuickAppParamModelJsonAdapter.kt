/*
 * Reads and writes SearchQuickAppParamModel as a JSON object with six optional string keys,
 * routing every value through one nullable String adapter. fromJson clears one mask bit for each
 * key it sees. When all six keys appear it calls the primary constructor; otherwise it calls the
 * defaults-aware constructor, found by reflection once and cached, so missing keys take their
 * declared defaults. toJson emits all six keys in the same order as the options list.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchQuickAppParamModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchQuickAppParamModel>() {
  /**
   * The index order here fixes the when branches in fromJson, running from 0 for appName to 5 for
   * linkType, with -1 for unknown names. The value under the linkType key is stored into
   * linkTypeStr.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("appName",
      "minPlatformVersion",
      "minVersionCode",
      "deepLink",
      "pkgName",
      "linkType")

  /**
   * All six properties are String?, so this single adapter serves every key.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "quickAppName")

  @Volatile
  private var constructorRef: Constructor<SearchQuickAppParamModel>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SearchQuickAppParamModel").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchQuickAppParamModel {
      var quickAppName: String? = null
      var quickMinPlatformVersion: String? = null
      var quickMinVersionCode: String? = null
      var quickDeepLink: String? = null
      var pkgName: String? = null
      var linkType: String? = null
      // Bits 0 through 5 stand for the six keys in options order. Reading a key clears its bit
      // even when the value is JSON null, because no property here is required.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  quickAppName = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (-1 - 0x1)
              }
              1 -> {
                  quickMinPlatformVersion = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (-1 - 0x2)
              }
              2 -> {
                  quickMinVersionCode = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (-1 - 0x4)
              }
              3 -> {
                  quickDeepLink = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (-1 - 0x8)
              }
              4 -> {
                  pkgName = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (-1 - 0x10)
              }
              5 -> {
                  linkType = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (-1 - 0x20)
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -1 with bits 0x1 through 0x20 cleared is -1 - 0x3F = -64, meaning every key appeared. If
      // only appName and deepLink came, mask0 is -1 & ~0x1 & ~0x8 = -10, and the four bits still
      // set tell the constructor to default those properties, which the model declares as null.
      if (mask0 == -64) {
          return SearchQuickAppParamModel(
              quickAppName = quickAppName,
              quickMinPlatformVersion = quickMinPlatformVersion,
              quickMinVersionCode = quickMinVersionCode,
              quickDeepLink = quickDeepLink,
              pkgName = pkgName,
              linkTypeStr = linkType
          )
      } else {
          @Suppress("UNCHECKED_CAST") 
          val localConstructor: Constructor<SearchQuickAppParamModel> = this.constructorRef ?:
              SearchQuickAppParamModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The trailing null fills the DefaultConstructorMarker parameter.
          return localConstructor.newInstance(
              quickAppName,
              quickMinPlatformVersion,
              quickMinVersionCode,
              quickDeepLink,
              pkgName,
              linkType,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: SearchQuickAppParamModel?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("appName")
      nullableStringAdapter.toJson(writer, value_.quickAppName)
      writer.name("minPlatformVersion")
      nullableStringAdapter.toJson(writer, value_.quickMinPlatformVersion)
      writer.name("minVersionCode")
      nullableStringAdapter.toJson(writer, value_.quickMinVersionCode)
      writer.name("deepLink")
      nullableStringAdapter.toJson(writer, value_.quickDeepLink)
      writer.name("pkgName")
      nullableStringAdapter.toJson(writer, value_.pkgName)
      // linkTypeStr is written under the same linkType key that fromJson reads it from, so a
      // written object reads back with the same values.
      writer.name("linkType")
      nullableStringAdapter.toJson(writer, value_.linkTypeStr)
      writer.endObject()
  }
}

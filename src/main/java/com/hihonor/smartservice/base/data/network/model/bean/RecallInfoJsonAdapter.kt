/*
 * Converts RecallInfo to and from JSON for Moshi, delegating the nested updater info, the string
 * and the item list to adapters obtained from the Moshi instance at construction. fromJson records
 * in a bit mask which of the three keys appeared. It uses the plain constructor when all three
 * did, and otherwise a cached reflective constructor that applies defaults. toJson writes the
 * three keys in declaration order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RecallInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecallInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appInfoForUpdater",
      "downloadType", "recallList")

  private val nullableAppUpdaterInfoAdapter: JsonAdapter<AppUpdaterInfo?> =
      moshi.adapter(AppUpdaterInfo::class.java, emptySet(), "appInfoForUpdater")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "downloadType")

  /**
   * The parameterized List<RecallItemInfo> type lets Moshi supply a list adapter that parses each
   * element as RecallItemInfo.
   */
  private val nullableListOfRecallItemInfoAdapter: JsonAdapter<List<RecallItemInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecallItemInfo::class.java), emptySet(),
      "recallList")

  @Volatile
  private var constructorRef: Constructor<RecallInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RecallInfo").append(')') }

  override fun fromJson(reader: JsonReader): RecallInfo {
    var appInfoForUpdater: AppUpdaterInfo? = null
    var downloadType: String? = null
    var recallList: List<RecallItemInfo>? = null
    // Bit 0 tracks appInfoForUpdater, bit 1 downloadType and bit 2 recallList. For example, a body
    // with only recallList gives -1 and 4.inv() = -5, so the first two parameters take their null
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // appInfoForUpdater
          appInfoForUpdater = nullableAppUpdaterInfoAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // downloadType
          downloadType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // recallList
          recallList = nullableListOfRecallItemInfoAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the three options are skipped together with their whole value, including
          // nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields were present, so no default values are needed
    if (mask0 == ((1 shl 3) - 1).inv()) {
      @Suppress("UNCHECKED_CAST")
      return RecallInfo(
        appInfoForUpdater = appInfoForUpdater,
        downloadType = downloadType,
        recallList = recallList,
      )
    } else {
      // Parameter types must match the declared constructor exactly. The trailing Int carries
      // mask0, and the marker argument is passed as null.
      val localConstructor: Constructor<RecallInfo> = this.constructorRef ?:
          RecallInfo::class.java.getDeclaredConstructor(AppUpdaterInfo::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
      appInfoForUpdater,
      downloadType,
      recallList,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RecallInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appInfoForUpdater")
    nullableAppUpdaterInfoAdapter.toJson(writer, value.appInfoForUpdater)

    writer.name("downloadType")
    nullableStringAdapter.toJson(writer, value.downloadType)

    writer.name("recallList")
    // A null recallList is handed to the list adapter as null, and whether the key is then emitted
    // depends on the writer's null settings.
    nullableListOfRecallItemInfoAdapter.toJson(writer, value.recallList)

    writer.endObject()
  }
}

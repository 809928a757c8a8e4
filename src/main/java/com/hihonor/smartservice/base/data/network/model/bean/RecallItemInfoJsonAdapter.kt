/*
 * Converts RecallItemInfo objects to and from JSON objects keyed recallType, appInfoForUpdater and
 * appInfoForPreload, using nested adapters that Moshi supplies when the adapter is built. fromJson
 * reads the keys in any order, skips unknown ones and marks each key it sees in a bit mask. If all
 * three keys were seen, it calls the constructor directly. Otherwise it calls, through reflection,
 * the defaults-aware constructor, which it looks up once and caches in constructorRef. toJson
 * writes the three keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("EmptyCatchBlock", "DuplicateBlockTag", "UNUSED_PARAMETER")
class RecallItemInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecallItemInfo>() {
  /**
   * The key order sets the indexes that selectName returns: 0 is recallType, 1 is
   * appInfoForUpdater and 2 is appInfoForPreload, and the branches in fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recallType", "appInfoForUpdater",
      "appInfoForPreload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recallType")

  private val nullableAppUpdaterInfoAdapter: JsonAdapter<AppUpdaterInfo?> =
      moshi.adapter(AppUpdaterInfo::class.java, emptySet(), "appInfoForUpdater")

  private val nullableAppPreloadInfoAdapter: JsonAdapter<AppPreloadInfo?> =
      moshi.adapter(AppPreloadInfo::class.java, emptySet(), "appInfoForPreload")

  /**
   * Filled on the first read that lacks a key, then reused. If two threads race here, both look up
   * and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RecallItemInfo>? = null

  override fun toString(): String {
    // The capacity of 36 is the exact length of the result: 21 characters of prefix, 14 for the
    // class name and one closing parenthesis.
    val sb: StringBuilder = StringBuilder(36).append("GeneratedJsonAdapter(").append("RecallItemInfo"
        ).append(')')
    return sb.toString()
  }

  @Suppress("COMPATIBILITY_WARNING", "DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): RecallItemInfo? {
    var recallType: String? = null
    var appInfoForUpdater: AppUpdaterInfo? = null
    var appInfoForPreload: AppPreloadInfo? = null
    // Starts with every bit set. Each key read clears its own bit (1, 2 or 4), even when the JSON
    // value is null, and a repeated key only overwrites the earlier value.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          recallType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          appInfoForUpdater = this.nullableAppUpdaterInfoAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          appInfoForPreload = this.nullableAppPreloadInfoAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0 to 2 are clear, so every key appeared. For example, JSON holding only
    // recallType leaves -1 and 1.inv() = -2, and the else branch passes a mask with bits 2 and 4
    // still set.
    if (mask0 == 0xFFFFFFF8L.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecallItemInfo(
        recallType = recallType,
        appInfoForUpdater = appInfoForUpdater,
        appInfoForPreload = appInfoForPreload
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
        RecallItemInfo::class.java.getDeclaredConstructor(String::class.java,
                AppUpdaterInfo::class.java, AppPreloadInfo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance( 
          recallType,
          appInfoForUpdater,
          appInfoForPreload,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: RecallItemInfo?) {
    // This check runs before beginObject, so a null value leaves nothing half-written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }
    writer.beginObject()
    writer.name("recallType")
    this.nullableStringAdapter.toJson(writer, value.recallType)
    writer.name("appInfoForUpdater")
    this.nullableAppUpdaterInfoAdapter.toJson(writer, value.appInfoForUpdater)
    writer.name("appInfoForPreload")
    this.nullableAppPreloadInfoAdapter.toJson(writer, value.appInfoForPreload)
    writer.endObject()
  }
}

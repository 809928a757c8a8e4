/*
 * Converts RecallAfterLink to and from JSON objects for Moshi. fromJson reads each known key
 * through one shared nullable String adapter and records in a bit mask which keys appeared. It
 * then builds the object through the ordinary constructor or through a reflected, defaults-aware
 * constructor cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RecallAfterLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecallAfterLink>() {
  /**
   * Key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deepLink", "minVersionCode",
      "minAndroidApiLevel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deepLink")

  @Volatile
  private var constructorRef: Constructor<RecallAfterLink>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RecallAfterLink").append(')') }

  override fun fromJson(reader: JsonReader): RecallAfterLink {
    var deepLink: String? = null
    var minVersionCode: String? = null
    var minAndroidApiLevel: String? = null
    // All bits start set, and each key found clears its bit, so a set bit marks a parameter that
    // must take its default. For example, a body with only deepLink gives -1 and 1.inv() = -2,
    // which leaves bits 1 and 2 set for the other two fields.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // deepLink
          deepLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // minVersionCode
          minVersionCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // minAndroidApiLevel
          minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values, so extra fields do not stop
          // parsing. A repeated known key overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields were present, so no default values are needed
    if (mask0 == ((1 shl 3) - 1).inv()) {
      @Suppress("UNCHECKED_CAST")
      return RecallAfterLink(
        deepLink = deepLink,
        minVersionCode = minVersionCode,
        minAndroidApiLevel = minAndroidApiLevel,
      )
    } else {
      // The mask and a null marker fill the two trailing parameters. The constructor is looked up
      // once and then reused, though concurrent first calls may each look it up before the field
      // is written.
      val localConstructor: Constructor<RecallAfterLink> = this.constructorRef ?:
          RecallAfterLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
      deepLink,
      minVersionCode,
      minAndroidApiLevel,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RecallAfterLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deepLink")
    nullableStringAdapter.toJson(writer, value.deepLink)

    writer.name("minVersionCode")
    nullableStringAdapter.toJson(writer, value.minVersionCode)

    writer.name("minAndroidApiLevel")
    nullableStringAdapter.toJson(writer, value.minAndroidApiLevel)

    writer.endObject()
  }
}

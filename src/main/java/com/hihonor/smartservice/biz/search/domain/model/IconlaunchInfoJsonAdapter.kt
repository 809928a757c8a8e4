/*
 * Converts IconlaunchInfo to and from a JSON object with a single key, positionInfo, whose value
 * goes through the IconlaunchPositionInfo adapter supplied by Moshi. fromJson records in mask0
 * whether the key appeared. If it did, fromJson calls the constructor directly; if not, it calls
 * the defaults-taking constructor by reflection, cached in constructorRef.
 */
package com.hihonor.smartservice.biz.search.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_ELVIS", "UNCHECKED_CAST")
public class IconlaunchInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IconlaunchInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("positionInfo")

  /**
   * Nullable, so "positionInfo": null yields a null field rather than an error.
   */
  private val nullableIconlaunchPositionInfoAdapter: JsonAdapter<IconlaunchPositionInfo?> =
      moshi.adapter(IconlaunchPositionInfo::class.java, emptySet(), "positionInfo")

  @Volatile private var constructorRef: Constructor<IconlaunchInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("IconlaunchInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): IconlaunchInfo {
    var positionInfo: IconlaunchPositionInfo? = null
    // Only bit 0 is used; it is cleared when positionInfo is read, which gives 0xfffffffe.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          positionInfo = nullableIconlaunchPositionInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
        // Unknown name, skip.
          reader.skipName()
          // Keys other than positionInfo are dropped together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when positionInfo was present, even if its value was null.
    if (mask0 == 0xfffffffe.toInt()) {
      return IconlaunchInfo(
          positionInfo = positionInfo
      )
    } else {
      // When positionInfo is absent, mask0 stays -1, so bit 0 is set and the constructor applies
      // the default null.
      val localConstructor: Constructor<IconlaunchInfo> =
          this.constructorRef ?:
              IconlaunchInfo::class.java.getDeclaredConstructor(IconlaunchPositionInfo::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        positionInfo,
        mask0,
        /* DefaultConstructorMarker */
        null
      )
    }
  }

  /**
   * A null IconlaunchInfo throws, while a null positionInfo is passed on to the nested adapter.
   */
  override fun toJson(writer: JsonWriter, `value`: IconlaunchInfo?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("positionInfo")
    nullableIconlaunchPositionInfoAdapter.toJson(writer, `value`.positionInfo)
    writer.endObject()
  }
}

/*
 * Converts IconlaunchPositionInfo to and from a JSON object with the keys indexWeight and
 * sortingIndex, both read and written as nullable strings. fromJson clears bit 0 or bit 1 of mask0
 * for each key it meets. It then uses the direct constructor when both keys appeared, or the
 * reflective defaults-taking one otherwise. The reflective constructor is found once and stored in
 * constructorRef for later calls.
 */
package com.hihonor.smartservice.biz.search.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_ELVIS", "UNCHECKED_CAST")
public class IconlaunchPositionInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<IconlaunchPositionInfo>() {
  /**
   * Index 0 is indexWeight and index 1 is sortingIndex, matching the when branches and the mask
   * bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("indexWeight", "sortingIndex")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "indexWeight")

  @Volatile private var constructorRef: Constructor<IconlaunchPositionInfo>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("IconlaunchPositionInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): IconlaunchPositionInfo {
    var indexWeight: String? = null
    var sortingIndex: String? = null
    // For example, JSON with only sortingIndex clears bit 1 and leaves mask0 at 0xfffffffd.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          indexWeight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          sortingIndex = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
        // Unknown name, skip.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields don't fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has both low bits cleared, which means both keys were seen.
    if (mask0 == 0xfffffffc.toInt()) {
      return IconlaunchPositionInfo(
          indexWeight = indexWeight,
          sortingIndex = sortingIndex
      )
    } else {
      // These parameter types must match the data class constructor that takes the two strings,
      // the mask Int and the marker. A mismatch throws NoSuchMethodException on first use.
      val localConstructor: Constructor<IconlaunchPositionInfo> =
          this.constructorRef ?:
              IconlaunchPositionInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        indexWeight,
        sortingIndex,
        mask0,
        /* DefaultConstructorMarker */
        null
      )
    }
  }

  /**
   * Writes both names in a fixed order with their possibly null values. A null object throws
   * unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: IconlaunchPositionInfo?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("indexWeight")
    nullableStringAdapter.toJson(writer, `value`.indexWeight)
    writer.name("sortingIndex")
    nullableStringAdapter.toJson(writer, `value`.sortingIndex)
    writer.endObject()
  }
}

/*
 * Maps FrequencyCtrlInfo to and from JSON while keeping the Kotlin defaults for any key missing
 * from the input. fromJson records in a bit mask which keys were read. It then calls the primary
 * constructor directly, or, when a key was absent, calls the defaults-aware constructor found by
 * reflection and cached in constructorRef.
 */
package com.hihonor.smartservice.base.hos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class FrequencyCtrlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FrequencyCtrlInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("frequencyCtrlId",
      "frequencyCtrlFlag")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "frequencyCtrlId")

  /**
   * Volatile, so a constructor looked up on one thread is visible to the others; concurrent first
   * calls may each repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FrequencyCtrlInfo>? = null

  @Suppress("NoNameShadowing")
  override fun fromJson(reader: JsonReader): FrequencyCtrlInfo {
    var frequencyCtrlId: String? = null
    var frequencyCtrlFlag: String? = null
    // Starts with every bit set. Bit 0 is cleared when frequencyCtrlId is read and bit 1 when
    // frequencyCtrlFlag is read, and any bit still set makes the constructor use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          frequencyCtrlId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          frequencyCtrlFlag = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present, -1 with bits 0 and 1 cleared equals 0xfffffffc, so no default is
    // needed. If only frequencyCtrlId was read, mask0 is 0xfffffffe, and the reflective path gives
    // frequencyCtrlFlag its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return FrequencyCtrlInfo(frequencyCtrlId = frequencyCtrlId,
          frequencyCtrlFlag = frequencyCtrlFlag)
    } else {
      val localConstructor: Constructor<FrequencyCtrlInfo>? = this.constructorRef
      val constructor = localConstructor ?: FrequencyCtrlInfo::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return constructor.newInstance(frequencyCtrlId, frequencyCtrlFlag, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FrequencyCtrlInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("frequencyCtrlId")
    this.nullableStringAdapter.toJson(writer, value.frequencyCtrlId)
    writer.name("frequencyCtrlFlag")
    this.nullableStringAdapter.toJson(writer, value.frequencyCtrlFlag)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"FrequencyCtrlInfo"})"
  }
}

/*
 * Reads and writes FreqCtrlTriggerResult as a flat JSON object of three strings and one Boolean,
 * all of them nullable. fromJson walks the object key by key and keeps the last value seen for
 * each key, so a duplicate key overwrites the earlier one. It builds the result once endObject
 * succeeds, and keys absent from the input leave their field null. toJson emits all four keys in a
 * fixed order.
 */
package com.hihonor.smartservice.base.hos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FreqCtrlTriggerResultJsonAdapter(moshi: Moshi) :
  JsonAdapter<FreqCtrlTriggerResult>() {

  /**
   * Indexes 0 to 3 in this list are matched one to one by the when branches in fromJson, so
   * reordering the names here requires reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("frequencyCtrlFlag",
      "frequencyCtrlId", "identifies", "trigger")

  /**
   * A single string adapter is shared by the three string fields, both when reading and when
   * writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "frequencyCtrlFlag")

  /**
   * The boxed Boolean type is requested so the adapter matches the nullable trigger field rather
   * than a primitive boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "trigger")

  @Suppress("NoNameShadowing")
  override fun fromJson(reader: JsonReader): FreqCtrlTriggerResult {
    var frequencyCtrlFlag: String? = null
    var frequencyCtrlId: String? = null
    var identifies: String? = null
    var trigger: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> frequencyCtrlFlag = this.nullableStringAdapter.fromJson(reader)
        1 -> frequencyCtrlId = this.nullableStringAdapter.fromJson(reader)
        2 -> identifies = this.nullableStringAdapter.fromJson(reader)
        3 -> trigger = this.booleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FreqCtrlTriggerResult(
      frequencyCtrlFlag = frequencyCtrlFlag,
      frequencyCtrlId = frequencyCtrlId,
      identifies = identifies,
      trigger = trigger
    )
  }

  override fun toJson(writer: JsonWriter, value: FreqCtrlTriggerResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("frequencyCtrlFlag")
    this.nullableStringAdapter.toJson(writer, value.frequencyCtrlFlag)
    writer.name("frequencyCtrlId")
    this.nullableStringAdapter.toJson(writer, value.frequencyCtrlId)
    writer.name("identifies")
    this.nullableStringAdapter.toJson(writer, value.identifies)
    writer.name("trigger")
    this.booleanAdapter.toJson(writer, value.trigger)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"FreqCtrlTriggerResult"})"
  }
}

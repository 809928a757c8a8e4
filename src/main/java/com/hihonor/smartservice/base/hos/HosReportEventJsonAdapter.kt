/*
 * Converts HosReportEvent to and from a JSON object with the keys type, value and extra. The extra
 * field is a list of ReportEventExtra, decoded by an adapter that Moshi supplies for the
 * parameterized List type. Every field is nullable, so fromJson accepts keys that are missing or
 * null. Errors can still come from malformed JSON or from the nested list adapter.
 */
package com.hihonor.smartservice.base.hos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HosReportEventJsonAdapter(moshi: Moshi) :
  JsonAdapter<HosReportEvent>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "extra")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Types.newParameterizedType keeps the element type, so each list item is read with the
   * ReportEventExtra adapter rather than as an untyped map.
   */
  private val nullableListOfReportEventExtraAdapter: JsonAdapter<List<ReportEventExtra>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReportEventExtra::class.java),
      emptySet(), "extra")

  @Suppress("NoNameShadowing")
  override fun fromJson(reader: JsonReader): HosReportEvent {
    var type: String? = null
    var value: String? = null
    var extra: List<ReportEventExtra>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> type = this.nullableStringAdapter.fromJson(reader)
        1 -> value = this.nullableStringAdapter.fromJson(reader)
        2 -> extra = this.nullableListOfReportEventExtraAdapter.fromJson(reader)
        -1 -> {
          // Skipping unknown keys together with their values keeps parsing going when the input
          // has fields this class does not model.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HosReportEvent(
      type = type,
      value = value,
      extra = extra
    )
  }

  override fun toJson(writer: JsonWriter, value: HosReportEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value.type)
    writer.name("value")
    this.nullableStringAdapter.toJson(writer, value.value)
    writer.name("extra")
    this.nullableListOfReportEventExtraAdapter.toJson(writer, value.extra)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"HosReportEvent"})"
  }
}

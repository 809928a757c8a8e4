/*
 * Converts FreqCtrFilterParam to and from a JSON object with the keys identifies and
 * frequencyCtrlInfoList. It hands the string and the list of FrequencyCtrlInfo to adapters fetched
 * from the Moshi instance at construction. Reading requires identifies to be present and non-null,
 * while the list may be absent or null.
 */
package com.hihonor.smartservice.base.hos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FreqCtrFilterParamJsonAdapter(moshi: Moshi) :
  JsonAdapter<FreqCtrFilterParam>() {

  /**
   * The key order here fixes the indexes that selectName returns in fromJson: 0 for identifies and
   * 1 for the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifies",
      "frequencyCtrlInfoList")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "identifies")

  private val listAdapter: JsonAdapter<List<FrequencyCtrlInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FrequencyCtrlInfo::class.java),
      emptySet(), "frequencyCtrlInfoList")

  @Suppress("NoNameShadowing")
  override fun fromJson(reader: JsonReader): FreqCtrFilterParam {
    var identifies: String? = null
    var frequencyCtrlInfoList: List<FrequencyCtrlInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for identifies fails right here, before the rest of the object is
        // read.
        0 -> identifies = this.stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("identifies", "identifies", reader)
        1 -> frequencyCtrlInfoList = this.listAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the input do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the identifies key never appeared, missingProperty is thrown here, after the whole object
    // was consumed; an absent list simply stays null.
    return FreqCtrFilterParam(
      identifies = identifies ?: throw missingProperty("identifies", "identifies",
          reader),
      frequencyCtrlInfoList = frequencyCtrlInfoList
    )
  }

  override fun toJson(writer: JsonWriter, value: FreqCtrFilterParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("identifies")
    this.stringAdapter.toJson(writer, value.identifies)
    writer.name("frequencyCtrlInfoList")
    this.listAdapter.toJson(writer, value.frequencyCtrlInfoList)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"FreqCtrFilterParam"})"
  }
}

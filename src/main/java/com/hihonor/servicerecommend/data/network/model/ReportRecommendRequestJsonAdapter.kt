/*
 * Converts ReportRecommendRequest to and from a JSON object keyed by batchId, serialNo,
 * serialNoChain and cardIdList. The three string keys are required. fromJson rejects an explicit
 * null as soon as it reads one, but rejects a missing key only after the whole object is consumed.
 * cardIdList may be absent or null. toJson writes the four keys in that fixed order and refuses a
 * null request.
 */
package com.hihonor.servicerecommend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReportRecommendRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportRecommendRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("batchId", "serialNo",
      "serialNoChain", "cardIdList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "batchId")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "cardIdList")

  /**
   * Capacity 44 matches GeneratedJsonAdapter(ReportRecommendRequest): 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReportRecommendRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ReportRecommendRequest {
    var batchId: String? = null
    var serialNo: String? = null
    var serialNoChain: String? = null
    var cardIdList: Array<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of names in options. -1 marks an unrecognised key, whose
      // name and value are both skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> batchId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("batchId", "batchId", reader)
        1 -> serialNo = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("serialNo", "serialNo", reader)
        2 -> serialNoChain = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("serialNoChain", "serialNoChain", reader)
        3 -> cardIdList = stringArrayAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required value that is still null here never appeared in the object. For example,
    // {"batchId":"b","serialNo":"s"} fails on serialNoChain.
    return ReportRecommendRequest(
        batchId = batchId ?: throw Util.missingProperty("batchId", "batchId", reader),
        serialNo = serialNo ?: throw Util.missingProperty("serialNo", "serialNo", reader),
        serialNoChain = serialNoChain ?: throw Util.missingProperty("serialNoChain",
            "serialNoChain", reader),
        cardIdList = cardIdList,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: ReportRecommendRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batchId")
    stringAdapter.toJson(writer, value.batchId)
    writer.name("serialNo")
    stringAdapter.toJson(writer, value.serialNo)
    writer.name("serialNoChain")
    stringAdapter.toJson(writer, value.serialNoChain)
    writer.name("cardIdList")
    stringArrayAdapter.toJson(writer, value.cardIdList)
    writer.endObject()
  }
}

/*
 * Converts RagConfigInfo to and from a JSON object whose only key, rag_limit, holds the nested
 * ragItemInfo object. The nested object is read and written by the RagItemInfo adapter obtained
 * from Moshi.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RagConfigInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RagConfigInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rag_limit")

  private val nullableRagItemInfoAdapter: JsonAdapter<RagItemInfo?> =
      moshi.adapter(RagItemInfo::class.java, emptySet(), "ragItemInfo")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RagConfigInfo").append(')') }

  public override fun fromJson(reader: JsonReader): RagConfigInfo {
    var ragItemInfo: RagItemInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ragItemInfo = nullableRagItemInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No default handling is needed here: a missing rag_limit key leaves ragItemInfo null, and any
    // other key is skipped.
    return RagConfigInfo(
      ragItemInfo = ragItemInfo
    )
  }

  /**
   * Throws on a null RagConfigInfo; a null ragItemInfo is passed on to the nested adapter as null.
   */
  public override fun toJson(writer: JsonWriter, value_: RagConfigInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("rag_limit")
    nullableRagItemInfoAdapter.toJson(writer, value_.ragItemInfo)

    writer.endObject()
  }
}

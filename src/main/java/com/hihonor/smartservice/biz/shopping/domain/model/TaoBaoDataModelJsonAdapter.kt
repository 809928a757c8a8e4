/*
 * Converts TaoBaoDataModel to and from JSON with Moshi through the single key aggBizBody, decoded
 * by whatever adapter moshi supplies for AggBizBody. A missing key or a JSON null both give a
 * model whose aggBizBody is null. Other keys are skipped, and a repeated aggBizBody keeps its last
 * value. toJson writes only that key.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaoBaoDataModelJsonAdapter(
  moshi: Moshi) : JsonAdapter<TaoBaoDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aggBizBody")

  private val nullableAggBizBodyAdapter: JsonAdapter<AggBizBody?> = moshi.adapter(AggBizBody::class.java,
      emptySet(), "aggBizBody")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TaoBaoDataModel").append(')') }

  override fun fromJson(reader: JsonReader): TaoBaoDataModel {
    var aggBizBody: AggBizBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> aggBizBody = nullableAggBizBodyAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaoBaoDataModel(
        aggBizBody = aggBizBody
    )
  }

  override fun toJson(writer: JsonWriter, value_: TaoBaoDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aggBizBody")
    nullableAggBizBodyAdapter.toJson(writer, value_.aggBizBody)

    writer.endObject()
  }
}

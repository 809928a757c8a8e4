/*
 * Converts SearchAggBaseModel to and from a JSON object with the single key aggBizBody, handing
 * that value to the adapter Moshi supplies for SearchAggContentModel. The one property is nullable
 * and has no default, so fromJson calls the constructor directly, with no mask or reflection.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchAggBaseModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAggBaseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aggBizBody")

    private val nullableSearchAggContentModelAdapter: JsonAdapter<SearchAggContentModel?> =
            moshi.adapter(SearchAggContentModel::class.java, emptySet(), "aggBizBody")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("SearchAggBaseModel").append(')') }

    /**
     * A missing aggBizBody key or an explicit null both leave the property null. Unknown keys are
     * skipped whole, so any nested objects under them are consumed without parsing.
     */
    override fun fromJson(reader: JsonReader): SearchAggBaseModel {
        var aggBizBody: SearchAggContentModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // aggBizBody
                    aggBizBody = nullableSearchAggContentModelAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchAggBaseModel(
            aggBizBody = aggBizBody
        )
    }

    /**
     * Throws on a null value, so callers must wrap the adapter with nullSafe to accept null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchAggBaseModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggBizBody")
        nullableSearchAggContentModelAdapter.toJson(writer, value_.aggBizBody)

        writer.endObject()
    }
}

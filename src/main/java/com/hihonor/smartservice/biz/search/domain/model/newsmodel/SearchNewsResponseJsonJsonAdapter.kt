/*
 * Converts SearchNewsResponseJson to and from JSON, delegating aggBizBody to the adapter Moshi
 * resolves for SearchAggBizBodyModel. On read, names other than aggBizBody are skipped, and a
 * repeated aggBizBody overwrites the earlier value. On write, a non-null response always produces
 * an object with the single aggBizBody name.
 */
package com.hihonor.smartservice.biz.search.domain.model.newsmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchNewsResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchNewsResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aggBizBody")

    private val nullableSearchAggBizBodyModelAdapter: JsonAdapter<SearchAggBizBodyModel?> =
        moshi.adapter(SearchAggBizBodyModel::class.java, emptySet(), "aggBizBody")

    public override fun fromJson(reader: JsonReader): SearchNewsResponseJson {
        // Left null if the response has no aggBizBody key.
        var aggBizBody: SearchAggBizBodyModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> aggBizBody = this.nullableSearchAggBizBodyModelAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would stay
                    // inside the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchNewsResponseJson(
            aggBizBody = aggBizBody
        )
    }

    public override fun toJson(writer: JsonWriter, value: SearchNewsResponseJson?) {
        // A null response is rejected here, so callers must use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggBizBody")
        this.nullableSearchAggBizBodyModelAdapter.toJson(writer, value.aggBizBody)
        writer.endObject()
    }

    /**
     * The text only identifies this adapter when printed; 44 just presizes the builder.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SearchNewsResponseJson")
            append(')')
        }
}

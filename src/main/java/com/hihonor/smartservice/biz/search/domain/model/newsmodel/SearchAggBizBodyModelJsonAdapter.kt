/*
 * Converts SearchAggBizBodyModel to and from JSON, handing the nested searchAggV3Biz value to the
 * adapter Moshi resolves for PopularSearchBizModelJson. Reading walks the object's names, keeps
 * the last searchAggV3Biz value it sees and skips every other name. Writing emits exactly that one
 * name for any non-null model.
 */
package com.hihonor.smartservice.biz.search.domain.model.newsmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchAggBizBodyModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAggBizBodyModel>() {
    /**
     * selectName returns 0 for searchAggV3Biz and -1 for any other name, which drives the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchAggV3Biz")

    private val nullablePopularSearchBizModelJsonAdapter: JsonAdapter<PopularSearchBizModelJson?> =
        moshi.adapter(PopularSearchBizModelJson::class.java, emptySet(), "searchAggV3Biz")

    public override fun fromJson(reader: JsonReader): SearchAggBizBodyModel {
        // Stays null when the key is absent, matching the model's default.
        var searchAggV3Biz: PopularSearchBizModelJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> searchAggV3Biz = this.nullablePopularSearchBizModelJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their whole values are skipped, so extra fields in a
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchAggBizBodyModel(
            searchAggV3Biz = searchAggV3Biz
        )
    }

    public override fun toJson(writer: JsonWriter, value: SearchAggBizBodyModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchAggV3Biz")
        this.nullablePopularSearchBizModelJsonAdapter.toJson(writer, value.searchAggV3Biz)
        writer.endObject()
    }

    /**
     * The capacity of 43 only presizes the builder and does not limit the text.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SearchAggBizBodyModel")
            append(')')
        }
}

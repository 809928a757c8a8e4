/*
 * Maps SearchAggContentModel to and from a JSON object with the keys searchInputBiz and
 * managerRecoBiz. The first value goes through Moshi's adapter for SearchHotWordBizModel. The
 * second goes through an adapter for List<Any>, so its elements stay as the plain maps, lists and
 * scalars Moshi produces for untyped JSON. Both properties are nullable without defaults, so the
 * constructor is called directly.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchAggContentModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAggContentModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("searchInputBiz", "managerRecoBiz")

    private val nullableSearchHotWordBizModelAdapter: JsonAdapter<SearchHotWordBizModel?> =
            moshi.adapter(SearchHotWordBizModel::class.java, emptySet(), "searchInputBiz")

    /**
     * Types.newParameterizedType builds the List<Any> type at runtime, which a plain class literal
     * cannot express because of erasure.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "managerRecoBiz")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SearchAggContentModel").append(')') }

    /**
     * Absent keys and explicit nulls both give null. A repeated key keeps its last value, and
     * unknown keys are skipped together with their values.
     */
    override fun fromJson(reader: JsonReader): SearchAggContentModel {
        var searchInputBiz: SearchHotWordBizModel? = null
        var managerRecoBiz: List<Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // searchInputBiz
                    searchInputBiz = nullableSearchHotWordBizModelAdapter.fromJson(reader)
                }
                1 -> {
                    // managerRecoBiz
                    managerRecoBiz = nullableListOfAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchAggContentModel(
            searchInputBiz = searchInputBiz,
            managerRecoBiz = managerRecoBiz
        )
    }

    /**
     * Both names are always written, in the same order as the options list. A null value must be
     * wrapped with nullSafe first.
     */
    override fun toJson(writer: JsonWriter, value_: SearchAggContentModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchInputBiz")
        nullableSearchHotWordBizModelAdapter.toJson(writer, value_.searchInputBiz)

        writer.name("managerRecoBiz")
        nullableListOfAnyAdapter.toJson(writer, value_.managerRecoBiz)

        writer.endObject()
    }
}

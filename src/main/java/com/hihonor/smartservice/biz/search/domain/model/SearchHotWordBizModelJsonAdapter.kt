/*
 * Reads and writes SearchHotWordBizModel as a JSON object with five keys through Moshi, and hands
 * each value to a nested adapter that is taken from the Moshi instance once, at construction.
 * fromJson matches keys by their index in options, keeps each value in a local and clears a
 * matching bit in a mask. When all five keys appeared it calls the plain constructor; otherwise it
 * calls Kotlin's default-argument constructor, found by reflection and cached in constructorRef,
 * so absent keys take the class's declared defaults. toJson writes all five keys in a fixed order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.hihonor.smartservice.base.data.network.model.bean.BaseInfo
import com.hihonor.smartservice.base.data.network.model.bean.LinkListInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchHotWordBizModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotWordBizModel>() {
    /**
     * Filled on the first object that lacks a key. Two threads racing here look up the same
     * constructor, so whichever write lands last does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<SearchHotWordBizModel>? = null

    /**
     * Index order here must match both the when branches and the bit each branch clears: index n
     * clears bit 1 shl n.
     */
    private val options = JsonReader.Options.of(
        "baseInfo",
        "presentInfo",
        "recommendWordList",
        "linkInfo",
        "serviceList"
    )

    private val nullableBaseInfoAdapter = moshi.adapter<BaseInfo?>(
        BaseInfo::class.java,
        emptySet(),
        "baseInfo"
    )

    private val nullableSearchPresentationInfoAdapter =
        moshi.adapter<SearchPresentationInfo?>(
            SearchPresentationInfo::class.java,
            emptySet(),
            "presentInfo"
        )

    private val nullableListOfRecommendWordsAdapter =
        moshi.adapter<List<RecommendWords>?>(
            Types.newParameterizedType(List::class.java, RecommendWords::class.java),
            emptySet(),
            "recommendWordList"
        )

    private val nullableLinkListInfoAdapter = moshi.adapter<LinkListInfo?>(
        LinkListInfo::class.java,
        emptySet(),
        "linkInfo"
    )

    /**
     * Elements stay as Moshi's untyped values, such as maps, lists, strings, doubles and booleans.
     */
    private val nullableListOfAnyAdapter =
        moshi.adapter<List<Any>?>(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "serviceList"
        )

    /**
     * Capacity 43 is the exact length: 21 characters of prefix, 21 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SearchHotWordBizModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchHotWordBizModel {
        reader.beginObject()
        // Each field read clears its bit; bits still set make the constructor use its default
        var mask = -1
        var baseInfo: BaseInfo? = null
        var presentInfo: SearchPresentationInfo? = null
        var recommendWordList: List<RecommendWords>? = null
        var linkInfo: LinkListInfo? = null
        var serviceList: List<Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseInfo = nullableBaseInfoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    presentInfo = nullableSearchPresentationInfoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    recommendWordList = nullableListOfRecommendWordsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    linkInfo = nullableLinkListInfoAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    serviceList = nullableListOfAnyAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // selectName gives -1 for keys not in options; the name and its whole value,
                    // nested or not, are discarded so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was present. If only baseInfo
        // arrived, mask ends as -2, and bits 1 to 4 tell the constructor to use defaults for the
        // other four. A key sent as JSON null still clears its bit, so null is passed instead of
        // the default.
        if (mask == -32) {
            return SearchHotWordBizModel(
                baseInfo = baseInfo,
                presentInfo = presentInfo,
                recommendWordList = recommendWordList,
                linkInfo = linkInfo,
                serviceList = serviceList
            )
        }
        val localConstructor = constructorRef
            ?: SearchHotWordBizModel::class.java.getDeclaredConstructor(
                BaseInfo::class.java,
                SearchPresentationInfo::class.java,
                List::class.java,
                LinkListInfo::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Field values go in declared parameter order, then the mask, then null for the marker
        // parameter.
        return localConstructor.newInstance(
            baseInfo,
            presentInfo,
            recommendWordList,
            linkInfo,
            serviceList,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchHotWordBizModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even for null fields; whether a null pair appears in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("baseInfo")
        nullableBaseInfoAdapter.toJson(writer, value.baseInfo)
        writer.name("presentInfo")
        nullableSearchPresentationInfoAdapter.toJson(writer, value.presentInfo)
        writer.name("recommendWordList")
        nullableListOfRecommendWordsAdapter.toJson(writer, value.recommendWordList)
        writer.name("linkInfo")
        nullableLinkListInfoAdapter.toJson(writer, value.linkInfo)
        writer.name("serviceList")
        nullableListOfAnyAdapter.toJson(writer, value.serviceList)
        writer.endObject()
    }
}

/*
 * Converts SearchLinkListInfo to and from a JSON object with five keys, each handled by its own
 * delegate adapter that the Moshi instance supplies at construction. fromJson reads the keys in
 * any order and records in a bit mask which of them appeared. When all five appeared, it builds
 * the object through the primary constructor. When any key is absent, it uses Kotlin's
 * default-argument constructor, which it finds by reflection and caches. toJson always writes the
 * same five names in a fixed order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ktlint")
class SearchLinkListInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchLinkListInfo>() {
    /**
     * Option indexes 0 to 4 match the when cases and the mask bits 0x1 to 0x10 in fromJson, so any
     * key must be added or reordered in all three places together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nativeParam",
        "h5Param", "quickAppParam", "sdkParam", "linkType")

    private val nullableSearchNativeParamModelAdapter:
            JsonAdapter<SearchNativeParamModel?> =
        moshi.adapter(SearchNativeParamModel::class.java, emptySet(), "nativeParam")

    private val nullableSearchH5ParamModelAdapter: JsonAdapter<SearchH5ParamModel?> =
        moshi.adapter(SearchH5ParamModel::class.java, emptySet(), "h5Param")

    private val nullableSearchQuickAppParamModelAdapter:
            JsonAdapter<SearchQuickAppParamModel?> =
        moshi.adapter(SearchQuickAppParamModel::class.java, emptySet(), "quickAppParam")

    private val nullableSearchSdkParamModelAdapter: JsonAdapter<SearchSdkParamModel?> =
        moshi.adapter(SearchSdkParamModel::class.java, emptySet(), "sdkParam")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "linkType")

    @Volatile
    private var constructorRef: Constructor<SearchLinkListInfo>? = null

    override fun toString(): String =
        buildString(capacity = 40) {
            append("GeneratedJsonAdapter(").append("SearchLinkListInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): SearchLinkListInfo {
        var nativeParam: SearchNativeParamModel? = null
        var h5Param: SearchH5ParamModel? = null
        var quickAppParam: SearchQuickAppParamModel? = null
        var sdkParam: SearchSdkParamModel? = null
        var linkType: Int? = null

        // Starts with every bit set, and each key read clears its own bit, so bits still set mark
        // missing parameters. A key repeated in the input overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so the name and its whole value,
            // nested content included, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nativeParam = nullableSearchNativeParamModelAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    h5Param = nullableSearchH5ParamModelAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    quickAppParam = nullableSearchQuickAppParamModelAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    sdkParam = nullableSearchSdkParamModelAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    linkType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, the state after all five keys were
        // read, even with null values. Example: input holding only linkType leaves mask
        // 0xffffffef, so the reflective branch runs.
        return if (mask == 0xffffffe0.toInt()) {
            SearchLinkListInfo(
                nativeParam = nativeParam,
                h5Param = h5Param,
                quickAppParam = quickAppParam,
                sdkParam = sdkParam,
                linkType = linkType
            )
        } else {
            // For each parameter whose mask bit is still set, the synthetic constructor ignores
            // the value passed in and uses that parameter's declared default.
            val localConstructor: Constructor<SearchLinkListInfo> =
                this.constructorRef ?: SearchLinkListInfo::class.java.getDeclaredConstructor(
                    SearchNativeParamModel::class.java, SearchH5ParamModel::class.java,
                    SearchQuickAppParamModel::class.java, SearchSdkParamModel::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                nativeParam, h5Param, quickAppParam, sdkParam, linkType, mask,
                null
            )
        }
    }

    /**
     * A null object is rejected with NullPointerException, while null property values are passed
     * to the delegate adapters as usual.
     */
    override fun toJson(writer: JsonWriter, info: SearchLinkListInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nativeParam")
        nullableSearchNativeParamModelAdapter.toJson(writer, info.nativeParam)
        writer.name("h5Param")
        nullableSearchH5ParamModelAdapter.toJson(writer, info.h5Param)
        writer.name("quickAppParam")
        nullableSearchQuickAppParamModelAdapter.toJson(writer, info.quickAppParam)
        writer.name("sdkParam")
        nullableSearchSdkParamModelAdapter.toJson(writer, info.sdkParam)
        writer.name("linkType")
        nullableIntAdapter.toJson(writer, info.linkType)
        writer.endObject()
    }
}

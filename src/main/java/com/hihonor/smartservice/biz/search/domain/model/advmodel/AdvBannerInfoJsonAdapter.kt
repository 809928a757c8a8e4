/*
 * Converts JSON to AdvBannerInfo and back, handing the single bannerBaseInfo key to the adapter
 * Moshi supplies for AdvBannerBaseInfo. It uses the same mask scheme as that adapter, with one
 * bit. Reading clears bit 0 when the key appears. The final mask then picks either the plain
 * constructor or the defaults constructor, and the defaults constructor is cached after its first
 * lookup.
 */
package com.hihonor.smartservice.biz.search.domain.model.advmodel

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvBannerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdvBannerInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bannerBaseInfo")

    private val nullableAdvBannerBaseInfoAdapter: JsonAdapter<AdvBannerBaseInfo?> =
        moshi.adapter(AdvBannerBaseInfo::class.java, emptySet(), "bannerBaseInfo")

    /**
     * Shared across calls and filled only the first time a payload lacks the bannerBaseInfo key.
     */
    @Volatile
    private var constructorRef: Constructor<AdvBannerInfo>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("AdvBannerInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AdvBannerInfo? {
        var bannerBaseInfo: AdvBannerBaseInfo? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still counts as present and clears bit 0, so it takes the
                    // plain constructor path.
                    bannerBaseInfo = nullableAdvBannerBaseInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }


            }
        }
        reader.endObject()
        // Field present: use the primary constructor, otherwise the synthetic defaults constructor
        if (mask == 0xfffffffe.toInt()) {
            return AdvBannerInfo(bannerBaseInfo)
        } else {
            val localConstructor =
                constructorRef ?: AdvBannerInfo::class.java.getDeclaredConstructor(
                    AdvBannerBaseInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace, and the trailing
            // null fills its marker parameter.
            val localInstance =
                localConstructor.newInstance(bannerBaseInfo, mask, null)

            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: AdvBannerInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerBaseInfo")
        nullableAdvBannerBaseInfoAdapter.toJson(writer, value.bannerBaseInfo)
        writer.endObject()
    }
}

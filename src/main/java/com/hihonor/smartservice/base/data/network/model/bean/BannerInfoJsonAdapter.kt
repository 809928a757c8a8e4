/*
 * Reads and writes BannerInfo as a JSON object with the keys bannerBaseInfo and bannerExtInfo,
 * passing each value to an adapter from the Moshi instance. Parsing records the keys it saw in a
 * bit mask. If both keys appeared it builds the object directly; otherwise it goes through
 * Kotlin's default-argument constructor, which is found by reflection and cached after the first
 * lookup.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerInfo>() {
    /**
     * Index 0 is bannerBaseInfo and 1 is bannerExtInfo, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerBaseInfo",
        "bannerExtInfo")

    private val nullableBannerBaseInfoAdapter: JsonAdapter<BannerBaseInfo?> =
        moshi.adapter(BannerBaseInfo::class.java, emptySet(), "bannerBaseInfo")

    private val nullableBannerExtInfoAdapter: JsonAdapter<BannerExtInfo?> =
        moshi.adapter(BannerExtInfo::class.java, emptySet(), "bannerExtInfo")

    @Volatile
    private var constructorRef: Constructor<BannerInfo>? = null

    override fun toString(): String {
        // 32 is the exact length of the result: 21 for the prefix, 10 for the class name and 1 for
        // the parenthesis.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("BannerInfo").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BannerInfo {
        var bannerBaseInfo: BannerBaseInfo? = null
        var bannerExtInfo: BannerExtInfo? = null
        // Bit 1 stands for bannerBaseInfo and bit 2 for bannerExtInfo. A bit that stays set means
        // the key was absent and its default applies.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bannerBaseInfo = nullableBannerBaseInfoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bannerExtInfo = nullableBannerExtInfoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, meaning both keys were read.
        if (mask == -4) {
            return BannerInfo(
                bannerBaseInfo = bannerBaseInfo,
                bannerExtInfo = bannerExtInfo,
            )
        }
        // For example, if only bannerExtInfo is present the mask is -3, and set bit 1 makes the
        // constructor use the null default for bannerBaseInfo. The final null argument fills the
        // marker slot.
        @Suppress("RemoveRedundantSpreadOperator")
        val localConstructor: Constructor<BannerInfo> = constructorRef ?:
        BannerInfo::class.java.getDeclaredConstructor(
            BannerBaseInfo::class.java,
            BannerExtInfo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            bannerBaseInfo,
            bannerExtInfo,
            mask,
            null
        )
    }

    /**
     * Writes both names every time, in fixed order. A null BannerInfo itself is refused with an
     * exception instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: BannerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerBaseInfo")
        nullableBannerBaseInfoAdapter.toJson(writer, value_.bannerBaseInfo)
        writer.name("bannerExtInfo")
        nullableBannerExtInfoAdapter.toJson(writer, value_.bannerExtInfo)
        writer.endObject()
    }
}

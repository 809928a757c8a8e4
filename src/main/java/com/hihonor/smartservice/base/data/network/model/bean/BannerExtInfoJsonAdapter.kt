/*
 * Converts BannerExtInfo to and from a JSON object with the keys dpRelativeCardInfo,
 * decorationInfo and appInfo. Each value goes through a nested adapter taken from the Moshi
 * instance when this adapter is built. fromJson records which keys it saw in a bit mask. With all
 * three keys present it calls the plain constructor; otherwise it uses Kotlin's default-argument
 * constructor, which it finds by reflection and keeps in constructorRef.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerExtInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerExtInfo>() {
    /**
     * Key order sets the indices that selectName returns. Here 0, 1 and 2 match the when branches
     * in fromJson, so reordering the keys means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dpRelativeCardInfo",
        "decorationInfo", "appInfo")

    private val nullableDpRelativeCardInfoAdapter: JsonAdapter<DpRelativeCardInfo?> =
        moshi.adapter(DpRelativeCardInfo::class.java, emptySet(), "dpRelativeCardInfo")

    private val nullableDecorationInfoAdapter: JsonAdapter<DecorationInfo?> =
        moshi.adapter(DecorationInfo::class.java, emptySet(), "decorationInfo")

    private val nullableBannerAppInfoAdapter: JsonAdapter<BannerAppInfo?> =
        moshi.adapter(BannerAppInfo::class.java, emptySet(), "appInfo")

    @Volatile
    private var constructorRef: Constructor<BannerExtInfo>? = null

    override fun toString(): String {
        // 35 is the exact length of the result: 21 for the prefix, 13 for the class name and 1 for
        // the parenthesis.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("BannerExtInfo").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BannerExtInfo {
        var dpRelativeCardInfo: DpRelativeCardInfo? = null
        var decorationInfo: DecorationInfo? = null
        var appInfo: BannerAppInfo? = null
        // All bits start set, which means "use the default". Each key found clears its bit (1, 2
        // or 4, by index). A key present with a JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dpRelativeCardInfo = nullableDpRelativeCardInfoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    decorationInfo = nullableDecorationInfoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    appInfo = nullableBannerAppInfoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were read.
        if (mask == -8) {
            return BannerExtInfo(
                dpRelativeCardInfo = dpRelativeCardInfo,
                decorationInfo = decorationInfo,
                appInfo = appInfo,
            )
        }
        // The default-argument constructor takes the three values, the mask and a marker. For
        // example, if only appInfo is present the mask is -5, and set bits 1 and 2 make it use the
        // null defaults for dpRelativeCardInfo and decorationInfo.
        @Suppress("RemoveRedundantSpreadOperator")
        val localConstructor: Constructor<BannerExtInfo> = constructorRef ?:
        BannerExtInfo::class.java.getDeclaredConstructor(
            DpRelativeCardInfo::class.java,
            DecorationInfo::class.java,
            BannerAppInfo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            dpRelativeCardInfo,
            decorationInfo,
            appInfo,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerExtInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all three names in this fixed order and hands null properties to the
        // nested adapters as they are.
        writer.beginObject()
        writer.name("dpRelativeCardInfo")
        nullableDpRelativeCardInfoAdapter.toJson(writer, value_.dpRelativeCardInfo)
        writer.name("decorationInfo")
        nullableDecorationInfoAdapter.toJson(writer, value_.decorationInfo)
        writer.name("appInfo")
        nullableBannerAppInfoAdapter.toJson(writer, value_.appInfo)
        writer.endObject()
    }
}

/*
 * Reads and writes BannerBaseInfo as a JSON object of eight string keys. fromJson walks the object
 * once, decoding each known key with one shared String adapter and clearing that key's bit in an
 * Int mask. Unknown keys are skipped. The mask then picks the direct constructor or a cached
 * reflective default-argument constructor. toJson writes all eight keys in the order of options.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BannerBaseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerBaseInfo>() {

    /**
     * selectName returns the index into this list, so the order fixes both the when branch and the
     * mask bit, from coverPicUrl at bit 0 to brand at bit 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "coverPicUrl", "coverPicUnfoldUrl", "type", "target", "bannerName",
            "brief", "bannerSize", "brand"
        )

    /**
     * All eight fields are String?, so one adapter is shared among them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "coverPicUrl"
        )

    /**
     * Stays null until a decode first misses a key, then holds the reflectively found constructor
     * for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<BannerBaseInfo>? = null

    override fun toString(): String {
        // 36 is the exact length: 21 for the prefix, 14 for the name and 1 for the parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("BannerBaseInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BannerBaseInfo? {
        var coverPicUrl: String? = null
        var coverPicUnfoldUrl: String? = null
        var type: String? = null
        var target: String? = null
        var bannerName: String? = null
        var brief: String? = null
        var bannerSize: String? = null
        var brand: String? = null
        // Begins as all ones; only the low eight bits can be cleared, one per known key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coverPicUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    coverPicUnfoldUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    target = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    bannerName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    bannerSize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name. Unknown keys leave the mask unchanged.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight keys were present. For example, a response with only
        // coverPicUrl and brand gives 0xffffff7e, so the else branch runs and the six missing
        // fields take their null defaults.
        return if (mask == 0xffffff00.toInt()) {
            BannerBaseInfo(
                coverPicUrl = coverPicUrl,
                coverPicUnfoldUrl = coverPicUnfoldUrl,
                type = type,
                target = target,
                bannerName = bannerName,
                brief = brief,
                bannerSize = bannerSize,
                brand = brand
            )
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The parameter list mirrors the eight Strings, then Kotlin's Int mask and
                // DefaultConstructorMarker. Adding or reordering a BannerBaseInfo property
                // requires updating this list, options and the when branches together.
                localConstructorRef =
                    BannerBaseInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                this.constructorRef = localConstructorRef
            }
            // Missing fields pass null here, but their set mask bits make the constructor use the
            // declared defaults instead.
            localConstructorRef.newInstance(
                coverPicUrl, coverPicUnfoldUrl, type, target, bannerName, brief, bannerSize, brand, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerBaseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the eight names in option order; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("coverPicUrl")
        nullableStringAdapter.toJson(writer, value.coverPicUrl)
        writer.name("coverPicUnfoldUrl")
        nullableStringAdapter.toJson(writer, value.coverPicUnfoldUrl)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value.target)
        writer.name("bannerName")
        nullableStringAdapter.toJson(writer, value.bannerName)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value.brief)
        writer.name("bannerSize")
        nullableStringAdapter.toJson(writer, value.bannerSize)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.endObject()
    }
}

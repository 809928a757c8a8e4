/*
 * Turns a JSON object into an AdvBannerInfo's base data and back. fromJson matches each key
 * against a fixed list of eight names, keeps the decoded string in a local, and clears one bit of
 * an int mask for each matched key. After the object ends, the mask decides whether the plain
 * constructor or the Kotlin defaults constructor builds the result. toJson writes the eight names
 * in declaration order. The reflective constructor is looked up once and cached in a volatile
 * field that later calls share.
 */
package com.hihonor.smartservice.biz.search.domain.model.advmodel

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvBannerBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdvBannerBaseInfo>() {
    /**
     * A name's position in this list is the index selectName returns, so this order must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverPicUrl",
            "coverPicUnfoldUrl", "type", "bannerSize", "target", "bannerName", "brief", "brand")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "coverPicUrl")

    /**
     * Looked up lazily, the first time an input lacks a key; concurrent first calls may each do
     * the lookup, and every one stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdvBannerBaseInfo>? = null

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("AdvBannerBaseInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AdvBannerBaseInfo {
        var coverPicUrl: String? = null
        var coverPicUnfoldUrl: String? = null
        var type: String? = null
        var bannerSize: String? = null
        var target: String? = null
        var bannerName: String? = null
        var brief: String? = null
        var brand: String? = null
        // Starts with all 32 bits set; bit n stands for the nth constructor parameter, and a bit
        // still set at the end means that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the options list are skipped along with their values, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null also clears the bit, so an explicit null counts as present; if a
                    // key repeats, its last value wins.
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
                    bannerSize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    target = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    bannerName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

            }
        }
        reader.endObject()
        // All fields present: use the primary constructor, otherwise the synthetic defaults constructor
        if (mask == 0xffffff00.toInt()) {
            return AdvBannerBaseInfo(coverPicUrl,
                    coverPicUnfoldUrl,
                    type,
                    bannerSize,
                    target,
                    bannerName,
                    brief,
                    brand)
        } else {
            val localConstructor = constructorRef
                ?: AdvBannerBaseInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java, 
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only keeps this constructor's
            // signature distinct from the primary one.
            val localInstance = localConstructor.newInstance(
                coverPicUrl,
                coverPicUnfoldUrl,
                type,
                bannerSize,
                target,
                bannerName,
                brief,
                brand,
                mask,
                null
            )

            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: AdvBannerBaseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names follow declaration order; whether a null value keeps its key in the output depends
        // on the writer's serializeNulls setting.
        writer.name("coverPicUrl")
        nullableStringAdapter.toJson(writer, value.coverPicUrl)
        writer.name("coverPicUnfoldUrl")
        nullableStringAdapter.toJson(writer, value.coverPicUnfoldUrl)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("bannerSize")
        nullableStringAdapter.toJson(writer, value.bannerSize)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value.target)
        writer.name("bannerName")
        nullableStringAdapter.toJson(writer, value.bannerName)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value.brief)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)

        writer.endObject()
    }
}

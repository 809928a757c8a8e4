/*
 * Converts TypeEightInfo to and from JSON objects with Moshi for seven string properties. fromJson
 * matches each key to an index in options, reads the value with the one shared string adapter, and
 * clears one mask bit per key seen. The mask then picks either the plain constructor or a
 * reflectively found default-argument constructor, which is cached in constructorRef. toJson
 * writes the same seven keys in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TypeEightInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TypeEightInfo>() {
    /**
     * Index order is the contract with the when branches in fromJson: selectName returns 0 for
     * topTitle up to 6 for iconUrl, so renaming or reordering means updating the matching branch
     * and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topTitle", "backgroundUrl",
            "title", "isMantle", "isPlayButton", "iconSize", "iconUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "topTitle")

    /**
     * Keeps the default-argument constructor after its first lookup so later decodes skip
     * reflection; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TypeEightInfo>? = null

    override fun toString(): String {
        // Capacity 35 is exact: 21 characters for "GeneratedJsonAdapter(", 13 for "TypeEightInfo"
        // and 1 for the parenthesis.
        val sdkBuilder = StringBuilder(35)
        sdkBuilder.append("GeneratedJsonAdapter(").append("TypeEightInfo").append(')')
        return sdkBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): TypeEightInfo {
        var topTitle: String? = null
        var backgroundUrl: String? = null
        var title: String? = null
        var isMantle: String? = null
        var isPlayButton: String? = null
        var iconSize: String? = null
        var iconUrl: String? = null

        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both name and value are consumed so the reader stays aligned on the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    topTitle = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. A key present with a JSON null still clears its bit, so null
                    // is passed instead of the default; a repeated key keeps its last value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    backgroundUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isMantle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isPlayButton = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    iconSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, meaning all seven keys were seen. With
        // only topTitle and title present, the mask is 0xfffffffa, so the else branch runs.
        return if (mask0 == 0xffffff80.toInt()) {
            TypeEightInfo(topTitle, backgroundUrl, title, isMantle, isPlayButton, iconSize,
                    iconUrl)
        } else {
            // Kotlin's synthetic constructor takes the seven values, then the mask, whose set bits
            // select the parameters that get their defaults, then a marker slot passed as null.
            val localConstructor = constructorRef ?: TypeEightInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(topTitle, backgroundUrl, title, isMantle, isPlayButton,
                    iconSize, iconUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, nullableTypeEightInfo: TypeEightInfo?) {
        if (nullableTypeEightInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topTitle")
        nullableStringAdapter.toJson(writer, nullableTypeEightInfo.topTitle)
        writer.name("backgroundUrl")
        nullableStringAdapter.toJson(writer, nullableTypeEightInfo.backgroundUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, nullableTypeEightInfo.title)
        writer.name("isMantle")
        nullableStringAdapter.toJson(writer, nullableTypeEightInfo.isMantle)
        writer.name("isPlayButton")
        nullableStringAdapter.toJson(writer, nullableTypeEightInfo.isPlayButton)
        writer.name("iconSize")
        nullableStringAdapter.toJson(writer, nullableTypeEightInfo.iconSize)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, nullableTypeEightInfo.iconUrl)
        writer.endObject()
    }
}

/*
 * Reads and writes GameIconPresentInfo as a JSON object with the keys iconUrl, serviceName and
 * brief. fromJson matches each key against options and records which keys it saw as cleared bits
 * in mask0. That mask decides the constructor: the plain constructor when every key appeared,
 * otherwise a constructor found by reflection and cached in constructorRef. toJson always writes
 * all three keys in the same order.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class GameIconPresentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameIconPresentInfo>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * this order must match the when branches.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options =
        JsonReader.Options.of("iconUrl",
            "serviceName",
            "brief")

    /**
     * The three fields are all nullable strings, so one adapter serves all of them.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "iconUrl")

    @Volatile
    private var constructorRef: Constructor<GameIconPresentInfo>? = null

    /**
     * The capacity 41 is the exact length of the result: 21 characters of prefix, 19 for the class
     * name and 1 for the bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GameIconPresentInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GameIconPresentInfo {
        var iconUrl: String? = null
        var serviceName: String? = null
        var brief: String? = null
        // All bits start set. Bit 0 stands for iconUrl, bit 1 for serviceName and bit 2 for brief.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unread, which
            // is why the -1 branch skips both the name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit. A repeated key overwrites the
                    // earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> reader.run {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present.
        if (mask0 == 0xfffffff8.toInt()) {
            return GameIconPresentInfo(
                iconUrl = iconUrl,
                serviceName = serviceName,
                brief = brief
            )
        } else {
            // The extra Int is mask0, where a set bit tells Kotlin's default-argument constructor
            // to use the class default for that field. The trailing marker type only tells this
            // constructor apart from the primary one. For example, JSON with only iconUrl gives
            // mask 0xfffffffe, so serviceName and brief take their defaults.
            val localConstructor: Constructor<GameIconPresentInfo> = this.constructorRef ?:
            GameIconPresentInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                iconUrl,
                serviceName,
                brief,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GameIconPresentInfo?) {
        // Null is rejected here, not written as JSON null; nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value.brief)
        writer.endObject()
    }
}

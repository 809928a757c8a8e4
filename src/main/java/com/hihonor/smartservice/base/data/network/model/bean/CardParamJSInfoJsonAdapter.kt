/*
 * Maps CardParamJSInfo to and from a JSON object of four string fields, and uses a single nullable
 * String adapter from the supplied Moshi for every value. fromJson tracks in a four-bit mask which
 * of "versionCode", "showPackageName", "showUrl" and "minPlatformVersion" appeared. It constructs
 * directly when all four did, and otherwise uses a constructor found by reflection and cached in
 * constructorRef. toJson emits all four keys in declaration order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import unnamed.DefaultConstructorMarker2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardParamJSInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CardParamJSInfo>() {
    @Volatile
    private var constructorRef: Constructor<CardParamJSInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("versionCode", "showPackageName",
        "showUrl", "minPlatformVersion")

    /**
     * Shared by all four fields because each one is a String?; a JSON null read here still counts
     * as present in the mask.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "versionCode")

    /**
     * 37 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "CardParamJSInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CardParamJSInfo").append(')') }

    override fun fromJson(reader: JsonReader): CardParamJSInfo {
        reader.beginObject()
        var i = -1
        var versionCode: String? = null
        var showPackageName: String? = null
        var showUrl: String? = null
        var minPlatformVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00000001.inv())
                }
                1 -> {
                    showPackageName = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00000002.inv())
                }
                2 -> {
                    showUrl = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00000004.inv())
                }
                3 -> {
                    minPlatformVersion = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00000008.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a body that contains every key reaches the direct call. With just "showUrl" read, i
        // becomes -1 and not 0x4, which is 0xfffffffb, so the mask path is taken.
        return if (i == 0xfffffff0.toInt()) {
            CardParamJSInfo(
                versionCode = versionCode,
                showPackageName = showPackageName,
                showUrl = showUrl,
                minPlatformVersion = minPlatformVersion
            )
        } else {
            // The parameter types must match the constructor's four Strings, then the Int mask and
            // then the marker, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<CardParamJSInfo> = this.constructorRef ?:
                    CardParamJSInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker2.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                versionCode,
                showPackageName,
                showUrl,
                minPlatformVersion,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CardParamJSInfo?) {
        // Rejects null values here; callers that need them wrap this adapter with nullSafe(), as
        // the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versionCode")
        this.nullableStringAdapter.toJson(writer, value.versionCode)
        writer.name("showPackageName")
        this.nullableStringAdapter.toJson(writer, value.showPackageName)
        writer.name("showUrl")
        this.nullableStringAdapter.toJson(writer, value.showUrl)
        writer.name("minPlatformVersion")
        this.nullableStringAdapter.toJson(writer, value.minPlatformVersion)
        writer.endObject()
    }
}

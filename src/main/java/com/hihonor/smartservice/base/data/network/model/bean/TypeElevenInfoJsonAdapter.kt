/*
 * Converts TypeElevenInfo to and from JSON with Moshi for five nullable string properties.
 * fromJson maps keys through options, reads each value with one shared string adapter and clears
 * one bit per key seen. The remaining bits decide whether the plain constructor or the cached
 * default-argument constructor builds the result. toJson writes all five keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TypeElevenInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TypeElevenInfo>() {
    /**
     * selectName returns these positions, 0 for cornerMarkSmallLoc to 4 for iconUrl; the when
     * branches and mask bits in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cornerMarkSmallLoc",
            "cornerMarkSmallSize", "cornerMarkSmallUrl", "iconSize", "iconUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "cornerMarkSmallLoc")

    /**
     * Caches the reflective constructor after the first partial decode; volatile publishes the
     * reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TypeElevenInfo>? = null

    override fun toString(): String {
        // 36 is exact: 21 characters for "GeneratedJsonAdapter(", 14 for "TypeElevenInfo" and 1
        // for the parenthesis.
        val sdkBuilder = StringBuilder(36)
        sdkBuilder.append("GeneratedJsonAdapter(").append("TypeElevenInfo").append(')')
        return sdkBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): TypeElevenInfo {
        var cornerMarkSmallLoc: String? = null
        var cornerMarkSmallSize: String? = null
        var cornerMarkSmallUrl: String? = null
        var iconSize: String? = null
        var iconUrl: String? = null

        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are skipped with their values, and the mask is left
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cornerMarkSmallLoc = nullableStringAdapter.fromJson(reader)
                    // Clearing happens even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cornerMarkSmallSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cornerMarkSmallUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    iconSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -32 is 0xffffffe0, that is -1 with the low five bits cleared, so all five keys appeared.
        // If iconUrl is missing, bit 4 stays set, the mask is -16, and the constructor below fills
        // iconUrl with its default.
        return if (mask0 == -32) {
            TypeElevenInfo(cornerMarkSmallLoc, cornerMarkSmallSize, cornerMarkSmallUrl, iconSize,
                    iconUrl)
        } else {
            // The signature is the five strings, an int mask and the marker type that Kotlin
            // appends to constructors with default arguments.
            val localConstructor = constructorRef ?: TypeElevenInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(cornerMarkSmallLoc, cornerMarkSmallSize, cornerMarkSmallUrl, iconSize, iconUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, nullableTypeElevenInfo: TypeElevenInfo?) {
        // A null object is rejected; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (nullableTypeElevenInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still handed to the string adapter; whether the key appears depends
        // on the writer's serializeNulls setting.
        writer.name("cornerMarkSmallLoc")
        nullableStringAdapter.toJson(writer, nullableTypeElevenInfo.cornerMarkSmallLoc)
        writer.name("cornerMarkSmallSize")
        nullableStringAdapter.toJson(writer, nullableTypeElevenInfo.cornerMarkSmallSize)
        writer.name("cornerMarkSmallUrl")
        nullableStringAdapter.toJson(writer, nullableTypeElevenInfo.cornerMarkSmallUrl)
        writer.name("iconSize")
        nullableStringAdapter.toJson(writer, nullableTypeElevenInfo.iconSize)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, nullableTypeElevenInfo.iconUrl)
        writer.endObject()
    }
}

/*
 * Converts CardParamNativeInfo to and from a JSON object with one "serviceKey" string. fromJson
 * walks the object's names and records in a bit mask whether the key was seen. It then calls the
 * plain constructor, or, when the key was absent, the Kotlin default-argument constructor found by
 * reflection and cached in constructorRef. toJson writes the one field back.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardParamNativeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardParamNativeInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceKey")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceKey")

    @Volatile
    private var constructorRef: Constructor<CardParamNativeInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardParamNativeInfo)"

    override fun fromJson(reader: JsonReader): CardParamNativeInfo {
        reader.beginObject()
        var serviceKey: String? = null
        // All bits set means the parameter still takes its default; reading serviceKey clears bit
        // 0, giving -2.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    serviceKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        return if (mask == -2) {
            CardParamNativeInfo(serviceKey)
        } else {
            val ctor = constructorRef ?: CardParamNativeInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            val instance = ctor.newInstance(serviceKey, mask, null)
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardParamNativeInfo?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("serviceKey")
        nullableStringAdapter.toJson(writer, value.serviceKey)
        writer.endObject()
    }
}

/*
 * Converts between a JSON object with one integer key "value" and ConfigMetaInfo. The key may be
 * absent but may not be null. When it is present, bit 0 of the mask is cleared and the primary
 * constructor receives the parsed number. When it is absent, the cached default-argument
 * constructor applies the declared default of 0.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [ConfigMetaInfo]
 */
class ConfigMetaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigMetaInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, 
            emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<ConfigMetaInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConfigMetaInfo)"

    override fun fromJson(reader: JsonReader): ConfigMetaInfo {
        // It starts non-null so that value__!! below cannot fail; on the default path the
        // constructor ignores this 0 because bit 0 is still set.
        var value__: Int? = 0
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of yielding null, because the property is a
                    // non-null Int.
                    value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            ConfigMetaInfo(
                value = value__!!
            )
        } else {
            // The parameters are the int property, then the int mask, then the marker, which
            // together make up Kotlin's default-argument constructor shape.
            val localConstructor: Constructor<ConfigMetaInfo> = this.constructorRef ?:
                    ConfigMetaInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(value__, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigMetaInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

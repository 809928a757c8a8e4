/*
 * Converts JSON objects to and from ParametersJsonInfo with Moshi, using one nullable string
 * adapter for all four keys and skipping unknown names. The data class has no default values, so
 * fromJson keeps no mask or reflective constructor. A missing key just leaves that property null.
 * toJson writes all four keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParametersJsonInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParametersJsonInfo>() {
    /**
     * selectName returns indexes 0 to 3 in this order, and the when branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "type", "path", "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ParametersJsonInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ParametersJsonInfo {
        reader.beginObject()
        var appId: String? = null
        var type: String? = null
        var path: String? = null
        var key: String? = null
        // If a key appears more than once, the last value read wins, because each branch simply
        // overwrites the variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> path = nullableStringAdapter.fromJson(reader)
                3 -> key = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Calls the constructor directly because every parameter is required but nullable, so any
        // absent key arrives as null.
        return ParametersJsonInfo(
                appId = appId,
                type = type,
                path = path,
                key = key
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParametersJsonInfo?) {
        // Null values are rejected here; a nullSafe wrapper is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}

/*
 * Converts SDKParameters to and from JSON objects with Moshi, sharing one nullable string adapter
 * for all four fields. fromJson matches each key against the options list, whose order fixes the
 * index that each when branch handles, and builds the object from whatever was found. No defaults
 * mask is needed because the constructor declares no default values, so missing keys simply stay
 * null. toJson writes all four names in the same order.
 */
package com.hihonor.smartservice.utils.link.model

import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SDKParametersJsonAdapter(moshi: Moshi) : JsonAdapter<SDKParameters>() {
    /**
     * A name's position here is the index selectName returns; for example, "key" yields 2 and is
     * handled by the branch that sets key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("appId", "type", "key", "path"))
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "appId")
    public override fun fromJson(reader: JsonReader): SDKParameters {
        var appId: String? = null
        var type: String? = null
        var key: String? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            var index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unrecognized keys are skipped together with their values instead of failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appId = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    key = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    path = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SDKParameters(appId, type, key, path)
    }

    public override fun toJson(writer: JsonWriter, value: SDKParameters?) {
        // A null value fails here, so callers that need null output must wrap this adapter with
        // nullSafe.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("appId")
        this.nullableStringAdapter.toJson(writer, value!!.appId)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, value.key)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SDKParameters").append(')')
    }
}

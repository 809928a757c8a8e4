/*
 * Converts between JSON objects and ReportEventExtra values through Moshi. fromJson matches each
 * key against a fixed name table and reads its value with a per-field string adapter, then builds
 * the value after the object closes. toJson writes both fields in a fixed order. Both adapters are
 * resolved from the Moshi instance once, at construction, and reused on every call.
 */
package com.hihonor.smartservice.base.hos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [ReportEventExtra].
 *
 */
public class ReportEventExtraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportEventExtra>() {
    /**
     * The index order here sets the branches below: 0 is target and 1 is params.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("target", "params")

    private val targetAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "target")

    private val paramsAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "params")

    public override fun fromJson(reader: JsonReader): ReportEventExtra {
        var target: String? = null
        var params: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // A target that is present but null fails here at once; a missing target fails
                // later, when the value is built.
                0 -> target = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
                        "target", reader)

                1 -> params = paramsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportEventExtra(
            target = target ?: throw Util.missingProperty("target", "target", reader),
            params = params
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ReportEventExtra?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        targetAdapter.toJson(writer, value_.target)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 characters for the prefix, 16 for the name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ReportEventExtra").append(')')
    }
}

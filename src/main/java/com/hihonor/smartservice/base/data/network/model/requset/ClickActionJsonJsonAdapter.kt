/*
 * Converts ClickActionJson objects to and from JSON objects keyed "fromInfoId" and "eventTime",
 * handing the nested InfoIdJson value and the long to adapters taken from the Moshi instance
 * passed in. fromJson walks the names once into local variables and builds the result only after
 * endObject, so a missing eventTime is reported once the whole object has been consumed.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * data class  generated json adpter
 */
class ClickActionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ClickActionJson>() {

    /**
     * The order sets the indices: selectName returns 0 for "fromInfoId" and 1 for "eventTime",
     * which match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fromInfoId",
        "eventTime"
    )

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> = moshi.adapter<InfoIdJson?>(
        InfoIdJson::class.java,
        emptySet(), "fromInfoId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType, emptySet(),
        "eventTime"
    )

    override fun toString(): String {
        // The capacity 37 is the exact result length: 21 characters of prefix, 15 of the class
        // name and the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ClickActionJson").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ClickActionJson {
        reader.beginObject()
        var fromInfoId: InfoIdJson? = null
        var eventTime: Long? = null
        while (reader.hasNext()) {
            // A result of -1 means the name matched no option and was not consumed, so both the
            // name and its value have to be skipped.
            val u = reader.selectName(options)
            when (u) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
                // An explicit JSON null for eventTime fails here, while an absent key is only
                // detected by the check after the loop.
                1 -> eventTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "eventTime",
                        "eventTime", reader
                    )

                else -> {
                  // Other indices are ignored.
                }
            }
        }
        reader.endObject()

        if (eventTime == null) {
            throw Util.missingProperty(
                "eventTime", "eventTime", reader
            )
        }

        return ClickActionJson(
            fromInfoId = fromInfoId,
            eventTime = eventTime
        )
    }

    override fun toJson(writer: JsonWriter, value: ClickActionJson?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // The key is always named; when fromInfoId is null, whether it appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("fromInfoId")
        nullableInfoIdJsonAdapter.toJson(writer, value.fromInfoId)

        writer.name("eventTime")
        longAdapter.toJson(writer, value.eventTime)

        writer.endObject()
    }
}

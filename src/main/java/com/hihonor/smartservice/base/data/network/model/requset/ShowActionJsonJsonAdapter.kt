/*
 * Converts ShowActionJson to and from JSON with Moshi. fromJson collects the four properties by
 * option index and skips unknown names. Because no parameter has a default, it builds the object
 * with one direct constructor call. toJson writes the four properties in declaration order.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowActionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ShowActionJson>() {
    /**
     * Indexes 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fromInfoId",
        "eventTime",
        "duration",
        "maxDuration"
    )

    private val nullableInfoIdJsonAdapter: JsonAdapter<InfoIdJson?> =
        moshi.adapter(InfoIdJson::class.java, emptySet(), "fromInfoId")

    /**
     * A single primitive long adapter serves eventTime, duration and maxDuration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "eventTime")

    /**
     * Capacity 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("ShowActionJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ShowActionJson {
        // The locals are boxed and start as null, so an absent property can be told apart from a
        // value of zero.
        var fromInfoId: InfoIdJson? = null
        var eventTime: Long? = null
        var duration: Long? = null
        var maxDuration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // fromInfoId may be an explicit null or absent; both leave null, which the
                // constructor accepts.
                0 -> fromInfoId = nullableInfoIdJsonAdapter.fromJson(reader)
                // A JSON null for a long throws at once, while an absent property is reported
                // after the loop by missingProperty.
                1 -> eventTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime",
                    reader)
                2 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
                    reader)
                3 -> maxDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDuration",
                    "maxDuration", reader)
            }
        }
        reader.endObject()
        return ShowActionJson(
            fromInfoId = fromInfoId,
            eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            maxDuration = maxDuration ?: throw Util.missingProperty("maxDuration", "maxDuration",
                reader)
        )
    }

    /**
     * A null fromInfoId goes through the nullable adapter; whether it appears in the output
     * depends on serializeNulls.
     */
    override fun toJson(writer: JsonWriter, value: ShowActionJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromInfoId")
        nullableInfoIdJsonAdapter.toJson(writer, value.fromInfoId)
        writer.name("eventTime")
        longAdapter.toJson(writer, value.eventTime)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("maxDuration")
        longAdapter.toJson(writer, value.maxDuration)
        writer.endObject()
    }
}

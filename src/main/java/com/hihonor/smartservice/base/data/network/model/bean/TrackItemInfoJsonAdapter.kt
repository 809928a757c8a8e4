/*
 * Converts TrackItemInfo to and from JSON objects with Moshi, sending all four string keys through
 * one shared nullable string adapter. Reading records in a bit mask which keys appeared. If all
 * four did, it calls the constructor directly; otherwise it passes the mask to the defaults
 * constructor, which is found by reflection and cached in a volatile field. Writing emits the four
 * keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * GeneratedJsonAdapter for [TrackItemInfo]
 */
class TrackItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackItemInfo>() {
    /**
     * The [JsonReader.Options] instance for [TrackItemInfo]
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventType", "trackUrl",
            "protocol", "trackType")

    /**
     * The generated JsonAdapter for [String] for [TrackItemInfo.eventType]
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	    emptySet(), "eventType")

    /**
     * The synthetic defaults constructor of [TrackItemInfo], looked up on first use.
     */
    @Volatile
    private var constructorRef: Constructor<TrackItemInfo>? = null

    /**
     * Capacity 35 equals the length of the text: 21 characters of prefix, 13 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TrackItemInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackItemInfo {
        var eventType: String? = null
        var trackUrl: String? = null
        var protocol: String? = null
        var trackType: String? = null
        // Bits 0 to 3 stand for eventType, trackUrl, protocol and trackType. Reading a key clears
        // its bit, and a key read twice keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    trackUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    protocol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    trackType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value are skipped here before the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only eventType and trackUrl leaves the mask at 0xfffffffc. Bits 2
        // and 3 stay set, so protocol and trackType get their declared default of null, the same
        // result the direct call would give.
        if (mask0 == 0xfffffff0.toInt()) {
            // Every parameter was read, invoke the constructor directly.
            return TrackItemInfo(
                eventType = eventType,
                trackUrl = trackUrl,
                protocol = protocol,
                trackType = trackType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    TrackItemInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it }
            // The mask goes after the four fields and the marker parameter gets null, matching the
            // types in the lookup above.
            return localConstructor.newInstance(
                eventType,
                trackUrl,
                protocol,
                trackType,
                mask0,
                null
            )
        }    }

    override fun toJson(writer: JsonWriter, value: TrackItemInfo?) {
        if (value == null) {
            // Null input is rejected here; wrap the adapter with nullSafe() when the value may be
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value.eventType)
        writer.name("trackUrl")
        nullableStringAdapter.toJson(writer, value.trackUrl)
        writer.name("protocol")
        nullableStringAdapter.toJson(writer, value.protocol)
        writer.name("trackType")
        nullableStringAdapter.toJson(writer, value.trackType)
        writer.endObject()
    }
}

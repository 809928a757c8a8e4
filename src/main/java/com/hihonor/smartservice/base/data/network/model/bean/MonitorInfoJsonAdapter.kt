/*
 * Converts JSON objects to and from MonitorInfo with Moshi, reading the keys "trackList" and
 * "adCommonTracks" and skipping any others. Nested lists are handled by adapters taken from the
 * Moshi instance when this adapter is built. While reading, fromJson records in a bitmask which of
 * the two keys appeared. If both appeared, it calls the constructor directly. Otherwise it uses a
 * reflected defaults constructor, caches it, and passes it the mask. toJson always writes both
 * keys.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.TypeUtils
import com.squareup.moshi.internal.Util

class MonitorInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonitorInfo>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 means "trackList", 1 means
     * "adCommonTracks", and -1 means any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("trackList", "adCommonTracks")

    private val nullableListOfTrackItemInfoAdapter: JsonAdapter<List<TrackItemInfo>?> =
        moshi.adapter(TypeUtils.newParameterizedType(List::class.java, TrackItemInfo::class.java),
                emptySet(), "trackList")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(TypeUtils.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "adCommonTracks")

    /**
     * Filled lazily by fromJson. It is volatile so a constructor cached by one thread is visible
     * to others; if two threads race, the only cost is a repeated reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MonitorInfo>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MonitorInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MonitorInfo {
        reader.beginObject()
        var trackList: List<TrackItemInfo>? = null
        var adCommonTracks: List<String>? = null
        // Starts with every bit set. Bit 0 is cleared when trackList is read and bit 1 when
        // adCommonTracks is read. Each bit still set tells the defaults constructor to use the
        // default for that parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    trackList = nullableListOfTrackItemInfoAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // stays null instead of taking the default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    adCommonTracks = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. For example, if only
        // trackList appears, the mask is -2 and reading takes the reflective path.
        if (mask0 == -4) {
            return MonitorInfo(
                    trackList = trackList,
                    adCommonTracks = adCommonTracks
                    )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MonitorInfo> = this.constructorRef ?:
                    MonitorInfo::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that only identifies the synthetic
            // constructor.
            return localConstructor.newInstance(
                    trackList,
                    adCommonTracks,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MonitorInfo?) {
        // A null value is rejected here; a nullSafe wrapper writes JSON null for it instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackList")
        nullableListOfTrackItemInfoAdapter.toJson(writer, value_.trackList)
        writer.name("adCommonTracks")
        nullableListOfStringAdapter.toJson(writer, value_.adCommonTracks)
        writer.endObject()
    }
}

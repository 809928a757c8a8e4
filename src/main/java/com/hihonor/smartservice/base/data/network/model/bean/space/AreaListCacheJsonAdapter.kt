/*
 * Reads and writes AreaListCache as JSON with Moshi, using a long adapter for time and list
 * adapters for the AreaInfo and PresetSpaceInfo arrays. Unlike the optional lists, time has no
 * default, so fromJson throws when it is missing or JSON null. A bit mask tracks which of the two
 * lists were present. It decides between the plain constructor and a cached reflective constructor
 * that applies defaults. The JSON key presetSpaceInfos maps to the property presetList in both
 * directions.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * generated json adapter for AreaListCache
 */
class AreaListCacheJsonAdapter(moshi: Moshi) : JsonAdapter<AreaListCache>() {
    /**
     * Position decides the selectName result: 0 is time, 1 is areaList and 2 is presetSpaceInfos,
     * matching the mask bits cleared below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("time", "areaList", "presetSpaceInfos")
    /**
     * Non-nullable Long adapter; a JSON null for time makes it return null, which the read path
     * turns into an error.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "time")
    private val nullableListOfAreaInfoAdapter: JsonAdapter<List<AreaInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AreaInfo::class.java), emptySet(),
            "areaList"
        )
    /**
     * Registered under the property name presetList, while the JSON key it reads and writes is
     * presetSpaceInfos.
     */
    private val nullableListOfPresetSpaceInfoAdapter: JsonAdapter<List<PresetSpaceInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PresetSpaceInfo::class.java), emptySet(),
            "presetList"
        )

    /**
     * Holds the defaults-aware constructor once found, so later partial objects skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AreaListCache>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AreaListCache").append(')')
    }

    override fun fromJson(reader: JsonReader): AreaListCache {
        var mask0 = -1
        // Boxed and nullable so that a missing time key can be told apart from a zero value.
        var time: Long? = null
        var areaList: List<AreaInfo>? = null
        var presetList: List<PresetSpaceInfo>? = null
        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName(); skipValue()
                    }

                    0 -> {
                        // time clears no mask bit because it has no default. An explicit null
                        // fails here, while an absent key is caught when the object is
                        // constructed.
                        time = longAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "time", "time", this
                        )
                    }

                    1 -> {
                        areaList = nullableListOfAreaInfoAdapter.fromJson(this); mask0 =
                        mask0 and -3
                    }

                    2 -> {
                        presetList = nullableListOfPresetSpaceInfoAdapter.fromJson(this); mask0 =
                        mask0 and -5
                    }
                }
            }
            endObject()
        }
        // -7 is -1 with bits 1 and 2 cleared, meaning both lists were present; bit 0 stays set
        // since nothing clears it. For example, {"time":5,"areaList":[]} gives -1 and -3 = -3, so
        // the reflective path runs and presetList takes its default.
        return if (mask0 == -7) {
            AreaListCache(
                time = time ?: throw Util.missingProperty("time", "time", reader),
                areaList = areaList,
                presetList = presetList
            )
        } else {
            // Parameter types mirror the constructor: a primitive long, two lists, then the int
            // mask and the marker type.
            val localConstructor: Constructor<AreaListCache> = this.constructorRef
                ?: AreaListCache::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The time check repeats here because this path can also be reached without a time
            // key, and that case must still fail.
            localConstructor.newInstance(
                time ?: throw Util.missingProperty("time", "time", reader), areaList,
                presetList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AreaListCache?) {
        // Null input throws instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            // time is always emitted as a number because the property is non-null.
            name("time")
            longAdapter.toJson(this, value.time)
            name("areaList")
            nullableListOfAreaInfoAdapter.toJson(this, value.areaList)
            name("presetSpaceInfos")
            nullableListOfPresetSpaceInfoAdapter.toJson(this, value.presetList)
            endObject()
        }
    }
}

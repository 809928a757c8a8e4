/*
 * Maps AreaListInfo to and from a JSON object with Moshi, handing each array to a list adapter for
 * its element type. fromJson clears one mask bit per recognised key. It calls the plain
 * constructor when both keys appeared, and otherwise a cached, reflectively found constructor that
 * fills missing fields with defaults. toJson writes both keys every time.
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
 * generated json adapter for AreaListInfo
 */
class AreaListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AreaListInfo>() {
    /**
     * Index 0 (areaList) and index 1 (presetSpaceInfos) are both the selectName results and the
     * mask bits the branches clear.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("areaList", "presetSpaceInfos")
    private val nullableListOfAreaInfoAdapter: JsonAdapter<List<AreaInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AreaInfo::class.java), emptySet(),
            "areaList"
        )
    private val nullableListOfPresetSpaceInfoAdapter: JsonAdapter<List<PresetSpaceInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PresetSpaceInfo::class.java), emptySet(),
            "presetSpaceInfos"
        )

    @Volatile
    private var constructorRef: Constructor<AreaListInfo>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AreaListInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AreaListInfo {
        // Starts with every bit set, so any bit left untouched tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        var areaList: List<AreaInfo>? = null
        var presetSpaceInfos: List<PresetSpaceInfo>? = null
        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys and their values are skipped rather than rejected.
                        skipName(); skipValue()
                    }

                    0 -> {
                        // JSON null still counts as present and clears bit 0.
                        areaList = nullableListOfAreaInfoAdapter.fromJson(this); mask0 =
                        mask0 and -2
                    }

                    1 -> {
                        presetSpaceInfos = nullableListOfPresetSpaceInfoAdapter.fromJson(this); mask0 =
                        mask0 and -3
                    }
                }
            }
            endObject()
        }
        // -4 is -1 with bits 0 and 1 cleared. For {} the mask stays -1 and both lists come from
        // defaults; for {"areaList":[]} it is -2, so only presetSpaceInfos takes its default.
        return if (mask0 == -4) {
            AreaListInfo(areaList, presetSpaceInfos)
        } else {
            val localConstructor: Constructor<AreaListInfo> =
                this.constructorRef ?: AreaListInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // mask0 selects which arguments are replaced by defaults, and the null goes to the
            // marker parameter.
            localConstructor.newInstance(areaList, presetSpaceInfos, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AreaListInfo?) {
        // Rejects a null root value instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            // Output keys match the options names, so the written JSON reads back into the same
            // fields.
            beginObject()
            name("areaList")
            nullableListOfAreaInfoAdapter.toJson(this, value.areaList)
            name("presetSpaceInfos")
            nullableListOfPresetSpaceInfoAdapter.toJson(this, value.presetSpaceInfos)
            endObject()
        }
    }
}

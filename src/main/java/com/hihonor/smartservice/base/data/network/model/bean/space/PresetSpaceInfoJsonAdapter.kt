/*
 * Converts between JSON and PresetSpaceInfo, which holds a nullable presetSpaceCode string and a
 * nullable configs list of ConfigInfo. The list adapter is requested from Moshi for
 * List<ConfigInfo>, so each element goes through whatever adapter Moshi resolves for ConfigInfo.
 * fromJson uses a two-bit mask: if both keys are present it calls the constructor directly,
 * otherwise the cached default-argument constructor fills in the missing ones.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [PresetSpaceInfo]
 */
class PresetSpaceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PresetSpaceInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("presetSpaceCode", "configs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
            emptySet(), "presetSpaceCode")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class object would
     * lose to erasure.
     */
    private val nullableListOfConfigInfoAdapter: JsonAdapter<List<ConfigInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConfigInfo::class.java),
            emptySet(), "configs")

    @Volatile
    private var constructorRef: Constructor<PresetSpaceInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PresetSpaceInfo)"

    override fun fromJson(reader: JsonReader): PresetSpaceInfo {
        reader.beginObject()
        var mask0 = -1
        var presetSpaceCode: String? = null
        var configs: List<ConfigInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    presetSpaceCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    configs = nullableListOfConfigInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when bits 0 and 1 are both cleared. For {"configs":[]}, mask0 ends as
        // 0xfffffffd, so presetSpaceCode takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            PresetSpaceInfo(
                presetSpaceCode = presetSpaceCode,
                configs = configs
            )
        } else {
            // The raw List::class.java is used because the JVM constructor signature is erased and
            // has no element type.
            val localConstructor: Constructor<PresetSpaceInfo> = this.constructorRef ?:
                    PresetSpaceInfo::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(presetSpaceCode, configs, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PresetSpaceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("presetSpaceCode")
        nullableStringAdapter.toJson(writer, value_.presetSpaceCode)
        writer.name("configs")
        nullableListOfConfigInfoAdapter.toJson(writer, value_.configs)
        writer.endObject()
    }
}

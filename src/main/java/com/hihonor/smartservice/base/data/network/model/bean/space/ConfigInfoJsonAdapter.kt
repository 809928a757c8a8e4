/*
 * Converts between JSON objects and ConfigInfo values, reading and writing the three nullable
 * string keys configType, configTarget and configMeta through one shared string adapter. fromJson
 * records in a bit mask which keys appeared. It then calls the primary constructor, or, when any
 * key was absent, a cached default-argument constructor so that the missing properties keep their
 * declared defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [ConfigInfo]
 */
class ConfigInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigInfo>() {
    /**
     * The position of each name is the index that selectName returns, so the branches 0, 1 and 2
     * in fromJson must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configType", "configTarget",
            "configMeta")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "configType")

    @Volatile
    private var constructorRef: Constructor<ConfigInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConfigInfo)"

    override fun fromJson(reader: JsonReader): ConfigInfo {
        reader.beginObject()
        // It starts with every bit set, and reading the key at option index n clears bit n, so a
        // bit still set means that parameter should use its default.
        var mask0 = -1
        var configType: String? = null
        var configTarget: String? = null
        var configMeta: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    configType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    configTarget = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    configMeta = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when the low three bits are cleared, meaning all three keys appeared; a
        // key whose value is JSON null still clears its bit, so an explicit null overrides any
        // default.
        return if (mask0 == 0xfffffff8.toInt()) {
            ConfigInfo(
                configType = configType,
                configTarget = configTarget,
                configMeta = configMeta
            )
        } else {
            // For {"configType":"a"}, mask0 ends as 0xfffffffe, and bits 1 and 2, still set, make
            // Kotlin's default-argument constructor apply the defaults for configTarget and
            // configMeta.
            val localConstructor: Constructor<ConfigInfo> = this.constructorRef ?:
                    ConfigInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(configType, configTarget, configMeta, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configType")
        nullableStringAdapter.toJson(writer, value_.configType)
        writer.name("configTarget")
        nullableStringAdapter.toJson(writer, value_.configTarget)
        writer.name("configMeta")
        nullableStringAdapter.toJson(writer, value_.configMeta)
        writer.endObject()
    }
}

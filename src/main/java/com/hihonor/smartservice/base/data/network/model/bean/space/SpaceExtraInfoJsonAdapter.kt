/*
 * Converts SpaceExtraInfo to and from JSON objects with the keys configKey and configValue, both
 * handled by one nullable String adapter from Moshi. fromJson records the keys it sees in a bit
 * mask. It calls the primary constructor when both keys appear, and otherwise the reflective
 * Kotlin defaults constructor, which is cached after its first lookup.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpaceExtraInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SpaceExtraInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("configKey", "configValue")

    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "configKey")

    @Volatile
    private var constructorRef: Constructor<SpaceExtraInfo>? = null

    /**
     * 读取 JSON 并将其解析为 [SpaceExtraInfo].
     * @param reader 要读取的 [JsonReader].
     * @return 对应 JSON 内容的 [SpaceExtraInfo] 对象。
     */
    override fun fromJson(reader: JsonReader): SpaceExtraInfo {
        var configKey: String? = null
        var configValue: String? = null
        // configKey clears bit 0 and configValue clears bit 1. A bit left set makes the defaults
        // constructor use that parameter's default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    configKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    configValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with both low bits cleared. Example: {"configKey":"a"} leaves the mask at -3,
        // so configValue takes its default of null.
        return if (mask0 == -4) {
            SpaceExtraInfo(
                configKey,
                configValue,
            )
        } else {
            val localConstructor: Constructor<SpaceExtraInfo> =
                this.constructorRef ?: SpaceExtraInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                configKey,
                configValue,
                mask0,
                null
            )
        }
    }

    /**
     * 将 [SpaceExtraInfo] 对象写入 JSON [JsonWriter]。
     * @param writer [JsonWriter] 将 [SpaceExtraInfo] 对象写入 JSON。
     * @param value 要写入 JSON 的 [SpaceExtraInfo] 对象。
     */
    override fun toJson(writer: JsonWriter, value: SpaceExtraInfo?) {
        // A null value is rejected instead of written; output that may be null needs this adapter
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("configKey")
        nullableStringAdapter.toJson(writer, value.configKey)
        writer.name("configValue")
        nullableStringAdapter.toJson(writer, value.configValue)
        writer.endObject()
    }

    /**
     * 生成适配器信息。
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SpaceExtraInfo)"
    }

}

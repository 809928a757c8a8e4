/*
 * Converts ReportInfo to and from JSON objects with the keys launchId, requestId and
 * displayExpirationTime. fromJson marks in a bit mask each key it reads. It then builds the result
 * with the plain constructor, or with the reflective Kotlin defaults constructor (cached in
 * constructorRef) when a key is missing. toJson writes all three keys in a fixed order and passes
 * each value to the nullable String or Long adapter fetched from Moshi at construction.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReportInfo>() {

    /**
     * selectName returns an index in this order, so the branches 0, 1 and 2 in fromJson must keep
     * the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("launchId", "requestId", "displayExpirationTime")

    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "launchId")

    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "displayExpirationTime"
    )

    /**
     * This is set after the first lookup and reused later, so reflection is not repeated on each
     * read. Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReportInfo>? = null
    /**
     * 读取 JSON 并将其解析为 [ReportInfo].
     * @param reader 要读取的 [JsonReader].
     * @return 对应 JSON 内容的 [ReportInfo] 对象。
     */
    override fun fromJson(reader: JsonReader): ReportInfo {
        var launchId: String? = null
        var requestId: String? = null
        var displayExpirationTime: Long? = null
        // All bits start set, and each key read clears its own bit. A bit left set tells the
        // defaults constructor to use that property's default. A repeated key clears the same bit
        // again, and its last value wins.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    launchId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    displayExpirationTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys appeared. Example: with only
        // launchId present the mask is -2. Then requestId falls back to null and
        // displayExpirationTime to -1. An explicit JSON null still clears its bit, so the result
        // is null, not -1.
        return if (mask0 == -8) {
            ReportInfo(
                launchId,
                requestId,
                displayExpirationTime
            )
        } else {
            val localConstructor: Constructor<ReportInfo> =
                this.constructorRef ?: ReportInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the defaults constructor signature
            // requires.
            localConstructor.newInstance(
                launchId,
                requestId,
                displayExpirationTime,
                mask0,
                null
            )
        }
    }

    /**
     * 将 [ReportInfo] 对象写入 JSON [JsonWriter]。
     * @param writer [JsonWriter] 将 [ReportInfo] 对象写入 JSON。
     * @param value 要写入 JSON 的 [ReportInfo] 对象。
     */
    override fun toJson(writer: JsonWriter, value: ReportInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("launchId")
        nullableStringAdapter.toJson(writer, value.launchId)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.name("displayExpirationTime")
        nullableLongAdapter.toJson(writer, value.displayExpirationTime)
        writer.endObject()
    }

    /**
     * 生成适配器信息。
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ReportInfo)"
    }
}

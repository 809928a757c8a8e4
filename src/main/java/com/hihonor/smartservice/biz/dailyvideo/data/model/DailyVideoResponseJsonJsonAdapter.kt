/*
 * Converts DailyVideoResponseJson to and from a JSON object whose single optional key is
 * aggBizBody, with its contents handled by the adapter Moshi provides for AggBizBodyModel.
 * fromJson tracks whether that key appeared in one mask bit and skips any other key. It then picks
 * between the plain constructor and a cached reflective call to the defaults-aware constructor.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for {@link DailyVideoResponseJson}.
 *
 * @see DailyVideoResponseJson
 */
class DailyVideoResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DailyVideoResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aggBizBody")

    private val nullableAggBizBodyModelAdapter: JsonAdapter<AggBizBodyModel?> =
            moshi.adapter(AggBizBodyModel::class.java, emptySet(), "aggBizBody")

    /**
     * Set on the first use of the reflective path and reused after it.
     */
    @Volatile
    private var constructorRef: Constructor<DailyVideoResponseJson>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("DailyVideoResponseJson").append(')')
        }

    override fun fromJson(reader: JsonReader): DailyVideoResponseJson {
        var aggBizBody: AggBizBodyModel? = null
        reader.beginObject()
        // Bit 0 is cleared only when aggBizBody is read, even if its value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aggBizBody = nullableAggBizBodyModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared. If the key is absent, mask0 stays -1 and the
        // reflective path runs.
        return if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                DailyVideoResponseJson(
                    aggBizBody = aggBizBody
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<DailyVideoResponseJson> = this.constructorRef ?: 
                        DailyVideoResponseJson::class.java.getDeclaredConstructor(AggBizBodyModel::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
                // Because bit 0 is still set, the constructor uses the default for aggBizBody
                // instead of the null passed in.
                localConstructor.newInstance(
                        aggBizBody,
                        mask0,
                        null
                )
            }
    }

    /**
     * aggBizBody is always written, and a null field is handed to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: DailyVideoResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggBizBody")
        nullableAggBizBodyModelAdapter.toJson(writer, value.aggBizBody)
        writer.endObject()
    }
}

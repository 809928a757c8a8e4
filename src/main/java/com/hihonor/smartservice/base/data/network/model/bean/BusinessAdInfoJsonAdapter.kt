/*
 * Reads and writes BusinessAdInfo as a JSON object with five optional string keys. fromJson
 * matches names against a fixed table and skips unknown ones. It reads values with one shared
 * string adapter and clears a mask bit for each key it finds. When every key was present it calls
 * the plain constructor. Otherwise it uses a cached reflective constructor that gives absent
 * fields their null defaults. toJson writes the five keys in table order, whatever order they
 * arrived in.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import androidx.annotation.Keep
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Keep
class BusinessAdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessAdInfo>() {
    /**
     * Positions 0 to 4 are the selectName results handled below and the mask bits cleared for
     * adId, adRequestId, impId, adp and adUnitId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adId", "adRequestId", "impId", "adp", "adUnitId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adId")

    @Volatile
    private var constructorRef: Constructor<BusinessAdInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"BusinessAdInfo"})"

    override fun fromJson(reader: JsonReader): BusinessAdInfo {
        reader.beginObject()
        var adId: String? = null
        var adRequestId: String? = null
        var impId: String? = null
        var adp: String? = null
        var adUnitId: String? = null
        // A bit still set at the end marks a key that never appeared. A key given as JSON null
        // clears its bit and is stored as null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name must be consumed before skipValue discards its value,
                    // including any nested structure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    adId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    adRequestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    impId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    adp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    adUnitId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared. For example, if only adId and adUnitId
        // arrive, bits 0 and 4 are cleared and mask0 is 0xffffffee. That routes through the
        // reflective constructor, which leaves adRequestId, impId and adp at null.
        return if (mask0 == 0xffffffe0.toInt()) {
            BusinessAdInfo(
                adId = adId, adRequestId = adRequestId, impId = impId, adp = adp,
                adUnitId = adUnitId,
            )
        } else {
            // This is the default-argument constructor, taking five Strings, the mask and a
            // DefaultConstructorMarker. It is looked up on first need and stored in constructorRef
            // for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BusinessAdInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }

            // The mask comes after the five values, and null fills the DefaultConstructorMarker
            // position.
            localConstructor.newInstance(
                adId,
                adRequestId,
                impId,
                adp,
                adUnitId,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value throws, so callers that write nullable values wrap the adapter with nullSafe().
     * Whether null fields are written or dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BusinessAdInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adId")
        nullableStringAdapter.toJson(writer, value_.adId)

        writer.name("adRequestId")
        nullableStringAdapter.toJson(writer, value_.adRequestId)

        writer.name("impId")
        nullableStringAdapter.toJson(writer, value_.impId)

        writer.name("adp")
        nullableStringAdapter.toJson(writer, value_.adp)

        writer.name("adUnitId")
        nullableStringAdapter.toJson(writer, value_.adUnitId)
        writer.endObject()
    }
}

/*
 * Reads and writes HosEventData as a JSON object with six snake_case keys. fromJson collects
 * values into locals and clears one mask bit for each optional key it sees. If all four optional
 * keys were present, it calls the primary constructor. Otherwise it calls Kotlin's
 * defaults-applying constructor, which is resolved by reflection once and kept in constructorRef.
 * toJson writes every key in declaration order, using the non-null adapter for the two required
 * ids.
 */
package com.hihonor.smartservice.biz.track.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HosEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HosEventData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("track_id", 
            "card_id", 
            "service_id", 
            "ad_flag", 
            "resource_id", 
            "cell_type")

    /**
     * Shared by trackId and cardId. A null result from it is rejected as unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "trackId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "serviceId")

    @Volatile
    private var constructorRef: Constructor<HosEventData>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("HosEventData").append(')')
        }

    override fun fromJson(reader: JsonReader): HosEventData {
        var trackId: String? = null
        var cardId: String? = null
        var serviceId: String? = null
        var adFlag: String? = null
        var resourceId: String? = null
        var cellType: String? = null
        // Bits 2 to 5 stand for serviceId, adFlag, resourceId and cellType. A set bit makes that
        // parameter take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are skipped along with their values. For duplicate keys the
                    // last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackId = stringAdapter.fromJson(reader)
                    if (trackId == null) {
                        throw unexpectedNull("trackId", "track_id", reader)
                    }
                }
                // cardId has no default, so unlike the optional fields it clears no mask bit.
                1 -> {
                    cardId = stringAdapter.fromJson(reader)
                    if (cardId == null) {
                        throw unexpectedNull("cardId", "card_id", reader)
                    }
                }
                2 -> {
                    // An explicit JSON null here still clears the bit, so serviceId becomes null
                    // rather than the default empty string.
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    adFlag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    resourceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cellType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 带默认值的参数都已读到时直接调用主构造函数
        if (mask0 == 0xffffffc3.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return HosEventData(
                trackId = trackId ?: throw missingProperty("trackId", "track_id", reader),
                cardId = cardId ?: throw missingProperty("cardId", "card_id", reader),
                serviceId = serviceId,
                adFlag = adFlag,
                resourceId = resourceId,
                cellType = cellType
            )
        } else {
           // For example, JSON with only track_id, card_id and cell_type leaves the mask at
           // 0xffffffdf. serviceId, adFlag and resourceId then become "", while cellType keeps the
           // value that was read.
           val localConstructor: Constructor<HosEventData> = this.constructorRef ?:
                HosEventData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing required ids are reported before the reflective call runs. The trailing null
            // fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                trackId ?: throw missingProperty("trackId", "track_id", reader),
                cardId ?: throw missingProperty("cardId", "card_id", reader),
                serviceId,
                adFlag,
                resourceId,
                cellType,
                mask0,
                null
            )
        }
    }

    /**
     * Keys go out in the same order as the options list. Optional fields pass through
     * nullableStringAdapter even when null.
     */
    override fun toJson(writer: JsonWriter, value: HosEventData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track_id")
        stringAdapter.toJson(writer, value.trackId)
        writer.name("card_id")
        stringAdapter.toJson(writer, value.cardId)
        writer.name("service_id")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.name("ad_flag")
        nullableStringAdapter.toJson(writer, value.adFlag)
        writer.name("resource_id")
        nullableStringAdapter.toJson(writer, value.resourceId)
        writer.name("cell_type")
        nullableStringAdapter.toJson(writer, value.cellType)
        writer.endObject()
    }
}

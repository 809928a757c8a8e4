/*
 * Converts HaMapData to and from a JSON object with the keys track_id, card_id and cell_type.
 * fromJson gathers each key it meets into locals plus a bitmask. When cell_type was present it
 * builds the object with the primary constructor. Otherwise it uses Kotlin's defaults-applying
 * constructor, which is found by reflection and cached in constructorRef. toJson writes all three
 * keys in a fixed order.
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

class HaMapDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HaMapData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("track_id", 
            "card_id", 
            "cell_type")

    private val trackIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "trackId")

    private val cardIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "cardId")

    @Volatile
    private var constructorRef: Constructor<HaMapData>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("HaMapData").append(')')
        }

    override fun fromJson(reader: JsonReader): HaMapData {
        var trackId: String? = null
        var cardId: String? = null
        var cellType: String? = null
        // A set bit means the parameter at that position takes its Kotlin default. Only bit 2
        // (cellType, value 4) is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored. A repeated known key overwrites the
                    // earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackId = trackIdAdapter.fromJson(reader)
                    // A track_id that is present but null fails here. An absent one fails later
                    // through missingProperty.
                    if (trackId == null) {
                        throw unexpectedNull("trackId", "track_id", reader)
                    }
                }
                1 -> cardId = cardIdAdapter.fromJson(reader)
                2 -> {
                    cellType = cardIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 带默认值的参数都已读到时直接调用主构造函数
        if (mask0 == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return HaMapData(
                trackId = trackId ?: throw missingProperty("trackId", "track_id", reader),
                cardId = cardId,
                cellType = cellType
            )
        } else {
           // The lookup is cached after the first use. mask0 is still -1 on this path, so cellType
           // falls back to its default null.
           val localConstructor: Constructor<HaMapData> = this.constructorRef ?:
                HaMapData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                trackId ?: throw missingProperty("trackId", "track_id", reader),
                cardId,
                cellType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HaMapData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track_id")
        trackIdAdapter.toJson(writer, value.trackId)
        writer.name("card_id")
        cardIdAdapter.toJson(writer, value.cardId)
        writer.name("cell_type")
        cardIdAdapter.toJson(writer, value.cellType)
        writer.endObject()
    }
}

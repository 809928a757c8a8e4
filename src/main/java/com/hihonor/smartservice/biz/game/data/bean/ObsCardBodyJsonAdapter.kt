/*
 * Reads and writes ObsCardBody with Moshi's streaming reader and writer, and hands the nested
 * "data" value to a GameCardBody adapter taken from the given Moshi. While reading, a bit mask
 * records which fields were present. If none are missing, the plain constructor is called;
 * otherwise the default-arguments constructor is found by reflection and cached in constructorRef.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ObsCardBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ObsCardBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableGameCardBodyAdapter: JsonAdapter<GameCardBody?> =
        moshi.adapter(GameCardBody::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ObsCardBody>? = null

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("ObsCardBody").append(')') }
    }

    override fun fromJson(reader: JsonReader): ObsCardBody {
        // All bits set means every field is still missing. Bit 0 is cleared once "data" has been
        // read.
        var mask0: Int = -1
        var data_: GameCardBody? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = nullableGameCardBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means only bit 0 was cleared. So "data" was present, even as JSON null, and
        // no default is needed.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return ObsCardBody(data_)
        } else {
            // Reuse the cached synthetic default-arguments constructor
            val localConstructor: Constructor<ObsCardBody> = this.constructorRef
                ?: ObsCardBody::class.java.getDeclaredConstructor(
                    GameCardBody::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The mask tells the constructor which parameters take their defaults. For an empty
            // object {}, the mask stays -1, so data gets its default of null.
            return localConstructor.newInstance(data_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ObsCardBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableGameCardBodyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

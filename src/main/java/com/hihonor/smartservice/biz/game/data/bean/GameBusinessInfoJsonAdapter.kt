/*
 * Reads and writes GameBusinessInfo as JSON with Moshi, handling the one key algoInfo and skipping
 * all others. The nested value is parsed and written by whatever adapter Moshi supplies for
 * GameAlgoInfo. fromJson tracks the key in a bit mask, which chooses the direct constructor or a
 * cached default-argument constructor.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class GameBusinessInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameBusinessInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("algoInfo")
    /**
     * Resolved once when the adapter is built, so every read and write of algoInfo goes through
     * the same nested adapter.
     */
    private val nullableGameAlgoInfoAdapter: JsonAdapter<GameAlgoInfo?> = moshi.adapter(GameAlgoInfo::class.java, emptySet(), "algoInfo")

    @Volatile
    private var constructorRef: Constructor<GameBusinessInfo>? = null

    override fun toString(): String {
        val string = buildString(38) {
            append("GeneratedJsonAdapter(").append("GameBusinessInfo").append(')')
        }
        return string
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GameBusinessInfo? {
        reader.beginObject()
        var result1: GameAlgoInfo? = null
        // -1 has every bit set; clearing bit 0 marks algoInfo as supplied.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result1 = nullableGameAlgoInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 1.inv() is -2, the value mask0 holds after the key was read, even when its value was
        // null.
        if (mask0 == 1.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GameBusinessInfo(
                result1
            )
        } else {
            @Suppress("LocalVariableName")
            this.constructorRef =
                this.constructorRef ?:
                    GameBusinessInfo::class.java.getDeclaredConstructor(GameAlgoInfo::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            // Example: an input of {} leaves mask0 at -1, so the synthetic constructor gives
            // algoInfo its default of null; the trailing null fills the marker parameter.
            return this.constructorRef!!.newInstance(result1,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GameBusinessInfo?) {
        if (value_ == null) {
            // A null bean is rejected because this adapter writes no null itself; wrapping it with
            // nullSafe handles that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algoInfo")
        nullableGameAlgoInfoAdapter.toJson(writer, value_.algoInfo)
        writer.endObject()
    }
}

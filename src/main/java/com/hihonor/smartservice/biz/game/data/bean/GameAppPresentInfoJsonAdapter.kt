/*
 * Reads and writes GameAppPresentInfo as JSON through Moshi, mapping the key presentInfo to
 * appName. fromJson records in a bit mask whether the key was seen. The mask picks between the
 * plain constructor and a default-argument constructor found by reflection and cached for later
 * calls.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class GameAppPresentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameAppPresentInfo>() {
    /**
     * Index 0 of these options is what selectName returns for presentInfo; any other key yields
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("presentInfo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appName")

    /**
     * Looked up once and reused; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GameAppPresentInfo>? = null

    override fun toString(): String {
        val string = buildString(40) {
            append("GeneratedJsonAdapter(").append("GameAppPresentInfo").append(')')
        }
        return string
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GameAppPresentInfo? {
        reader.beginObject()
        var result1: String? = null
        // All bits set means every parameter still uses its default; bit 0 stands for appName.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null still counts
                    // as set.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 1.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GameAppPresentInfo(
                result1
            )
        } else {
            @Suppress("LocalVariableName")
            this.constructorRef =
                this.constructorRef ?:
                    GameAppPresentInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            // Reached only when presentInfo was absent: mask0 stays -1 and bit 0 is set, so
            // appName takes its declared default of null.
            return this.constructorRef!!.newInstance(result1,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GameAppPresentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("presentInfo")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.endObject()
    }
}

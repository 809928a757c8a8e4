/*
 * Reads and writes GameCardBody as a JSON object with the single key aggBizBody, whose value goes
 * through a nested GameCardInfos adapter. fromJson tracks in one mask bit whether that key
 * appeared. It uses the plain constructor when the key was present, or the cached reflective
 * defaults constructor when it was not.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameCardBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GameCardBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aggBizBody")

    private val nullableGameCardInfosAdapter: JsonAdapter<GameCardInfos?> =
        moshi.adapter(GameCardInfos::class.java, emptySet(), "aggBizBody")

    @Volatile
    private var constructorRef: Constructor<GameCardBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GameCardBody)"

    override fun toJson(writer: JsonWriter, value_: GameCardBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggBizBody")
        nullableGameCardInfosAdapter.toJson(writer, value_.aggBizBody)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GameCardBody? {
        var aggBizBody: GameCardInfos? = null
        // A cleared bit 0 means aggBizBody was read, even as JSON null. An empty object {} leaves
        // mask0 at -1, so the defaults constructor supplies the declared default null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    aggBizBody = nullableGameCardInfosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the synthetic defaults constructor fills in the missing ones.
        if (mask0 == 0x00000001.inv()) {
            return GameCardBody(
                aggBizBody = aggBizBody,
            )
        } else {
            val localConstructorRef = constructorRef
            // The lookup happens once and is stored in the @Volatile field. The argument list must
            // match the single constructor parameter followed by the int mask and the marker,
            // whose slot is filled with null.
            val constructor: Constructor<GameCardBody> = localConstructorRef ?:
                GameCardBody::class.java.getDeclaredConstructor(GameCardInfos::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return constructor.newInstance(aggBizBody, mask0, null)
        }
    }
}

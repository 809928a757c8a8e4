/*
 * Reads and writes GameLinkInfo, whose only JSON key is linkList. The list, and each
 * GameLinkBeanInfo inside it, is parsed by a list adapter that Moshi builds from the element type.
 * fromJson marks the key in mask0. The plain constructor is used when the key is present, and a
 * cached reflective default-argument constructor when it is absent.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class GameLinkInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameLinkInfo>() {
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of("linkList")

    /**
     * newParameterizedType describes List<GameLinkBeanInfo> to Moshi, so elements are parsed by
     * the adapter Moshi holds for GameLinkBeanInfo, not read as untyped maps.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val nullableListOfGameLinkBeanInfoAdapter: JsonAdapter<List<GameLinkBeanInfo>?> =
        moshi.adapter<List<GameLinkBeanInfo>?>(
            Types.newParameterizedType(List::class.java, GameLinkBeanInfo::class.java),
            emptySet(), "linkList")

    @Volatile
    private var constructorRef: Constructor<GameLinkInfo>? = null

    /**
     * The capacity 34 is exactly 21 prefix characters plus 12 for the class name plus 1 bracket.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GameLinkInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GameLinkInfo {
        var linkList: List<GameLinkBeanInfo>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    linkList = nullableListOfGameLinkBeanInfoAdapter.fromJson(reader)
                    // Clearing bit 0 records that linkList appeared, even as JSON null or as a
                    // repeated key.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> reader.run {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning linkList was present.
        if (mask0 == -2) {
            return GameLinkInfo(
                linkList = linkList
            )
        } else {
            // This path runs only when linkList is missing. The mask still has bit 0 set, which
            // tells the constructor to apply linkList's declared default.
            val localConstructor: Constructor<GameLinkInfo> = this.constructorRef ?:
            GameLinkInfo::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                linkList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GameLinkInfo?) {
        // A null GameLinkInfo is refused here; nullSafe() is the way to write JSON null for it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkList")
        nullableListOfGameLinkBeanInfoAdapter.toJson(writer, value.linkList)
        writer.endObject()
    }
}

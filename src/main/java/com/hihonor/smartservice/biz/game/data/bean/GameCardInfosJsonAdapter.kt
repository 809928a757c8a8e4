/*
 * Reads and writes GameCardInfos as a JSON object with four keys, using three nested adapters
 * built from the Moshi instance; one of them is shared by both string fields. fromJson clears one
 * mask bit per key seen. It then calls the plain constructor when all four keys appeared, or the
 * cached reflective defaults constructor otherwise. The options order, the when branches and the
 * bit values must stay aligned.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameCardInfosJsonAdapter(moshi: Moshi) : JsonAdapter<GameCardInfos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("managerRecoBiz", "title",
        "logoUrl", "linkInfo")

    /**
     * Elements of managerRecoBiz are typed only as Any, so the list carries no card type and
     * consumers must inspect each element themselves.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "gameCards")

    /**
     * One adapter serves both title and logoUrl, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableGameLinkInfoAdapter: JsonAdapter<GameLinkInfo?> =
        moshi.adapter(GameLinkInfo::class.java, emptySet(), "linkInfo")

    @Volatile
    private var constructorRef: Constructor<GameCardInfos>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GameCardInfos)"

    override fun toJson(writer: JsonWriter, value_: GameCardInfos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("managerRecoBiz")
        nullableListOfAnyAdapter.toJson(writer, value_.gameCards)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("linkInfo")
        nullableGameLinkInfoAdapter.toJson(writer, value_.linkInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GameCardInfos? {
        var gameCards: List<Any>? = null
        var title: String? = null
        var logoUrl: String? = null
        var linkInfo: GameLinkInfo? = null
        // Example: JSON with only title and linkInfo clears bits 0x2 and 0x8, leaving low bits
        // 0x5. That differs from the all-read value ~0xf, so gameCards and logoUrl take their null
        // defaults through the reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gameCards = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    linkInfo = nullableGameLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the synthetic defaults constructor fills in the missing ones.
        if (mask0 == 0x0000000f.inv()) {
            return GameCardInfos(
                gameCards = gameCards,
                title = title,
                logoUrl = logoUrl,
                linkInfo = linkInfo,
            )
        } else {
            val localConstructorRef = constructorRef
            // MutableList::class.java is java.util.List, the same JVM type as the List parameter,
            // so the lookup matches. After the four fields come the int mask and the marker slot,
            // which is passed as null.
            val constructor: Constructor<GameCardInfos> = localConstructorRef ?:
                GameCardInfos::class.java.getDeclaredConstructor(MutableList::class.java,
                    String::class.java, String::class.java, GameLinkInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return constructor.newInstance(gameCards, title, logoUrl, linkInfo, mask0, null)
        }
    }
}

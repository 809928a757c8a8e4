/*
 * Reads and writes GameQuickAppParam as a JSON object with keys minVersionCode, pkgName,
 * minPlatformVersion, appName and deepLink. fromJson takes the keys in any order, skips unknown
 * ones and notes each known key in a bitmask. That mask decides between the plain constructor and
 * a cached reflective constructor that fills in defaults. toJson emits the five keys in a fixed
 * order through one shared string adapter.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class GameQuickAppParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameQuickAppParam>() {
    /**
     * The positions in this list are what selectName returns, with -1 for any other key; they must
     * line up with the when branches and mask bits below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "minVersionCode",
            "pkgName",
            "minPlatformVersion",
            "appName",
            "deepLink",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "gameMinVersionCode",
        )

    /**
     * Looked up on the first input that misses a key and then reused; Volatile publishes it to
     * other threads, and simultaneous first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GameQuickAppParam>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GameQuickAppParam)"

    override fun fromJson(reader: JsonReader): GameQuickAppParam {
        var gameMinVersionCode: String? = null
        var gamePkgName: String? = null
        var gameMinPlatformVersion: String? = null
        var gameAppName: String? = null
        var gameDeepLink: String? = null
        // Every bit starts set, and each key read clears one bit (1 minVersionCode, 2 pkgName, 4
        // minPlatformVersion, 8 appName, 16 deepLink), so a set bit marks a missing key. A
        // repeated key replaces the value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameMinVersionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }

                1 -> {
                    gamePkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }

                2 -> {
                    gameMinPlatformVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }

                3 -> {
                    gameAppName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }

                4 -> {
                    gameDeepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000010.inv()
                }

                -1 -> {
                    // A key outside options is discarded along with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when all five low bits are cleared, meaning every key appeared. Example:
        // input with just appName clears 8 and gives 0xfffffff7, so the reflective path is taken.
        if (mask0 == 0xffffffe0.toInt()) {
            return GameQuickAppParam(
                gameMinVersionCode = gameMinVersionCode,
                gamePkgName = gamePkgName,
                gameMinPlatformVersion = gameMinPlatformVersion,
                gameAppName = gameAppName,
                gameDeepLink = gameDeepLink,
            )
        } else {
            // The constructor treats each set bit in mask0 as a parameter to take from its
            // default, which is null for every field; the final null argument fills the marker
            // slot.
            val localConstructor: Constructor<GameQuickAppParam> =
                this.constructorRef ?: GameQuickAppParam::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                gameMinVersionCode,
                gamePkgName,
                gameMinPlatformVersion,
                gameAppName,
                gameDeepLink,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GameQuickAppParam?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minVersionCode")
        // A null field is still passed to the string adapter, and the writer's serializeNulls
        // setting decides whether it is written as JSON null.
        nullableStringAdapter.toJson(writer, value.gameMinVersionCode)

        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.gamePkgName)

        writer.name("minPlatformVersion")
        nullableStringAdapter.toJson(writer, value.gameMinPlatformVersion)

        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.gameAppName)

        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.gameDeepLink)

        writer.endObject()
    }
}

/*
 * Converts GameNativeParam to and from a JSON object with keys minVersionCode, appName, pkgName,
 * minAndroidApiLevel and deepLink. fromJson accepts the keys in any order and records the ones it
 * saw in a bitmask. It then calls either the plain constructor or a reflective constructor that
 * applies defaults for the keys it did not see. toJson writes the five keys in a fixed order. One
 * string adapter serves every field, and the reflective constructor is looked up once and cached.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class GameNativeParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameNativeParam>() {
    /**
     * selectName returns a key's index in this list, or -1 if the key is not in it; these indexes
     * must match the when branches and bit positions in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "minVersionCode",
            "appName",
            "pkgName",
            "minAndroidApiLevel",
            "deepLink",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "gameMinVersionCode",
        )

    /**
     * Set on the first input that lacks a key and reused afterwards; Volatile makes a stored
     * constructor visible to other threads, though threads racing on first use may each look it up
     * and store it.
     */
    @Volatile
    private var constructorRef: Constructor<GameNativeParam>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GameNativeParam)"

    override fun fromJson(reader: JsonReader): GameNativeParam {
        var gameMinVersionCode: String? = null
        var gameAppName: String? = null
        var gamePkgName: String? = null
        var gameMinAndroidApiLevel: String? = null
        var gameDeepLink: String? = null
        // Starts with every bit set, and each key found clears its own bit (1, 2, 4, 8, 16 in
        // options order), so a low bit that is still set means that key was absent. A duplicate
        // key overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameMinVersionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }

                1 -> {
                    gameAppName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }

                2 -> {
                    gamePkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }

                3 -> {
                    gameMinAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }

                4 -> {
                    gameDeepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000010.inv()
                }

                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the five low bits cleared, meaning all five keys were present.
        // Example: input with only pkgName and deepLink clears 4 and 16, leaving 0xffffffeb, so
        // the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GameNativeParam(
                gameMinVersionCode = gameMinVersionCode,
                gameAppName = gameAppName,
                gamePkgName = gamePkgName,
                gameMinAndroidApiLevel = gameMinAndroidApiLevel,
                gameDeepLink = gameDeepLink,
            )
        } else {
            // Set bits in mask0 tell this constructor which parameters to replace with their
            // declared defaults, all null here; the trailing null fills the marker parameter.
            val localConstructor: Constructor<GameNativeParam> =
                this.constructorRef ?: GameNativeParam::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                gameMinVersionCode,
                gameAppName,
                gamePkgName,
                gameMinAndroidApiLevel,
                gameDeepLink,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GameNativeParam?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minVersionCode")
        // Null fields still go through the string adapter, so whether they appear as JSON null
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.gameMinVersionCode)

        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.gameAppName)

        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.gamePkgName)

        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(writer, value.gameMinAndroidApiLevel)

        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.gameDeepLink)

        writer.endObject()
    }
}

/*
 * Reads and writes GameLinkBeanInfo as a JSON object with five keys: linkType and the four
 * parameter objects. fromJson hands each known key to that field's nested adapter taken from Moshi
 * and records the key in a bit of mask0. After the object ends, the mask picks the constructor:
 * the plain one when all five keys appeared, otherwise a reflective default-argument constructor
 * cached in constructorRef. toJson writes every field back under its key, in declaration order,
 * whatever its value.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class GameLinkBeanInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameLinkBeanInfo>() {
    /**
     * The position of each name is the branch index used in fromJson's when, so reordering this
     * list means renumbering those branches.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of("linkType",
            "h5Param",
            "nativeParam",
            "sdkParam",
            "quickAppParam")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes a null linkType
     * and is not rejected as a primitive would be.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "linkType")

    /**
     * The nested parameter adapters are fetched from the same Moshi instance in the constructor,
     * so any custom adapters registered there for these types take effect.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val nullableGameH5ParamAdapter: JsonAdapter<GameH5Param?> =
        moshi.adapter<GameH5Param?>(GameH5Param::class.java, emptySet(), "h5Param")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableGameNativeParamAdapter: JsonAdapter<GameNativeParam?> =
        moshi.adapter<GameNativeParam?>(GameNativeParam::class.java, emptySet(), "nativeParam")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableGameSdkParamAdapter: JsonAdapter<GameSdkParam?> =
        moshi.adapter<GameSdkParam?>(GameSdkParam::class.java, emptySet(), "sdkParam")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableGameQuickAppParamAdapter: JsonAdapter<GameQuickAppParam?> =
        moshi.adapter<GameQuickAppParam?>(GameQuickAppParam::class.java, emptySet(), "quickAppParam")

    @Volatile
    private var constructorRef: Constructor<GameLinkBeanInfo>? = null

    /**
     * The capacity 38 equals the final length: 21 prefix characters, 16 for the class name and 1
     * for the closing bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GameLinkBeanInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GameLinkBeanInfo {
        var linkType: Int? = null
        var h5Param: GameH5Param? = null
        var nativeParam: GameNativeParam? = null
        var sdkParam: GameSdkParam? = null
        var quickAppParam: GameQuickAppParam? = null
        // Each of the five keys owns one low bit: linkType bit 0, h5Param bit 1, nativeParam bit
        // 2, sdkParam bit 3, quickAppParam bit 4. All bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1 without being consumed, so that branch must skip the
            // name before it skips the value.
            when (reader.selectName(options)) {
                0 -> {
                    linkType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    h5Param = nullableGameH5ParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nativeParam = nullableGameNativeParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sdkParam = nullableGameSdkParamAdapter.fromJson(reader)
                    // 0xfffffff7 clears bit 3, which stands for sdkParam.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    quickAppParam = nullableGameQuickAppParamAdapter.fromJson(reader)
                    // 0xffffffef clears bit 4, which stands for quickAppParam.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> reader.run {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so this path runs only when all five keys
        // were read, even if some of them were JSON null.
        if (mask0 == 0xffffffe0.toInt()) {
            return GameLinkBeanInfo(
                linkType = linkType,
                h5Param = h5Param,
                nativeParam = nativeParam,
                sdkParam = sdkParam,
                quickAppParam = quickAppParam
            )
        } else {
            // The parameter list is the five field types, then the mask as a primitive int, then
            // the marker type. A set bit in the mask makes Kotlin use the field's declared
            // default. For example, {"linkType":1,"h5Param":{...}} leaves mask 0xffffffe4, so the
            // other three fields get their defaults.
            val localConstructor: Constructor<GameLinkBeanInfo> = this.constructorRef ?:
            GameLinkBeanInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                GameH5Param::class.java, GameNativeParam::class.java, GameSdkParam::class.java,
                GameQuickAppParam::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot, which exists only to tell this constructor
            // apart from the primary one.
            return localConstructor.newInstance(
                linkType,
                h5Param,
                nativeParam,
                sdkParam,
                quickAppParam,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GameLinkBeanInfo?) {
        // A null root value is rejected; callers who need nullable output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in declaration order. Null fields go through their nullable
        // adapters and are not skipped here.
        writer.beginObject()
        writer.name("linkType")
        nullableIntAdapter.toJson(writer, value.linkType)
        writer.name("h5Param")
        nullableGameH5ParamAdapter.toJson(writer, value.h5Param)
        writer.name("nativeParam")
        nullableGameNativeParamAdapter.toJson(writer, value.nativeParam)
        writer.name("sdkParam")
        nullableGameSdkParamAdapter.toJson(writer, value.sdkParam)
        writer.name("quickAppParam")
        nullableGameQuickAppParamAdapter.toJson(writer, value.quickAppParam)
        writer.endObject()
    }
}

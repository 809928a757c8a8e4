/*
 * Reads and writes InLayoutInfo as a JSON object whose five keys map to the five properties, and
 * hands each value to a Moshi adapter for that section type. fromJson matches each key by index
 * against options, reads the value through that property's adapter and clears one bit of a mask
 * for each key it sees. If all five keys were present, it calls the primary constructor directly.
 * Otherwise it calls the constructor that fills in defaults, which is found once by reflection and
 * cached in constructorRef. toJson writes the same five keys in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InLayoutInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InLayoutInfo>() {
    @Volatile
    private var constructorRef: Constructor<InLayoutInfo>? = null

    /**
     * Key order here fixes the indices that selectName returns, which the when branches below rely
     * on: 0 for typeElevenInfo through 4 for typeTwoInfo.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "typeElevenInfo",
            "typeNineInfo",
            "typeEightInfo",
            "typeSevenInfo",
            "typeTwoInfo",
        )

    /**
     * Each section adapter is resolved once for each adapter instance; the string argument only
     * labels the property in Moshi's error messages.
     */
    private val nullableTypeElevenInfoAdapter: JsonAdapter<TypeElevenInfo?> =
        moshi.adapter(
            TypeElevenInfo::class.java,
            emptySet(),
            "typeElevenInfo",
        )

    private val nullableTypeNineInfoAdapter: JsonAdapter<TypeNineInfo?> =
        moshi.adapter(
            TypeNineInfo::class.java,
            emptySet(),
            "typeNineInfo",
        )

    private val nullableTypeEightInfoAdapter: JsonAdapter<TypeEightInfo?> =
        moshi.adapter(
            TypeEightInfo::class.java,
            emptySet(),
            "typeEightInfo",
        )

    private val nullableTypeSevenInfoAdapter: JsonAdapter<TypeSevenInfo?> =
        moshi.adapter(
            TypeSevenInfo::class.java,
            emptySet(),
            "typeSevenInfo",
        )

    private val nullableTypeTwoInfoAdapter: JsonAdapter<TypeTwoInfo?> =
        moshi.adapter(
            TypeTwoInfo::class.java,
            emptySet(),
            "typeTwoInfo",
        )

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("InLayoutInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): InLayoutInfo {
        var typeElevenInfo: TypeElevenInfo? = null
        var typeNineInfo: TypeNineInfo? = null
        var typeEightInfo: TypeEightInfo? = null
        var typeSevenInfo: TypeSevenInfo? = null
        var typeTwoInfo: TypeTwoInfo? = null

        // Starts with every bit set; bit i is cleared when key i is read, so a bit still set means
        // that property keeps its default.
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are dropped together with their values, whether
                    // those values are nested or not.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null yields null here but still counts as present, and a repeated key
                    // overwrites the earlier value.
                    typeElevenInfo = nullableTypeElevenInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    typeNineInfo = nullableTypeNineInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    typeEightInfo = nullableTypeEightInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    typeSevenInfo = nullableTypeSevenInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    typeTwoInfo = nullableTypeTwoInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 were all cleared, so all five keys appeared; for input
        // holding only typeNineInfo the mask is 0xfffffffd, and the reflective branch runs with
        // bits 0, 2, 3 and 4 still set.
        return if (mask0 == 0xffffffe0.toInt()) {
            InLayoutInfo(
                typeElevenInfo = typeElevenInfo,
                typeNineInfo = typeNineInfo,
                typeEightInfo = typeEightInfo,
                typeSevenInfo = typeSevenInfo,
                typeTwoInfo = typeTwoInfo,
            )
        } else {
            (constructorRef ?: InLayoutInfo::class.java.getDeclaredConstructor(
                TypeElevenInfo::class.java,
                TypeNineInfo::class.java,
                TypeEightInfo::class.java,
                TypeSevenInfo::class.java,
                TypeTwoInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // Only the constructor lookup is cached; the mask is passed on each call, and the
                // trailing null fills the marker parameter.
                constructorRef = it
            }).newInstance(
                typeElevenInfo,
                typeNineInfo,
                typeEightInfo,
                typeSevenInfo,
                typeTwoInfo,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: InLayoutInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when the property is null; whether a null-valued key stays in
        // the output depends on the writer's serializeNulls setting.
        writer.name("typeElevenInfo")
        nullableTypeElevenInfoAdapter.toJson(writer, value.typeElevenInfo)
        writer.name("typeNineInfo")
        nullableTypeNineInfoAdapter.toJson(writer, value.typeNineInfo)
        writer.name("typeEightInfo")
        nullableTypeEightInfoAdapter.toJson(writer, value.typeEightInfo)
        writer.name("typeSevenInfo")
        nullableTypeSevenInfoAdapter.toJson(writer, value.typeSevenInfo)
        writer.name("typeTwoInfo")
        nullableTypeTwoInfoAdapter.toJson(writer, value.typeTwoInfo)
        writer.endObject()
    }
}

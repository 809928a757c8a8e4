/*
 * Converts TempPresentInfo to and from JSON objects with Moshi, using eight keys: two strings and
 * six nested info objects. Each value goes through a child adapter that the Moshi instance
 * supplies once, at construction. Reading matches each key against a prepared options table,
 * passes the value to the matching child adapter and records in a bit mask which keys appeared.
 * When every key appeared, the class constructor is called directly; otherwise the mask goes to
 * the defaults constructor, which is found by reflection and cached, so absent keys take the
 * class's own defaults. Writing emits all eight keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * GeneratedJsonAdapter for [TempPresentInfo]
 */
class TempPresentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempPresentInfo>() {
    /**
     * The [JsonReader.Options] instance for [TempPresentInfo]
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("serviceName", "brandName", "typeElevenInfo", "typeNineInfo",
            "typeEightInfo", "typeSevenInfo", "typeTwoInfo", "typeSixInfo")

    /**
     * The generated JsonAdapter for [String] for [TempPresentInfo.serviceName]
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	    emptySet(), "serviceName")

    /**
     * The generated JsonAdapter for [TypeElevenInfo] for [TempPresentInfo.typeElevenInfo]
     */
    private val nullableTypeElevenInfoAdapter: JsonAdapter<TypeElevenInfo?> =
            moshi.adapter(TypeElevenInfo::class.java, emptySet(), "typeElevenInfo")

    /**
     * The generated JsonAdapter for [TypeNineInfo] for [TempPresentInfo.typeNineInfo]
     */
    private val nullableTypeNineInfoAdapter: JsonAdapter<TypeNineInfo?> =
            moshi.adapter(TypeNineInfo::class.java, emptySet(), "typeNineInfo")

    /**
     * The generated JsonAdapter for [TypeEightInfo] for [TempPresentInfo.typeEightInfo]
     */
    private val nullableTypeEightInfoAdapter: JsonAdapter<TypeEightInfo?> =
            moshi.adapter(TypeEightInfo::class.java, emptySet(), "typeEightInfo")

    /**
     * The generated JsonAdapter for [TypeSevenInfo] for [TempPresentInfo.typeSevenInfo]
     */
    private val nullableTypeSevenInfoAdapter: JsonAdapter<TypeSevenInfo?> =
            moshi.adapter(TypeSevenInfo::class.java, emptySet(), "typeSevenInfo")

    /**
     * The generated JsonAdapter for [TypeTwoInfo] for [TempPresentInfo.typeTwoInfo]
     */
    private val nullableTypeTwoInfoAdapter: JsonAdapter<TypeTwoInfo?> =
            moshi.adapter(TypeTwoInfo::class.java, emptySet(), "typeTwoInfo")

    /**
     * The generated JsonAdapter for [TypeSixInfo] for [TempPresentInfo.typeSixInfo]
     */
    private val nullableTypeSixInfoAdapter: JsonAdapter<TypeSixInfo?> =
            moshi.adapter(TypeSixInfo::class.java, emptySet(), "typeSixInfo")

    /**
     * The synthetic defaults constructor of [TempPresentInfo], looked up on first use.
     */
    @Volatile
    private var constructorRef: Constructor<TempPresentInfo>? = null

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix with its
     * parenthesis, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TempPresentInfo").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object, since beginObject fails otherwise. A
     * repeated key overwrites the earlier value. A key present with a JSON null still counts as
     * read, so null is passed for it instead of the default.
     */
    override fun fromJson(reader: JsonReader): TempPresentInfo {
        var serviceName: String? = null
        var brandName: String? = null
        var typeElevenInfo: TypeElevenInfo? = null
        var typeNineInfo: TypeNineInfo? = null
        var typeEightInfo: TypeEightInfo? = null
        var typeSevenInfo: TypeSevenInfo? = null
        var typeTwoInfo: TypeTwoInfo? = null
        var typeSixInfo: TypeSixInfo? = null
        // All 32 bits start set. Each recognised key clears its own bit, from bit 0 for
        // serviceName through bit 7 for typeSixInfo, and any bit still set later tells the
        // defaults constructor to use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name when
            // the key is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0; the masks in the following branches clear bits 1
                    // through 7 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    typeElevenInfo = nullableTypeElevenInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    typeNineInfo = nullableTypeNineInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    typeEightInfo = nullableTypeEightInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    typeSevenInfo = nullableTypeSevenInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    typeTwoInfo = nullableTypeTwoInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    typeSixInfo = nullableTypeSixInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned, so a nested object or
                    // array under an unknown key is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffff00 only when bits 0 to 7 are all cleared. Example: a body with
        // only serviceName and brandName leaves the mask at 0xfffffffc, which does not match, so
        // the else branch runs and bits 2 to 7 mark the six info objects for defaulting.
        if (mask0 == 0xffffff00.toInt()) {
            // Every parameter was read, invoke the constructor directly.
            return TempPresentInfo(
                serviceName = serviceName,
                brandName = brandName,
                typeElevenInfo = typeElevenInfo,
                typeNineInfo = typeNineInfo,
                typeEightInfo = typeEightInfo,
                typeSevenInfo = typeSevenInfo,
                typeTwoInfo = typeTwoInfo,
                typeSixInfo = typeSixInfo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    TempPresentInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, TypeElevenInfo::class.java, TypeNineInfo::class.java,
                    TypeEightInfo::class.java, TypeSevenInfo::class.java, TypeTwoInfo::class.java,
                    TypeSixInfo::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Argument order must match the parameter types in the lookup above: the eight fields,
            // then the mask, then null for the marker parameter. The lookup result is stored in
            // the volatile field so later calls skip reflection, though two threads racing on the
            // first call may each do the lookup.
            return localConstructor.newInstance(
                serviceName,
                brandName,
                typeElevenInfo,
                typeNineInfo,
                typeEightInfo,
                typeSevenInfo,
                typeTwoInfo,
                typeSixInfo,
                mask0,
                null
            )
        }
    }

    /**
     * Throws for a null value instead of writing JSON null; wrapping this adapter with nullSafe()
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: TempPresentInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceName")
        // Whether a null field appears as a null entry or is left out depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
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
        writer.name("typeSixInfo")
        nullableTypeSixInfoAdapter.toJson(writer, value.typeSixInfo)
        writer.endObject()
    }
}

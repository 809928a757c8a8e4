/*
 * Converts AdInfosTrackBean to and from a JSON object whose keys match its property names.
 * fromJson stores each known value in a local and clears one mask bit per key seen. It then calls
 * the primary constructor if all five keys appeared; otherwise it calls Kotlin's defaults
 * constructor, found by reflection and cached. toJson writes all five keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AdInfosTrackBean] in the form produced by Moshi codegen.
 */
class AdInfosTrackBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdInfosTrackBean>() {
    /**
     * This order fixes the indices selectName returns, and each index is tied to one mask bit in
     * fromJson, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sourceType",
        "uniqueId",
        "adId",
        "adRequestId",
        "adUnitId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sourceType")

    @Volatile
    private var constructorRef: Constructor<AdInfosTrackBean>? = null

    /**
     * The capacity of 38 is the exact length: 21 characters of prefix, 16 of class name and 1
     * closing parenthesis.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("AdInfosTrackBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AdInfosTrackBean {
        var sourceType: String? = null
        var uniqueId: String? = null
        var adId: String? = null
        var adRequestId: String? = null
        var adUnitId: String? = null
        // All bits start set; reading key n clears bit n, and a bit still set tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sourceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    uniqueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    adId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    adRequestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    adUnitId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // With all five keys present, bits 0 to 4 are cleared, giving 0xffffffe0, and the plain
        // constructor runs; with only adId present, the mask is 0xfffffffb and the reflective path
        // runs. A key holding JSON null still counts as present.
        if (mask0 == 0xffffffe0.toInt()) {
            return AdInfosTrackBean(
                sourceType = sourceType,
                uniqueId = uniqueId,
                adId = adId,
                adRequestId = adRequestId,
                adUnitId = adUnitId
            )
        } else {
            // The lookup happens once and is then stored in the volatile field; concurrent first
            // calls may each look it up, and the last store wins.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdInfosTrackBean> = this.constructorRef ?: AdInfosTrackBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the constructor's parameter order: the five values, the mask,
            // and then null for the marker parameter.
            return localConstructor.newInstance(
                sourceType,
                uniqueId,
                adId,
                adRequestId,
                adUnitId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, bean: AdInfosTrackBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether that pair then appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, bean.sourceType)
        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, bean.uniqueId)
        writer.name("adId")
        nullableStringAdapter.toJson(writer, bean.adId)
        writer.name("adRequestId")
        nullableStringAdapter.toJson(writer, bean.adRequestId)
        writer.name("adUnitId")
        nullableStringAdapter.toJson(writer, bean.adUnitId)
        writer.endObject()
    }
}

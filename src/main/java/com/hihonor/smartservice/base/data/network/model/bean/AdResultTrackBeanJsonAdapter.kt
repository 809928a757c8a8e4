/*
 * Maps AdResultTrackBean to and from JSON, where four properties use snake_case keys and uniqueId
 * keeps its own name. fromJson records each key seen by clearing a bit in a mask. If every key was
 * seen, it builds the bean directly; otherwise it passes the mask to a reflectively found defaults
 * constructor cached in constructorRef. toJson always emits the five keys in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AdResultTrackBean] in the form produced by Moshi codegen.
 */
class AdResultTrackBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdResultTrackBean>() {
    /**
     * The position of each name is the index selectName returns and the mask bit fromJson clears,
     * so renaming or reordering must keep all three aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resource_id",
        "uniqueId",
        "ad_id",
        "ad_request_id",
        "ad_unit_id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resourceId")

    @Volatile
    private var constructorRef: Constructor<AdResultTrackBean>? = null

    /**
     * 39 is the exact length: the 21-character prefix, the 17-character class name, and the
     * closing parenthesis.
     */
    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(").append("AdResultTrackBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AdResultTrackBean {
        var resourceId: String? = null
        var uniqueId: String? = null
        var adId: String? = null
        var adRequestId: String? = null
        var adUnitId: String? = null
        // Starts as all ones; each key read clears its own bit (resource_id bit 0 through
        // ad_unit_id bit 4), and any bit left set makes that parameter take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options returns -1 and is skipped with its value; a duplicate key
            // simply replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    resourceId = nullableStringAdapter.fromJson(reader)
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
        // For example, an object with only resource_id and ad_id clears bits 0 and 2, leaving
        // 0xfffffffa, which is not 0xffffffe0, so the reflective constructor is used.
        if (mask0 == 0xffffffe0.toInt()) {
            return AdResultTrackBean(
                resourceId = resourceId,
                uniqueId = uniqueId,
                adId = adId,
                adRequestId = adRequestId,
                adUnitId = adUnitId
            )
        } else {
            // The reflective lookup runs only while constructorRef is null; its result is stored
            // for later calls, though racing first calls may repeat the lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdResultTrackBean> = this.constructorRef ?: AdResultTrackBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // of the five values to replace with defaults.
            return localConstructor.newInstance(
                resourceId,
                uniqueId,
                adId,
                adRequestId,
                adUnitId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, bean: AdResultTrackBean?) {
        // A null bean throws instead of producing JSON null.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are emitted even for null values; the writer's serializeNulls setting
        // decides whether those null pairs are kept.
        writer.beginObject()
        writer.name("resource_id")
        nullableStringAdapter.toJson(writer, bean.resourceId)
        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, bean.uniqueId)
        writer.name("ad_id")
        nullableStringAdapter.toJson(writer, bean.adId)
        writer.name("ad_request_id")
        nullableStringAdapter.toJson(writer, bean.adRequestId)
        writer.name("ad_unit_id")
        nullableStringAdapter.toJson(writer, bean.adUnitId)
        writer.endObject()
    }
}

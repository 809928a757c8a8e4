/*
 * Converts InServiceBaseInfo to and from a JSON object with four keys, using one Int adapter and
 * one String adapter shared by the three text fields. fromJson records in a bitmask which keys
 * appeared. It calls the primary constructor when all four did, or the defaults constructor found
 * by reflection otherwise. toJson writes all four keys in the order given by options.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InServiceBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InServiceBaseInfo>() {
    /**
     * Set the first time the defaults constructor is needed; later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<InServiceBaseInfo>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "layoutType",
            "serviceId",
            "brandName",
            "serviceName",
        )

    /**
     * Uses the boxed Integer type, which matches both the nullable property and the constructor
     * parameter looked up below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "layoutType",
        )

    /**
     * One adapter serves serviceId, brandName and serviceName; the name passed only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "serviceId",
        )

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("InServiceBaseInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): InServiceBaseInfo {
        var layoutType: Int? = null
        var serviceId: String? = null
        var brandName: String? = null
        var serviceName: String? = null

        // All bits are set at the start; keys 0 to 3 each clear their own bit, whether the value
        // read is null or not.
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped without affecting the mask.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    layoutType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the four low bits were all cleared; for example, JSON holding only
        // serviceId leaves the mask at 0xfffffffd, so the reflective constructor uses defaults for
        // layoutType, brandName and serviceName.
        return if (mask0 == 0xfffffff0.toInt()) {
            InServiceBaseInfo(
                layoutType = layoutType,
                serviceId = serviceId,
                brandName = brandName,
                serviceName = serviceName,
            )
        } else {
            (constructorRef ?: InServiceBaseInfo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // Stores the constructor found by reflection, whose parameters are the four
                // properties, the int mask and the marker; the trailing null is passed as the
                // marker.
                constructorRef = it
            }).newInstance(
                layoutType,
                serviceId,
                brandName,
                serviceName,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: InServiceBaseInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order with null values included, subject to the writer's
        // serializeNulls setting.
        writer.name("layoutType")
        nullableIntAdapter.toJson(writer, value.layoutType)
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.endObject()
    }
}

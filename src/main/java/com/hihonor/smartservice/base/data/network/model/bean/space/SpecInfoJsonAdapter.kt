/*
 * Converts between JSON objects and SpecInfo values with Moshi, like the SpaceInfo adapter but for
 * three string properties. fromJson clears one mask bit for each recognised key. When all three
 * keys appeared it calls the plain constructor; otherwise it uses a cached reflective
 * default-arguments constructor. toJson always writes the three keys in order.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SpecInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpecInfo>() {
    /**
     * Filled on the first read that lacks a key and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<SpecInfo>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "showMaxCount",
            "transMaxCount",
            "spaceSize",
        )

    /**
     * All three properties share this adapter because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "showMaxCount",
        )

    /**
     * Capacity 30 is the exact result length: 21 for "GeneratedJsonAdapter(", 8 for "SpecInfo" and
     * 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("SpecInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): SpecInfo {
        reader.beginObject()
        var showMaxCount: String? = null
        var transMaxCount: String? = null
        var spaceSize: String? = null
        // Bit 0 is showMaxCount, bit 1 transMaxCount and bit 2 spaceSize. Input holding only
        // spaceSize clears bit 2 and leaves 0xFFFFFFFB, which is not 0xFFFFFFF8, so the default
        // path runs.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Drops unrecognised keys with their values so the read continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    {
                        // A JSON null clears the bit like any value, and a repeated key keeps its
                        // last value.
                        showMaxCount = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0001.inv()
                    }

                1 ->
                    {
                        transMaxCount = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0002.inv()
                    }

                2 ->
                    {
                        spaceSize = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0004.inv()
                    }
            }
        }
        reader.endObject()
        // All three properties were present, so no default values are needed
        if (mask0 == 0xfffffff8.toInt()) {
            return SpecInfo(
                showMaxCount,
                transMaxCount,
                spaceSize,
            )
        } else {
            // Set bits in the mask make the constructor use the declared defaults, so in the
            // example above showMaxCount and transMaxCount become null.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef =
                    SpecInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    )
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                showMaxCount,
                transMaxCount,
                spaceSize,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SpecInfo?,
    ) {
        // Null is rejected rather than written, so callers with nullable values need the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For a null property, Moshi's writer drops the name and the null unless it serializes
        // nulls.
        writer.beginObject()
        writer.name("showMaxCount")
        this.nullableStringAdapter.toJson(writer, value.showMaxCount)
        writer.name("transMaxCount")
        this.nullableStringAdapter.toJson(writer, value.transMaxCount)
        writer.name("spaceSize")
        this.nullableStringAdapter.toJson(writer, value.spaceSize)
        writer.endObject()
    }
}

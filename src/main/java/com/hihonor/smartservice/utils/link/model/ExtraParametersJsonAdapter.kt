/*
 * Reads and writes ExtraParameters as JSON objects with Moshi, matching only the trace_id key.
 * fromJson records in a bitmask which properties appeared. When trace_id is present, it calls the
 * primary constructor. Otherwise it looks up the synthetic defaults constructor by reflection
 * once, caches it in constructorRef, and passes it the mask so the declared default applies.
 * toJson emits the trace_id name on every call, even when the value is null.
 */
package com.hihonor.smartservice.utils.link.model

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExtraParametersJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("trace_id"))
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "traceId")
    public override fun fromJson(reader: JsonReader): ExtraParameters {
        var traceId: String? = null
        // Every bit starts set, and clearing bit 0 marks trace_id as seen, so -1 means absent and
        // -2 means present.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            var index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    traceId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so trace_id appeared, possibly as JSON null, and the
        // primary constructor can take that value directly.
        if (mask0 == -2) {
            return ExtraParameters(traceId = traceId)
        } else {
            // Some properties were absent: use the synthetic defaults constructor
            var localConstructor: Constructor<ExtraParameters>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =  ExtraParameters::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(traceId, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: ExtraParameters?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("trace_id")
        this.nullableStringAdapter.toJson(writer, value!!.traceId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ExtraParameters").append(')')
    }

    /**
     * The field is volatile so that a constructor cached by one thread is visible to others; two
     * threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExtraParameters>? = null
}

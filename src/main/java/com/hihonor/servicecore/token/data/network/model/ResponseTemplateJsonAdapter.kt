/*
 * Moshi adapter that reads and writes ResponseTemplate for one concrete type argument, handing the
 * payload to an adapter resolved from that type. Reading walks the object once, matches each key
 * against a prebuilt options table and skips keys it does not know. Writing emits all four keys in
 * a fixed order. The adapters are built once at construction and reused on every call.
 */
package com.hihonor.servicecore.token.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

public class ResponseTemplateJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<ResponseTemplate<T>>() {
    init {
        // Exactly one type argument is required because types[0] becomes the payload type; any
        // other count fails construction with IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but " +
                    "received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "cnMessage", "code",
        "success")

    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    /**
     * This single String adapter serves both cnMessage and code.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cnMessage")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    override fun fromJson(reader: JsonReader): ResponseTemplate<T> {
        var data: T? = null
        var cnMessage: String? = null
        var code: String? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so the branch numbers must follow the
            // order given to Options.of; -1 means the key is not listed.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> cnMessage = stringAdapter.fromJson(reader)
                2 -> code = stringAdapter.fromJson(reader)
                3 -> success = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader on the next key, so
                    // extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponseTemplate(
            data = data as T,
            cnMessage = cnMessage,
            code = code,
            success = success
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseTemplate<T>?) {
        if (value == null) {
            // A null template is rejected here; callers that need null output wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("cnMessage")
        stringAdapter.toJson(writer, value.cnMessage)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(ResponseTemplate): 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ResponseTemplate").append(')')
    }
}

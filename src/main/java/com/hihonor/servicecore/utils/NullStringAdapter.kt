/*
 * A Moshi adapter that reads a JSON null as an empty string, so decoded String fields are never
 * null. Writing passes the value straight to JsonWriter.value.
 */
package com.hihonor.servicecore.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException

object NullStringAdapter : JsonAdapter<String>() {
    @FromJson
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): String {
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed, or the reader stays on it.
            reader.nextNull<Any>()
            return ""
        }
        return reader.nextString()
    }

    @ToJson
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}

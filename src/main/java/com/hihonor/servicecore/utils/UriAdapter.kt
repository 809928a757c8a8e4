/*
 * Converts android Uri values to and from JSON strings for Moshi; unparseable or null input reads
 * as null.
 */
package com.hihonor.servicecore.utils

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object UriAdapter : JsonAdapter<Uri?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Uri? =
        if (reader.peek() != JsonReader.Token.NULL) {
            try {
                Uri.parse(reader.nextString())
            } catch (e: Exception) {
                Logger.e("UriAdapter fromJson failed,the reason is:$e")
                null
            }
        } else {
            reader.nextNull()
        }

    @ToJson
    override fun toJson(writer: JsonWriter, uri: Uri?) {
        // A null Uri is written as an empty string rather than JSON null, so reading it back goes
        // through Uri.parse instead of the null branch.
        writer.value(uri?.toString() ?: "")
    }
}

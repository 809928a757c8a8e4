/*
 * Moshi adapter for TokenResponse that reads the three string fields in one pass, skipping unknown
 * keys, and writes them back in a fixed order.
 */
package com.hihonor.servicecore.token.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "randomKey",
        "expireTime")

    /**
     * One String adapter handles all three fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "token")

    override fun fromJson(reader: JsonReader): TokenResponse {
        var token: String? = null
        var randomKey: String? = null
        var expireTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index order follows Options.of: token is 0, randomKey is 1 and expireTime is 2;
            // -1 is any other key.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                1 -> randomKey = stringAdapter.fromJson(reader)
                2 -> expireTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is nullable, so missing keys just stay null and no default-constructor path
        // is needed.
        return TokenResponse(
            token = token,
            randomKey = randomKey,
            expireTime = expireTime
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenResponse?) {
        // A null response throws here; wrap the adapter with nullSafe() to allow writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("randomKey")
        stringAdapter.toJson(writer, value.randomKey)
        writer.name("expireTime")
        stringAdapter.toJson(writer, value.expireTime)
        writer.endObject()
    }

    /**
     * Capacity 35 is the length of GeneratedJsonAdapter(TokenResponse): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
    }
}

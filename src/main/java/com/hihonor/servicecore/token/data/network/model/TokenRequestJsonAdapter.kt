/*
 * Moshi adapter for TokenRequest that records which keys it saw while reading. It then either
 * calls the primary constructor directly or falls back to the Kotlin default-argument constructor
 * for fields that were left out. The presence bitmask is built during the single read pass. The
 * reflective constructor found on the first fallback is cached in a volatile field for later
 * reads. Writing emits all six keys in declaration order.
 */
package com.hihonor.servicecore.token.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TokenRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cerChain", "pubKey", "authCode", "useRtAuth", "doAuthLogin",
            "userId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cerChain")

    /**
     * Shared by both Int fields; the boxed Integer type keeps null representable.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "useRtAuth")

    @Volatile
    private var constructorRef: Constructor<TokenRequest>? = null

    override fun fromJson(reader: JsonReader): TokenRequest {
        var cerChain: String? = null
        var pubKey: String? = null
        var authCode: String? = null
        var useRtAuth: Int? = null
        var doAuthLogin: Int? = null
        var userId: String? = null
        // Bits 0 to 5 stand for the six fields in declaration order, and a set bit means the
        // default is used. Starting at -1 marks every field as missing until its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cerChain = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, because an explicit
                    // null still counts as present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    pubKey = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    authCode = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    useRtAuth = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    doAuthLogin = integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    userId = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six fields were present, so no default values are needed.
        return if (mask == -64) {
            TokenRequest(
                cerChain = cerChain,
                pubKey = pubKey,
                authCode = authCode,
                useRtAuth = useRtAuth,
                doAuthLogin = doAuthLogin,
                userId = userId,
            )
        } else {
            // Uses the synthetic constructor that takes the six values, the mask and a marker. For
            // example, with only authCode and userId present, mask is -1 & ~4 & ~0x20 = -37, so
            // the other four fields get their null defaults.
            val localConstructor: Constructor<TokenRequest> = this.constructorRef ?:
            TokenRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@TokenRequestJsonAdapter.constructorRef = this
            }
            // Arguments must follow the parameter order looked up above, and the marker slot is
            // passed as null.
            localConstructor.newInstance(
                cerChain, 
                pubKey, 
                authCode, 
                useRtAuth, 
                doAuthLogin, 
                userId,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TokenRequest?) {
        if (value == null) {
            // A null request is rejected here; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cerChain")
        stringAdapter.toJson(writer, value.cerChain)
        writer.name("pubKey")
        stringAdapter.toJson(writer, value.pubKey)
        writer.name("authCode")
        stringAdapter.toJson(writer, value.authCode)
        writer.name("useRtAuth")
        integerAdapter.toJson(writer, value.useRtAuth)
        writer.name("doAuthLogin")
        integerAdapter.toJson(writer, value.doAuthLogin)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * Capacity 34 is the length of GeneratedJsonAdapter(TokenRequest): 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TokenRequest").append(')')
    }
}

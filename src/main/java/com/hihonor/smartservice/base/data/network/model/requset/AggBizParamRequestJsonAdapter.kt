/*
 * Moshi adapter for AggBizParamRequest. It reads and writes only the aggBizParam key and hands
 * that key's contents to the AggBizParam adapter, so requestSource never appears in the JSON and
 * always decodes to null.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import java.lang.reflect.Constructor
import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AggBizParamRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AggBizParamRequest>() {
    /**
     * The default-arguments constructor is looked up on the first decode that lacks aggBizParam,
     * then reused.
     */
    @Volatile
    private var constructorRef: Constructor<AggBizParamRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("aggBizParam")

    private val nullableAggBizParamAdapter: JsonAdapter<AggBizParam?> = moshi.adapter(AggBizParam::class.java, emptySet(), "aggBizParam")

    /**
     * 40 is the length of GeneratedJsonAdapter(AggBizParamRequest): 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("AggBizParamRequest").append(')') }

    override fun fromJson(reader: JsonReader): AggBizParamRequest {
        var aggBizParam: AggBizParam? = null
        // Bit 0 stays set unless aggBizParam is read; an explicit JSON null clears it, giving a
        // null aggBizParam rather than a new AggBizParam().
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    aggBizParam = nullableAggBizParamAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // The primary constructor is used only when aggBizParam was present; requestSource then
        // takes its null default.
        return if (mask ==
            0x1.inv()
        ) {
            AggBizParamRequest(
                aggBizParam,
            )
        } else {
            // aggBizParam was absent, so the default-arguments constructor fills it in
            val localConstructor: Constructor<AggBizParamRequest> =
                this.constructorRef ?: AggBizParamRequest::class.java
                    .getDeclaredConstructor(
                        AggBizParam::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: input {} leaves mask = -1, so bit 0 makes the constructor build
            // AggBizParam() and bit 1 applies requestSource's default, also null. The last null
            // fills the marker slot.
            localConstructor.newInstance(
                aggBizParam,
                null,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AggBizParamRequest?,
    ) {
        // A null request throws here instead of being written as JSON null.
        val request = Objects.requireNonNull<AggBizParamRequest>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("aggBizParam")
        nullableAggBizParamAdapter.toJson(writer, request.aggBizParam)
        writer.endObject()
    }
}

/*
 * Converts ServiceIconInfo to and from a JSON object with the optional string keys serviceId,
 * serviceUid and cpId, using Moshi. fromJson reads the keys in any order and marks each one seen
 * in a three-bit mask. When all three appear it calls the plain constructor; otherwise it calls
 * Kotlin's default-argument constructor, found once by reflection and cached, so that the missing
 * properties get their null defaults. toJson writes all three keys in a fixed order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ServiceIconInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceIconInfo>() {

    /**
     * The order of this list gives the indexes 0 to 2 returned by selectName and matched in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceId",
        "serviceUid",
        "cpId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceId",
    )

    /**
     * The default-argument constructor, cached after its first lookup; it is volatile so that
     * other threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceIconInfo>? = null

    override fun toString() = buildString(37) {
        append("GeneratedJsonAdapter(").append("ServiceIconInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceIconInfo {
        var serviceId: String? = null
        var serviceUid: String? = null
        var cpId: String? = null
        // Bits 0 to 2 start set and are cleared as serviceId, serviceUid and cpId are read,
        // including when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    serviceUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys come back as -1 unconsumed, so the name and its value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With three keys, "all present" means the low three bits are clear. Example:
        // {"serviceId":"s"} leaves 0xfffffffe, so serviceUid and cpId fall to the else branch and
        // get null.
        return if (mask0 == 0xfffffff8.toInt()) {
            ServiceIconInfo(
                serviceId = serviceId,
                serviceUid = serviceUid,
                cpId = cpId,
            )
        } else {
            val localConstructor = this.constructorRef
                ?: ServiceIconInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            // Kotlin's synthetic constructor takes mask0 as the set of parameters to default,
            // followed by a null marker argument.
            localConstructor.newInstance(
                serviceId,
                serviceUid,
                cpId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ServiceIconInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order. Whether a null property appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value.serviceId)

        writer.name("serviceUid")
        nullableStringAdapter.toJson(writer, value.serviceUid)

        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value.cpId)

        writer.endObject()
    }
}

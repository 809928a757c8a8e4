/*
 * Converts BaseInfo to and from a JSON object with nine optional string keys. fromJson reads each
 * key through one shared string adapter, skips unknown keys, and clears one bit in a mask for each
 * key it sees. When the object ends, the mask decides how BaseInfo is built. If every key was
 * seen, the plain constructor is called. Otherwise a cached reflective constructor receives the
 * mask, so absent parameters take their Kotlin defaults. toJson writes all nine keys in a fixed
 * order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import androidx.annotation.Keep
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Keep
class BaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BaseInfo>() {
    /**
     * Each name's position here is the index that selectName returns and also the bit cleared in
     * mask0. Reordering, adding or removing a name must therefore be matched in the when branches
     * and in the all-present constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resourceType",
        "relativeId",
        "sourceType",
        "bannerUid",
        "serviceUid",
        "cardUid",
        "cpId",
        "cpName",
        "uniqueId",
    )

    /**
     * One unqualified String adapter serves all nine fields, so a JSON null under any key yields
     * null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resourceType")

    @Volatile
    private var constructorRef: Constructor<BaseInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"BaseInfo"})"

    override fun fromJson(reader: JsonReader): BaseInfo {
        reader.beginObject()
        var resourceType: String? = null
        var relativeId: String? = null
        var sourceType: String? = null
        var bannerUid: String? = null
        var serviceUid: String? = null
        var cardUid: String? = null
        var cpId: String? = null
        var cpName: String? = null
        var uniqueId: String? = null
        // All bits start set, meaning every parameter is absent, and reading key i clears bit i. A
        // key sent as JSON null still counts as present, so null replaces that parameter's
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            // If a key repeats, it is read again and the later value wins; its bit is already
            // clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // For a name not in the table, the name has to be consumed before its value.
                    // skipValue also steps over a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    resourceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    relativeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    sourceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    bannerUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    serviceUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    cardUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    cpName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    uniqueId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with its low nine bits cleared, and mask0 reaches it only when all nine
        // keys appeared. For example, if only resourceType and cpId arrive, bits 0 and 6 are
        // cleared, mask0 becomes 0xffffffbe, and the reflective branch runs.
        return if (mask0 == 0xfffffe00.toInt()) {
            BaseInfo(
                resourceType = resourceType,
                relativeId = relativeId,
                sourceType = sourceType,
                bannerUid = bannerUid,
                serviceUid = serviceUid,
                cardUid = cardUid,
                cpId = cpId,
                cpName = cpName,
                uniqueId = uniqueId,
            )
        } else {
            // Kotlin's default-argument constructor takes the nine values, then the mask, whose
            // set bits select each parameter's default, then a DefaultConstructorMarker slot that
            // is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BaseInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { constructorRef = it }

            localConstructor.newInstance(
                resourceType,
                relativeId,
                sourceType,
                bannerUid,
                serviceUid,
                cardUid,
                cpId,
                cpName,
                uniqueId,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value throws here, so callers that need null output wrap this adapter with
     * nullSafe(). Null fields pass through the string adapter, and the writer's serializeNulls
     * setting decides whether they appear as JSON null or are dropped.
     */
    override fun toJson(writer: JsonWriter, value_: BaseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resourceType")
        nullableStringAdapter.toJson(writer, value_.resourceType)

        writer.name("relativeId")
        nullableStringAdapter.toJson(writer, value_.relativeId)

        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, value_.sourceType)

        writer.name("bannerUid")
        nullableStringAdapter.toJson(writer, value_.bannerUid)

        writer.name("serviceUid")
        nullableStringAdapter.toJson(writer, value_.serviceUid)

        writer.name("cardUid")
        nullableStringAdapter.toJson(writer, value_.cardUid)

        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)

        writer.name("cpName")
        nullableStringAdapter.toJson(writer, value_.cpName)

        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, value_.uniqueId)
        writer.endObject()
    }
}

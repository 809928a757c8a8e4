/*
 * Converts SearchSdkParamInfo to and from a JSON object with the optional string keys appId, type,
 * path and key, using Moshi. fromJson reads the keys in any order into locals and records in a bit
 * mask which keys appeared. It then builds the object through the plain constructor, or, when some
 * keys were absent, through Kotlin's default-argument constructor so that the class's own defaults
 * fill the gaps. toJson writes all four keys in a fixed order. The reflective constructor is
 * looked up once and kept in constructorRef.
 */
package com.hihonor.smartservice.biz.search.domain.model

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SearchSdkParamInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchSdkParamInfo>() {

    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches 0 to 3 in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appId",
        "type",
        "path",
        "key",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appId",
    )

    /**
     * Caches the default-argument constructor after the first lookup; it is volatile so that a
     * lookup made on one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<SearchSdkParamInfo>? = null

    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchSdkParamInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSdkParamInfo {
        var appId: String? = null
        var type: String? = null
        var path: String? = null
        var key: String? = null
        // Every bit starts set, meaning "use the default", and bit n is cleared once key n is
        // read. A JSON null still clears its bit, so an explicit null overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // is skipped first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all four low bits are cleared, every key was present. For example,
        // {"appId":"a","key":"k"} leaves -1 & ~1 & ~8 = 0xfffffff6, so the else branch runs and
        // type and path take their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            SearchSdkParamInfo(
                appId = appId,
                type = type,
                path = path,
                key = key,
            )
        } else {
            val localConstructor = this.constructorRef
                ?: SearchSdkParamInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            // Kotlin's synthetic constructor treats each set bit in mask0 as a parameter to
            // default; the trailing marker argument is passed as null.
            localConstructor.newInstance(
                appId,
                type,
                path,
                key,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchSdkParamInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order. Whether a null field actually appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)

        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)

        writer.endObject()
    }
}

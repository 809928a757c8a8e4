/*
 * Converts a JSON object to a LinkMapJson and back using Moshi's streaming reader and writer.
 * Reading matches keys against a fixed option list, reads every value through one shared nullable
 * String adapter, and records in a bit mask which keys appeared. If all four appeared, the primary
 * constructor runs directly; otherwise Kotlin's defaults constructor is found by reflection,
 * cached and given the mask, so absent fields take their declared defaults. Writing emits all four
 * keys in a fixed order.
 */
package com.hihonor.smartservice.biz.shopping.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class LinkMapJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkMapJson>() {
    /**
     * The index order must match the when branches in fromJson: index 0 is h5_url, up to index 3
     * for click_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("h5_url",
        "deeplink_url", "exposure_url", "click_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "h5Url")

    @Volatile
    private var constructorRef: Constructor<LinkMapJson>? = null

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LinkMapJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): LinkMapJson? {
        var h5Url: String? = null
        var deeplinkUrl: String? = null
        var exposureUrl: String? = null
        var clickUrl: String? = null
        // Starts with every bit set, and each key read clears its bit, so a set bit means that
        // parameter falls back to its default. For input {"h5_url":"a"} the mask ends as
        // 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    h5Url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deeplinkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    exposureUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    clickUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys yield -1 and are dropped along with their values; a repeated
                    // known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff0.toInt()) {
            return LinkMapJson(
                h5Url = h5Url,
                deeplinkUrl = deeplinkUrl,
                exposureUrl = exposureUrl,
                clickUrl = clickUrl
            )
        }
        // Stored in the Volatile field after the first lookup, so later partial objects skip the
        // reflective search.
        val localConstructor: Constructor<LinkMapJson> = this.constructorRef ?:
                LinkMapJson::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
        return localConstructor.newInstance(
            h5Url,
            deeplinkUrl,
            exposureUrl,
            clickUrl,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LinkMapJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still named here; whether JsonWriter outputs them depends on its
        // serializeNulls setting.
        writer.name("h5_url")
        nullableStringAdapter.toJson(writer, value_.h5Url)
        writer.name("deeplink_url")
        nullableStringAdapter.toJson(writer, value_.deeplinkUrl)
        writer.name("exposure_url")
        nullableStringAdapter.toJson(writer, value_.exposureUrl)
        writer.name("click_url")
        nullableStringAdapter.toJson(writer, value_.clickUrl)
        writer.endObject()
    }
}

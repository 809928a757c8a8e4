/*
 * Reads and writes RecommendWords as a JSON object with the keys title, h5Url, startPageUrl and
 * id, where id maps to the hotWordId property. One shared nullable String adapter handles all four
 * values. fromJson records which keys it saw in a bit mask. If any key is missing, it builds the
 * object through the default-argument constructor so that the class's own defaults apply. toJson
 * always writes all four names.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendWordsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendWords>() {
    /**
     * Key order here fixes the index that selectName returns, and each index matches one branch in
     * fromJson and one mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "h5Url", "startPageUrl",
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Caches the reflective default-argument constructor. If two calls race on first use, each may
     * look it up and store it, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendWords>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("RecommendWords").append(')') }

    override fun fromJson(reader: JsonReader): RecommendWords {
        var title: String? = null
        var h5Url: String? = null
        var startPageUrl: String? = null
        var id: String? = null
        // Each bit starts set, meaning use the default, and reading key i clears bit i. So an
        // explicit JSON null still counts as present and yields null, not the default. A repeated
        // key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // h5Url
                    h5Url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // startPageUrl
                    startPageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // id
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key appeared. Example: with only title and id
        // present, the mask is 0xfffffff6, and bits 1 and 2 are still set. The else branch then
        // lets h5Url and startPageUrl take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return RecommendWords(
                title = title,
                h5Url = h5Url,
                startPageUrl = startPageUrl,
                hotWordId = id
            )
        } else {
            val localConstructor: Constructor<RecommendWords> = this.constructorRef ?:
                    RecommendWords::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                title,
                h5Url,
                startPageUrl,
                id,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null fields are passed to the writer as nulls; whether their names appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendWords?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("h5Url")
        nullableStringAdapter.toJson(writer, value_.h5Url)

        writer.name("startPageUrl")
        nullableStringAdapter.toJson(writer, value_.startPageUrl)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.hotWordId)

        writer.endObject()
    }
}

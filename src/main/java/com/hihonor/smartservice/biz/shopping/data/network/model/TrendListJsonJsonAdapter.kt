/*
 * Converts a JSON object to a TrendListJson and back with Moshi's streaming API, reading strings,
 * the rank and the nested linkMap object through three delegate adapters taken from the Moshi
 * instance. Reading clears one mask bit for each key found. If all five keys appeared, the primary
 * constructor runs directly; otherwise a defaults constructor, found by reflection and cached in
 * constructorRef, receives the mask so missing fields get their declared defaults. Writing emits
 * all five keys in declaration order.
 */
package com.hihonor.smartservice.biz.shopping.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class TrendListJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrendListJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "rank", "tag", "tagUrl", "linkMap")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Uses the boxed Integer type because rank is nullable, so a JSON null is kept as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "rank")

    private val nullableLinkMapJsonAdapter: JsonAdapter<LinkMapJson?> =
        moshi.adapter(LinkMapJson::class.java, emptySet(), "linkMap")

    @Volatile
    private var constructorRef: Constructor<TrendListJson>? = null

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TrendListJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): TrendListJson? {
        var name: String? = null
        // Starts as null rather than -1; the -1 default applies only through the defaults
        // constructor, when the rank key is missing.
        var rank: Int? = null
        var tag: String? = null
        var tagUrl: String? = null
        var linkMap: LinkMapJson? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tagUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    linkMap = nullableLinkMapJsonAdapter.fromJson(reader)
                    // This is the fifth bit; with all five keys present the mask equals
                    // 0xffffffe0, the value tested after endObject.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"x","rank":null} leaves the mask at 0xfffffffc, so this test fails.
        // The defaults constructor then gives tag, tagUrl and linkMap their defaults, while rank
        // stays an explicit null instead of -1.
        if (mask0 == 0xffffffe0.toInt()) {
            return TrendListJson(
                name = name,
                rank = rank,
                tag = tag,
                tagUrl = tagUrl,
                linkMap = linkMap
            )
        }
        // Rank is passed as the boxed Integer class and the mask as a primitive int to match the
        // parameter list of Kotlin's defaults constructor, and the trailing null in newInstance
        // fills the marker slot.
        val localConstructor: Constructor<TrendListJson> = this.constructorRef ?:
                TrendListJson::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    LinkMapJson::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        return localConstructor.newInstance(
            name,
            rank,
            tag,
            tagUrl,
            linkMap,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TrendListJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("tagUrl")
        nullableStringAdapter.toJson(writer, value_.tagUrl)
        writer.name("linkMap")
        nullableLinkMapJsonAdapter.toJson(writer, value_.linkMap)
        writer.endObject()
    }
}

/*
 * Reads and writes SearchBaseInfo as a JSON object with the keys cpId and cpName, both through one
 * nullable String adapter. fromJson clears one mask bit per key it sees. With both keys seen it
 * calls the constructor directly. Otherwise it looks up and caches the default-argument
 * constructor, so missing keys take the class defaults. toJson always writes both names.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBaseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cpId", "cpName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cpId")

    /**
     * Shared across calls; a race on first use only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchBaseInfo>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SearchBaseInfo").append(')') }

    override fun fromJson(reader: JsonReader): SearchBaseInfo {
        var cpId: String? = null
        var cpName: String? = null
        // -1 sets every bit; bit 0 stands for cpId and bit 1 for cpName.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // cpId
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // cpName
                    cpName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with only cpName gives -1 and 0xfffffffd = 0xfffffffd, which is not
        // 0xfffffffc. The reflective path then runs with bit 0 set, and cpId takes its default of
        // null.
        if (mask0 == 0xfffffffc.toInt()) {
            return SearchBaseInfo(
                cpId = cpId,
                cpName = cpName
            )
        } else {
            // The parameter list is the two strings, the Int mask and the marker type, matching
            // the newInstance arguments below. A mismatch would throw NoSuchMethodException.
            val localConstructor: Constructor<SearchBaseInfo> = this.constructorRef ?:
                    SearchBaseInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                cpId,
                cpName,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null input throws, so any nullable use needs nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SearchBaseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)

        writer.name("cpName")
        nullableStringAdapter.toJson(writer, value_.cpName)

        writer.endObject()
    }
}

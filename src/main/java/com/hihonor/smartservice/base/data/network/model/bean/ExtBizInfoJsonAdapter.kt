/*
 * Reads and writes ExtBizInfo as a JSON object with the single key searchBoxFlag, passing the
 * value to a nullable String adapter from the given Moshi. While reading, a bit mask records which
 * constructor parameters were present, and that mask decides between the plain constructor and a
 * cached Kotlin defaults constructor.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * MoshiJson自动生成类
 *
 */
class ExtBizInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtBizInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("searchBoxFlag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.javaObjectType,
        emptySet(), "searchBoxFlag")

    /**
     * Looked up once by reflection and reused; concurrent first calls may each do the lookup,
     * which only repeats it.
     */
    @Volatile
    private var constructorRef: Constructor<ExtBizInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExtBizInfo)"
    }

    override fun fromJson(reader: JsonReader): ExtBizInfo {
        var result: String? = null
        // All bits set means every parameter still uses its default; reading searchBoxFlag, even
        // as JSON null, clears bit 0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // A mask of 0xFFFFFFFE means the key was present, so the plain constructor is enough; for
        // input {} the mask stays -1, and the defaults constructor gets (null, -1, null), so
        // searchBoxFlag falls back to its default.
        if (mask == 0xFFFFFFFE.toInt()) {
            return ExtBizInfo(result)
        } else {
            val localConstructor: Constructor<ExtBizInfo> =
                this.constructorRef ?: ExtBizInfo::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(*arrayOf(
                result,
                mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value: ExtBizInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchBoxFlag")
        nullableStringAdapter.toJson(writer, value.searchBoxFlag)
        writer.endObject()
    }
}

/*
 * Converts IconCategoryInfo to and from a JSON object using Moshi. fromJson reads the keys in any
 * order and records in a bitmask which ones were present. It then chooses between the plain
 * constructor and Kotlin's default-argument constructor, which it finds by reflection. toJson
 * writes the single field back.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IconCategoryInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IconCategoryInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("leafCategoryName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "leafCategoryName"
        )

    /**
     * The constructor is looked up the first time it is needed and then cached, and the field is
     * volatile so other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<IconCategoryInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IconCategoryInfo)"

    override fun fromJson(reader: JsonReader): IconCategoryInfo {
        var leafCategoryName: String? = null
        // Every bit starts set, and bit 0 is cleared once the key is read, even when its value is
        // JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    leafCategoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 is -1 with only bit 0 cleared, which means the key was present and no
        // default is needed.
        if (mask0 == -2) {
            return IconCategoryInfo(
                leafCategoryName = leafCategoryName
            )
        } else {
            val localConstructor: Constructor<IconCategoryInfo> =
                constructorRef ?: IconCategoryInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // A set bit tells this constructor to use that parameter's default, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                leafCategoryName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IconCategoryInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leafCategoryName")
        nullableStringAdapter.toJson(writer, value.leafCategoryName)
        writer.endObject()
    }
}

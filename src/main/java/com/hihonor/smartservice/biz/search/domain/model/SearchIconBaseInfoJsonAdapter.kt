/*
 * Reads and writes SearchIconBaseInfo as a JSON object with the keys iconBaseInfo and presentInfo,
 * and hands each value to a nested adapter taken from Moshi at construction. fromJson records in a
 * bit mask which keys appeared. With both present it calls the constructor directly; otherwise it
 * uses a reflected default-argument constructor cached in constructorRef. toJson writes both keys
 * in a fixed order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchIconBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchIconBaseInfo>() {
    @Volatile
    private var constructorRef: Constructor<SearchIconBaseInfo>? = null

    /**
     * Index 0 maps to bit 1 and index 1 to bit 2, and this order must match the when branches.
     */
    private val options = JsonReader.Options.of("iconBaseInfo", "presentInfo")

    private val nullableSearchIconInfoAdapter = moshi.adapter<SearchIconInfo?>(
        SearchIconInfo::class.java,
        emptySet(),
        "iconBaseInfo"
    )

    private val nullableSearchIconPresentationInfoAdapter =
        moshi.adapter<SearchIconPresentationInfo?>(
            SearchIconPresentationInfo::class.java,
            emptySet(),
            "presentInfo"
        )

    /**
     * Capacity 40 is the exact length of the built string: 22 fixed characters plus the
     * 18-character class name.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchIconBaseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchIconBaseInfo {
        reader.beginObject()
        // Each field read clears its bit; bits still set make the constructor use its default
        var mask = -1
        var iconBaseInfo: SearchIconInfo? = null
        var presentInfo: SearchIconPresentationInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    iconBaseInfo = nullableSearchIconInfoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    presentInfo = nullableSearchIconPresentationInfoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. Given only presentInfo, mask is -2 and iconBaseInfo
        // falls back to its declared default, which is null. Since both defaults are null, either
        // path yields the same field values.
        if (mask == -4) {
            return SearchIconBaseInfo(
                iconBaseInfo = iconBaseInfo,
                presentInfo = presentInfo
            )
        }
        val localConstructor = constructorRef
            ?: SearchIconBaseInfo::class.java.getDeclaredConstructor(
                SearchIconInfo::class.java,
                SearchIconPresentationInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask follows the two field values, and null fills the marker parameter.
        return localConstructor.newInstance(iconBaseInfo, presentInfo, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SearchIconBaseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconBaseInfo")
        nullableSearchIconInfoAdapter.toJson(writer, value.iconBaseInfo)
        writer.name("presentInfo")
        nullableSearchIconPresentationInfoAdapter.toJson(writer, value.presentInfo)
        writer.endObject()
    }
}

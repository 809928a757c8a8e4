/*
 * Converts IconBaseInfo to and from a JSON object whose seven properties are all nullable.
 * fromJson reads keys in any order, skips unknown ones and clears one mask bit for each recognised
 * key. If all seven were seen, it calls the constructor directly. Otherwise it looks up the
 * synthetic defaults constructor once, caches it in constructorRef and passes the mask so that
 * absent properties take their declared defaults. toJson writes every property and hands lists and
 * category objects to their own adapters.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class IconBaseInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IconBaseInfo>() {
    /**
     * Indices 0 to 6 follow this key order and map to bits 0 to 6 of mask in fromJson; any other
     * key is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "serviceUid",
        "pState", "cpId", "iconSize", "tags", "categoryInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "serviceId")

    /**
     * Built from a parameterized List<String> type, so Moshi resolves an adapter for the String
     * elements rather than for a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "tags")

    /**
     * Nested category objects go to whatever adapter Moshi supplies for IconCategoryInfo.
     */
    private val nullableIconCategoryInfoAdapter: JsonAdapter<IconCategoryInfo?> =
        moshi.adapter(IconCategoryInfo::class.java, emptySet(), "categoryInfo")

    public override fun fromJson(reader: JsonReader): IconBaseInfo {
        var serviceId: String? = null
        var serviceUid: String? = null
        var pState: String? = null
        var cpId: String? = null
        var iconSize: String? = null
        var tags: List<String>? = null
        var categoryInfo: IconCategoryInfo? = null
        // Each key seen clears its own bit (bit n for option n), even when its value is null, so
        // the set bits that remain name the properties left at their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    serviceUid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    pState = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    iconSize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    categoryInfo = nullableIconCategoryInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // -128 is 0xffffff80, every bit except 0 to 6, so all seven keys were present. If only
        // tags is missing, bit 5 (0x20) stays set, mask is -96 and the reflective branch runs.
        return if (mask == -128) {
            IconBaseInfo(
                serviceId = serviceId,
                serviceUid = serviceUid,
                pState = pState,
                cpId = cpId,
                iconSize = iconSize,
                tags = tags,
                categoryInfo = categoryInfo
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IconBaseInfo> =
                this.constructorRef ?: IconBaseInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, IconCategoryInfo::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow declaration order, then the mask, then null for the marker
            // parameter.
            localConstructor.newInstance(
                serviceId,
                serviceUid,
                pState,
                cpId,
                iconSize,
                tags,
                categoryInfo,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<IconBaseInfo>? = null

    /**
     * A null value throws; otherwise all seven keys are written in declaration order.
     */
    public override fun toJson(writer: JsonWriter, value: IconBaseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.name("serviceUid")
        nullableStringAdapter.toJson(writer, value.serviceUid)
        writer.name("pState")
        nullableStringAdapter.toJson(writer, value.pState)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value.cpId)
        writer.name("iconSize")
        nullableStringAdapter.toJson(writer, value.iconSize)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.name("categoryInfo")
        nullableIconCategoryInfoAdapter.toJson(writer, value.categoryInfo)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 for the prefix, 12 for IconBaseInfo and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("IconBaseInfo").append(')')
    }
}

/*
 * Reads and writes SearchIconInfo as a JSON object with the keys serviceId, serviceUid, cpId and
 * tag. The three string fields share one adapter and tag uses a list-of-string adapter; both are
 * taken from Moshi when this adapter is built. fromJson tracks in a bit mask which keys appeared
 * and uses the plain constructor when all four did. Otherwise it goes through a reflected
 * default-argument constructor cached in constructorRef. toJson writes all four keys in a fixed
 * order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchIconInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchIconInfo>() {
    /**
     * Filled on first need and then reused; Volatile lets other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchIconInfo>? = null

    private val options = JsonReader.Options.of("serviceId", "serviceUid", "cpId", "tag")

    /**
     * Reused for serviceUid and cpId as well, though it is requested with the name serviceId.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "serviceId"
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tag"
    )

    /**
     * Capacity 36 matches the 22 fixed characters plus the 14-character class name.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchIconInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchIconInfo {
        reader.beginObject()
        // Each field read clears its bit; bits still set make the constructor use its default
        var mask = -1
        var serviceId: String? = null
        var serviceUid: String? = null
        var cpId: String? = null
        var tag: List<String>? = null
        while (reader.hasNext()) {
            // Branch indexes follow the order of options, and each index n clears bit 1 shl n of
            // the mask.
            when (reader.selectName(options)) {
                0 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    serviceUid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    tag = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared. If the JSON holds only serviceId and tag, mask ends
        // as -10 with bits 1 and 2 set, so serviceUid and cpId take their defaults, both null.
        if (mask == -16) {
            return SearchIconInfo(
                serviceId = serviceId,
                serviceUid = serviceUid,
                cpId = cpId,
                tag = tag
            )
        }
        val localConstructor = constructorRef
            ?: SearchIconInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask follows the four field values, and the marker slot receives null.
        return localConstructor.newInstance(serviceId, serviceUid, cpId, tag, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SearchIconInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for null fields; whether nulls reach the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.name("serviceUid")
        nullableStringAdapter.toJson(writer, value.serviceUid)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value.cpId)
        writer.name("tag")
        nullableListOfStringAdapter.toJson(writer, value.tag)
        writer.endObject()
    }
}

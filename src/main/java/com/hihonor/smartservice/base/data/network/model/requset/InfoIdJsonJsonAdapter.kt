/*
 * Converts InfoIdJson to and from a JSON object with optional "itemId" and "groupId" strings,
 * using one nullable String adapter for both. While reading, mask0 tracks which keys appeared. If
 * both appeared, the two-argument constructor is called directly; otherwise the cached reflective
 * default-argument constructor supplies the missing values. Writing always names both keys in the
 * same order.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * data class  generated json adpter
 */
class InfoIdJsonJsonAdapter(moshi: Moshi) : JsonAdapter<InfoIdJson>() {

    /**
     * Index 0 is "itemId" and 1 is "groupId", matching bits 0 and 1 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemId",
        "groupId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "itemId"
    )

    @Volatile
    private var constructorRef: Constructor<InfoIdJson>? = null

    override fun toString(): String {
        // 32 is the exact length: a 21-character prefix, a 10-character name and ')'.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("InfoIdJson").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InfoIdJson {
        var mask0 = -1
        reader.beginObject()
        var itemId: String? = null
        var groupId: String? = null
        while (reader.hasNext()) {
            val u = reader.selectName(options)
            when (u) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null counts
                    // as present.
                    itemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                else -> {
                  // Other indices are ignored.
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. For example, {"itemId":"a"} leaves mask0 at
        // 0xfffffffe, so the reflective path runs with bit 1 set and groupId takes its default.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters of the Kotlin constructor are non-transient and non-synthetic.
            @Suppress("UNCHECKED_CAST")
            return InfoIdJson(itemId, groupId)
        } else {
            // The volatile cache is filled without locking, so racing first calls may each perform
            // the lookup.
            val localConstructor: Constructor<InfoIdJson> = this.constructorRef ?:
                InfoIdJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // There are four slots: the two values, the mask, and a marker argument left null.
            val params = arrayOfNulls<Any?>(4)
            params[0] = itemId
            params[1] = groupId
            params[2] = mask0

            return localConstructor.newInstance(*params)
        }
    }

    override fun toJson(writer: JsonWriter, value: InfoIdJson?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("itemId")
        // For null values, whether the key is emitted depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value.itemId)

        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value.groupId)

        writer.endObject()
    }
}

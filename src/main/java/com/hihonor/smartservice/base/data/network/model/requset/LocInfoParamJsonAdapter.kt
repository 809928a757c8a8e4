/*
 * Reads and writes LocInfoParam as a JSON object with an optional "adcode" string. fromJson clears
 * bit 0 of mask0 when the key is seen. A present key leads to a direct constructor call, and an
 * absent key leads to the reflective default-argument constructor, which is looked up once and
 * kept in constructorRef.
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
class LocInfoParamJsonAdapter(moshi: Moshi) : JsonAdapter<LocInfoParam>() {

    /**
     * Index 0 from selectName corresponds to "adcode" and to bit 0 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adcode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "adcode"
    )

    @Volatile
    private var constructorRef: Constructor<LocInfoParam>? = null

    override fun toString(): String {
        // 34 is the exact length: a 21-character prefix, a 12-character name and ')'.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("LocInfoParam").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LocInfoParam {
        reader.beginObject()
        // mask0 starts at -1, with all bits set, and a set bit means the constructor default is
        // used for that parameter.
        var mask0 = -1
        var adcode: String? = null
        while (reader.hasNext()) {
            val u = reader.selectName(options)
            when (u) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is stored as-is and still clears the bit, so {"adcode":null}
                    // takes the direct path.
                    adcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                else -> {
                  // Other indices are ignored.
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared; for example, {} leaves mask0 at -1 and goes to the
        // reflective branch.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters of the Kotlin constructor are non-transient and non-synthetic.
            @Suppress("UNCHECKED_CAST")
            return LocInfoParam(adcode)
        } else {
            // The volatile cache is filled without locking, so concurrent first calls may each
            // look the constructor up.
            val localConstructor: Constructor<LocInfoParam> = this.constructorRef ?:
                LocInfoParam::class.java.getDeclaredConstructor(String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // There are three slots: the value, the mask, and a marker argument left null.
            val params = arrayOfNulls<Any?>(3)
            params[0] = adcode
            params[1] = mask0

            return localConstructor.newInstance(*params)
        }
    }

    override fun toJson(writer: JsonWriter, value: LocInfoParam?) {
        // Null is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("adcode")
        nullableStringAdapter.toJson(writer, value.adcode)

        writer.endObject()
    }
}

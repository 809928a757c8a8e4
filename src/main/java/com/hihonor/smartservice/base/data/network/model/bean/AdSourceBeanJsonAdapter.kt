/*
 * Reads and writes AdSourceBean as a JSON object with the keys uniqueId, boothId, businessInfo and
 * ad_unit_id. fromJson stores each matched key in its own local slot and clears that key's bit in
 * a mask. When every key was seen, it builds the bean directly; otherwise it uses the Kotlin
 * defaults constructor. toJson writes the four fields in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdSourceBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdSourceBean>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueId", "boothId", "businessInfo", "ad_unit_id")

    /**
     * One nullable String adapter is shared by all four fields. The last argument only names the
     * field for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uniqueId")

    @Volatile
    private var constructorRef: Constructor<AdSourceBean>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AdSourceBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AdSourceBean {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        // All bits start set, and reading key i clears bit i. After all four keys are read, the
        // low four bits are 0 and mask equals 0xfffffff0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only uniqueId and boothId are present, mask is 0xfffffffc rather than
        // 0xfffffff0. The reflective path then runs, and bits 2 and 3, still set, make
        // businessInfo and adUnitId take their defaults. A key present with a null value still
        // clears its bit.
        return if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            AdSourceBean(
                uniqueId = result0,
                boothId = result1,
                businessInfo = result2,
                adUnitId = result3
            )
        } else {
            // This is the synthetic constructor's signature: the four fields, the int mask of
            // defaulted parameters, and a marker type. The trailing null passed below fills that
            // marker.
            val localConstructor: Constructor<AdSourceBean> = this.constructorRef ?:
                    AdSourceBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdSourceBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueId")
        nullableStringAdapter.toJson(writer, value_.uniqueId)
        writer.name("boothId")
        nullableStringAdapter.toJson(writer, value_.boothId)
        writer.name("businessInfo")
        nullableStringAdapter.toJson(writer, value_.businessInfo)
        writer.name("ad_unit_id")
        nullableStringAdapter.toJson(writer, value_.adUnitId)
        writer.endObject()
    }
}

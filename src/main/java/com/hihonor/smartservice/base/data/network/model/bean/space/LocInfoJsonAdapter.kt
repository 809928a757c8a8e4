/*
 * Reads and writes LocInfo's five keys. Four nullable strings share one adapter, and locIndex uses
 * a boxed nullable Int adapter, so every key accepts JSON null. fromJson clears one mask bit for
 * each key it sees. If all five appear, it calls the constructor directly; otherwise it passes the
 * mask to a cached default-argument constructor, and the absent keys take their declared null
 * defaults. toJson writes every key in the same order as the options.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [LocInfo]
 */
class LocInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locType", "locIndex", 
            "locKey", "rowIndex", "colIndex")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
            emptySet(), "locType")

    /**
     * javaObjectType selects Integer rather than primitive int, which is what lets locIndex read
     * and write null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, 
            emptySet(), "locIndex")

    @Volatile
    private var constructorRef: Constructor<LocInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LocInfo)"

    override fun fromJson(reader: JsonReader): LocInfo {
        reader.beginObject()
        // Bits 0 to 4 track locType, locIndex, locKey, rowIndex and colIndex in that order,
        // matching the option indexes above.
        var mask0 = -1
        var locType: String? = null
        var locIndex: Int? = null
        var locKey: String? = null
        var rowIndex: String? = null
        var colIndex: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    locIndex = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    locKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    rowIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    colIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when the low five bits are cleared. For example,
        // {"locType":"a","rowIndex":"2"} leaves mask0 at 0xfffffff6, so bits 1, 2 and 4 send
        // locIndex, locKey and colIndex to their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            LocInfo(
                locType = locType,
                locIndex = locIndex,
                locKey = locKey,
                rowIndex = rowIndex,
                colIndex = colIndex
            )
        } else {
            // The parameter types must match LocInfo's declared order exactly, with Integer for
            // locIndex, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<LocInfo> = this.constructorRef ?:
                    LocInfo::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask and a null marker follow the five values, so every absent property still
            // receives a placeholder here that the constructor replaces with its default.
            localConstructor.newInstance(locType, locIndex, locKey, rowIndex, colIndex, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locType")
        nullableStringAdapter.toJson(writer, value_.locType)
        writer.name("locIndex")
        nullableIntAdapter.toJson(writer, value_.locIndex)
        writer.name("locKey")
        nullableStringAdapter.toJson(writer, value_.locKey)
        writer.name("rowIndex")
        nullableStringAdapter.toJson(writer, value_.rowIndex)
        writer.name("colIndex")
        nullableStringAdapter.toJson(writer, value_.colIndex)
        writer.endObject()
    }
}

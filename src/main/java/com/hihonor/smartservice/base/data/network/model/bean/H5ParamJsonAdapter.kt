/*
 * Converts H5Param to and from a JSON object with the nullable keys deepLink and appName. fromJson
 * clears one mask bit for each key it sees. If both keys arrived, it calls the constructor
 * directly. Otherwise a reflective call to the synthetic defaults constructor, cached in
 * constructorRef, lets the missing properties take their defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class H5ParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<H5Param>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deepLink", "appName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "deepLink")

    public override fun fromJson(reader: JsonReader): H5Param {
        var deepLink: String? = null
        var appName: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    // Bit 0 marks deepLink as present and bit 1 below marks appName; an explicit
                    // null still counts as present.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -4 is every bit except 0 and 1. With only deepLink present, mask is -2, so the
        // reflective branch runs.
        return if (mask == -4) {
            H5Param(
                deepLink = deepLink,
                appName = appName
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<H5Param> =
                this.constructorRef ?: H5Param::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(deepLink, appName, mask, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<H5Param>? = null

    public override fun toJson(writer: JsonWriter, value: H5Param?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.endObject()
    }

    /**
     * 29 is 21 for the prefix, 7 for H5Param and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("H5Param").append(')')
    }
}

/*
 * Reads and writes AppBaseInfo as a JSON object with the single key appPkgName. fromJson skips
 * every other key and uses a one-bit mask to track whether appPkgName appeared. It calls the plain
 * constructor when the key appeared, and the cached reflective defaults constructor when it did
 * not.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppBaseInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("appPkgName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "appPkgName")

    @Volatile
    private var constructorRef: Constructor<AppBaseInfo>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AppBaseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AppBaseInfo {
        var result0: String? = null
        // Example: for {} the mask stays -1 (0xffffffff), so the else branch runs with bit 0 set
        // and appPkgName takes its default. For {"appPkgName":null} bit 0 is cleared, and the
        // constructor receives the explicit null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            AppBaseInfo(
                appPkgName = result0
            )
        } else {
            // The constructor is looked up once and kept in constructorRef. Its parameters are the
            // field, the defaults mask and a marker, matching the three values passed below.
            val localConstructor: Constructor<AppBaseInfo> = this.constructorRef ?:
                    AppBaseInfo::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                result0,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppBaseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appPkgName")
        nullableStringAdapter.toJson(writer, value_.appPkgName)
        writer.endObject()
    }
}

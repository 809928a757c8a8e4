/*
 * Reads and writes ConfigRequestInfo as a JSON object with one "application" key. fromJson records
 * in the bit mask mask0 whether the key was seen. It then calls the one-argument constructor
 * directly or, if the key was absent, calls the Kotlin default-argument constructor by reflection
 * so the declared default applies. That constructor is looked up on first need and cached in
 * constructorRef for later calls.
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
class ConfigRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigRequestInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "application"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "application"
    )

    @Volatile
    private var constructorRef: Constructor<ConfigRequestInfo>? = null

    override fun toString(): String {
        // 39 is the exact length: a 21-character prefix, a 17-character name and ')'.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ConfigRequestInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ConfigRequestInfo {
        reader.beginObject()
        var application: String? = null
        // mask0 starts with every bit set. Bit 0 stands for "application" and is cleared once the
        // key is read, and a bit still set means "use the default".
        var mask0 = -1
        while (reader.hasNext()) {
            val u = reader.selectName(options)
            when (u) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // application is non-null, so an explicit JSON null is an error rather than a
                    // fallback to the default.
                    application = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "application",
                            "application", reader
                        )
                    mask0 = mask0 and 0x01.inv()
                }

                else -> {
                  // Other indices are ignored.
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, meaning the key was read; for example
        // {"application":"x"} takes this branch, while {} keeps mask0 at -1 and takes the
        // reflective one.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters of the Kotlin constructor are non-transient and non-synthetic.
            @Suppress("UNCHECKED_CAST")
            return ConfigRequestInfo(application as String)
        } else {
            // The cache is volatile but the lookup is not synchronized, so concurrent first calls
            // may each look the constructor up and store it.
            val localConstructor: Constructor<ConfigRequestInfo> = this.constructorRef ?:
                ConfigRequestInfo::class.java.getDeclaredConstructor(String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // There are three slots: the value, the mask, and the marker argument, which is left
            // null.
            val params = arrayOfNulls<Any?>(3)
            params[0] = application
            params[1] = mask0

            return localConstructor.newInstance(*params)
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfigRequestInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("application")
        stringAdapter.toJson(writer, value.application)
        writer.endObject()
    }
}

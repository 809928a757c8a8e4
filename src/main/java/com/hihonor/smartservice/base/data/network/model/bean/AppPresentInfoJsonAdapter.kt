/*
 * Converts AppPresentInfo to and from a one-name JSON object with Moshi. fromJson reads appName
 * through a String adapter, skips any other name and its value, and tracks in a bit mask whether
 * appName was seen. toJson always writes appName back.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppPresentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppPresentInfo>() {
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AppPresentInfo").append(')') 
    }

    /** Options for reading property names with [JsonReader.selectName]. */
    private val options: JsonReader.Options = JsonReader.Options.of("appName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appName") 

    public override fun fromJson(reader: JsonReader): AppPresentInfo {
        var appName: String? = null
        // Bit 0 stays set until appName is read.
        var mask0 = -1
        reader.beginObject() 
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // appName
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() 
        // -2 is -1 with bit 0 cleared, meaning appName was present, so the plain constructor is
        // enough. For {} the mask stays -1, and the mask-taking constructor supplies appName's
        // default.
        return if (mask0 == -2) {
            AppPresentInfo(
                appName = appName
            ) 
        } else {
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<AppPresentInfo> =
                this.constructorRef ?: AppPresentInfo::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                appName,
                mask0,
                null
            ) 
        }
    }

    /**
     * Throws on a null value, so callers that need null output must wrap this adapter with
     * nullSafe.
     */
    public override fun toJson(writer: JsonWriter, info: AppPresentInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        writer.name("appName") 
        nullableStringAdapter.toJson(writer, info.appName) 
        writer.endObject() 
    }

    @Volatile
    private var constructorRef: Constructor<AppPresentInfo>? = null}

/*
 * Reads and writes SearchH5ParamModel as JSON with Moshi, matching the keys appName and deepLink.
 * fromJson records in a bitmask which keys were present. When both came, it calls the constructor
 * directly; otherwise it uses a reflected defaults constructor that is cached for later calls.
 * toJson passes both fields to the nullable string adapter.
 */
package com.hihonor.smartservice.biz.search.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Responsible for generating [SearchH5ParamModel] instances.
 *
 */
class SearchH5ParamModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchH5ParamModel>() {
    /**
     * The order of these names sets the selectName results 0 and 1 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appName", "deepLink")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "h5AppName"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchH5ParamModel").append(')')
    }
    /**
     * Volatile, so a constructor looked up on one thread is visible to others. A race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchH5ParamModel>? = null

    override fun fromJson(reader: JsonReader): SearchH5ParamModel {
        // All bits start set. Bit 0 clears when appName is read and bit 1 when deepLink is read,
        // so the bits still set mark parameters left to their defaults.
        var mask0 = -1
        var h5AppName: String? = null
        var searchDeepLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    h5AppName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    searchDeepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // A value of -4 means both low bits were cleared because both keys were seen. For example,
        // when only appName is present the mask stays -2, which takes the reflective path.
        if (mask0 == -4) {
            return SearchH5ParamModel(
                h5AppName = h5AppName,
                searchDeepLink = searchDeepLink
            )
        } else {
            // Uses the synthetic constructor that takes the mask and a marker argument. It applies
            // defaults to every parameter whose bit is still set.
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            val localConstructor: Constructor<SearchH5ParamModel> = this.constructorRef ?:
            SearchH5ParamModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                h5AppName,
                searchDeepLink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, searchH5ParamModel: SearchH5ParamModel?) {
        // Null models are rejected; callers that need null output must wrap this adapter with
        // nullSafe.
        if (searchH5ParamModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, searchH5ParamModel.h5AppName)

        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, searchH5ParamModel.searchDeepLink)

        writer.endObject()
    }
}

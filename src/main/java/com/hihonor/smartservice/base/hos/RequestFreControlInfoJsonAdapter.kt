/*
 * Converts JSON to and from RequestFreControlInfo, whose single property has a default. fromJson
 * records in a bit mask whether the key was read. If it was, fromJson calls the normal
 * constructor. Otherwise it calls the Kotlin defaults constructor through reflection, so the
 * class's own empty-list default applies. That constructor is looked up the first time it is
 * needed and is then cached in a field shared by all calls.
 */
package com.hihonor.smartservice.base.hos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [RequestFreControlInfo].
 *
 */
public class RequestFreControlInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestFreControlInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("freqCtrFilterParam")

    /**
     * MutableList::class.java is java.util.List, so this resolves an adapter for a list of
     * FreqCtrFilterParam.
     */
    private val freqCtrFilterParamAdapter: JsonAdapter<List<FreqCtrFilterParam>> =
            moshi.adapter<List<FreqCtrFilterParam>>(Types.newParameterizedType(MutableList::class.java,
            FreqCtrFilterParam::class.java), emptySet(), "freqCtrFilterParam")

    @Volatile
    private var constructorRef: Constructor<RequestFreControlInfo>? = null

    public override fun fromJson(reader: JsonReader): RequestFreControlInfo {
        // Every bit starts set, which means "use the default". Reading freqCtrFilterParam clears
        // bit 0, which turns -1 into -2.
        var mask0 = -1
        var freqCtrFilterParam: List<FreqCtrFilterParam>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is rejected here instead of falling back to the default.
                    freqCtrFilterParam =
                        freqCtrFilterParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freqCtrFilterParam", "freqCtrFilterParam", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the key was read, so the list is non-null and the !! below holds.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RequestFreControlInfo(
                freqCtrFilterParam = freqCtrFilterParam!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RequestFreControlInfo> = this.constructorRef ?:
                    RequestFreControlInfo::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask still has bit 0 set, so the constructor ignores the null list argument and
            // uses listOf(). The trailing null fills the marker slot.
            return localConstructor.newInstance(
                freqCtrFilterParam,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RequestFreControlInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freqCtrFilterParam")
        freqCtrFilterParamAdapter.toJson(writer, value_.freqCtrFilterParam)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RequestFreControlInfo").append(')')
    }
}

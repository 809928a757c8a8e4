/*
 * Converts JSON objects to and from NativeParam with Moshi, covering five string keys and skipping
 * unknown ones. One nullable string adapter from the Moshi instance is shared by all five
 * properties. fromJson tracks which keys appeared in a bitmask. If all five appeared, it calls the
 * constructor directly. Otherwise it uses the cached defaults constructor, which receives the
 * mask. toJson writes all five keys and never writes linkType.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NativeParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NativeParam>() {
    /**
     * selectName returns the position in this list, from 0 for "appName" to 4 for "pkgName", and
     * the when branches below depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appName", "minAndroidApiLevel", "minVersionCode", "deepLink", "pkgName")

    /**
     * Shared by every property because all of them are nullable strings; "appName" is only the
     * name passed to Moshi for this lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appName")

    /**
     * Looked up reflectively the first time a key is missing, then reused. It is volatile so other
     * threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<NativeParam>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NativeParam").append(')')
    }

    override fun fromJson(reader: JsonReader): NativeParam {
        reader.beginObject()
        var appName: String? = null
        var minAndroidApiLevel: String? = null
        var minVersionCode: String? = null
        var deepLink: String? = null
        var pkgName: String? = null
        // Bits 0 to 4 match the five keys in options order. A bit is cleared when its key is read,
        // even if the value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    minVersionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was present. For example, if
        // only deepLink is missing, bit 3 stays set, the mask is -24, and deepLink takes its
        // default.
        if (mask0 == -32) {
            return NativeParam(
                appName = appName,
                minAndroidApiLevel = minAndroidApiLevel,
                minVersionCode = minVersionCode,
                deepLink = deepLink,
                pkgName = pkgName
            )
        } else {
            // The parameter list is the five strings, then the int mask, then the marker type. It
            // must match the synthetic constructor exactly or getDeclaredConstructor will throw.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NativeParam> = this.constructorRef ?:
                    NativeParam::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                appName,
                minAndroidApiLevel,
                minVersionCode,
                deepLink,
                pkgName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NativeParam?) {
        // Nulls must be handled by a nullSafe wrapper; this adapter only writes objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written, even for null properties, in the same order as options.
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(writer, value_.minAndroidApiLevel)
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value_.minVersionCode)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value_.deepLink)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.endObject()
    }
}

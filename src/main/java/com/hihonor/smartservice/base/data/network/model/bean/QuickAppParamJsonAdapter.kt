/*
 * Converts QuickAppParam to and from a JSON object with five nullable string keys: appName,
 * minPlatformVersion, minVersionCode, deepLink and pkgName. fromJson reads each key into a local
 * and clears one mask bit per key seen. When all five appeared it calls the primary constructor;
 * otherwise it calls a cached reflective constructor that applies QuickAppParam's null defaults to
 * the rest. linkType is neither read nor written, and toJson writes the five keys in the same
 * order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuickAppParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickAppParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appName", "minPlatformVersion",
        "minVersionCode", "deepLink", "pkgName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appName")

    @Volatile
    private var constructorRef: Constructor<QuickAppParam>? = null

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("QuickAppParam").append(')') }

    public override fun fromJson(reader: JsonReader): QuickAppParam {
        // Bits 0 to 4 stand for appName through pkgName. A bit stays set only if its key never
        // appeared, and an explicit JSON null still clears it.
        var mask0 = -1
        var appName: String? = null
        var minPlatformVersion: String? = null
        var minVersionCode: String? = null
        var deepLink: String? = null
        var pkgName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name; such a name
            // is skipped along with its whole value.
            when (reader.selectName(options)) {
                0 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    minPlatformVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    minVersionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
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
        // 0xffffffe0 is -1 with the low five bits cleared. Example: JSON holding only deepLink
        // clears just bit 3, giving 0xfffffff7, so the else branch runs. The four bits still set
        // make the other fields take their null defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return QuickAppParam(
                appName = appName,
                minPlatformVersion = minPlatformVersion,
                minVersionCode = minVersionCode,
                deepLink = deepLink,
                pkgName = pkgName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QuickAppParam> = this.constructorRef ?:
            QuickAppParam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments must follow the looked-up signature: five Strings, then the Int mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                appName,
                minPlatformVersion,
                minVersionCode,
                deepLink,
                pkgName,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null. Each null field is handed to the
     * writer, whose serializeNulls setting decides whether that name is emitted.
     */
    public override fun toJson(writer: JsonWriter, value_: QuickAppParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)

        writer.name("minPlatformVersion")
        nullableStringAdapter.toJson(writer, value_.minPlatformVersion)

        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value_.minVersionCode)

        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value_.deepLink)

        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)

        writer.endObject()
    }
}

/*
 * Converts SearchSdkParamModel to and from JSON with Moshi, using the keys pkgName, parameters,
 * minVersionCode and resJson rather than the property names. fromJson reads the keys in any order,
 * hands the nested parameters object to Moshi's SDKParameters adapter, and tracks the keys it has
 * seen in a bit mask. When a key is missing, the object is built through Kotlin's default-argument
 * constructor, which is looked up reflectively once and cached. toJson writes the four keys back
 * under the same names in a fixed order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.hihonor.smartservice.utils.link.model.SDKParameters
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SearchSdkParamModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchSdkParamModel>() {

    /**
     * These are the JSON key names, not the property names. Their order fixes the indexes 0 to 3
     * that the when branches below handle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pkgName",
        "parameters",
        "minVersionCode",
        "resJson",
    )

    /**
     * One adapter is shared by all three String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sdkPkgName",
    )

    /**
     * Resolved from the Moshi instance passed in, so the nested format is whatever adapter that
     * instance holds for SDKParameters.
     */
    private val nullableSDKParametersAdapter: JsonAdapter<SDKParameters?> = moshi.adapter(
        SDKParameters::class.java,
        emptySet(),
        "sdkParameters",
    )

    /**
     * Caches the default-argument constructor after its first use; it is volatile so that other
     * threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<SearchSdkParamModel>? = null

    override fun toString() = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchSdkParamModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSdkParamModel {
        var sdkPkgName: String? = null
        var sdkParameters: SDKParameters? = null
        var sdkMinVersionCode: String? = null
        var searchResJson: String? = null
        // All bits start set. Reading key n clears bit n, even when the value is JSON null, and a
        // duplicate key simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sdkPkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // A JSON null here yields a null sdkParameters and still clears bit 1, so the
                    // null default is not used in that case.
                    sdkParameters = nullableSDKParametersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    sdkMinVersionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    searchResJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // An unknown key returns -1 from selectName without being consumed, so both
                    // its name and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pkgName":"p","resJson":"r"} gives -1 & ~1 & ~8 = 0xfffffff6. That does not
        // match, so sdkParameters and sdkMinVersionCode take their null defaults in the else
        // branch.
        return if (mask0 == 0xfffffff0.toInt()) {
            SearchSdkParamModel(
                sdkPkgName = sdkPkgName,
                sdkParameters = sdkParameters,
                sdkMinVersionCode = sdkMinVersionCode,
                searchResJson = searchResJson,
            )
        } else {
            // The field is read once into a local, so a concurrent store cannot change the
            // constructor in the middle of this call.
            val localConstructor = this.constructorRef
                ?: SearchSdkParamModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    SDKParameters::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            // Kotlin's synthetic constructor defaults every parameter whose bit is still set in
            // mask0; the marker argument is passed as null.
            localConstructor.newInstance(
                sdkPkgName,
                sdkParameters,
                sdkMinVersionCode,
                searchResJson,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchSdkParamModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted in a fixed order. Null properties are written as nulls, subject to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.sdkPkgName)

        writer.name("parameters")
        nullableSDKParametersAdapter.toJson(writer, value.sdkParameters)

        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value.sdkMinVersionCode)

        writer.name("resJson")
        nullableStringAdapter.toJson(writer, value.searchResJson)

        writer.endObject()
    }
}

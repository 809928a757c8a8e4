/*
 * Converts SearchNativeParamModel to and from a JSON object of six nullable strings, all read and
 * written through one shared String adapter. Several JSON keys differ from the property names:
 * appName, minVersionCode and deepLink feed the native-prefixed properties. The JSON linkType
 * string goes into the private linkTypeStr, not into the Int linkType property. fromJson tracks
 * which keys it has seen in a bit mask and picks either the primary constructor or a cached
 * reflective default-argument constructor. toJson writes all six keys in a fixed order.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ktlint")
class SearchNativeParamModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchNativeParamModel>() {
    /**
     * The index order here must match the when cases and the mask bits 0x1 to 0x20 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appName", "minAndroidApiLevel", "minVersionCode", "deepLink",
            "pkgName", "linkType"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nativeAppName")

    @Volatile
    private var constructorRef: Constructor<SearchNativeParamModel>? = null

    override fun toString(): String = buildString(capacity = 44) {
        append("GeneratedJsonAdapter(").append("SearchNativeParamModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchNativeParamModel {
        var nativeAppName: String? = null
        var minAndroidApiLevel: String? = null
        var nativeMinVersionCode: String? = null
        var nativeDeepLink: String? = null
        var pkgName: String? = null
        // Named after the JSON key, but it holds the string that ends up in linkTypeStr.
        var linkType: String? = null

        // Each key read clears its bit, and a repeated key overwrites the value and clears the
        // same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nativeAppName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    nativeMinVersionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    nativeDeepLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    linkType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means all six low bits were cleared. Example: {"appName":"a","deepLink":"d"}
        // clears 0x1 and 0x8, giving 0xfffffff6. The reflective branch then runs, and the four
        // missing properties take their declared default of null.
        return if (mask == 0xffffffc0.toInt()) {
            SearchNativeParamModel(
                nativeAppName = nativeAppName,
                minAndroidApiLevel = minAndroidApiLevel,
                nativeMinVersionCode = nativeMinVersionCode,
                nativeDeepLink = nativeDeepLink,
                pkgName = pkgName,
                linkTypeStr = linkType,
            )
        } else {
            // The signature is six Strings, the int mask and the default-constructor marker; it is
            // looked up once and then kept in constructorRef.
            val localConstructor: Constructor<SearchNativeParamModel> =
                this.constructorRef ?:
                SearchNativeParamModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                nativeAppName,
                minAndroidApiLevel,
                nativeMinVersionCode,
                nativeDeepLink,
                pkgName,
                linkType,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        model: SearchNativeParamModel?
    ) {
        // A null model is rejected; callers wanting a JSON null must wrap the adapter with
        // nullSafe().
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, model.nativeAppName)
        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(writer, model.minAndroidApiLevel)
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, model.nativeMinVersionCode)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, model.nativeDeepLink)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, model.pkgName)
        writer.name("linkType")
        // linkTypeStr is private, so its value is read through toLinkType() and written under the
        // linkType key, which fromJson reads back into the same field.
        nullableStringAdapter.toJson(writer, model.toLinkType())
        writer.endObject()
    }
}

/*
 * Converts FastServiceActionInfo to and from a JSON object with eight fixed keys. The seven string
 * fields share one nullable String adapter, and parameters uses a ParametersJsonInfo adapter; the
 * given Moshi supplies both at construction. Reading fills local variables as keys appear and
 * builds the object after the closing brace, while writing emits every key in one fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * MoshiJson自动生成类
 *
 */
class FastServiceActionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FastServiceActionInfo?>() {
    /**
     * Each name's index here is its branch number in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionType",
        "deepLink",
        "appName",
        "pkgName",
        "minVersionCode",
        "minAndroidApiLevel",
        "minPlatformVersion",
        "parameters")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.javaObjectType, emptySet(), "actionType")

    private val nullableParametersJsonInfoAdapter: JsonAdapter<ParametersJsonInfo?> =
        moshi.adapter(ParametersJsonInfo::class.java, emptySet(), "parameters")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FastServiceActionInfo)"
    }

    /**
     * A key missing from the input leaves its field null, and because the class declares no
     * defaults, the primary constructor is called directly with no presence mask.
     */
    override fun fromJson(reader: JsonReader): FastServiceActionInfo {
        var actionType: String?=null
        var deepLink:String?=null
        var appName:String?=null
        var pkgName:String?=null
        var minVersionCode:String?=null
        var minAndroidApiLevel:String?=null
        var minPlatformVersion:String?=null
        var parameters:ParametersJsonInfo?=null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    actionType = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    minVersionCode = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    minPlatformVersion = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    // The ParametersJsonInfo adapter decodes the nested object and consumes its
                    // whole value from the reader.
                    parameters = nullableParametersJsonInfoAdapter.fromJson(reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        return FastServiceActionInfo(
            actionType = actionType,
            deepLink = deepLink,
            appName = appName,
            pkgName = pkgName,
            minVersionCode = minVersionCode,
            minAndroidApiLevel = minAndroidApiLevel,
            minPlatformVersion = minPlatformVersion,
            parameters = parameters)
    }

    override fun toJson(writer: JsonWriter, value: FastServiceActionInfo?) {
        // The adapter's type admits null, but writing requires a non-null value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the value adapters as null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("actionType")
        nullableStringAdapter.toJson(writer, value.actionType)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value.minVersionCode)
        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(writer, value.minAndroidApiLevel)
        writer.name("minPlatformVersion")
        nullableStringAdapter.toJson(writer, value.minPlatformVersion)
        writer.name("parameters")
        nullableParametersJsonInfoAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}

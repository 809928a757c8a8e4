/*
 * Reads and writes CardParamWidgetInfo as a JSON object with five string keys. fromJson fills one
 * local per field and clears one mask bit for each key it meets. If every key was seen, it calls
 * the constructor directly. Otherwise it passes the values and the mask to the reflective
 * default-argument constructor, which it caches in constructorRef. toJson writes all five names in
 * a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardParamWidgetInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardParamWidgetInfo>() {

    /**
     * The index order here fixes the selectName results 0 to 4 used in fromJson, so reordering
     * names without the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "showPackageName",
            "showClassName",
            "minVersion",
            "versionCode",
            "minAndroidApiLevel"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "showPackageName")

    @Volatile
    private var constructorRef: Constructor<CardParamWidgetInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardParamWidgetInfo)"

    override fun fromJson(reader: JsonReader): CardParamWidgetInfo {
        reader.beginObject()

        var showPackageName: String? = null
        var showClassName: String? = null
        var minVersion: String? = null
        var versionCode: String? = null
        var minAndroidApiLevel: String? = null
        // Bit i stays set while field i is missing, and the set bits tell the default constructor
        // which parameters take their defaults.
        var mask: Int = -1

        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their values; a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    showPackageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    showClassName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    minVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with bits 0 to 4 cleared, meaning all five keys appeared. Example: if only
        // showClassName and versionCode are present, the mask is -1 & ~2 & ~8 = -11. The
        // reflective path then runs with bits 0, 2 and 4 set, so those three fields get their null
        // defaults.
        return if (mask == -32) {
            CardParamWidgetInfo(
                showPackageName,
                showClassName,
                minVersion,
                versionCode,
                minAndroidApiLevel
            )
        } else {
            val ctor = constructorRef ?: CardParamWidgetInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            val instance = ctor.newInstance(
                showPackageName, showClassName, minVersion, versionCode, minAndroidApiLevel, mask,
                null
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardParamWidgetInfo?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All five names are written; whether null values appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("showPackageName")
        nullableStringAdapter.toJson(writer, value.showPackageName)
        writer.name("showClassName")
        nullableStringAdapter.toJson(writer, value.showClassName)
        writer.name("minVersion")
        nullableStringAdapter.toJson(writer, value.minVersion)
        writer.name("versionCode")
        nullableStringAdapter.toJson(writer, value.versionCode)
        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(writer, value.minAndroidApiLevel)
        writer.endObject()
    }
}

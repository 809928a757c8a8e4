/*
 * Maps IconPresentInfo to and from a JSON object of six optional string fields, all handled by one
 * shared string adapter. fromJson walks the object once, stores each matched key into its local
 * variable and clears that key's bit in mask0. Keys outside the option list are skipped. Once the
 * object is closed, the mask decides whether the data-class constructor can be called directly or
 * whether the default-argument constructor must fill the gaps. toJson writes the six names in
 * declaration order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IconPresentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IconPresentInfo>() {
    /**
     * Order matters here, because index n from selectName corresponds to mask bit n and to the nth
     * constructor parameter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "serviceName",
            "brandName",
            "iconUrl",
            "dynamicIconUrl",
            "cornerMarkLargeUrl",
            "brief"
        )

    /**
     * One String adapter serves all six fields, since they share the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "serviceName"
        )

    @Volatile
    private var constructorRef: Constructor<IconPresentInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IconPresentInfo)"

    override fun fromJson(reader: JsonReader): IconPresentInfo {
        var serviceName: String? = null
        var brandName: String? = null
        var iconUrl: String? = null
        var dynamicIconUrl: String? = null
        var cornerMarkLargeUrl: String? = null
        var brief: String? = null
        // Bits 0 to 5 track the six keys, and the bit values 1, 2, 4, 8, 16 and 32 below match
        // option indices 0 to 5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    dynamicIconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    cornerMarkLargeUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                -1 -> {
                    // For an unknown key, both the name and its whole value are dropped, whether
                    // nested or not, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -64 is -1 with the low six bits cleared, which means every key appeared. For
        // example, a payload with only iconUrl and brief gives -1 and ~4 and ~32 = -37, so the
        // reflective path runs.
        if (mask0 == -64) {
            return IconPresentInfo(
                serviceName = serviceName,
                brandName = brandName,
                iconUrl = iconUrl,
                dynamicIconUrl = dynamicIconUrl,
                cornerMarkLargeUrl = cornerMarkLargeUrl,
                brief = brief
            )
        } else {
            // The constructor is built once and cached in constructorRef. If two calls arrive
            // first at the same time, each may look it up, and whichever assignment lands last is
            // kept.
            val localConstructor: Constructor<IconPresentInfo> =
                constructorRef ?: IconPresentInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The set bits of mask0 tell this constructor which parameters to replace with their
            // defaults, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                serviceName,
                brandName,
                iconUrl,
                dynamicIconUrl,
                cornerMarkLargeUrl,
                brief,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IconPresentInfo?) {
        // A null input throws here, so the adapter must be wrapped with nullSafe() to emit JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field goes through the writer's null handling, so whether its name appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("dynamicIconUrl")
        nullableStringAdapter.toJson(writer, value.dynamicIconUrl)
        writer.name("cornerMarkLargeUrl")
        nullableStringAdapter.toJson(writer, value.cornerMarkLargeUrl)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value.brief)
        writer.endObject()
    }
}

/*
 * Reads and writes IconInfo as a JSON object, handing each nested object to a Moshi adapter for
 * its own type. fromJson clears one mask bit for each known key and skips unknown keys. It builds
 * the result directly when both keys appeared, and otherwise goes through the reflective
 * default-argument constructor. toJson writes both names in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IconInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IconInfo>() {
    /**
     * The positions here are the indices that selectName returns: 0 is iconBaseInfo and 1 is
     * presentInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "iconBaseInfo",
        "presentInfo"
    )

    private val nullableIconBaseInfoAdapter: JsonAdapter<IconBaseInfo?> =
        moshi.adapter(
            IconBaseInfo::class.java,
            emptySet(), "iconBaseInfo"
        )

    private val nullableIconPresentInfoAdapter: JsonAdapter<IconPresentInfo?> =
        moshi.adapter(
            IconPresentInfo::class.java,
            emptySet(), "presentInfo"
        )

    @Volatile
    private var constructorRef: Constructor<IconInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IconInfo)"

    override fun fromJson(reader: JsonReader): IconInfo {
        var iconBaseInfo: IconBaseInfo? = null
        var presentInfo: IconPresentInfo? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    iconBaseInfo = nullableIconBaseInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    presentInfo = nullableIconPresentInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -4 means bits 0 and 1 are both cleared. For example, if only presentInfo is
        // read, the mask is -1 and ~2 = -3, so the else branch runs and the set bit 0 asks for
        // iconBaseInfo's default.
        if (mask0 == -4) {
            return IconInfo(
                iconBaseInfo = iconBaseInfo,
                presentInfo = presentInfo
            )
        } else {
            // The parameter types must match the default-argument constructor exactly: the fields
            // in order, then the int mask, then the marker.
            val localConstructor: Constructor<IconInfo> =
                constructorRef ?: IconInfo::class.java.getDeclaredConstructor(
                    IconBaseInfo::class.java,
                    IconPresentInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                iconBaseInfo,
                presentInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IconInfo?) {
        // A null value is rejected here, and wrapping the adapter with nullSafe() lets null be
        // written instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconBaseInfo")
        nullableIconBaseInfoAdapter.toJson(writer, value.iconBaseInfo)
        writer.name("presentInfo")
        nullableIconPresentInfoAdapter.toJson(writer, value.presentInfo)
        writer.endObject()
    }
}

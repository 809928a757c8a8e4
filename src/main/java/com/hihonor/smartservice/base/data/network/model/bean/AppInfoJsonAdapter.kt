/*
 * Reads and writes AppInfo as a JSON object whose two values are nested objects. Each value is
 * delegated to the adapter that Moshi supplies for AppBaseInfo or AppPresentInfo. fromJson records
 * each key it sees as a cleared bit. It uses the direct constructor when both keys appeared and
 * the reflective defaults constructor otherwise. toJson writes both keys in order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("appBaseInfo", "presentInfo")

    /**
     * These adapters are resolved once from moshi when this adapter is built. Nested values are
     * parsed and written by them rather than here.
     */
    private val nullableAppBaseInfoAdapter: JsonAdapter<AppBaseInfo?> = moshi.adapter(AppBaseInfo::class.java,
        emptySet(), "appBaseInfo")

    private val nullableAppPresentInfoAdapter: JsonAdapter<AppPresentInfo?> =
        moshi.adapter(AppPresentInfo::class.java, emptySet(), "presentInfo")

    @Volatile
    private var constructorRef: Constructor<AppInfo>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AppInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AppInfo {
        var result0: AppBaseInfo? = null
        var result1: AppPresentInfo? = null
        // Bit 0 tracks appBaseInfo and bit 1 tracks presentInfo, so seeing both keys leaves
        // 0xfffffffc.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = nullableAppBaseInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    result1 = nullableAppPresentInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only presentInfo is present, mask is 0xfffffffe. Bit 0 stays set, so the
        // else branch runs and appBaseInfo falls back to its default.
        return if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            AppInfo(
                appBaseInfo = result0,
                presentInfo = result1
            )
        } else {
            val localConstructor: Constructor<AppInfo> = this.constructorRef ?:
                    AppInfo::class.java.getDeclaredConstructor(AppBaseInfo::class.java,
                        AppPresentInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The values are passed in parameter order: the two fields, the mask, then null for
            // the marker parameter.
            localConstructor.newInstance(
                result0,
                result1,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names and values are written in a fixed order, appBaseInfo before presentInfo.
        writer.name("appBaseInfo")
        nullableAppBaseInfoAdapter.toJson(writer, value_.appBaseInfo)
        writer.name("presentInfo")
        nullableAppPresentInfoAdapter.toJson(writer, value_.presentInfo)
        writer.endObject()
    }
}

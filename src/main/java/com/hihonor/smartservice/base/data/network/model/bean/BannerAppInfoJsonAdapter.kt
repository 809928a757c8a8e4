/*
 * Reads and writes BannerAppInfo as a JSON object with keys pkgName, appName and appId. fromJson
 * records which keys appeared in a bitmask. If all three appeared it calls the constructor
 * directly; otherwise it uses a cached reflective default-argument constructor. toJson writes all
 * three keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BannerAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerAppInfo>() {

    /**
     * The index order here is what selectName returns, and it must match bits 0, 1 and 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pkgName", "appName", "appId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pkgName")

    @Volatile
    private var constructorRef: Constructor<BannerAppInfo>? = null

    override fun toString(): String {
        // 35 is the exact length: 21 for the prefix, 13 for the name and 1 for the parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("BannerAppInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BannerAppInfo? {
        var pkgName: String? = null
        var appName: String? = null
        var appId: String? = null
        // Bits 0 to 2 track pkgName, appName and appId. A key that appears clears its bit even
        // when its value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared. For example, {"appName":"x"} leaves
        // 0xfffffffd, so the reflective path runs and pkgName and appId take their null defaults.
        return if (mask == 0xfffffff8.toInt()) {
            BannerAppInfo(
                pkgName = pkgName,
                appName = appName,
                appId = appId
            )
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The signature is the three Strings plus Kotlin's Int mask and
                // DefaultConstructorMarker; the trailing null passed below fills the marker.
                localConstructorRef =
                    BannerAppInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                this.constructorRef = localConstructorRef
            }
            localConstructorRef.newInstance(
                pkgName, appName, appId, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerAppInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.endObject()
    }
}

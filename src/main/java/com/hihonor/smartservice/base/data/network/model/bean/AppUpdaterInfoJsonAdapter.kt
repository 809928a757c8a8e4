/*
 * Converts between JSON objects and AppUpdaterInfo values with Moshi. fromJson reads each key and
 * matches it against options by index. It decodes the value with a shared String or Long adapter
 * and clears that key's bit in an Int mask. After the loop, the mask decides between two
 * constructors: the plain one, or a default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes the nine keys back in one fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AppUpdaterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdaterInfo>() {

    /**
     * selectName returns each name's position in this list, so this order must match the when
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appName", "appPkgName", "appIcon", "apkSize", "apkVersion", "officialWebsiteUrl",
            "apkDownloadUrl", "apkSign", "landingPageUrl"
        )

    /**
     * One adapter is reused for all eight String fields of AppUpdaterInfo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "appName"
        )

    /**
     * Uses the boxed Long type so apkSize can be null, matching the Long slot in the reflective
     * constructor signature below.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "apkSize"
    )

    @Volatile
    private var constructorRef: Constructor<AppUpdaterInfo>? = null

    override fun toString(): String {
        // Capacity 36 is the exact length: 21 for the prefix, 14 for the type name and 1 for the
        // closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("AppUpdaterInfo")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AppUpdaterInfo? {
        var appName: String? = null
        var appPkgName: String? = null
        var appIcon: String? = null
        var apkSize: Long? = null
        var apkVersion: String? = null
        var officialWebsiteUrl: String? = null
        var apkDownloadUrl: String? = null
        var apkSign: String? = null
        var landingPageUrl: String? = null
        // Starts with all 32 bits set, and each branch clears bit i for option i. After the loop,
        // a set bit among the low nine marks a key that never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is JSON null, so the field
                    // becomes null rather than taking a constructor default. A repeated key
                    // overwrites the earlier value and clears the same bit again.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    appPkgName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    appIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    apkSize = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    apkVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    officialWebsiteUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    apkDownloadUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    apkSign = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    landingPageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has only the low nine bits cleared, meaning all nine keys were read. Every
        // argument is then known, so the plain constructor is called.
        return if (mask == 0xfffffe00.toInt()) {
            AppUpdaterInfo(
                appName = appName,
                appPkgName = appPkgName,
                appIcon = appIcon,
                apkSize = apkSize,
                apkVersion = apkVersion,
                officialWebsiteUrl = officialWebsiteUrl,
                apkDownloadUrl = apkDownloadUrl,
                apkSign = apkSign,
                landingPageUrl = landingPageUrl
            )
        } else {
            // Reaching here means some key was missing. For example, JSON with only appName and
            // apkSize leaves mask 0xfffffff6, with bits 1, 2 and 4 to 8 still set. Kotlin's
            // default-argument constructor then fills those seven parameters with their defaults.
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The signature is the nine parameter types, then the Int mask and
                // DefaultConstructorMarker that Kotlin adds for default arguments. It must change
                // whenever the constructor's parameters change.
                localConstructorRef =
                    AppUpdaterInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                this.constructorRef = localConstructorRef
            }
            // The trailing null fills the marker slot. Arguments whose mask bit is still set are
            // ignored in favour of defaults.
            localConstructorRef.newInstance(
                appName, appPkgName, appIcon, apkSize, apkVersion, officialWebsiteUrl, apkDownloadUrl, apkSign, landingPageUrl, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppUpdaterInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in the same order as options. Whether a null field appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("appPkgName")
        nullableStringAdapter.toJson(writer, value.appPkgName)
        writer.name("appIcon")
        nullableStringAdapter.toJson(writer, value.appIcon)
        writer.name("apkSize")
        nullableLongAdapter.toJson(writer, value.apkSize)
        writer.name("apkVersion")
        nullableStringAdapter.toJson(writer, value.apkVersion)
        writer.name("officialWebsiteUrl")
        nullableStringAdapter.toJson(writer, value.officialWebsiteUrl)
        writer.name("apkDownloadUrl")
        nullableStringAdapter.toJson(writer, value.apkDownloadUrl)
        writer.name("apkSign")
        nullableStringAdapter.toJson(writer, value.apkSign)
        writer.name("landingPageUrl")
        nullableStringAdapter.toJson(writer, value.landingPageUrl)
        writer.endObject()
    }
}

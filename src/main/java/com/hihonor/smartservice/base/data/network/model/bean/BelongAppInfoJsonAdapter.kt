/*
 * Reads and writes BelongAppInfo as a JSON object with four optional string keys. Unknown keys are
 * skipped. Each known key is read with a shared string adapter and clears its bit in a mask. After
 * the object closes, the mask chooses between the plain constructor and a cached constructor that
 * fills absent fields with their null defaults. toJson always emits the four keys in table order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import androidx.annotation.Keep
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Keep
class BelongAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BelongAppInfo>() {
    /**
     * The table index is both the when branch and the mask bit, so this order has to match the
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "appName", "appIconUrl", "packageName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<BelongAppInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"BelongAppInfo"})"

    override fun fromJson(reader: JsonReader): BelongAppInfo {
        reader.beginObject()
        var id: String? = null
        var appName: String? = null
        var appIconUrl: String? = null
        var packageName: String? = null
        // Starts with every bit set, meaning all four fields are absent. Bits 0 to 3 are cleared
        // for id, appName, appIconUrl and packageName, even when the JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    appIconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four keys were seen. For example, if only id and packageName
        // arrive, bits 0 and 3 are cleared, mask0 is 0xfffffff6, and the default-filling
        // constructor runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            BelongAppInfo(
                id = id, appName = appName, appIconUrl = appIconUrl, packageName = packageName,
            )
        } else {
            // The constructor is looked up once by its four String parameters, the Int mask and
            // the DefaultConstructorMarker, and then kept in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BelongAppInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }

            localConstructor.newInstance(
                id,
                appName,
                appIconUrl,
                packageName,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value throws, so nullable output needs nullSafe(). Null fields go through the string
     * adapter and are subject to the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: BelongAppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)

        writer.name("appIconUrl")
        nullableStringAdapter.toJson(writer, value_.appIconUrl)

        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.endObject()
    }
}

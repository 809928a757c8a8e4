/*
 * Reads and writes TempBaseInfo as a JSON object with three optional string keys, and one nullable
 * String adapter handles all three. fromJson gathers the values into locals and records in a bit
 * mask which keys were present. If every key was present it calls the plain constructor; otherwise
 * it calls Kotlin's default-argument constructor, which it finds by reflection once and then
 * caches. toJson writes the keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TempBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TempBaseInfo>() {
    /**
     * selectName returns index 0, 1 or 2 for these names in this order, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "serviceId",
            "iconSize",
            "layoutType")

    /**
     * One adapter serves all three properties because each one is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "serviceId")

    /**
     * Set on first use so the reflective lookup is not repeated; volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TempBaseInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TempBaseInfo"})"
    }

    override fun fromJson(reader: JsonReader): TempBaseInfo? {
        // Each cleared bit marks a constructor argument that was read from the JSON.
        var mask0 = -1
        var serviceId: String? = null
        var iconSize: String? = null
        var layoutType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is passed as given
                    // instead of the default; a repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    iconSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    layoutType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only serviceId and layoutType are present, clearing bits 0 and 2 from -1
        // gives 0xfffffffa, not 0xfffffff8, so the default-argument constructor runs with bit 1
        // set and iconSize takes its default.
        if (mask0 == 0xfffffff8.toInt()) {
            // All constructor arguments were read from the JSON.
            return TempBaseInfo(serviceId, iconSize, layoutType)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = TempBaseInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Each set bit in mask0 makes the matching parameter take its default, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(serviceId, iconSize, layoutType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TempBaseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.name("iconSize")
        nullableStringAdapter.toJson(writer, value.iconSize)
        writer.name("layoutType")
        nullableStringAdapter.toJson(writer, value.layoutType)
        writer.endObject()
    }
}

/*
 * Converts FastServiceInfo to and from JSON with Moshi. fromJson reads the object's keys once, in
 * any order, into nine string locals, and a bit mask records whether clickTime and actionlist
 * appeared. If both appeared, the data class constructor is called directly. Otherwise a synthetic
 * defaults constructor, found by reflection and cached in constructorRef, gets the mask so that
 * absent properties keep their declared defaults. toJson writes all nine keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FastServiceInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FastServiceInfo>() {
    /**
     * This key order fixes the indices that selectName returns, from 0 for serviceId to 8 for
     * actionlist; any other key yields -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId",
        "picIconSmallUrl", "cornerMarkUrl", "serviceName", "brandName", "categoryId",
        "clickSource", "clickTime", "actionlist")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "picIconSmallUrl")

    public override fun fromJson(reader: JsonReader): FastServiceInfo {
        var serviceId: String? = null
        var picIconSmallUrl: String? = null
        var cornerMarkUrl: String? = null
        var serviceName: String? = null
        var brandName: String? = null
        var categoryId: String? = null
        var clickSource: String? = null
        var clickTime: String? = null
        var actionlist: String? = null
        // Every bit starts set, and only bits 8 (clickTime) and 9 (actionlist) are ever cleared;
        // they match those parameters' positions in the synthetic constructor, where a set bit
        // means the declared default is used.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while a missing key is
                    // caught only after the object ends and fails with missingProperty.
                    serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "serviceId",
                            reader)
                }
                1 -> picIconSmallUrl = nullableStringAdapter.fromJson(reader)
                2 -> cornerMarkUrl = nullableStringAdapter.fromJson(reader)
                3 -> serviceName = nullableStringAdapter.fromJson(reader)
                4 -> brandName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    categoryId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                }
                6 -> clickSource = nullableStringAdapter.fromJson(reader)
                7 -> {
                    clickTime = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces the default.
                    mask = mask and (0x100).inv()
                }
                8 -> {
                    actionlist = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x200).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffcff is all ones minus bits 8 and 9, so the direct call runs only when both
        // clickTime and actionlist were present; with only clickTime, mask is 0xfffffeff and the
        // reflective path supplies actionlist's default.
        return if (mask == 0xfffffcff.toInt()) {
            FastServiceInfo(
                serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
                picIconSmallUrl = picIconSmallUrl,
                cornerMarkUrl = cornerMarkUrl,
                serviceName = serviceName,
                brandName = brandName,
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                clickSource = clickSource,
                clickTime = clickTime,
                actionlist = actionlist
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FastServiceInfo> =
                this.constructorRef ?: FastServiceInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Position 7 is a List parameter that no JSON key fills, so it gets null and its
            // still-set bit 7; the last null fills the marker parameter.
            localConstructor.newInstance(
                serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
                picIconSmallUrl,
                cornerMarkUrl,
                serviceName,
                brandName,
                categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                clickSource,
                null,
                clickTime,
                actionlist,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<FastServiceInfo>? = null

    /**
     * A null value throws instead of producing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: FastServiceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        stringAdapter.toJson(writer, value.serviceId)
        writer.name("picIconSmallUrl")
        nullableStringAdapter.toJson(writer, value.picIconSmallUrl)
        writer.name("cornerMarkUrl")
        nullableStringAdapter.toJson(writer, value.cornerMarkUrl)
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("clickSource")
        nullableStringAdapter.toJson(writer, value.clickSource)
        writer.name("clickTime")
        nullableStringAdapter.toJson(writer, value.clickTime)
        writer.name("actionlist")
        nullableStringAdapter.toJson(writer, value.actionlist)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact result length: 21 for the prefix, 15 for the class name and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FastServiceInfo").append(')')
    }
}

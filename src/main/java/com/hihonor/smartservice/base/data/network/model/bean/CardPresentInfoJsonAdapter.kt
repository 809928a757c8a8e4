/*
 * Reads and writes CardPresentInfo as a JSON object with five string keys, sharing one String
 * adapter across them. fromJson collects each known key into a local and clears a matching mask
 * bit. If all keys were seen, it uses the direct constructor. Otherwise it uses the cached
 * reflective default-argument constructor, so missing keys take the class defaults. toJson emits
 * every field in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardPresentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardPresentInfo>() {

    /**
     * Positions 0 to 4 in this list are the indices that the when branches in fromJson match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceName", "brandName", "cardName", "previewImg", "brief")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceName")

    @Volatile
    private var constructorRef: Constructor<CardPresentInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardPresentInfo)"

    override fun fromJson(reader: JsonReader): CardPresentInfo {
        reader.beginObject()

        var serviceName: String? = null
        var brandName: String? = null
        var cardName: String? = null
        var previewImg: String? = null
        var brief: String? = null
        // Starts with all bits set, and each field read clears its own bit; an explicit JSON null
        // still clears it.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    cardName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    previewImg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // Example: JSON with only cardName and brief gives -1 & ~4 & ~16 = -21, not -32. The
        // default constructor therefore receives bits 0, 1 and 3 set and fills serviceName,
        // brandName and previewImg with null.
        return if (mask == -32) {
            CardPresentInfo(serviceName, brandName, cardName, previewImg, brief)
        } else {
            val ctor = constructorRef ?: CardPresentInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            val instance =
                ctor.newInstance(serviceName, brandName, cardName, previewImg, brief, mask, null)
            instance
        }
    }

    /**
     * A null value throws; wrapping with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: CardPresentInfo?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("serviceName")
        nullableStringAdapter.toJson(writer, value.serviceName)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("cardName")
        nullableStringAdapter.toJson(writer, value.cardName)
        writer.name("previewImg")
        nullableStringAdapter.toJson(writer, value.previewImg)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value.brief)
        writer.endObject()
    }
}

/*
 * Reads and writes ShoppingItemsEntity as a JSON object through Moshi. fromJson looks up each
 * key's position in the options table, decodes the value with the shared String or Int adapter,
 * and clears that field's bit in a mask. When every field was seen, it calls the constructor
 * directly. Otherwise it calls the cached default-argument constructor through reflection and
 * passes the mask, so absent fields keep their declared defaults. toJson writes the nine fields
 * back in the same order.
 */
package com.hihonor.smartservice.biz.shopping.data.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingItemsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingItemsEntity>() {

    /**
     * The position of each key here is the index selectName returns, which the when branches and
     * the mask bits in fromJson rely on; reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "rank", "tag", "tagUrl", "h5Url", "deeplinkUrl", "exposureUrl", "clickUrl",
        "selfDeeplinkUrl"
    )

    /**
     * Shared by all eight String fields for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Integer type is requested so that a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    /**
     * Lazily cached handle to the default-argument constructor; volatile so a stored value is
     * visible to other threads, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShoppingItemsEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "ShoppingItemsEntity" + ')'

    override fun fromJson(reader: JsonReader): ShoppingItemsEntity {
        reader.beginObject()
        // Starts with all bits set; reading a field clears its bit (name is bit 0 through
        // selfDeeplinkUrl bit 8), so a bit still set means that key never appeared.
        var mask0 = -1
        var name: String? = null
        var rank: Int? = null
        var tag: String? = null
        var tagUrl: String? = null
        var h5Url: String? = null
        var deeplinkUrl: String? = null
        var exposureUrl: String? = null
        var clickUrl: String? = null
        var selfDeeplinkUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    // An explicit JSON null for rank still clears its bit, so the entity gets null
                    // rather than the default -1.
                    rank = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    tagUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }

                4 -> {
                    h5Url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }

                5 -> {
                    deeplinkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }

                6 -> {
                    exposureUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }

                7 -> {
                    clickUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }

                8 -> {
                    selfDeeplinkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }

                -1 -> {
                    // Keys outside the options table are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All nine fields present: call the primary constructor directly; otherwise let the
        // default-argument constructor fill in the missing ones.
        if (mask0 == 0x01ff.inv()) {
            @Suppress("UNCHECKED_CAST")
            return ShoppingItemsEntity(
                name = name,
                rank = rank,
                tag = tag,
                tagUrl = tagUrl,
                h5Url = h5Url,
                deeplinkUrl = deeplinkUrl,
                exposureUrl = exposureUrl,
                clickUrl = clickUrl,
                selfDeeplinkUrl = selfDeeplinkUrl
            )
        } else {
            // The nine field types, rank boxed as Integer, followed by the Int mask and the marker
            // type, select Kotlin's synthetic default-argument constructor.
            val localConstructorRef = constructorRef
                ?: ShoppingItemsEntity::class.java.getDeclaredConstructor(
                    String::class.java, Integer::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Example: JSON with only name and rank leaves mask0 at ~0x3, so bits 2 to 8 stay set
            // and tag through selfDeeplinkUrl take their null defaults; if rank were missing
            // instead, bit 1 would stay set and rank would be -1.
            return localConstructorRef.newInstance(
                name,
                rank,
                tag,
                tagUrl,
                h5Url,
                deeplinkUrl,
                exposureUrl,
                clickUrl,
                selfDeeplinkUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShoppingItemsEntity?) {
        // A null entity raises NullPointerException; a caller that needs to write null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each field is written under its key in options order; null fields go to the nullable
        // adapter, so whether they appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("tagUrl")
        nullableStringAdapter.toJson(writer, value.tagUrl)
        writer.name("h5Url")
        nullableStringAdapter.toJson(writer, value.h5Url)
        writer.name("deeplinkUrl")
        nullableStringAdapter.toJson(writer, value.deeplinkUrl)
        writer.name("exposureUrl")
        nullableStringAdapter.toJson(writer, value.exposureUrl)
        writer.name("clickUrl")
        nullableStringAdapter.toJson(writer, value.clickUrl)
        writer.name("selfDeeplinkUrl")
        nullableStringAdapter.toJson(writer, value.selfDeeplinkUrl)
        writer.endObject()
    }
}

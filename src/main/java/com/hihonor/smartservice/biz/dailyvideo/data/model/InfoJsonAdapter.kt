/*
 * Converts Info to and from JSON objects with Moshi. fromJson matches each key against a fixed
 * options table and decodes the value through a delegate adapter built once in the constructor.
 * Each value goes into a nullable local, and once the object has been read, every field must be
 * set or an exception is thrown. toJson always writes all eight keys in a fixed order. The
 * strings, the card image list and the int tag each go through their own delegate.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.TypeUtils
import com.squareup.moshi.internal.Util

class InfoJsonAdapter(moshi: Moshi): JsonAdapter<Info>() {
    /**
     * The position of each name here is the index that selectName returns, so the branch numbers
     * in fromJson must follow this order; for example, "tag" is at index 6 and is handled by
     * branch 6.
     */
    private val options = JsonReader.Options.of(
        "appDeepLink", "cardImages", "cpId", "cpRequestId", "infoId", "logInfo",
        "tag", "title"
    )
    /**
     * This one String adapter is shared by all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "appDeepLink")
    /**
     * Built from a parameterized List of CardImage type, so each element is decoded by whatever
     * adapter the Moshi instance supplies for CardImage.
     */
    private val listOfCardImageAdapter: JsonAdapter<List<CardImage>> =
        moshi.adapter(TypeUtils.newParameterizedType(List::class.java, CardImage::class.java), setOf(),
            "cardImages")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "tag")

    override fun fromJson(reader: JsonReader): Info {
        // Locals start as null, so after the loop a null means the key never appeared. If a key
        // appears twice, the later value overwrites the earlier one.
        var appDeepLink: String? = null
        var cardImages: List<CardImage>? = null
        var cpId: String? = null
        var cpRequestId: String? = null
        var infoId: String? = null
        var logInfo: String? = null
        var tag: Int? = null
        var title: String? = null
        reader.beginObject()
        // Keys may arrive in any order; each pass consumes one name and its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with an explicit JSON null throws right away, instead of
                // being treated later as a missing property.
                0 -> {
                    appDeepLink = stringAdapter.fromJson(reader)
                    if (appDeepLink == null) {
                        throw Util.unexpectedNull("appDeepLink", "appDeepLink", reader)
                    }
                }
                1 -> {
                    cardImages = listOfCardImageAdapter.fromJson(reader)
                    if (cardImages == null) {
                        throw Util.unexpectedNull("cardImages", "cardImages", reader)
                    }
                }
                2 -> {
                    cpId = stringAdapter.fromJson(reader)
                    if (cpId == null) {
                        throw Util.unexpectedNull("cpId", "cpId", reader)
                    }
                }
                3 -> {
                    cpRequestId = stringAdapter.fromJson(reader)
                    if (cpRequestId == null) {
                        throw Util.unexpectedNull("cpRequestId", "cpRequestId", reader)
                    }
                }
                4 -> {
                    infoId = stringAdapter.fromJson(reader)
                    if (infoId == null) {
                        throw Util.unexpectedNull("infoId", "infoId", reader)
                    }
                }
                5 -> {
                    logInfo = stringAdapter.fromJson(reader)
                    if (logInfo == null) {
                        throw Util.unexpectedNull("logInfo", "logInfo", reader)
                    }
                }

                6 -> {
                    tag = intAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                }
                7 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        // Missing keys can only be judged once the whole object has been consumed, so the checks
        // run after endObject.
        reader.endObject()
        // These checks decide which field is reported first. For example, an object holding only
        // "title" fails on appDeepLink, even though six other fields are also absent.
        if (appDeepLink == null) {
            throw Util.missingProperty("appDeepLink", "appDeepLink", reader)
        }
        if (cardImages == null) {
            throw Util.missingProperty("cardImages", "cardImages", reader)
        }
        if (cpId == null) {
            throw Util.missingProperty("cpId", "cpId", reader)
        }
        if (cpRequestId == null) {
            throw Util.missingProperty("cpRequestId", "cpRequestId", reader)
        }
        if (infoId == null) {
            throw Util.missingProperty("infoId", "infoId", reader)
        }
        if (logInfo == null) {
            throw Util.missingProperty("logInfo", "logInfo", reader)
        }
        if (tag == null) {
            throw Util.missingProperty("tag", "tag", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        // Named arguments make the swapped order of title and tag here harmless.
        return Info(
            appDeepLink = appDeepLink,
            cardImages = cardImages,
            cpId = cpId,
            cpRequestId = cpRequestId,
            infoId = infoId,
            logInfo = logInfo,
            title = title,
            tag = tag
        )
    }

    /**
     * Always emits all eight keys in the order above, whatever order the input JSON used. A null
     * value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Info?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appDeepLink")
        stringAdapter.toJson(writer, value.appDeepLink)
        writer.name("cardImages")
        listOfCardImageAdapter.toJson(writer, value.cardImages)
        writer.name("cpId")
        stringAdapter.toJson(writer, value.cpId)
        writer.name("cpRequestId")
        stringAdapter.toJson(writer, value.cpRequestId)
        writer.name("infoId")
        stringAdapter.toJson(writer, value.infoId)
        writer.name("logInfo")
        stringAdapter.toJson(writer, value.logInfo)
        writer.name("tag")
        intAdapter.toJson(writer, value.tag)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Info)"
    }
}

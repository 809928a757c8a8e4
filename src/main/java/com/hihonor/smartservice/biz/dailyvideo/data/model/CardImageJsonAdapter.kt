/*
 * Reads and writes CardImage as a JSON object with the four keys backupCardImages, height, url and
 * width. fromJson keeps each field in a nullable local as keys arrive in any order, and builds the
 * object only after the whole JSON object is consumed. toJson writes the keys in a fixed order.
 * The list, int and string work is delegated to adapters taken from the Moshi instance at
 * construction, and one int adapter serves both height and width.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for {@link CardImage}.
 *
 * @see CardImage
 */
class CardImageJsonAdapter(moshi: Moshi) : JsonAdapter<CardImage>() {
    /**
     * Each name's position here is the case number that selectName returns in fromJson, so
     * reordering these strings would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backupCardImages", "height",
            "url", "width")

    /**
     * Looked up once per adapter instance; parsing of each element is left to the adapter Moshi
     * supplies for BackupCardImage.
     */
    private val listOfBackupCardImageAdapter: JsonAdapter<List<BackupCardImage>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, BackupCardImage::class.java), emptySet(),
            "backupCardImages")

    /**
     * Shared by height and width.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("CardImage").append(')')
        }

    /**
     * A JSON null for any key throws as soon as it is read, and a key that never appears throws
     * after endObject, so no field may be null or absent.
     */
    override fun fromJson(reader: JsonReader): CardImage {
        var backupCardImages: List<BackupCardImage>? = null
        var height: Int? = null
        var url: String? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> backupCardImages = listOfBackupCardImageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("backupCardImages", "backupCardImages",
                        reader)
                1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                3 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence can only be checked once every key has been read. Arguments are evaluated in
        // the order written, so {"url":"a","width":1} fails on backupCardImages first.
        return CardImage(
                backupCardImages = backupCardImages ?: throw Util.missingProperty("backupCardImages",
                        "backupCardImages", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    /**
     * A null value is rejected here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CardImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, since no field of CardImage can be null.
        writer.beginObject()
        writer.name("backupCardImages")
        listOfBackupCardImageAdapter.toJson(writer, value.backupCardImages)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.endObject()
    }
}

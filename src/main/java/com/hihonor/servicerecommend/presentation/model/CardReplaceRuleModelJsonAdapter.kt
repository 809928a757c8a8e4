/*
 * Converts CardReplaceRuleModel to and from a JSON object with two required numeric fields,
 * sourceCardId and targetCardId, using Moshi. fromJson reads the keys in any order and matches
 * each one by index against options. It builds the model only after the whole object has been
 * read. toJson writes both keys in a fixed order through the same long adapter.
 */
package com.hihonor.servicerecommend.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardReplaceRuleModelJsonAdapter(moshi: Moshi) : JsonAdapter<CardReplaceRuleModel>() {
    /**
     * Indexes 0 and 1 here are the branches of the when in fromJson, so reordering these names
     * would swap the two fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("sourceCardId", "targetCardId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "sourceCardId")

    override fun fromJson(reader: JsonReader): CardReplaceRuleModel {
        var sourceCardId: Long? = null
        var targetCardId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options. A repeated key overwrites
            // its earlier value.
            when (reader.selectName(options)) {
                // A JSON null fails at once with unexpectedNull, before the rest of the object is
                // read.
                0 -> sourceCardId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sourceCardId", "sourceCardId", reader)
                1 -> targetCardId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetCardId", "targetCardId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and fails here with missingProperty
        // instead.
        return CardReplaceRuleModel(sourceCardId
                ?: throw Util.missingProperty("sourceCardId", "sourceCardId", reader),
                targetCardId ?: throw Util.missingProperty("targetCardId", "targetCardId", reader))
    }

    override fun toJson(writer: JsonWriter, value: CardReplaceRuleModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourceCardId")
        longAdapter.toJson(writer, value.sourceCardId)
        writer.name("targetCardId")
        longAdapter.toJson(writer, value.targetCardId)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals the result's length: 21 characters of prefix, 20 of model name and
     * 1 bracket.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CardReplaceRuleModel").append(')')
    }
}

/*
 * Reads and writes LayoutModel as a JSON object in which the key "cards" holds the cardModels list
 * and "halfScreen" holds a boolean, and both keys are required. Each CardModel in the list goes
 * through the adapter Moshi supplies for that type, so this class handles only the outer object.
 * It matches keys by index, skips unknown ones and builds the model after endObject. Writing a
 * null model throws, and the two keys are always emitted in the same order.
 */
package com.hihonor.servicerecommend.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LayoutModelJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "halfScreen")

    /**
     * The adapter is requested for a parameterized List<CardModel> type, so Moshi converts each
     * list element as well as the list.
     */
    private val cardModelsAdapter: JsonAdapter<List<CardModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, CardModel::class.java), emptySet(), "cardModels")
    private val halfScreenAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "halfScreen")

    override fun fromJson(reader: JsonReader): LayoutModel {
        var cardModels: List<CardModel>? = null
        var halfScreen: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error calls pass the Kotlin property name first and the JSON key second. Only
                // the cardModels/"cards" pair differs between the two.
                0 -> cardModels = cardModelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardModels", "cards", reader)
                1 -> halfScreen = halfScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("halfScreen", "halfScreen", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The model is built only when both keys were present. An empty array under "cards" is
        // accepted as an empty list.
        return LayoutModel(
                cardModels = cardModels ?: throw Util.missingProperty("cardModels", "cards", reader),
                halfScreen = halfScreen ?: throw Util.missingProperty("halfScreen", "halfScreen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LayoutModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        cardModelsAdapter.toJson(writer, value.cardModels)
        writer.name("halfScreen")
        halfScreenAdapter.toJson(writer, value.halfScreen)
        writer.endObject()
    }

    /**
     * 33 is exactly the length of the returned text, "GeneratedJsonAdapter(LayoutModel)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LayoutModel").append(')')
    }
}

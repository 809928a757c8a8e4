/*
 * Reads and writes Buzzwords as a JSON object with eleven keys. Nine string fields share one
 * nullable String adapter, and the two URL lists share one List<String> adapter; Moshi supplies
 * both when this adapter is built. fromJson matches keys by their position in options, so that
 * list and the when branches must stay in the same order, while toJson writes every key in one
 * fixed order.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BuzzwordsJsonAdapter(moshi: Moshi) : JsonAdapter<Buzzwords>() {
  /**
   * selectName returns a key's index in this list, or -1 for any other name; indices 0 to 10
   * select the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "tag", "tagUrl",
      "deepLinkUrl", "h5Url", "clickUrl", "exposureUrl", "displayImageUrl", "heatSearchText",
      "subTitle", "invalidTime")

  /**
   * This adapter is shared by all nine string fields; the label "name" only appears in error
   * messages and does not limit where the adapter is used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi resolves a list-of-strings
   * adapter for clickUrl and exposureUrl.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "clickUrl")

  /**
   * The capacity 31 fits exactly: 21 for the prefix, 9 for Buzzwords and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Buzzwords").append(')')
  }

  /**
   * Every field starts null, so a key absent from the input stays null in the result, and a
   * repeated key overwrites its earlier value.
   */
  override fun fromJson(reader: JsonReader): Buzzwords {
    var name: String? = null
    var tag: String? = null
    var tagUrl: String? = null
    var deepLinkUrl: String? = null
    var h5Url: String? = null
    var clickUrl: List<String>? = null
    var exposureUrl: List<String>? = null
    var displayImageUrl: String? = null
    var heatSearchText: String? = null
    var subTitle: String? = null
    var invalidTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For an unknown key, skipValue consumes the whole value, including any nested array or
      // object, so the loop resumes at the next key.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> tag = nullableStringAdapter.fromJson(reader)
        2 -> tagUrl = nullableStringAdapter.fromJson(reader)
        3 -> deepLinkUrl = nullableStringAdapter.fromJson(reader)
        4 -> h5Url = nullableStringAdapter.fromJson(reader)
        5 -> clickUrl = nullableListOfStringAdapter.fromJson(reader)
        6 -> exposureUrl = nullableListOfStringAdapter.fromJson(reader)
        7 -> displayImageUrl = nullableStringAdapter.fromJson(reader)
        8 -> heatSearchText = nullableStringAdapter.fromJson(reader)
        9 -> subTitle = nullableStringAdapter.fromJson(reader)
        10 -> invalidTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject expects the closing brace, which is where the reader stands once hasNext returns
    // false.
    reader.endObject()
    return Buzzwords(
        name = name,
        tag = tag,
        tagUrl = tagUrl,
        deepLinkUrl = deepLinkUrl,
        h5Url = h5Url,
        clickUrl = clickUrl,
        exposureUrl = exposureUrl,
        displayImageUrl = displayImageUrl,
        heatSearchText = heatSearchText,
        subTitle = subTitle,
        invalidTime = invalidTime
    )
  }

  /**
   * Null fields go to the nullable adapters, and the writer's serializeNulls setting decides
   * whether a JSON null is emitted for them.
   */
  override fun toJson(writer: JsonWriter, value: Buzzwords?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.name("tagUrl")
    nullableStringAdapter.toJson(writer, value.tagUrl)
    writer.name("deepLinkUrl")
    nullableStringAdapter.toJson(writer, value.deepLinkUrl)
    writer.name("h5Url")
    nullableStringAdapter.toJson(writer, value.h5Url)
    writer.name("clickUrl")
    nullableListOfStringAdapter.toJson(writer, value.clickUrl)
    writer.name("exposureUrl")
    nullableListOfStringAdapter.toJson(writer, value.exposureUrl)
    writer.name("displayImageUrl")
    nullableStringAdapter.toJson(writer, value.displayImageUrl)
    writer.name("heatSearchText")
    nullableStringAdapter.toJson(writer, value.heatSearchText)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value.subTitle)
    writer.name("invalidTime")
    nullableStringAdapter.toJson(writer, value.invalidTime)
    writer.endObject()
  }
}

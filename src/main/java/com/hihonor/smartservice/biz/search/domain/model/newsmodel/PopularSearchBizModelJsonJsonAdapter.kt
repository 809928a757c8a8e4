/*
 * Converts PopularSearchBizModelJson to and from JSON with three adapters: one for strings, one
 * for the SearchNewsEntity list and one for the string list. fromJson matches keys against an
 * option table, keeps each value in a nullable local and builds the model after endObject. An
 * explicit null fails immediately, and an absent key fails at construction. toJson writes the six
 * fields in a fixed order and rejects a null model.
 */
package com.hihonor.smartservice.biz.search.domain.model.newsmodel

import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PopularSearchBizModelJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularSearchBizModelJson>() {
  /**
   * The order of these names fixes the selectName indices 0 to 5 that the when branches below
   * depend on. The names and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appMinVersion", "appName",
      "appPkgName", "categoryId", "infos", "jumpTypes")

  /**
   * Shared by the four String fields, none of which carry qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "appMinVersion")

  /**
   * Elements are delegated to whatever adapter Moshi supplies for SearchNewsEntity, so the rules
   * for each item live there.
   */
  private val listOfSearchNewsEntityAdapter: JsonAdapter<List<SearchNewsEntity>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, SearchNewsEntity::class.java),
          emptySet(), "infos")

  /**
   * The parameterized type List<String> is needed because a raw List class would not tell Moshi
   * the element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "jumpTypes")

  override fun toString(): String {
    // Capacity 47 is "GeneratedJsonAdapter(" (21) plus "PopularSearchBizModelJson" (25) plus ")"
    // (1).
    val result = StringBuilder(47).append("GeneratedJsonAdapter(").append("PopularSearchBizModelJson").append(')')
    return result.toString()
  }

  /**
   * Key order in the input does not matter, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): PopularSearchBizModelJson {
    reader.beginObject()
    var appMinVersion: String? = null
    var appName: String? = null
    var appPkgName: String? = null
    var categoryId: String? = null
    var infos: List<SearchNewsEntity>? = null
    var jumpTypes: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unrecognised key, both its name and its value are skipped, which keeps the
          // reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appMinVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appMinVersion", "appMinVersion", reader)
        }
        1 -> {
          appName = stringAdapter.fromJson(reader)
                  ?: throw unexpectedNull("appName", "appName", reader)
        }
        2 -> {
          appPkgName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appPkgName",
                  "appPkgName", reader)
        }
        3 -> {
          categoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId",
                  "categoryId", reader)
        }
        4 -> {
          // An empty array [] is accepted as an empty list. Only a JSON null, or a null returned
          // by the list adapter, fails here.
          infos = listOfSearchNewsEntityAdapter.fromJson(reader) ?: throw unexpectedNull("infos",
                  "infos", reader)
        }

        5 -> {
          jumpTypes = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("jumpTypes",
                  "jumpTypes", reader)
        }
      }
    }
    reader.endObject()
    // Each field still null here was never present in the object. The checks run in argument
    // order, so a missing appMinVersion is reported before any later missing field.
    return PopularSearchBizModelJson(
        appMinVersion = appMinVersion ?: throw missingProperty("appMinVersion", "appMinVersion",
                reader),
        appName = appName ?: throw missingProperty("appName", "appName", reader),
        appPkgName = appPkgName ?: throw missingProperty("appPkgName", "appPkgName", reader),
        categoryId = categoryId ?: throw missingProperty("categoryId", "categoryId", reader),
        infos = infos ?: throw missingProperty("infos", "infos", reader),
        jumpTypes = jumpTypes ?: throw missingProperty("jumpTypes", "jumpTypes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, json: PopularSearchBizModelJson?) {
    // A null model cannot be written. Nullable output needs the nullSafe wrapper instead.
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appMinVersion")
    stringAdapter.toJson(writer, json.appMinVersion)
    writer.name("appName")
    stringAdapter.toJson(writer, json.appName)
    writer.name("appPkgName")
    stringAdapter.toJson(writer, json.appPkgName)
    writer.name("categoryId")
    stringAdapter.toJson(writer, json.categoryId)
    writer.name("infos")
    // The lists are written through the same adapters used for reading, so each SearchNewsEntity
    // is serialised by its own adapter.
    listOfSearchNewsEntityAdapter.toJson(writer, json.infos)
    writer.name("jumpTypes")
    listOfStringAdapter.toJson(writer, json.jumpTypes)
    writer.endObject()
  }
}

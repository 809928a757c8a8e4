/*
 * Converts TaobaoBuzzwordBiz to and from JSON. Each of its three fields goes through a nullable
 * adapter that Moshi supplies at construction. Reading matches keys against a prebuilt options
 * table and keeps the last value seen for each key. Writing always emits all three keys, including
 * null ones.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TaobaoBuzzwordBizJsonAdapter(moshi: Moshi) : JsonAdapter<TaobaoBuzzwordBiz>() {
  /**
   * selectName returns indexes 0, 1 and 2 in this order, so the when branches in fromJson depend
   * on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extraLink", "buzzwords",
      "exposureUrl")

  private val nullableExtraLinkAdapter: JsonAdapter<ExtraLink?> =
      moshi.adapter(ExtraLink::class.java, emptySet(), "extraLink")

  private val nullableListOfBuzzwordsAdapter: JsonAdapter<List<Buzzwords?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Buzzwords::class.java), emptySet(),
      "buzzwords")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "exposureUrl")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TaobaoBuzzwordBiz").append(')') }

  public override fun fromJson(reader: JsonReader): TaobaoBuzzwordBiz {
    var extraLink: ExtraLink? = null
    var buzzwords: List<Buzzwords?>? = null
    var exposureUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a missing key leaves its field null,
      // which the constructor accepts because every property is nullable.
      when (reader.selectName(options)) {
        0 -> extraLink = nullableExtraLinkAdapter.fromJson(reader)
        1 -> buzzwords = nullableListOfBuzzwordsAdapter.fromJson(reader)
        2 -> exposureUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaobaoBuzzwordBiz(
        extraLink = extraLink,
        buzzwords = buzzwords,
        exposureUrl = exposureUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value: TaobaoBuzzwordBiz?) {
    // Only a null top-level value is rejected; null fields are still written through their
    // nullable adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extraLink")
    nullableExtraLinkAdapter.toJson(writer, value.extraLink)
    writer.name("buzzwords")
    nullableListOfBuzzwordsAdapter.toJson(writer, value.buzzwords)
    writer.name("exposureUrl")
    nullableStringAdapter.toJson(writer, value.exposureUrl)
    writer.endObject()
  }
}

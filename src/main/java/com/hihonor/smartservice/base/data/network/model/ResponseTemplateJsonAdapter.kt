/*
 * Converts ResponseTemplate<T> to and from JSON for one concrete T, which is supplied at
 * construction as a reflect Type. The payload under "data" is handled by the adapter Moshi returns
 * for that type. "cnMessage" and "code" share one nullable String adapter. Missing keys leave
 * fields null, and unknown keys are skipped.
 */
package com.hihonor.smartservice.base.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

public class ResponseTemplateJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ResponseTemplate<T>>() {
  /**
   * Fails fast with IllegalArgumentException unless exactly one type argument is given, since
   * types[0] is read below.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "cnMessage", "code")

  /**
   * Example: for ResponseTemplate<ConfigResponseInfo>, types[0] is ConfigResponseInfo, and this
   * adapter parses the payload object under "data".
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cnMessage")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ResponseTemplate").append(')') }

  public override fun fromJson(reader: JsonReader): ResponseTemplate<T> {
    var data: T? = null
    var cnMessage: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        1 -> cnMessage = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseTemplate(
        data = data,
        cnMessage = cnMessage,
        code = code,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseTemplate<T>?) {
    // A null template is rejected; callers that want null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("cnMessage")
    nullableStringAdapter.toJson(writer, value_.cnMessage)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}

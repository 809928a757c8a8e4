/*
 * Converts SearchOpMgrEntity to and from a JSON object with the keys uniqueId and resource.
 * fromJson accepts the keys in any order, skips unknown ones and records which fields were seen in
 * a bit mask. It then calls the constructor directly or, if a field is absent, calls the Kotlin
 * defaults constructor so that field gets its declared default. toJson always writes both keys.
 */
package com.hihonor.smartservice.biz.search.data.enetity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SearchOpMgrEntity].
 */
@Suppress(
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
    "RedundantModality",
    "RedundantNullableReturnType",
    "LocalVariableName",
    "RemoveRedundantQualifierName",
    "unused"
)
public class SearchOpMgrEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchOpMgrEntity>() {
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SearchOpMgrEntity").append(')')
  }

  /**
   * The order here fixes the indices returned by selectName: 0 for uniqueId and 1 for resource.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uniqueId", "resource")

  /**
   * Non-null adapter, so a JSON null for uniqueId ends in Util.unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "resource")

  /**
   * Caches the reflective constructor lookup; volatile makes a stored reference visible across
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchOpMgrEntity>? = null

  public override fun fromJson(reader: JsonReader): SearchOpMgrEntity {
    var uniqueId: String? = null
    var resource: String? = null
    // A set bit means that parameter is still missing: bit 0 is uniqueId and bit 1 is resource. -1
    // starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uniqueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId",
            "uniqueId", reader)
          // Clears bit 0, so -1 becomes -2 (0xfffffffe).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          resource = nullableStringAdapter.fromJson(reader)
          // Clears bit 1; with both keys read the mask is 0xfffffffc, which is -4.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when both keys were read, so uniqueId holds a non-null value for the cast.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are present, invoke the constructor directly
      SearchOpMgrEntity(
          uniqueId = uniqueId as String,
          resource = resource
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SearchOpMgrEntity> =
          this.constructorRef ?: SearchOpMgrEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which defaults to apply. For example, if only
      // resource is present, the mask is -3 (0xfffffffd) and uniqueId takes its default. The final
      // null fills the marker parameter.
      localConstructor.newInstance(
          uniqueId,
          resource,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SearchOpMgrEntity?) {
    // Writing a null entity is rejected here; callers must wrap the adapter with nullSafe() to
    // emit null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uniqueId")
    stringAdapter.toJson(writer, value_.uniqueId)
    writer.name("resource")
    nullableStringAdapter.toJson(writer, value_.resource)
    writer.endObject()
  }
}

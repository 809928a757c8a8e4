/*
 * Reads and writes TypeNineInfo as a JSON object with three string keys through Moshi. fromJson
 * clears one mask bit per key it finds and skips unknown keys. It then builds the object directly
 * when all three were present, or through a cached default-argument constructor that uses the mask
 * to fill the rest with null defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TypeNineInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TypeNineInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundUrl", "title",
      "subTitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundUrl")

  @Volatile
  private var constructorRef: Constructor<TypeNineInfo>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"TypeNineInfo"})"

  public override fun fromJson(reader: JsonReader): TypeNineInfo {
    // Bits 0, 1 and 2 follow the order in options; a set bit means that key never appeared.
    var mask0 = -1
    reader.beginObject()
    var backgroundUrl: String? = null
    var title: String? = null
    var subTitle: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still counts as present and clears the bit.
          backgroundUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. Example: only title
    // present gives -1 & ~2 = -3, so the reflective path is taken.
    return if (mask0 == -8) {
      TypeNineInfo(
          backgroundUrl = backgroundUrl,
          title = title,
          subTitle = subTitle
      )
    } else {
      // The parameter types must match TypeNineInfo's constructor: three Strings, the Int mask,
      // then the marker.
      val localConstructor: Constructor<TypeNineInfo> = this.constructorRef ?:
          TypeNineInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          backgroundUrl,
          title,
          subTitle,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: TypeNineInfo?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundUrl")
    nullableStringAdapter.toJson(writer, value.backgroundUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value.subTitle)
    writer.endObject()
  }
}

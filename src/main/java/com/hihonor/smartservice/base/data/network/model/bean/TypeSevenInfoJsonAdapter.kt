/*
 * Reads and writes TypeSevenInfo as a JSON object with six string keys through Moshi. One String
 * adapter reads every value. Each key found clears its bit in mask0, and unknown keys are skipped.
 * When all six were present, the constructor is called directly. Otherwise a default-argument
 * constructor, looked up once and cached, receives the mask so the absent properties take their
 * null defaults. toJson writes the six keys back in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TypeSevenInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TypeSevenInfo>() {
  /**
   * Each name's position here is the index selectName returns and the bit it clears in mask0, so
   * keep the order in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundUrl", "title",
      "titleColor", "newIconSize", "iconSize", "iconUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundUrl")

  @Volatile
  private var constructorRef: Constructor<TypeSevenInfo>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"TypeSevenInfo"})"

  public override fun fromJson(reader: JsonReader): TypeSevenInfo {
    // All bits start set; a bit still set after the loop marks a property the JSON did not supply.
    var mask0 = -1
    reader.beginObject()
    var backgroundUrl: String? = null
    var title: String? = null
    var titleColor: String? = null
    var newIconSize: String? = null
    var iconSize: String? = null
    var iconUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so it is treated as a supplied value.
          backgroundUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          titleColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          newIconSize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          iconSize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown names and their values are skipped whole, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, so every key appeared. Example: a body with only
    // iconUrl and title gives -1 & ~32 & ~2 = -35, which goes to the reflective branch.
    return if (mask0 == -64) {
      TypeSevenInfo(
          backgroundUrl = backgroundUrl,
          title = title,
          titleColor = titleColor,
          newIconSize = newIconSize,
          iconSize = iconSize,
          iconUrl = iconUrl
      )
    } else {
      // Looked up only while constructorRef is still null; the six Strings, Int and marker types
      // must match the constructor Kotlin generates for the defaults.
      val localConstructor: Constructor<TypeSevenInfo> = this.constructorRef ?:
          TypeSevenInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          backgroundUrl,
          title,
          titleColor,
          newIconSize,
          iconSize,
          iconUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value; null-capable writing needs nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: TypeSevenInfo?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundUrl")
    nullableStringAdapter.toJson(writer, value.backgroundUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("titleColor")
    nullableStringAdapter.toJson(writer, value.titleColor)
    writer.name("newIconSize")
    nullableStringAdapter.toJson(writer, value.newIconSize)
    writer.name("iconSize")
    nullableStringAdapter.toJson(writer, value.iconSize)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.endObject()
  }
}

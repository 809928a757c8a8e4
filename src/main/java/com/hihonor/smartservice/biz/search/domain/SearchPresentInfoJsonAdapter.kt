/*
 * Reads and writes SearchPresentInfo as a JSON object with the keys cpId, serviceName, iconUrl and
 * picIconSmallUrl. fromJson matches each name against options by index, stores the value and
 * clears one bit in mask0 for each key it sees. When all four keys appear, it calls the plain
 * constructor. Otherwise it calls the defaults-taking constructor through reflection, so absent
 * keys get the data class defaults; that constructor is looked up once and kept in constructorRef.
 */
package com.hihonor.smartservice.biz.search.domain

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
  "USELESS_ELVIS", "UNCHECKED_CAST")
public class SearchPresentInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchPresentInfo>() {
  /**
   * The index order here must match the when branches in fromJson, running from 0 for cpId to 3
   * for picIconSmallUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cpId", "serviceName", "iconUrl",
      "picIconSmallUrl")

  /**
   * One nullable String adapter serves all four fields, so a JSON null becomes a null field
   * instead of an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cpId")

  /**
   * Volatile so that a constructor found on one thread is visible to others; if two threads race,
   * the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<SearchPresentInfo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SearchPresentInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): SearchPresentInfo {
    var cpId: String? = null
    var serviceName: String? = null
    var iconUrl: String? = null
    var picIconSmallUrl: String? = null
    // All bits start set, and bit i is cleared when the key at options index i is read. For
    // example, reading cpId and iconUrl leaves 0xfffffffa.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cpId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          serviceName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          iconUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          picIconSmallUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Reached when selectName returns -1 for a key not in options; skipValue discards the
          // whole value, nested ones included, so extra keys don't fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was present and no defaults are
    // needed.
    if (mask0 == 0xfffffff0.toInt()) {
      return SearchPresentInfo(
        cpId = cpId,
        serviceName = serviceName,
        iconUrl = iconUrl,
        picIconSmallUrl = picIconSmallUrl
      )
    } else {
      // The extra Int receives mask0, where a set bit tells the constructor to use that
      // parameter's default; the marker parameter is passed as null.
      val localConstructor: Constructor<SearchPresentInfo> = this.constructorRef ?:
          SearchPresentInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        cpId,
        serviceName,
        iconUrl,
        picIconSmallUrl,
        mask0,
        /* DefaultConstructorMarker */ null
      )
      }
    }

  /**
   * Visits the four fields in a fixed order and hands nulls to stringAdapter. A null
   * SearchPresentInfo throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: SearchPresentInfo?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cpId")
    stringAdapter.toJson(writer, `value`.cpId)
    writer.name("serviceName")
    stringAdapter.toJson(writer, `value`.serviceName)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, `value`.iconUrl)
    writer.name("picIconSmallUrl")
    stringAdapter.toJson(writer, `value`.picIconSmallUrl)
    writer.endObject()
  }
}

/*
 * Reads and writes AdInfo as a JSON object of five optional string fields, all handled by one
 * shared String adapter. fromJson tracks in a bit mask which names were seen. It builds the object
 * directly when all five appeared; otherwise it uses Kotlin's defaults constructor, fetched
 * reflectively and cached.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class AdInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdInfo>() {
  /**
   * Order sets the selectName index and mask bit of each field, from resourceId at index 0 (bit
   * value 1) to adId at index 4 (bit value 16).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resourceId", "spaceCode",
      "adUnitId", "adReqId", "adId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resourceId")

  @Volatile
  private var constructorRef: Constructor<AdInfo>? = null

  /**
   * The capacity of 28 is 21 characters of prefix, 6 for AdInfo and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("AdInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): AdInfo {
    var resourceId: String? = null
    var spaceCode: String? = null
    var adUnitId: String? = null
    var adReqId: String? = null
    var adId: String? = null
    // Any bit still set after the loop means the matching field was missing from the input.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          spaceCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          adUnitId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          adReqId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          adId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        -1 -> {
          // Unmatched names are skipped together with their values, so unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 4 turns -1 into -32. For example, input lacking adId leaves bit 4 set,
    // gives a mask of -16, and takes the reflective path so adId gets its default.
    if (mask0 == -32) {
      return AdInfo(
        resourceId, spaceCode, adUnitId, adReqId,
        adId
      )
    }
    val localConstructor = this.constructorRef ?: AdInfo::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The mask tells the synthetic constructor which arguments to replace with their defaults, and
    // the trailing null is the marker argument.
    return localConstructor.newInstance(resourceId, spaceCode, adUnitId, adReqId,
        adId, mask0, null)
  }

  override fun toJson(writer: JsonWriter, info: AdInfo?) {
    if (info == null) {
      // Writing a null AdInfo throws; wrap the adapter with nullSafe() to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resourceId")
    nullableStringAdapter.toJson(writer, info.resourceId)
    writer.name("spaceCode")
    nullableStringAdapter.toJson(writer, info.spaceCode)
    writer.name("adUnitId")
    nullableStringAdapter.toJson(writer, info.adUnitId)
    writer.name("adReqId")
    nullableStringAdapter.toJson(writer, info.adReqId)
    writer.name("adId")
    nullableStringAdapter.toJson(writer, info.adId)
    writer.endObject()
  }
}

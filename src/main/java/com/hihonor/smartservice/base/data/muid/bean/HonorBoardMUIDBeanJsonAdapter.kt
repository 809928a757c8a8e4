/*
 * Converts HonorBoardMUIDBean to and from a JSON object with "uuid" and "timestamp" keys. fromJson
 * reads the known keys through per-field adapters and notes in a bit mask which keys appeared. It
 * then builds the bean either directly or through the defaults constructor, which is looked up
 * once and cached. toJson writes both keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.muid.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HonorBoardMUIDBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HonorBoardMUIDBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "timestamp")

  private val uuidAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val timestampAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestamp")

  /**
   * Volatile so that a constructor stored by one thread is visible to other threads that read it
   * later.
   */
  @Volatile
  private var constructorRef: Constructor<HonorBoardMUIDBean>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HonorBoardMUIDBean").append(')') }

  public override fun fromJson(reader: JsonReader): HonorBoardMUIDBean {
    var uuid: String? = null
    var timestamp: Long? = null
    // Starts with every bit set; reading "uuid" clears bit 0 and reading "timestamp" clears bit 1,
    // so each bit still set marks a parameter whose default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = uuidAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          timestamp = timestampAdapter.fromJson(reader)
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
    // Example: with both keys present, -1 loses bits 0 and 1 and equals 0xfffffffc. With only
    // "uuid" present the mask stays 0xfffffffe, so the defaults constructor supplies timestamp.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HonorBoardMUIDBean(
        uuid = uuid,
        timestamp = timestamp
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: HonorBoardMUIDBean::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        uuid,
        timestamp,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: HonorBoardMUIDBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    uuidAdapter.toJson(writer, value_.uuid)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}

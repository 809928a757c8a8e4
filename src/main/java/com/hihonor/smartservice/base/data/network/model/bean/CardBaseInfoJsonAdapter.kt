/*
 * Converts CardBaseInfo to and from a JSON object with seven nullable string keys. fromJson reads
 * each key by its options index into a local and clears that key's bit in mask0. The final mask
 * chooses the plain constructor when all seven keys were seen, and otherwise a cached reflective
 * call to the Kotlin defaults constructor. toJson writes the same keys in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardBaseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardBaseInfo>() {
  /**
   * The position in this list is the index that selectName returns, so the when branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardId", "cardUid", "cardSize",
      "serviceId", "serviceUid", "pState", "previewType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cardId")

  @Volatile
  private var constructorRef: Constructor<CardBaseInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CardBaseInfo").append(')') }

  override fun fromJson(reader: JsonReader): CardBaseInfo {
    var cardId: String? = null
    var cardUid: String? = null
    var cardSize: String? = null
    var serviceId: String? = null
    var serviceUid: String? = null
    var pState: String? = null
    var previewType: String? = null
    // Starts with every bit set, and bit n is cleared once the key at options index n is read,
    // even if its value is JSON null. So an explicit null overrides a default, while an absent key
    // keeps it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cardUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cardSize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          serviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          serviceUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          pState = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          previewType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown keys are consumed, both name and value, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was present. For
    // example, reading only cardId and cardSize gives -1 & ~1 & ~4 = 0xfffffffa, which falls to
    // the else branch.
    if (mask0 == 0xffffff80.toInt()) {
      return CardBaseInfo(
          cardId = cardId,
          cardUid = cardUid,
          cardSize = cardSize,
          serviceId = serviceId,
          serviceUid = serviceUid,
          pState = pState,
          previewType = previewType
      )
    } else {
      // The synthetic constructor takes the seven values, then the mask (where set bits mean use
      // the declared default), then a marker argument passed as null.
      val localConstructor: Constructor<CardBaseInfo> = this.constructorRef ?:
          CardBaseInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          cardId,
          cardUid,
          cardSize,
          serviceId,
          serviceUid,
          pState,
          previewType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CardBaseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardId")
    nullableStringAdapter.toJson(writer, value_.cardId)
    writer.name("cardUid")
    nullableStringAdapter.toJson(writer, value_.cardUid)
    writer.name("cardSize")
    nullableStringAdapter.toJson(writer, value_.cardSize)
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, value_.serviceId)
    writer.name("serviceUid")
    nullableStringAdapter.toJson(writer, value_.serviceUid)
    writer.name("pState")
    nullableStringAdapter.toJson(writer, value_.pState)
    writer.name("previewType")
    nullableStringAdapter.toJson(writer, value_.previewType)
    writer.endObject()
  }
}

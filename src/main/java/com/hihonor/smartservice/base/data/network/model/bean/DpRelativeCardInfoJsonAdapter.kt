/*
 * Converts DpRelativeCardInfo to and from a JSON object with the keys cardBaseInfo and cardParam,
 * handing each nested value to its own Moshi adapter. fromJson records in mask0 which keys it
 * read. When either key is missing, it builds the object through a cached reflective constructor
 * that applies the Kotlin defaults.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Json数据转换
 *
 */
public class DpRelativeCardInfoJsonAdapter(
  moshi: Moshi
): JsonAdapter<DpRelativeCardInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardBaseInfo", "cardParam")

  private val nullableCardBaseInfoAdapter: JsonAdapter<CardBaseInfo?> =
      moshi.adapter(CardBaseInfo::class.java, emptySet(), "cardBaseInfo")

  private val nullableCardParamInfoAdapter: JsonAdapter<CardParamInfo?> =
      moshi.adapter(CardParamInfo::class.java, emptySet(), "cardParam")

  @Volatile
  private var constructorRef: Constructor<DpRelativeCardInfo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DpRelativeCardInfo").append(')') }

  override fun fromJson(reader: JsonReader): DpRelativeCardInfo {
    var cardBaseInfo: CardBaseInfo? = null
    var cardParam: CardParamInfo? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName maps cardBaseInfo to 0, cardParam to 1 and any other name to -1, whose name and
      // value are then skipped.
      when (reader.selectName(options)) {
        0 -> {
          cardBaseInfo = nullableCardBaseInfoAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          cardParam = nullableCardParamInfoAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both keys clears bits 0 and 1, giving -4, which equals 3.inv(); an empty object
    // leaves -1 and takes the reflective path with both defaults.
    if (mask0 == 3.inv()) {
      return DpRelativeCardInfo(
        cardBaseInfo = cardBaseInfo,
        cardParam = cardParam
      )
    } else {
      // The parameter list must match the synthetic constructor: both properties, then the int
      // mask, then the marker, which is passed as null.
      val localConstructor: Constructor<DpRelativeCardInfo> = this.constructorRef ?:
      DpRelativeCardInfo::class.java.getDeclaredConstructor(CardBaseInfo::class.java,
          CardParamInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					  .also { this.constructorRef = it }
      return localConstructor.newInstance(
        cardBaseInfo,
        cardParam,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DpRelativeCardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardBaseInfo")
    // Output keeps the fixed order cardBaseInfo, then cardParam.
    nullableCardBaseInfoAdapter.toJson(writer, value_.cardBaseInfo)
    writer.name("cardParam")
    nullableCardParamInfoAdapter.toJson(writer, value_.cardParam)
    writer.endObject()
  }
}

/*
 * Converts CardInfo to and from JSON by handing each of its five nested objects to an adapter
 * obtained from Moshi for that class. fromJson reads keys by options index, passes each value to
 * its nested adapter and clears that key's bit in mask0. It then builds CardInfo directly when all
 * five keys appeared, or through a cached reflective defaults constructor otherwise. toJson writes
 * the five keys back in options order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardInfo>() {
  /**
   * The order here fixes the indices 0 to 4 handled in fromJson and the bit each index clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardBaseInfo", "belongAppInfo",
      "presentInfo", "cardParam", "cardMenuInfo")

  /**
   * All five nested adapters are looked up once, when this adapter is created, and reused for
   * every read and write.
   */
  private val nullableCardBaseInfoAdapter: JsonAdapter<CardBaseInfo?> =
      moshi.adapter(CardBaseInfo::class.java, emptySet(), "cardBaseInfo")

  private val nullableBelongAppInfoAdapter: JsonAdapter<BelongAppInfo?> =
      moshi.adapter(BelongAppInfo::class.java, emptySet(), "belongAppInfo")

  private val nullableCardPresentInfoAdapter: JsonAdapter<CardPresentInfo?> =
      moshi.adapter(CardPresentInfo::class.java, emptySet(), "presentInfo")

  private val nullableCardParamInfoAdapter: JsonAdapter<CardParamInfo?> =
      moshi.adapter(CardParamInfo::class.java, emptySet(), "cardParam")

  private val nullableCardMenuInfoAdapter: JsonAdapter<CardMenuInfo?> =
      moshi.adapter(CardMenuInfo::class.java, emptySet(), "cardMenuInfo")

  @Volatile
  private var constructorRef: Constructor<CardInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CardInfo").append(')') }

  override fun fromJson(reader: JsonReader): CardInfo {
    var cardBaseInfo: CardBaseInfo? = null
    var belongAppInfo: BelongAppInfo? = null
    var presentInfo: CardPresentInfo? = null
    var cardParam: CardParamInfo? = null
    var cardMenuInfo: CardMenuInfo? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still clears bit 0, so cardBaseInfo ends up null by value rather than
          // by default; both give null for this class.
          cardBaseInfo = nullableCardBaseInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          belongAppInfo = nullableBelongAppInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          presentInfo = nullableCardPresentInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cardParam = nullableCardParamInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cardMenuInfo = nullableCardMenuInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared. For example, {"cardBaseInfo":{},"x":1} clears
    // only bit 0 and skips x, giving 0xfffffffe. The else branch then runs and the other four
    // parts take their null defaults; since every default is null, the mask only picks which
    // constructor runs.
    if (mask0 == 0xffffffe0.toInt()) {
      return CardInfo(
          cardBaseInfo = cardBaseInfo,
          belongAppInfo = belongAppInfo,
          presentInfo = presentInfo,
          cardParam = cardParam,
          cardMenuInfo = cardMenuInfo
      )
    } else {
      // The reflection lookup is stored in constructorRef and reused on later partial reads; the
      // mask's set bits tell the synthetic constructor which parameters to default.
      val localConstructor: Constructor<CardInfo> = this.constructorRef ?:
          CardInfo::class.java.getDeclaredConstructor(CardBaseInfo::class.java, BelongAppInfo::class.java,
              CardPresentInfo::class.java, CardParamInfo::class.java, CardMenuInfo::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          cardBaseInfo,
          belongAppInfo,
          presentInfo,
          cardParam,
          cardMenuInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardBaseInfo")
    nullableCardBaseInfoAdapter.toJson(writer, value_.cardBaseInfo)
    writer.name("belongAppInfo")
    nullableBelongAppInfoAdapter.toJson(writer, value_.belongAppInfo)
    writer.name("presentInfo")
    nullableCardPresentInfoAdapter.toJson(writer, value_.presentInfo)
    writer.name("cardParam")
    nullableCardParamInfoAdapter.toJson(writer, value_.cardParam)
    writer.name("cardMenuInfo")
    nullableCardMenuInfoAdapter.toJson(writer, value_.cardMenuInfo)
    writer.endObject()
  }
}

/*
 * Converts CardExposeInfo to and from JSON, mapping snake_case keys onto its three nullable string
 * properties. fromJson gathers the values plus a bit mask of which defaulted properties were seen.
 * It then builds the object directly or through a cached defaults constructor. toJson writes all
 * three keys in options order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardExposeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardExposeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("card_id", "widget_provider_content",
      "duration")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cardId")

  @Volatile
  private var constructorRef: Constructor<CardExposeInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CardExposeInfo").append(')') }

  override fun fromJson(reader: JsonReader): CardExposeInfo {
    var cardId: String? = null
    var widgetContent: String? = null
    var duration: String? = null
    // Only bits 1 and 2 are ever cleared, for widgetContent and duration, so bit 0 always stays
    // set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // cardId has no default value, so it does not clear a mask bit
          cardId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          widgetContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          duration = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means both defaulted keys were read. For example, a body with only card_id leaves
    // mask0 at -1, so the reflective path gives widgetContent and duration their null defaults; a
    // missing card_id simply leaves cardId null.
    if (mask0 == 0xfffffff9.toInt()) {
      return CardExposeInfo(
          cardId = cardId,
          widgetContent = widgetContent,
          duration = duration
      )
    } else {
      // The parameter list must match CardExposeInfo's synthetic constructor: three strings, the
      // int mask, then the marker.
      val localConstructor: Constructor<CardExposeInfo> = this.constructorRef ?:
          CardExposeInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          cardId,
          widgetContent,
          duration,
          mask0,
          null
      )
    }
  }

  /**
   * Writes keys under their JSON names, not the Kotlin property names.
   */
  override fun toJson(writer: JsonWriter, value_: CardExposeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_id")
    nullableStringAdapter.toJson(writer, value_.cardId)
    writer.name("widget_provider_content")
    nullableStringAdapter.toJson(writer, value_.widgetContent)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}

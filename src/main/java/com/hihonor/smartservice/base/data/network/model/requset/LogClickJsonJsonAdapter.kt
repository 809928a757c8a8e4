/*
 * Converts LogClickJson to and from a JSON object with eight keys, using one sub-adapter per value
 * type, with the string adapters shared across fields. fromJson tracks in a bit mask which
 * defaulted fields were read: cpRequestId, callPosition, offPersonalRec and logInfo. infoId, cpId,
 * categoryId and clickAction must be present on both paths, or missingProperty is thrown. When all
 * defaulted fields were read, fromJson calls the constructor directly; otherwise it uses a
 * defaults constructor found by reflection and cached in constructorRef.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogClickJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogClickJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("infoId", "cpId", "categoryId",
      "cpRequestId", "callPosition", "clickAction", "offPersonalRec", "logInfo")

  private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> = moshi.adapter(InfoIdJson::class.java,
      emptySet(), "infoId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cpId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cpRequestId")

  private val clickActionJsonAdapter: JsonAdapter<ClickActionJson> =
      moshi.adapter(ClickActionJson::class.java, emptySet(), "clickAction")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "offPersonalRec")

  @Volatile
  private var constructorRef: Constructor<LogClickJson>? = null

  /**
   * Capacity 34 is the exact length of the built text: 21 for the prefix, 12 for the class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LogClickJson").append(')') }

  override fun fromJson(reader: JsonReader): LogClickJson {
    var infoId: InfoIdJson? = null
    var cpId: String? = null
    var categoryId: String? = null
    var cpRequestId: String? = null
    var callPosition: String? = null
    var clickAction: ClickActionJson? = null
    var offPersonalRec: Int? = null
    var logInfo: String? = null
    // Bits cleared on read are 0x8 for cpRequestId, 0x10 for callPosition, 0x40 for offPersonalRec
    // and 0x80 for logInfo; bits 0x1, 0x2, 0x4 and 0x20 for the required fields stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> infoId = infoIdJsonAdapter.fromJson(reader) ?: throw unexpectedNull("infoId", "infoId",
            reader)
        1 -> cpId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cpId", "cpId", reader)
        2 -> categoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId",
            "categoryId", reader)
        3 -> {
          // A JSON null here is kept as null and overrides the empty-string default, because the
          // bit is still cleared.
          cpRequestId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8).inv()
        }
        4 -> {
          // Unlike cpRequestId, a null callPosition is rejected with unexpectedNull even though
          // the property has a default.
          callPosition = stringAdapter.fromJson(reader) ?: throw unexpectedNull("callPosition",
              "callPosition", reader)
          mask0 = mask0 and (0x10).inv()
        }
        5 -> clickAction = clickActionJsonAdapter.fromJson(reader) ?: throw unexpectedNull(
            "clickAction", "clickAction", reader)
        6 -> {
          offPersonalRec = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x40).inv()
        }
        7 -> {
          logInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x80).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff27 has only the four defaulted bits cleared. For example, a body without
    // callPosition keeps 0x10 set, giving 0xffffff37, so the reflective path runs and the
    // constructor supplies the default for callPosition.
    if (mask0 == 0xffffff27.toInt()) {
      return LogClickJson(
          infoId = infoId ?: throw missingProperty("infoId", "infoId", reader),
          cpId = cpId ?: throw missingProperty("cpId", "cpId", reader),
          categoryId = categoryId ?: throw missingProperty("categoryId", "categoryId", reader),
          cpRequestId = cpRequestId,
          callPosition = callPosition as String,
          clickAction = clickAction ?: throw missingProperty("clickAction", "clickAction", reader),
          offPersonalRec = offPersonalRec,
          logInfo = logInfo)
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list mirrors the eight properties, then the int mask and the marker;
        // offPersonalRec is looked up as java.lang.Integer to match the nullable Int.
        localConstructor = LogClickJson::class.java.getDeclaredConstructor(InfoIdJson::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            ClickActionJson::class.java, Int::class.javaObjectType, String::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // callPosition may be null here; its bit is then still set, so the constructor uses the
      // default instead.
      return localConstructor.newInstance(
          infoId ?: throw missingProperty("infoId", "infoId", reader),
          cpId ?: throw missingProperty("cpId", "cpId", reader),
          categoryId ?: throw missingProperty("categoryId", "categoryId", reader),
          cpRequestId,
          callPosition,
          clickAction ?: throw missingProperty("clickAction", "clickAction", reader),
          offPersonalRec,
          logInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LogClickJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including the nullable ones, which are handed to the nullable adapters
    // rather than skipped.
    writer.beginObject()
    writer.name("infoId")
    infoIdJsonAdapter.toJson(writer, value.infoId)
    writer.name("cpId")
    stringAdapter.toJson(writer, value.cpId)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("cpRequestId")
    nullableStringAdapter.toJson(writer, value.cpRequestId)
    writer.name("callPosition")
    stringAdapter.toJson(writer, value.callPosition)
    writer.name("clickAction")
    clickActionJsonAdapter.toJson(writer, value.clickAction)
    writer.name("offPersonalRec")
    nullableIntAdapter.toJson(writer, value.offPersonalRec)
    writer.name("logInfo")
    nullableStringAdapter.toJson(writer, value.logInfo)
    writer.endObject()
  }
}

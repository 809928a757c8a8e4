/*
 * Reads and writes LogActionsRequest as a JSON object with the keys osVersion, actions,
 * machineType and uuidType, using one sub-adapter per value type. fromJson records in a bit mask
 * which of osVersion, machineType and uuidType were read. When all three were read it calls the
 * plain constructor. Otherwise it calls the Kotlin defaults constructor, which is found by
 * reflection once and cached. toJson writes all four keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.TypeUtils
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogActionsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogActionsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("osVersion", "actions",
      "machineType", "uuidType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "osVersion")

  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(TypeUtils.newParameterizedType(List::class.java, Any::class.java), emptySet(), "actions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "machineType")

  @Volatile
  private var constructorRef: Constructor<LogActionsRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LogActionsRequest").append(')') }

  override fun fromJson(reader: JsonReader): LogActionsRequest {
    var osVersion: String? = null
    var actions: List<Any>? = null
    var machineType: Int? = null
    var uuidType: Int? = null
    // Starts with every bit set, and a bit is cleared when its property is read: 0x1 for
    // osVersion, 0x4 for machineType, 0x8 for uuidType. Bit 0x2 for actions is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("osVersion",
              "osVersion", reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> actions = listOfAnyAdapter.fromJson(reader) ?: throw unexpectedNull("actions",
            "actions", reader)
        2 -> {
          // An explicit JSON null is accepted and still clears the bit, so the value stays null
          // instead of taking the default.
          machineType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          uuidType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff2 is every bit set except 0x1, 0x4 and 0x8, so all three were present. A body
    // missing uuidType leaves 0x8 set, which gives 0xfffffffa and goes to the else branch.
    if (mask0 == 0xfffffff2.toInt()) {
      return LogActionsRequest(
          osVersion = osVersion as String,
          actions = actions ?: throw missingProperty("actions", "actions", reader),
          machineType = machineType,
          uuidType = uuidType)
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = LogActionsRequest::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // The mask is the int argument, and the trailing null fills the marker parameter; bits still
      // set make the constructor use that parameter's default, which is why a null osVersion can
      // be passed here.
      return localConstructor.newInstance(
          osVersion,
          actions ?: throw missingProperty("actions", "actions", reader),
          machineType,
          uuidType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LogActionsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("osVersion")
    stringAdapter.toJson(writer, value.osVersion)
    writer.name("actions")
    listOfAnyAdapter.toJson(writer, value.actions)
    writer.name("machineType")
    nullableIntAdapter.toJson(writer, value.machineType)
    writer.name("uuidType")
    nullableIntAdapter.toJson(writer, value.uuidType)
    writer.endObject()
  }
}

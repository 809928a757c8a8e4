/*
 * Converts ClassifyInfo to and from a JSON object holding only the classifyCode key, using Moshi.
 * fromJson records in a bit mask whether that key appeared. If it did, the ordinary constructor
 * runs; if not, a constructor found by reflection and cached in constructorRef lets the class
 * apply its own default.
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
public class ClassifyInfoJsonAdapter(
  moshi: Moshi
): JsonAdapter<ClassifyInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("classifyCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "classifyCode")

  /**
   * Filled by the first fromJson call that finds no classifyCode; it is volatile so other threads
   * see it, and a race can at worst look the constructor up twice.
   */
  @Volatile
  private var constructorRef: Constructor<ClassifyInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ClassifyInfo").append(')') }

  override fun fromJson(reader: JsonReader): ClassifyInfo {
    var classifyCode: String? = null
    // A set bit means the default is used; reading classifyCode clears bit 0, turning -1 into -2,
    // which is 1.inv().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          classifyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 1.inv()) {
      return ClassifyInfo(
        classifyCode = classifyCode
      )
    } else {
      // The mask is passed on so the Kotlin default for classifyCode applies when the key was
      // absent and mask0 stayed at -1.
      val localConstructor: Constructor<ClassifyInfo> = this.constructorRef ?:
      ClassifyInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
					  .also { this.constructorRef = it }
      return localConstructor.newInstance(
        classifyCode,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ClassifyInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("classifyCode")
    nullableStringAdapter.toJson(writer, value_.classifyCode)
    writer.endObject()
  }
}

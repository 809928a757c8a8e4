package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor

import unnamed.ac0
import unnamed.ob0
import unnamed.oj1
import unnamed.tb0
import unnamed.vm0

/**
 * Json数据转换
 *
 */
public class ClassifyInfoJsonAdapter(
  moshi: vm0
): ob0<ClassifyInfo>() {
  private val options: tb0.b = tb0.b.a("classifyCode")

  private val nullableStringAdapter: ob0<String?> =
      moshi.f(String::class.java, emptySet(), "classifyCode")

  @Volatile
  private var constructorRef: Constructor<ClassifyInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ClassifyInfo").append(')') }

  override fun fromJson(reader: tb0): ClassifyInfo {
    var classifyCode: String? = null
    var mask0 = -1
    reader.b()
    while (reader.f()) {
      when (reader.u(options)) {
        0 -> {
          classifyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // An unknown key has its name and then its value skipped, so extra fields never fail the
          // parse.
          reader.y()
          reader.z()
        }
      }
    }
    reader.d()
    // The mask starts at -1 and each present key clears its bit; 1.inv() means classifyCode was
    // read, so the plain constructor applies. Otherwise the default value is taken for it.
    if (mask0 == 1.inv()) {
      return ClassifyInfo(
        classifyCode = classifyCode
      )
    } else {
      // The synthetic constructor takes the values, the mask and a null marker. It is looked up
      // once and cached; a race only repeats the lookup.
      val localConstructor: Constructor<ClassifyInfo> = this.constructorRef ?:
      ClassifyInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          oj1.c)
					  .also { this.constructorRef = it }
      return localConstructor.newInstance(
        classifyCode,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: ac0, value_: ClassifyInfo?) {
    // A null value is rejected here, not written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.j("classifyCode")
    nullableStringAdapter.toJson(writer, value_.classifyCode)
    writer.e()
  }
}

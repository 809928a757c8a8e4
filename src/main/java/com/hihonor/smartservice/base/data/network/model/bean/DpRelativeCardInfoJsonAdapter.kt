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
public class DpRelativeCardInfoJsonAdapter(
  moshi: vm0
): ob0<DpRelativeCardInfo>() {
  private val options: tb0.b = tb0.b.a("cardBaseInfo", "cardParam")

  private val nullableCardBaseInfoAdapter: ob0<CardBaseInfo?> =
      moshi.f(CardBaseInfo::class.java, emptySet(), "cardBaseInfo")

  private val nullableCardParamInfoAdapter: ob0<CardParamInfo?> =
      moshi.f(CardParamInfo::class.java, emptySet(), "cardParam")

  @Volatile
  private var constructorRef: Constructor<DpRelativeCardInfo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DpRelativeCardInfo").append(')') }

  override fun fromJson(reader: tb0): DpRelativeCardInfo {
    var cardBaseInfo: CardBaseInfo? = null
    var cardParam: CardParamInfo? = null
    var mask0 = -1
    reader.b()
    while (reader.f()) {
      when (reader.u(options)) {
        0 -> {
          cardBaseInfo = nullableCardBaseInfoAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          cardParam = nullableCardParamInfoAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Skipping an unknown key reads both its name and its value.
          reader.y()
          reader.z()
        }
      }
    }
    reader.d()
    // Reading both keys clears bits 0 and 1, giving 3.inv() (-4) and the direct constructor. A
    // mask of -1 means neither key was present, and the defaults constructor fills both.
    if (mask0 == 3.inv()) {
      return DpRelativeCardInfo(
        cardBaseInfo = cardBaseInfo,
        cardParam = cardParam
      )
    } else {
      // The lookup needs the exact signature: CardBaseInfo, CardParamInfo, an int mask and the
      // marker. It is cached after the first miss.
      val localConstructor: Constructor<DpRelativeCardInfo> = this.constructorRef ?:
      DpRelativeCardInfo::class.java.getDeclaredConstructor(CardBaseInfo::class.java,
          CardParamInfo::class.java, Int::class.javaPrimitiveType, oj1.c)
					  .also { this.constructorRef = it }
      return localConstructor.newInstance(
        cardBaseInfo,
        cardParam,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: ac0, value_: DpRelativeCardInfo?) {
    // Writing a null object throws rather than emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.j("cardBaseInfo")
    nullableCardBaseInfoAdapter.toJson(writer, value_.cardBaseInfo)
    writer.j("cardParam")
    nullableCardParamInfoAdapter.toJson(writer, value_.cardParam)
    writer.e()
  }
}

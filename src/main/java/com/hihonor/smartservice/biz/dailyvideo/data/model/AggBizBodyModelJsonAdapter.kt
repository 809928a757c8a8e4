/*
 * Moshi adapter that reads and writes AggBizBodyModel as a JSON object with the keys dailyVideoBiz
 * and popularVideoBiz, handing each value to a nested adapter taken from the Moshi instance.
 * fromJson records in a bit mask which keys appeared. When both appeared, it calls the primary
 * constructor directly. Otherwise it calls the defaults constructor through reflection, so missing
 * fields take their declared defaults. toJson writes both keys on every call.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AggBizBodyModelJsonAdapter(moshi: Moshi) : JsonAdapter<AggBizBodyModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dailyVideoBiz" ,
      "popularVideoBiz")

  private val nullableDailyVideoBizModelAdapter: JsonAdapter<DailyVideoBizModel?> =
      moshi.adapter(DailyVideoBizModel::class.java, emptySet(), "dailyVideoBizModel")

  private val nullablePopularVideoBizModelAdapter: JsonAdapter<PopularVideoBizModel?> =
      moshi.adapter(PopularVideoBizModel::class.java, emptySet(), "popularVideoBiz")

  @Volatile
  private var constructorRef: Constructor<AggBizBodyModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AggBizBodyModel").append(')')
  }

  override fun fromJson(reader: JsonReader): AggBizBodyModel {
    var dailyVideoBizModel: DailyVideoBizModel? = null
    var popularVideoBiz: PopularVideoBizModel? = null
    // Every bit starts set; reading dailyVideoBiz clears bit 0 and reading popularVideoBiz clears
    // bit 1. A bit still set tells the defaults constructor to use the declared default for that
    // parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dailyVideoBizModel = nullableDailyVideoBizModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          popularVideoBiz = nullablePopularVideoBizModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys were read, because -1 with bits 0 and 1 cleared is 0xfffffffc. For example, with
    // only popularVideoBiz present the mask is 0xfffffffd, so bit 0 stays set and the reflective
    // path fills in the default for dailyVideoBizModel.
    if (mask0 == 0xfffffffc.toInt()) {
      return AggBizBodyModel(
        dailyVideoBizModel,
        popularVideoBiz,
      )
    } else {
      val localConstructor: Constructor<AggBizBodyModel>? = constructorRef
      val constructor: Constructor<AggBizBodyModel> = localConstructor ?:
          AggBizBodyModel::class.java.getDeclaredConstructor(DailyVideoBizModel::class.java,
              PopularVideoBizModel::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return constructor.newInstance(
        dailyVideoBizModel,
        popularVideoBiz,
        mask0,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AggBizBodyModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dailyVideoBiz")
    nullableDailyVideoBizModelAdapter.toJson(writer, value_.dailyVideoBizModel)
    writer.name("popularVideoBiz")
    nullablePopularVideoBizModelAdapter.toJson(writer, value_.popularVideoBiz)
    writer.endObject()
  }
}

/*
 * Converts LinkItemInfo to and from a JSON object with the members h5Param, nativeParam,
 * quickAppParam, sdkParam and linkType. Each member goes through its own delegate adapter, taken
 * from the Moshi instance at construction. While reading, fromJson records in a bit mask which
 * members appeared. If all five appeared it calls the constructor directly; otherwise it calls the
 * Kotlin defaults constructor by reflection and caches that lookup in constructorRef. toJson
 * writes all five names in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [LinkItemInfo]
 */
public class LinkItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LinkItemInfo>() {
  /**
   * The index order here is a contract with fromJson: indexes 0 to 4 pick both the when branch and
   * the mask bit, so reordering or inserting names means moving both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("h5Param", "nativeParam",
      "quickAppParam", "sdkParam", "linkType")

  private val nullableH5ParamAdapter: JsonAdapter<H5Param?> =
      moshi.adapter<H5Param>(H5Param::class.java, emptySet(), "h5Param")

  private val nullableNativeParamAdapter: JsonAdapter<NativeParam?> =
      moshi.adapter<NativeParam>(NativeParam::class.java, emptySet(), "nativeParam")

  private val nullableQuickAppParamAdapter: JsonAdapter<QuickAppParam?> =
      moshi.adapter<QuickAppParam>(QuickAppParam::class.java, emptySet(), "quickAppParam")

  private val nullableSDKParamAdapter: JsonAdapter<SDKParam?> =
      moshi.adapter<SDKParam>(SDKParam::class.java, emptySet(), "sdkParam")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "linkType")

  @Volatile
  private var constructorRef: Constructor<LinkItemInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LinkItemInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): LinkItemInfo {
    var h5Param: H5Param? = null
    var nativeParam: NativeParam? = null
    var quickAppParam: QuickAppParam? = null
    var sdkParam: SDKParam? = null
    var linkType: Int? = null
    // Every bit starts set, and reading the member with option index n clears bit n. A set bit
    // tells the defaults constructor to use that parameter's default, so a member given as an
    // explicit JSON null stays null rather than taking its default. Example:
    // {"h5Param":{},"linkType":2} clears bits 0 and 4, leaving 0xffffffee (-18).
    var mask1: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next member, so unknown
          // members never fail the parse.
          reader.skipValue()
        }
        0 -> {
          h5Param = nullableH5ParamAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          nativeParam = nullableNativeParamAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          quickAppParam = nullableQuickAppParamAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          sdkParam = nullableSDKParamAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        4 -> {
          linkType = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 clear, which means all five members were present.
    if (mask1 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LinkItemInfo(
          h5Param = h5Param,
          nativeParam = nativeParam,
          quickAppParam = quickAppParam,
          sdkParam = sdkParam,
          linkType = linkType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LinkItemInfo> = this.constructorRef ?:
          LinkItemInfo::class.java.getDeclaredConstructor(H5Param::class.java,
          NativeParam::class.java, QuickAppParam::class.java, SDKParam::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Two threads may both look up the constructor at once; each stores an equivalent one,
          // so the race only costs a repeated lookup.
          this.constructorRef = it
      }
      // The trailing null fills the marker parameter declared last in the lookup above.
      return localConstructor.newInstance(
          h5Param,
          nativeParam,
          quickAppParam,
          sdkParam,
          linkType,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LinkItemInfo?) {
    // A null value throws IllegalArgumentException. Whether null members show up in the output
    // depends on the writer's serializeNulls setting.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("h5Param")
    nullableH5ParamAdapter.toJson(writer, value_.h5Param)
    writer.name("nativeParam")
    nullableNativeParamAdapter.toJson(writer, value_.nativeParam)
    writer.name("quickAppParam")
    nullableQuickAppParamAdapter.toJson(writer, value_.quickAppParam)
    writer.name("sdkParam")
    nullableSDKParamAdapter.toJson(writer, value_.sdkParam)
    writer.name("linkType")
    nullableIntAdapter.toJson(writer, value_.linkType)
    writer.endObject()
  }
}

/*
 * Converts ShopADResourceInfo to and from a JSON object with six named fields, handing each
 * field's value to a Moshi adapter for its type. fromJson accepts the names in any order and skips
 * unknown ones. It records in a bitmask which of the six it saw. That mask decides between the
 * plain constructor and a defaults constructor found by reflection, so that missing fields take
 * their declared defaults. toJson writes all six names in a fixed order, and the cached
 * constructor is the only state kept between calls.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.smartservice.biz.search.domain.model.SearchIconBaseInfo
import com.hihonor.smartservice.biz.search.domain.model.advmodel.AdvBannerInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopADResourceInfoJsonAdapter(
   moshi: Moshi
): JsonAdapter<ShopADResourceInfo>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson: isExposed is 0 and resultCode is 5.
   */
  private val options: Options = Options.of("isExposed", "spaceCode", "linkInfo", "bannerInfo",
      "iconInfo", "resultCode")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null decodes to null instead of failing
   * as a primitive would; the Int adapter below does the same.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExposed")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "spaceCode")

  private val nullableShopLinkInfoAdapter: JsonAdapter<ShopLinkInfo?> =
      moshi.adapter(ShopLinkInfo::class.java, emptySet(), "linkInfo")

  private val nullableAdvBannerInfoAdapter: JsonAdapter<AdvBannerInfo?> =
      moshi.adapter(AdvBannerInfo::class.java, emptySet(), "bannerInfo")

  private val nullableSearchIconBaseInfoAdapter: JsonAdapter<SearchIconBaseInfo?> =
      moshi.adapter(SearchIconBaseInfo::class.java, emptySet(), "iconInfo")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "resultCode")

  /**
   * This is filled on the first fromJson call that misses a field and is reused afterwards; if two
   * threads race, each may look it up, and both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ShopADResourceInfo>? = null

  /**
   * The capacity 40 is the exact length of the result: 21 characters of prefix, 18 of the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShopADResourceInfo").append(')') }

  override fun fromJson(reader: JsonReader): ShopADResourceInfo {
    var isExposed: Boolean? = null
    var spaceCode: String? = null
    var linkInfo: ShopLinkInfo? = null
    var bannerInfo: AdvBannerInfo? = null
    var iconInfo: SearchIconBaseInfo? = null
    var resultCode: Int? = null
    // Every bit starts set, and each field that is read clears its own bit, from bit 1 for
    // isExposed up to bit 6 for resultCode. Bit 0 is never cleared, because the first constructor
    // parameter is not read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so null is passed as given rather than
          // replaced by the default; a repeated name overwrites the earlier value.
          isExposed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        1 -> {
          spaceCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        2 -> {
          linkInfo = nullableShopLinkInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        3 -> {
          bannerInfo = nullableAdvBannerInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        4 -> {
          iconInfo = nullableSearchIconBaseInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        5 -> {
          resultCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 is the mask with bits 1 to 6 cleared, which is reached only when all six names
    // were present.
    return if (mask0 == 0xffffff81.toInt()) {
      // All parameters have defaults, invoke the constructor.
      ShopADResourceInfo(
      isExposed = isExposed,
      spaceCode = spaceCode,
      linkInfo = linkInfo,
      bannerInfo = bannerInfo,
      iconInfo = iconInfo,
      resultCode = resultCode
      )
    } else {
      // Any absent field leaves its bit set. For example, a body holding only spaceCode and
      // resultCode gives 0xffffffbb, so bits 0, 1, 3, 4 and 5 tell the defaults constructor which
      // parameters take their defaults. The parameter types are named in declaration order: the
      // OperationResource first, then the six fields, the int mask and the marker.
      val localConstructor = this.constructorRef
        ?: ShopADResourceInfo::class.java.getDeclaredConstructor(OperationResource::class.java,
      Boolean::class.javaObjectType, String::class.java, ShopLinkInfo::class.java,
      AdvBannerInfo::class.java, SearchIconBaseInfo::class.java, Int::class.javaObjectType,
      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The leading null fills the OperationResource slot, and its set bit 0 makes the constructor
      // use the default there instead; the trailing null fills the marker parameter.
      localConstructor.newInstance(
      /* operation resource = */ null,
      /* isExposed = */ isExposed,
      /* spaceCode = */ spaceCode,
      /* linkInfo = */ linkInfo,
      /* bannerInfo = */ bannerInfo,
      /* iconInfo = */ iconInfo,
      /* resultCode = */ resultCode,
      /* mask0 = */ mask0,
      /* mask1 = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShopADResourceInfo?) {
    // Null values are rejected here; wrapping this adapter with nullSafe writes them as JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written every time in a fixed order; whether a null field appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("isExposed")
    nullableBooleanAdapter.toJson(writer, value.isExposed)
    writer.name("spaceCode")
    nullableStringAdapter.toJson(writer, value.spaceCode)
    writer.name("linkInfo")
    nullableShopLinkInfoAdapter.toJson(writer, value.linkInfo)
    writer.name("bannerInfo")
    nullableAdvBannerInfoAdapter.toJson(writer, value.bannerInfo)
    writer.name("iconInfo")
    nullableSearchIconBaseInfoAdapter.toJson(writer, value.iconInfo)
    writer.name("resultCode")
    nullableIntAdapter.toJson(writer, value.resultCode)
    writer.endObject()
  }
}

/*
 * Converts ShopADBaseInfo to and from a JSON object for Moshi. fromJson matches each name against
 * a preselected list whose index picks a branch, reads the value with one shared nullable-string
 * adapter, and clears that property's bit in a mask. When all nine names were seen it calls the
 * primary constructor directly. Otherwise it calls Kotlin's defaults constructor by reflection and
 * caches that constructor in a volatile field. toJson writes all nine names in a fixed order.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopADBaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShopADBaseInfo>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson rely on it, so any reordering or addition must change both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resourceType", "relativeId",
      "bannerUid", "serviceUid", "cardUid", "uniqueId", "cpId", "cpName", "sourceType")

  /**
   * All nine properties are String?, so this single adapter serves every field, and a JSON null
   * yields a null value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "resourceType")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. Two threads racing
   * may both look it up, but each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ShopADBaseInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShopADBaseInfo").append(')') }

  override fun fromJson(reader: JsonReader): ShopADBaseInfo {
    reader.beginObject()
    var resourceType: String? = null
    var relativeId: String? = null
    var bannerUid: String? = null
    var serviceUid: String? = null
    var cardUid: String? = null
    var uniqueId: String? = null
    var cpId: String? = null
    var cpName: String? = null
    var sourceType: String? = null
    // Each set bit marks a property that was absent and should take its default value
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          resourceType = nullableStringAdapter.fromJson(reader)
          // Example: after resourceType is read, the mask goes from -1 to -2. A duplicate key
          // simply overwrites the earlier value and clears the same bit again.
          mask = mask and 1.inv()
        }
        1 -> {
          relativeId = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          bannerUid = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          serviceUid = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          cardUid = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          uniqueId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          cpId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          cpName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          sourceType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with the low nine bits cleared, so this branch runs only when every property
    // appeared, even if its value was null. If only cpName (0x80) is missing, the mask is -384 and
    // the code takes the reflective path.
    if (mask == -512) {
      return ShopADBaseInfo(resourceType, relativeId, bannerUid, serviceUid, cardUid, uniqueId, cpId,
          cpName, sourceType)
    }
    // Some properties were missing: use the synthetic defaults constructor via reflection
    var localConstructor: Constructor<ShopADBaseInfo>? = constructorRef
    // The synthetic constructor takes the nine values, an int bitmask and a marker parameter. It
    // is looked up once and then reused.
    if (localConstructor == null) {
      localConstructor = ShopADBaseInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Each set bit in the mask tells the constructor to use that property's default instead of the
    // value passed in, and the marker argument is passed as null.
    return localConstructor.newInstance(resourceType, relativeId, bannerUid, serviceUid, cardUid,
        uniqueId, cpId, cpName, sourceType, mask, null)
  }

  override fun toJson(writer: JsonWriter, info: ShopADBaseInfo?) {
    // A null object is rejected outright; callers that need nulls must wrap this adapter in
    // nullSafe.
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property's name is written and its value is handed to the string adapter, whether or
    // not it is null.
    writer.beginObject()
    writer.name("resourceType")
    nullableStringAdapter.toJson(writer, info.resourceType)
    writer.name("relativeId")
    nullableStringAdapter.toJson(writer, info.relativeId)
    writer.name("bannerUid")
    nullableStringAdapter.toJson(writer, info.bannerUid)
    writer.name("serviceUid")
    nullableStringAdapter.toJson(writer, info.serviceUid)
    writer.name("cardUid")
    nullableStringAdapter.toJson(writer, info.cardUid)
    writer.name("uniqueId")
    nullableStringAdapter.toJson(writer, info.uniqueId)
    writer.name("cpId")
    nullableStringAdapter.toJson(writer, info.cpId)
    writer.name("cpName")
    nullableStringAdapter.toJson(writer, info.cpName)
    writer.name("sourceType")
    nullableStringAdapter.toJson(writer, info.sourceType)
    writer.endObject()
  }
}

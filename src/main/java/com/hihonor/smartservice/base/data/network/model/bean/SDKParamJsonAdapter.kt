/*
 * Reads and writes SDKParam as a JSON object with the keys parameters, pkgName and minVersionCode.
 * fromJson tracks the keys it sees in a bit mask and ignores unknown names. When a key is missing,
 * it builds the object through a reflective defaults-aware constructor cached in constructorRef.
 * linkType is never read or written.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.smartservice.utils.link.model.SDKParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("EmptyCatchBlock", "DuplicateBlockTag", "UNUSED_PARAMETER")
class SDKParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SDKParam>() {
  /**
   * Index 0 is parameters, 1 is pkgName and 2 is minVersionCode. The when branches in fromJson
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parameters", "pkgName",
      "minVersionCode")

  private val nullableSDKParametersAdapter: JsonAdapter<SDKParameters?> =
      moshi.adapter(SDKParameters::class.java, emptySet(), "parameters")

  /**
   * A single adapter serves both pkgName and minVersionCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pkgName")

  @Volatile
  private var constructorRef: Constructor<SDKParam>? = null

  override fun toString(): String {
    // The capacity of 30 matches the result: a 21-character prefix, 8 for the class name and one
    // parenthesis.
    val sb: StringBuilder = StringBuilder(30).append("GeneratedJsonAdapter(").append("SDKParam"
        ).append(')')
    return sb.toString()
  }

  @Suppress("COMPATIBILITY_WARNING", "DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): SDKParam? {
    var parameters: SDKParameters? = null
    var pkgName: String? = null
    var minVersionCode: String? = null
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          parameters = this.nullableSDKParametersAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          pkgName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          minVersionCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 is all three bits cleared. An input of {"pkgName":"x"} gives -1 and 2.inv() = -3, which
    // still has bits 1 and 4 set, so parameters and minVersionCode take their null defaults.
    if (mask0 == 0xFFFFFFF8L.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SDKParam(
        parameters = parameters,
        pkgName = pkgName,
        minVersionCode = minVersionCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list must follow the constructor's property order, followed by the Int
        // mask and the marker type. Any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        localConstructor =
        SDKParam::class.java.getDeclaredConstructor(SDKParameters::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance( 
          parameters,
          pkgName,
          minVersionCode,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: SDKParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parameters")
    this.nullableSDKParametersAdapter.toJson(writer, value.parameters)
    writer.name("pkgName")
    this.nullableStringAdapter.toJson(writer, value.pkgName)
    writer.name("minVersionCode")
    this.nullableStringAdapter.toJson(writer, value.minVersionCode)
    writer.endObject()
  }
}

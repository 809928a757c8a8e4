/*
 * Converts ShopLinkListInfo to and from a JSON object with the keys nativeParam, h5Param,
 * quickAppParam, sdkParam and linkType. Each value is handed to a nullable adapter that is taken
 * from the Moshi instance at construction. Reading records in a bit mask which keys appeared. When
 * any key is absent, it builds the object through a reflectively found constructor that applies
 * the class defaults, and that constructor is looked up once and then cached. Writing emits all
 * five keys in a fixed order.
 */
package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopLinkListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShopLinkListInfo>() {
    /**
     * selectName returns the index of the matched key in this list, or -1 for any other key, and
     * the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nativeParam", "h5Param",
        "quickAppParam", "sdkParam", "linkType")

    private val nullableShopNativeParamModelAdapter: JsonAdapter<ShopNativeParamModel?> =
        moshi.adapter(ShopNativeParamModel::class.java, emptySet(), "nativeParam")

    private val nullableShopH5ParamModelAdapter: JsonAdapter<ShopH5ParamModel?> =
        moshi.adapter(ShopH5ParamModel::class.java, emptySet(), "h5Param")

    private val nullableShopQuickAppParamModelAdapter: JsonAdapter<ShopQuickAppParamModel?> =
        moshi.adapter(ShopQuickAppParamModel::class.java, emptySet(), "quickAppParam")

    private val nullableShopSdkParamModelAdapter: JsonAdapter<ShopSdkParamModel?> =
        moshi.adapter(ShopSdkParamModel::class.java, emptySet(), "sdkParam")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "linkType")

    /**
     * Stored on first use by fromJson. It is volatile so other threads see the stored value, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShopLinkListInfo>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ShopLinkListInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ShopLinkListInfo {
        var nativeParam: ShopNativeParamModel? = null
        var h5Param: ShopH5ParamModel? = null
        var quickAppParam: ShopQuickAppParamModel? = null
        var sdkParam: ShopSdkParamModel? = null
        var linkType: Int? = null
        // One bit per field; a cleared bit means the field was read from the JSON
        var mask0 = -1
        reader.beginObject()
        // A key that appears twice is read twice, and the later value wins. A key given as JSON
        // null still clears its bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nativeParam = nullableShopNativeParamModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    h5Param = nullableShopH5ParamModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    quickAppParam = nullableShopQuickAppParamModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    sdkParam = nullableShopSdkParamModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    linkType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared means every key was present, so the primary constructor can be
        // called directly.
        if (mask0 == 0xffffffe0.toInt()) {
            return ShopLinkListInfo(nativeParam, h5Param, quickAppParam, sdkParam, linkType)
        } else {
            // Missing fields fall back to the defaults via the synthetic constructor
            val localConstructor: Constructor<ShopLinkListInfo> =
                this.constructorRef ?: ShopLinkListInfo::class.java
                    .getDeclaredConstructor(ShopNativeParamModel::class.java,
                        ShopH5ParamModel::class.java,
                        ShopQuickAppParamModel::class.java,
                        ShopSdkParamModel::class.java,
                        Integer::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Set bits in mask0 tell the constructor which parameters take their default. For JSON
            // holding only linkType, mask0 ends as 0xffffffef, which leaves bits 0 to 3 set, so
            // those four params fall back to null. The final null fills the marker slot.
            return localConstructor.newInstance(nativeParam,
                h5Param,
                quickAppParam,
                sdkParam,
                linkType,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShopLinkListInfo?) {
        // Null input is rejected here; wrapping the adapter with nullSafe() handles null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null field values are still passed to their adapters, and whether a null key appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("nativeParam")
        nullableShopNativeParamModelAdapter.toJson(writer, value_.nativeParam)
        writer.name("h5Param")
        nullableShopH5ParamModelAdapter.toJson(writer, value_.h5Param)
        writer.name("quickAppParam")
        nullableShopQuickAppParamModelAdapter.toJson(writer, value_.quickAppParam)
        writer.name("sdkParam")
        nullableShopSdkParamModelAdapter.toJson(writer, value_.sdkParam)
        writer.name("linkType")
        nullableIntAdapter.toJson(writer, value_.linkType)
        writer.endObject()
    }
}

/*
 * Reads and writes CardParamInfo as a JSON object with the keys "cardType", "jsParam",
 * "widgetParam" and "nativeParam", and hands each value to a per-type adapter taken from the
 * supplied Moshi. fromJson matches keys by their index in options and clears one mask bit for each
 * key it finds. It then picks between the plain constructor and a cached reflective one that
 * receives the mask. toJson writes the four keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import java.lang.reflect.Constructor
import unnamed.DefaultConstructorMarker2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardParamInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CardParamInfo>() {
    /**
     * Cached default-argument constructor, filled lazily in fromJson; it is volatile so that a
     * thread sees the reference once another thread has stored it.
     */
    @Volatile
    private var constructorRef: Constructor<CardParamInfo>? = null

    /**
     * The index order here fixes the selectName results 0 to 3, which fromJson maps to fields and
     * to the mask bits 0x1, 0x2, 0x4 and 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardType", "jsParam",
        "widgetParam", "nativeParam")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardType")

    private val nullableCardParamJSInfoAdapter: JsonAdapter<CardParamJSInfo?> =
        moshi.adapter(CardParamJSInfo::class.java, emptySet(), "jsParam")

    private val nullableCardParamWidgetInfoAdapter: JsonAdapter<CardParamWidgetInfo?> =
        moshi.adapter(CardParamWidgetInfo::class.java, emptySet(), "widgetParam")

    private val nullableCardParamNativeInfoAdapter: JsonAdapter<CardParamNativeInfo?> =
        moshi.adapter(CardParamNativeInfo::class.java, emptySet(), "nativeParam")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CardParamInfo").append(')') }

    override fun fromJson(reader: JsonReader): CardParamInfo {
        reader.beginObject()
        // Starts with all bits set, and each key read clears its own bit; a duplicate key clears
        // nothing new, and its later value wins.
        var i = -1
        var cardType: String? = null
        var jsParam: CardParamJSInfo? = null
        var widgetParam: CardParamWidgetInfo? = null
        var nativeParam: CardParamNativeInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00000001.inv())
                }
                1 -> {
                    jsParam = nullableCardParamJSInfoAdapter.fromJson(reader)
                    i = i and (0x00000002.inv())
                }
                2 -> {
                    widgetParam = nullableCardParamWidgetInfoAdapter.fromJson(reader)
                    i = i and (0x00000004.inv())
                }
                3 -> {
                    nativeParam = nullableCardParamNativeInfoAdapter.fromJson(reader)
                    i = i and (0x00000008.inv())
                }
                -1 -> {
                    // Consumes both the name and the value of an unknown key so the loop can move
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. For example, a body with only
        // "cardType" and "jsParam" leaves i at 0xfffffffc, so it goes to the reflective branch.
        return if (i == 0xfffffff0.toInt()) {
            CardParamInfo(
                cardType = cardType,
                jsParam = jsParam,
                widgetParam = widgetParam,
                nativeParam = nativeParam
            )
        } else {
            val localConstructor: Constructor<CardParamInfo> = this.constructorRef ?:
                    CardParamInfo::class.java.getDeclaredConstructor(String::class.java,
                        CardParamJSInfo::class.java, CardParamWidgetInfo::class.java,
                        CardParamNativeInfo::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker2.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The set bits of i mark the parameters that were absent so they take their defaults;
            // the trailing null goes to the last declared parameter.
            localConstructor.newInstance(
                cardType,
                jsParam,
                widgetParam,
                nativeParam,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CardParamInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardType")
        this.nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("jsParam")
        this.nullableCardParamJSInfoAdapter.toJson(writer, value.jsParam)
        writer.name("widgetParam")
        this.nullableCardParamWidgetInfoAdapter.toJson(writer, value.widgetParam)
        writer.name("nativeParam")
        this.nullableCardParamNativeInfoAdapter.toJson(writer, value.nativeParam)
        writer.endObject()
    }
}

/*
 * Converts GameAppInfo to and from JSON with Moshi and hands the single presentInfo field to
 * Moshi's adapter for GameAppPresentInfo. fromJson skips unknown keys and records whether
 * presentInfo appeared in bit 0 of a mask. If it appeared, the object is built directly. Otherwise
 * the defaults constructor is used, which is looked up by reflection once and then cached. toJson
 * writes presentInfo even when it is null.
 */
package com.hihonor.smartservice.biz.game.data.bean

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GameAppInfo Moshi Adapter
 */
class GameAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GameAppInfo>() {
    // 定义JSON字段选项
    private val options = JsonReader.Options.of("presentInfo")

    // 为可空的GameAppPresentInfo类型创建adapter
    private val nullableGameAppPresentInfoAdapter = moshi.adapter<GameAppPresentInfo?>(
        GameAppPresentInfo::class.java,
        emptySet(),
        "presentInfo"
    )

    // 缓存构造函数
    @Volatile
    private var constructorRef: Constructor<GameAppInfo>? = null

    /**
     * 返回生成的适配器的字符串表示
     */
    override fun toString(): String {
        // A capacity of 33 is the exact length of the built string: 21 characters, then 11, then
        // 1.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("GameAppInfo")
            append(')')
        }
    }

    /**
     * 从JSON读取对象
     */
    override fun fromJson(reader: JsonReader): GameAppInfo {
        reader.beginObject()

        var presentInfo: GameAppPresentInfo? = null
        // A value of -1 means no field has been seen yet; reading presentInfo clears bit 0, so the
        // mask becomes 0xFFFFFFFE, which is -2.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 处理未知字段
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // 处理presentInfo字段
                    presentInfo = nullableGameAppPresentInfoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()

        if (mask == 0xfffffffe.toInt()) {
            return GameAppInfo(presentInfo)
        }

        var constructor = constructorRef
        if (constructor == null) {
            constructor = GameAppInfo::class.java.getDeclaredConstructor(
                GameAppPresentInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // This is only reached when presentInfo was absent. The mask is still -1, so the defaults
        // constructor applies presentInfo's null default; the trailing null is the marker
        // argument.
        return constructor.newInstance(presentInfo, mask, null)
    }

    /**
     * 将对象转换为JSON
     */
    override fun toJson(writer: JsonWriter, value: GameAppInfo?) {
        val nonNullValue = Objects.requireNonNull<GameAppInfo>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("presentInfo")
        nullableGameAppPresentInfoAdapter.toJson(writer, nonNullValue.presentInfo)
        writer.endObject()
    }
}

/*
 * Reads and writes GameAlgoInfo JSON with Moshi. fromJson matches the three known names through a
 * prebuilt options table, skips any other key, and clears one mask bit per field seen. When all
 * three were present it calls the primary constructor. Otherwise it looks up the defaults
 * constructor by reflection once, caches it, and passes the mask so missing fields take their
 * declared defaults. toJson writes all three names every time, null values included.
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
 * GameAlgoInfo Moshi Adapter
 */
class GameAlgoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GameAlgoInfo>() {
    // 定义JSON字段选项
    private val options = JsonReader.Options.of(
        "algoTraceId",
        "algoId",
        "algoGroupId"
    )

    // 为可空的字符串类型创建adapter
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "algoTraceId"
    )

    // 缓存构造函数引用
    @Volatile
    private var constructorRef: Constructor<GameAlgoInfo>? = null

    /**
     * 从JSON读取对象
     */
    @Suppress("NestedBlockDepth", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): GameAlgoInfo {
        // 开始对象读取
        reader.beginObject()

        var algoTraceId: String? = null
        var algoId: String? = null
        var algoGroupId: String? = null
        // All bits start set; bits 0, 1 and 2 stand for algoTraceId, algoId and algoGroupId, and a
        // cleared bit means that value came from the JSON.
        var mask = -1
        // 读取所有属性
        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)
            when (selectedIndex) {
                -1 -> {
                    // 处理未知字段
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    algoTraceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    algoId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    algoGroupId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // 所有字段均已读取，直接调用构造函数
        if (mask == 0xfffffff8.toInt()) {
            return GameAlgoInfo(algoTraceId, algoId, algoGroupId)
        }

        // 使用默认构造函数
        var constructor = constructorRef
        // If two threads both find the cache empty, each resolves the same constructor and the
        // later write just replaces an equal reference.
        if (constructor == null) {
            constructor = GameAlgoInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // Example: JSON with only algoId leaves mask 0xFFFFFFFD, with bits 0 and 2 still set, so
        // this constructor fills algoTraceId and algoGroupId with their null defaults; the
        // trailing null is the marker argument.
        return constructor.newInstance(algoTraceId, algoId, algoGroupId, mask, null)
    }

    /**
     * 将对象转换为JSON
     */
    override fun toJson(writer: JsonWriter, value: GameAlgoInfo?) {
        // A null value throws NullPointerException with this message instead of writing JSON null.
        val nonNullValue = Objects.requireNonNull<GameAlgoInfo>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // 写入算法追踪ID
        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, nonNullValue.algoTraceId)

        // 写入算法ID
        writer.name("algoId")
        nullableStringAdapter.toJson(writer, nonNullValue.algoId)

        // 写入算法组ID
        writer.name("algoGroupId")
        nullableStringAdapter.toJson(writer, nonNullValue.algoGroupId)

        writer.endObject()
    }

    /**
     * 返回适配器的字符串表示
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("GameAlgoInfo").append(')') }
}

/*
 * Converts GameCardBean to and from a JSON object with seven keys, each handed to its own nested
 * adapter built once from the Moshi instance in the constructor. toJson writes all seven keys in a
 * fixed order. fromJson reads keys in any order and records in a bitmask which ones appeared. It
 * then picks between the plain constructor and a cached reflective defaults constructor. The
 * options table, the when branches and the mask bits share one index order, so adding or
 * reordering a field means changing all three together.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.smartservice.base.data.network.model.bean.BaseInfo
import com.hihonor.smartservice.base.data.network.model.bean.LaunchInfo
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameCardBeanJsonAdapter(moshi: Moshi) : JsonAdapter<GameCardBean>() {
    /**
     * The index of each name here is both the selectName result handled in fromJson and the bit
     * cleared in mask0; for example "iconInfo" is index 2 and bit 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseInfo", "appInfo",
        "iconInfo", "linkInfo", "businessInfo", "monitorInfo", "launchInfo")

    private val nullableBaseInfoAdapter: JsonAdapter<BaseInfo?> =
        moshi.adapter(BaseInfo::class.java, emptySet(), "baseInfo")

    private val nullableGameAppInfoAdapter: JsonAdapter<GameAppInfo?> =
        moshi.adapter(GameAppInfo::class.java, emptySet(), "appInfo")

    private val nullableGameIconInfoAdapter: JsonAdapter<GameIconInfo?> =
        moshi.adapter(GameIconInfo::class.java, emptySet(), "iconInfo")

    private val nullableGameLinkInfoAdapter: JsonAdapter<GameLinkInfo?> =
        moshi.adapter(GameLinkInfo::class.java, emptySet(), "linkInfo")

    private val nullableGameBusinessInfoAdapter: JsonAdapter<GameBusinessInfo?> =
        moshi.adapter(GameBusinessInfo::class.java, emptySet(), "businessInfo")

    private val nullableMonitorInfoAdapter: JsonAdapter<MonitorInfo?> =
        moshi.adapter(MonitorInfo::class.java, emptySet(), "monitorInfo")

    private val nullableLaunchInfoAdapter: JsonAdapter<LaunchInfo?> =
        moshi.adapter(LaunchInfo::class.java, emptySet(), "launchInfo")

    @Volatile
    private var constructorRef: Constructor<GameCardBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GameCardBean)"

    /**
     * Throws on a null bean instead of writing JSON null, so callers that need null output must
     * wrap this adapter. Every key is written even when its value is null; how that null is
     * emitted is left to the nested adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: GameCardBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseInfo")
        nullableBaseInfoAdapter.toJson(writer, value_.baseInfo)
        writer.name("appInfo")
        nullableGameAppInfoAdapter.toJson(writer, value_.appInfo)
        writer.name("iconInfo")
        nullableGameIconInfoAdapter.toJson(writer, value_.iconInfo)
        writer.name("linkInfo")
        nullableGameLinkInfoAdapter.toJson(writer, value_.linkInfo)
        writer.name("businessInfo")
        nullableGameBusinessInfoAdapter.toJson(writer, value_.businessInfo)
        writer.name("monitorInfo")
        nullableMonitorInfoAdapter.toJson(writer, value_.monitorInfo)
        writer.name("launchInfo")
        nullableLaunchInfoAdapter.toJson(writer, value_.launchInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GameCardBean? {
        var baseInfo: BaseInfo? = null
        var appInfo: GameAppInfo? = null
        var iconInfo: GameIconInfo? = null
        var linkInfo: GameLinkInfo? = null
        var businessInfo: GameBusinessInfo? = null
        var monitorInfo: MonitorInfo? = null
        var launchInfo: LaunchInfo? = null
        // All bits start set, and each key read clears its own bit, so a set bit among the low
        // seven means that key was absent from the JSON. A key present with JSON null still clears
        // its bit, so the field stays null rather than taking its default. A repeated key
        // overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baseInfo = nullableBaseInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    appInfo = nullableGameAppInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    iconInfo = nullableGameIconInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    linkInfo = nullableGameLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    businessInfo = nullableGameBusinessInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    monitorInfo = nullableMonitorInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    launchInfo = nullableLaunchInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the synthetic defaults constructor fills in the missing ones.
        if (mask0 == 0x0000007f.inv()) {
            return GameCardBean(
                baseInfo = baseInfo,
                appInfo = appInfo,
                iconInfo = iconInfo,
                linkInfo = linkInfo,
                businessInfo = businessInfo,
                monitorInfo = monitorInfo,
                launchInfo = launchInfo,
            )
        } else {
            // Example: JSON with only baseInfo and launchInfo leaves mask0 at 0xFFFFFFBE. Its low
            // bits 0x3E mark appInfo through monitorInfo as missing, so those five get their
            // defaults. The trailing null fills the marker parameter, which only sets this
            // constructor apart from the primary one.
            val localConstructorRef = constructorRef
            val constructor: Constructor<GameCardBean> = localConstructorRef ?:
                GameCardBean::class.java.getDeclaredConstructor(BaseInfo::class.java, GameAppInfo::class.java,
                    GameIconInfo::class.java, GameLinkInfo::class.java, GameBusinessInfo::class.java,
                    MonitorInfo::class.java, LaunchInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return constructor.newInstance(baseInfo, appInfo, iconInfo, linkInfo, businessInfo, monitorInfo,
                launchInfo, mask0, null)
        }
    }
}

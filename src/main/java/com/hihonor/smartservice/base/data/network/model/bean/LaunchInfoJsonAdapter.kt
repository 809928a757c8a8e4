/*
 * Converts LaunchInfo to and from JSON with Moshi, using the six field names as keys. fromJson
 * matches each key against a prebuilt options table and hands its value to a per-field adapter
 * that is created once, when this adapter is built. It also records in a bit mask which keys it
 * has seen. When all six keys appear it calls the primary constructor directly. Otherwise it calls
 * Kotlin's synthetic default-argument constructor, found by reflection and then cached, so that
 * absent fields take their declared defaults. toJson writes all six names in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.smartservice.base.data.network.model.bean.space.ReportInfo
import com.hihonor.smartservice.base.hos.FrequencyCtrlInfo
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LaunchInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchInfo>() {
    /**
     * The order of these names sets the indexes that selectName returns, so it must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "positionInfo",
        "extBizInfo",
        "downloadLandingPageSwitch",
        "reportInfo",
        "frequencyCtrlInfoList",
        "classifyInfo"
    )
    private val nullablePositionInfoAdapter: JsonAdapter<PositionInfo?> =
        moshi.adapter(PositionInfo::class.java, emptySet(), "positionInfo")
    private val nullableExtBizInfoAdapter: JsonAdapter<ExtBizInfo?> =
        moshi.adapter(ExtBizInfo::class.java, emptySet(), "extBizInfo")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "downloadLandingPageSwitch")
    private val nullableReportInfoAdapter: JsonAdapter<ReportInfo?> =
        moshi.adapter(ReportInfo::class.java, emptySet(), "reportInfo")
    /**
     * A list field needs a parameterized type so that Moshi picks an adapter that also converts
     * each element.
     */
    private val nullableListOfFrequencyCtrlInfoAdapter: JsonAdapter<List<FrequencyCtrlInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                FrequencyCtrlInfo::class.java
            ),
            emptySet(), "frequencyCtrlInfoList"
        )
    private val nullableListOfClassifyInfoAdapter: JsonAdapter<List<ClassifyInfo>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, ClassifyInfo::class.java),
        emptySet(), "classifyInfo"
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LaunchInfo").append(')')
    }

    /**
     * Caches the reflective constructor after its first lookup. Volatile makes a value stored by
     * one thread visible to others. If two threads miss at the same time, each looks the
     * constructor up and stores it.
     */
    @Volatile
    private var constructorRef: Constructor<LaunchInfo>? = null

    override fun fromJson(reader: JsonReader): LaunchInfo? {
        var positionInfo: PositionInfo? = null
        var extBizInfo: ExtBizInfo? = null
        var downloadLandingPageSwitch: String? = null
        var reportInfo: ReportInfo? = null
        var frequencyCtrlInfoList: List<FrequencyCtrlInfo>? = null
        var classifyInfo: List<ClassifyInfo>? = null
        // Every bit starts set. Each key that appears clears its own bit: 1, 2, 4, 8, 16 and 32
        // for the six fields in order. A bit is cleared even when the key's value is JSON null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    positionInfo = this.nullablePositionInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    extBizInfo = this.nullableExtBizInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    downloadLandingPageSwitch = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    reportInfo = this.nullableReportInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    frequencyCtrlInfoList =
                        this.nullableListOfFrequencyCtrlInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5 -> {
                    classifyInfo = this.nullableListOfClassifyInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
            }
        }

        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every key was present and no
        // defaults are needed.
        if (mask0 == -64) {
            return LaunchInfo(
                positionInfo
                ,
                extBizInfo
                ,
                downloadLandingPageSwitch
                ,
                reportInfo
                ,
                frequencyCtrlInfoList
                ,
                classifyInfo
            )
        } else {
            // Example: JSON with only positionInfo and reportInfo leaves mask0 = -1 & ~1 & ~8 =
            // -10. Bits 2, 4, 16 and 32 stay set, so the synthetic constructor uses the defaults
            // for those four parameters.
            var localConstructor: Constructor<LaunchInfo>? =
                    this@LaunchInfoJsonAdapter.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the six fields, then the int mask, then a marker
                // argument. List::class.java serves for both list parameters because generic types
                // are erased.
                localConstructor = LaunchInfo::class.java.getDeclaredConstructor(
                    PositionInfo::class.java,
                    ExtBizInfo::class.java,
                    String::class.java,
                    ReportInfo::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this@LaunchInfoJsonAdapter.constructorRef = localConstructor
            }

            // The trailing null fills the marker slot. The mask tells the constructor which
            // parameters to replace with their defaults.
            return localConstructor.newInstance(
                positionInfo
                ,
                extBizInfo
                ,
                downloadLandingPageSwitch
                ,
                reportInfo
                ,
                frequencyCtrlInfoList
                ,
                classifyInfo
                ,
                mask0
                ,
                null
            )!!
        }
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * allows null.
     */
    override fun toJson(writer: JsonWriter, value_: LaunchInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null. What a null value becomes in the
        // output is left to the field adapter and the writer.
        writer.name("positionInfo")
        this.nullablePositionInfoAdapter.toJson(writer, value_.positionInfo)
        writer.name("extBizInfo")
        this.nullableExtBizInfoAdapter.toJson(writer, value_.extBizInfo)
        writer.name("downloadLandingPageSwitch")
        this.nullableStringAdapter.toJson(writer, value_.downloadLandingPageSwitch)
        writer.name("reportInfo")
        this.nullableReportInfoAdapter.toJson(writer, value_.reportInfo)
        writer.name("frequencyCtrlInfoList")
        this.nullableListOfFrequencyCtrlInfoAdapter.toJson(writer, value_.frequencyCtrlInfoList)
        writer.name("classifyInfo")
        this.nullableListOfClassifyInfoAdapter.toJson(writer, value_.classifyInfo)
        writer.endObject()
    }
}

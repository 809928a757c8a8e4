/*
 * Converts InputServicesInfo to and from JSON with Moshi, using one delegate adapter per field,
 * each resolved from the Moshi instance when the adapter is constructed. fromJson matches keys by
 * index against a fixed option list and records in a bit mask which of the seven keys appeared. It
 * then calls the plain constructor, or, when some keys were absent, the Kotlin synthetic
 * default-argument constructor, which is found by reflection once and cached. toJson writes all
 * seven keys and passes null fields to their delegates.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.hihonor.smartservice.base.data.network.model.bean.BaseInfo
import com.hihonor.smartservice.base.data.network.model.bean.BusinessInfo
import com.hihonor.smartservice.base.data.network.model.bean.LaunchInfo
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.RecallInfo
import com.hihonor.smartservice.biz.search.domain.SearchPresentInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class InputServicesInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InputServicesInfo>() {
    /**
     * The index order here defines the cases in fromJson's when: baseInfo is 0 and launchInfo is
     * 6. Reordering these names without changing the cases would pair keys with the wrong
     * adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseInfo",
            "presentInfo", "iconInfo", "businessInfo", "monitorInfo", "recallInfo", "launchInfo")

    /**
     * Each delegate is requested with no qualifier annotations, and the field name is passed as
     * the last argument.
     */
    private val nullableBaseInfoAdapter: JsonAdapter<BaseInfo?> =
            moshi.adapter(BaseInfo::class.java, emptySet(), "baseInfo")

    private val nullableSearchPresentInfoAdapter:
            JsonAdapter<SearchPresentInfo?> =
            moshi.adapter(SearchPresentInfo::class.java, emptySet(), "presentInfo")

    private val nullableServiceIconInfoAdapter: JsonAdapter<ServiceIconInfo?> =
            moshi.adapter(ServiceIconInfo::class.java, emptySet(), "iconInfo")

    private val nullableBusinessInfoAdapter: JsonAdapter<BusinessInfo?> =
            moshi.adapter(BusinessInfo::class.java, emptySet(), "businessInfo")

    private val nullableMonitorInfoAdapter: JsonAdapter<MonitorInfo?> =
            moshi.adapter(MonitorInfo::class.java, emptySet(), "monitorInfo")

    private val nullableRecallInfoAdapter: JsonAdapter<RecallInfo?> =
            moshi.adapter(RecallInfo::class.java, emptySet(), "recallInfo")

    private val nullableLaunchInfoAdapter: JsonAdapter<LaunchInfo?> =
            moshi.adapter(LaunchInfo::class.java, emptySet(), "launchInfo")

    /**
     * 39 is only a capacity hint for the builder; the result is
     * GeneratedJsonAdapter(InputServicesInfo).
     */
    override fun toString(): String = StringBuilder(39)
            .append("GeneratedJsonAdapter(").append("InputServicesInfo").append(')').toString()

    override fun fromJson(reader: JsonReader): InputServicesInfo {
        reader.beginObject()
        var baseInfo: BaseInfo? = null
        var presentInfo: SearchPresentInfo? = null
        var iconInfo: ServiceIconInfo? = null
        var businessInfo: BusinessInfo? = null
        var monitorInfo: MonitorInfo? = null
        var recallInfo: RecallInfo? = null
        var launchInfo: LaunchInfo? = null
        // Starts with all bits set. Each key that is read clears its own bit: 1 for baseInfo, 2
        // for presentInfo, and so on up to 64 for launchInfo. A bit that is still set later tells
        // the default constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // and a missing key both end up as null.
                    baseInfo = this.nullableBaseInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    presentInfo = this.nullableSearchPresentInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    iconInfo = this.nullableServiceIconInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    businessInfo = this.nullableBusinessInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    monitorInfo = this.nullableMonitorInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    recallInfo = this.nullableRecallInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    launchInfo = this.nullableLaunchInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was present and no
        // defaults are needed. Example: if only baseInfo was missing, mask0 is -127 and the
        // reflective path runs instead.
        return if (mask0 == -128) {
            InputServicesInfo(baseInfo, presentInfo, iconInfo, businessInfo, monitorInfo,
                    recallInfo, launchInfo)
        } else {
            // Looks up the synthetic constructor that takes the seven fields, an int mask and a
            // DefaultConstructorMarker. The result is stored in the volatile field so later calls
            // reuse it; if two threads race, both store an equivalent constructor.
            val constructorRef: Constructor<InputServicesInfo> =
                    constructorRef ?: InputServicesInfo::class
                            .java.getDeclaredConstructor(BaseInfo::class.java,
                            SearchPresentInfo::class.java, ServiceIconInfo::class.java,
                            BusinessInfo::class.java, MonitorInfo::class.java,
                            RecallInfo::class.java, LaunchInfo::class.java, Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java)
                            .apply { this@InputServicesInfoJsonAdapter.constructorRef = this }
            // The trailing null fills the DefaultConstructorMarker slot, and the bits still set in
            // mask0 make the constructor substitute defaults for those parameters.
            constructorRef.newInstance(baseInfo, presentInfo, iconInfo, businessInfo,
                    monitorInfo, recallInfo, launchInfo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InputServicesInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are always written, even for null fields. Whether a null field actually
        // appears as JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("baseInfo")
        this.nullableBaseInfoAdapter.toJson(writer, value_.baseInfo)
        writer.name("presentInfo")
        this.nullableSearchPresentInfoAdapter.toJson(writer, value_.presentInfo)
        writer.name("iconInfo")
        this.nullableServiceIconInfoAdapter.toJson(writer, value_.iconInfo)
        writer.name("businessInfo")
        this.nullableBusinessInfoAdapter.toJson(writer, value_.businessInfo)
        writer.name("monitorInfo")
        this.nullableMonitorInfoAdapter.toJson(writer, value_.monitorInfo)
        writer.name("recallInfo")
        this.nullableRecallInfoAdapter.toJson(writer, value_.recallInfo)
        writer.name("launchInfo")
        this.nullableLaunchInfoAdapter.toJson(writer, value_.launchInfo)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<InputServicesInfo>? = null
}

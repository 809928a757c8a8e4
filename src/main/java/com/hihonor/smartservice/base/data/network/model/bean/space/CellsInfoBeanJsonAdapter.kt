/*
 * Converts CellsInfoBean to and from JSON objects for Moshi. fromJson matches each key to its
 * position in options, reads the value with one of three delegate adapters and marks the key as
 * seen in a bit mask. That mask picks either the plain constructor or a reflected defaults
 * constructor cached in constructorRef. toJson writes all twelve keys back in the same order.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CellsInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CellsInfoBean>() {
    /**
     * selectName returns a key's position here, so this order fixes every branch and mask bit in
     * fromJson: index 5 is repoInfo, 11 is index, and inserting a name shifts all that follow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "widgetId",
        "curIndex",
        "cellType",
        "sourceType",
        "adInfo",
        "repoInfo",
        "serviceUid",
        "serviceId",
        "cpId", "exposeDuration", "content_id",
        "index"
    )
    /**
     * One String adapter is shared by all ten text fields, for reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "widgetId")

    private val nullableAdInfoAdapter: JsonAdapter<AdInfo?> =
        moshi.adapter(AdInfo::class.java, emptySet(), "adInfo")
    private val nullableReportInfoAdapter: JsonAdapter<ReportInfo?> =
        moshi.adapter(ReportInfo::class.java, emptySet(), "reportInfo")

    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("CellsInfoBean").append(')')
        return sb.toString()
    }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and a JSON null
     * is kept as null rather than replaced by the default.
     */
    override fun fromJson(reader: JsonReader): CellsInfoBean {
        reader.beginObject()
        // 每读到一个字段就清除掩码中对应的位，未读到的字段交给带默认值的构造方法
        var mask = -1
        var widgetId: String? = null
        var curIndex: String? = null
        var cellType: String? = null
        var sourceType: String? = null
        var adInfo: AdInfo? = null
        var reportInfo: ReportInfo? = null
        var serviceUid: String? = null
        var serviceId: String? = null
        var cpId: String? = null
        var exposeDuration: String? = null
        var contentId: String? = null
        var index: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    widgetId = nullableStringAdapter.fromJson(reader)
                    // Bit n stands for the field at options index n; clearing it marks that field
                    // as present.
                    mask = mask and 1.inv()
                }

                1 -> {
                    curIndex = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    cellType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    sourceType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    adInfo = nullableAdInfoAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    reportInfo = nullableReportInfoAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    serviceUid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    serviceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    exposeDuration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    contentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    index = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // 所有字段都已读到时直接调用主构造方法
        if (mask == -4096) {
            // With all twelve low bits cleared, the mask is -1 without 0xFFF, which is -4096.
            return CellsInfoBean(
                widgetId,
                curIndex,
                cellType,
                sourceType,
                adInfo,
                reportInfo,
                serviceUid,
                serviceId,
                cpId,
                exposeDuration,
                contentId,
                index
            )
        }
        // For example, a body with only widgetId and cpId clears bits 0 and 8, leaving mask -258.
        // This path then runs, and the other ten fields take their declared defaults.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // Kotlin's synthetic defaults constructor takes the twelve values, an Int whose set
            // bits select defaults, and a marker. The types must match declaration order, or
            // NoSuchMethodException is thrown.
            constructorRef = CellsInfoBean::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                AdInfo::class.java,
                ReportInfo::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Once stored, the constructor lets later calls skip the lookup. @Volatile publishes
            // the stored constructor to other threads; two racing first calls may each look it up.
            this.constructorRef = constructorRef
        }
        // The trailing null fills the marker slot. Unread fields are null here, but their set bits
        // make the constructor use defaults instead.
        val o = constructorRef!!.newInstance(
            widgetId, curIndex, cellType, sourceType,
            adInfo, reportInfo, serviceUid, serviceId,
            cpId, exposeDuration, contentId, index, mask, null
        )
        return o
    }

    override fun toJson(writer: JsonWriter, bean: CellsInfoBean?) {
        // A null bean throws NullPointerException with this message before anything is written.
        Objects.requireNonNull(bean, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("widgetId")
        nullableStringAdapter.toJson(writer, bean!!.widgetId)
        writer.name("curIndex")
        nullableStringAdapter.toJson(writer, bean.curIndex)
        writer.name("cellType")
        nullableStringAdapter.toJson(writer, bean.cellType)
        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, bean.sourceType)
        writer.name("adInfo")
        nullableAdInfoAdapter.toJson(writer, bean.adInfo)
        // Writing reportInfo under repoInfo lets the output read back through the same options.
        writer.name("repoInfo")
        nullableReportInfoAdapter.toJson(writer, bean.reportInfo)
        writer.name("serviceUid")
        nullableStringAdapter.toJson(writer, bean.serviceUid)
        writer.name("serviceId")
        nullableStringAdapter.toJson(writer, bean.serviceId)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, bean.cpId)
        writer.name("exposeDuration")
        nullableStringAdapter.toJson(writer, bean.exposeDuration)
        writer.name("content_id")
        nullableStringAdapter.toJson(writer, bean.contentId)
        writer.name("index")
        nullableStringAdapter.toJson(writer, bean.index)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<CellsInfoBean>? = null

}

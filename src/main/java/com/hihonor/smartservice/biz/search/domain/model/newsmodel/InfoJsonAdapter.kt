/*
 * Converts Info to and from JSON using a Moshi reader and writer, with one shared String adapter
 * for all seven fields. fromJson matches each key against a fixed option table, stores values in
 * nullable locals and builds Info only after the object closes. An explicit JSON null fails as
 * soon as it is read, and a key that never appears fails at construction. toJson writes the seven
 * fields back in one fixed order, and it needs a non-null value.
 */
package com.hihonor.smartservice.biz.search.domain.model.newsmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Info>() {
    /**
     * The position of each name sets the index that selectName returns, from 0 for appDeepLink to
     * 6 for title. The when branches in fromJson rely on this order, so reordering names without
     * reordering branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appDeepLink", "cpId",
            "cpRequestId", "infoId", "logInfo", "tag", "title")

    /**
     * A single adapter serves every property, because all seven are plain Strings with no
     * qualifier annotations (emptySet()).
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appDeepLink")

    override fun toString(): String {
        // Capacity 26 is exactly "GeneratedJsonAdapter(" (21 characters) plus "Info" (4) plus ")"
        // (1).
        val result = StringBuilder(26).append("GeneratedJsonAdapter(").append("Info").append(')')
        return result.toString()
    }

    /**
     * Keys may arrive in any order, because values go into locals first. If a key appears twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Info {
        reader.beginObject()
        var appDeepLink: String? = null
        var cpId: String? = null
        var cpRequestId: String? = null
        var infoId: String? = null
        var logInfo: String? = null
        var tag: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1. Both its name and its value must be consumed so
                    // that the next hasNext and selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "appDeepLink": null fails here with unexpectedNull. This is a
                    // separate error from an absent key, which is only detected when Info is
                    // built.
                    appDeepLink =
                            stringAdapter.fromJson(reader) ?: throw unexpectedNull("appDeepLink",
                            "appDeepLink", reader)
                }
                1 -> {
                    cpId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("cpId", "cpId", reader)
                }
                2 -> {
                    cpRequestId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cpRequestId",
                            "cpRequestId", reader)
                }
                3 -> {
                    infoId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("infoId", "infoId", reader)
                }
                4 -> {
                    logInfo = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("logInfo", "logInfo", reader)
                }
                5 -> {
                    tag = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("tag", "tag", reader)
                }
                6 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("title", "title", reader)
                }
            }
        }
        reader.endObject()
        // Any key that was never seen leaves its local null and raises missingProperty. The checks
        // run in argument order, so {"title":"x"} reports appDeepLink first.
        return Info(
            appDeepLink = appDeepLink ?: throw missingProperty("appDeepLink", "appDeepLink",
                    reader),
            cpId = cpId ?: throw missingProperty("cpId", "cpId", reader),
            cpRequestId = cpRequestId ?: throw missingProperty("cpRequestId", "cpRequestId",
                    reader),
            infoId = infoId ?: throw missingProperty("infoId", "infoId", reader),
            logInfo = logInfo ?: throw missingProperty("logInfo", "logInfo", reader),
            tag = tag ?: throw missingProperty("tag", "tag", reader),
            title = title ?: throw missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, info: Info?) {
        // A null value is rejected outright. Callers that need to write null must use the nullSafe
        // wrapper that the message names.
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("appDeepLink")
        stringAdapter.toJson(writer, info.appDeepLink)
        writer.name("cpId")
        stringAdapter.toJson(writer, info.cpId)
        writer.name("cpRequestId")
        stringAdapter.toJson(writer, info.cpRequestId)
        writer.name("infoId")
        stringAdapter.toJson(writer, info.infoId)
        writer.name("logInfo")
        stringAdapter.toJson(writer, info.logInfo)
        writer.name("tag")
        stringAdapter.toJson(writer, info.tag)
        writer.name("title")
        stringAdapter.toJson(writer, info.title)
        writer.endObject()
    }
}

/*
 * Converts PopularVideoBizModel to and from a JSON object with six keys, all required and
 * non-null. Reading matches each key against a fixed name table and fills one local per key, using
 * one shared string adapter and two list adapters. An explicit JSON null fails at once. An absent
 * key fails only after the whole object has been consumed. Writing emits the same six keys in
 * table order, and the Moshi instance must be able to supply an adapter for Info.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopularVideoBizModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopularVideoBizModel>() {
    /**
     * The position of each name here is the branch number in the when of fromJson, so reordering
     * the names means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appMinVersion", "appName", "appPkgName", "categoryId", "infos",
            "jumpTypes")

    /**
     * This one String adapter serves all four string keys, not just appMinVersion.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "appMinVersion")

    private val listOfInfoAdapter: JsonAdapter<List<Info>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Info::class.java), emptySet(), "infos")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "jumpTypes")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PopularVideoBizModel").append(')')
    }

    /**
     * Unknown keys are skipped together with their values, and if a key repeats, its later value
     * replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): PopularVideoBizModel {
        reader.beginObject()

        // Null here means the key has not been read yet, and the checks after endObject rely on
        // that.
        var appMinVersion: String? = null
        var appName: String? = null
        var appPkgName: String? = null
        var categoryId: String? = null
        var infos: List<Info>? = null
        var jumpTypes: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null value throws here instead of being
                // treated as missing.
                0 -> appMinVersion =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appMinVersion",
                        "appMinVersion", reader)

                1 -> appName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "appName", reader)
                2 -> appPkgName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appPkgName", "appPkgName",
                        reader)
                3 -> categoryId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                4 -> infos =
                    listOfInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infos", "infos", reader)
                5 -> jumpTypes =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jumpTypes",
                        "jumpTypes", reader)
            }
        }
        reader.endObject()
        // Every key must have appeared at least once; for example, an object lacking only
        // jumpTypes passes all reads and fails on the last check.
        if (appMinVersion == null) {
            throw Util.missingProperty("appMinVersion", "appMinVersion", reader)
        }
        if (appName == null) {
            throw Util.missingProperty("appName", "appName", reader)
        }
        if (appPkgName == null) {
            throw Util.missingProperty("appPkgName", "appPkgName", reader)
        }
        if (categoryId == null) {
            throw Util.missingProperty("categoryId", "categoryId", reader)
        }
        if (infos == null) {
            throw Util.missingProperty("infos", "infos", reader)
        }
        if (jumpTypes == null) {
            throw Util.missingProperty("jumpTypes", "jumpTypes", reader)
        }
        return PopularVideoBizModel(
            appMinVersion, appName, appPkgName, categoryId, infos,
            jumpTypes
        )
    }

    /**
     * Writes every field in the same order as options, and a null model throws rather than
     * producing JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PopularVideoBizModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appMinVersion")
        stringAdapter.toJson(writer, value.appMinVersion)
        writer.name("appName")
        stringAdapter.toJson(writer, value.appName)
        writer.name("appPkgName")
        stringAdapter.toJson(writer, value.appPkgName)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("infos")
        listOfInfoAdapter.toJson(writer, value.infos)
        writer.name("jumpTypes")
        listOfStringAdapter.toJson(writer, value.jumpTypes)
        writer.endObject()
    }
}

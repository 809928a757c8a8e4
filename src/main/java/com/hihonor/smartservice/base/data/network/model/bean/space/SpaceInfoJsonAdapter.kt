/*
 * Converts between JSON objects and SpaceInfo values with Moshi. fromJson reads each recognised
 * key through a nested adapter for its type and records in a bitmask which of the six properties
 * appeared. It then calls the plain constructor, or, if any key was absent, a cached reflective
 * constructor that takes the mask so the class's own defaults fill the gaps. toJson writes all six
 * properties in a fixed order through the same nested adapters.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SpaceInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpaceInfo>() {
    /**
     * fromJson fills this on first use and reuses it after that; concurrent first calls may each
     * do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SpaceInfo>? = null

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for spaceCode
     * through 5 for spaceExtraConfig, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "spaceCode",
            "spaceName",
            "refreshInterval",
            "specInfo",
            "locInfo",
            "spaceExtraConfig",
        )

    /**
     * This one adapter is reused for spaceCode, spaceName and refreshInterval.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "spaceCode",
        )

    private val nullableSpecInfoAdapter: JsonAdapter<SpecInfo?> =
        moshi.adapter(
            SpecInfo::class.java,
            emptySet(),
            "specInfo",
        )

    private val nullableLocInfoAdapter: JsonAdapter<LocInfo?> =
        moshi.adapter(
            LocInfo::class.java,
            emptySet(),
            "locInfo",
        )

    /**
     * Handles a JSON array whose elements each go through Moshi's adapter for SpaceExtraInfo.
     */
    private val nullableListOfSpaceExtraInfoAdapter: JsonAdapter<List<SpaceExtraInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SpaceExtraInfo::class.java,
            ),
            emptySet(),
            "spaceExtraConfig",
        )

    /**
     * The capacity 31 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 9 for
     * "SpaceInfo" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("SpaceInfo").append(')')
        }

    @Suppress("FunctionName", "LongMethod")
    override fun fromJson(reader: JsonReader): SpaceInfo {
        reader.beginObject()
        var spaceCode: String? = null
        var spaceName: String? = null
        var refreshInterval: String? = null
        var specInfo: SpecInfo? = null
        var locInfo: LocInfo? = null
        var spaceExtraConfig: List<SpaceExtraInfo>? = null
        // Each bit stands for one constructor parameter, from bit 0 for spaceCode to bit 5 for
        // spaceExtraConfig. Starting at -1 sets every bit, and each key read clears its bit; input
        // holding only spaceCode and locInfo clears bits 0 and 4, leaving 0xFFFFFFEE.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skips an unknown key together with its whole value, including nested objects
                    // or arrays, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    {
                        // An explicit JSON null still clears the bit, so null is passed instead of
                        // the class default, and a repeated key overwrites the earlier value.
                        spaceCode = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0001.inv()
                    }

                1 ->
                    {
                        spaceName = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0002.inv()
                    }

                2 ->
                    {
                        refreshInterval = this.nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0004.inv()
                    }

                3 ->
                    {
                        specInfo = this.nullableSpecInfoAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0008.inv()
                    }

                4 ->
                    {
                        locInfo = this.nullableLocInfoAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0010.inv()
                    }

                5 ->
                    {
                        spaceExtraConfig = this.nullableListOfSpaceExtraInfoAdapter.fromJson(reader)
                        mask0 = mask0 and 0x0000_0020.inv()
                    }
            }
        }
        reader.endObject()
        // All six properties were present, so no default values are needed
        if (mask0 == 0xffffffc0.toInt()) {
            return SpaceInfo(
                spaceCode = spaceCode,
                spaceName = spaceName,
                refreshInterval = refreshInterval,
                specInfo = specInfo,
                locInfo = locInfo,
                spaceExtraConfig = spaceExtraConfig,
            )
        } else {
            // The 0xFFFFFFEE example reaches this branch, and the mask makes the constructor use
            // defaults for spaceName, refreshInterval, specInfo and spaceExtraConfig.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Looks up Kotlin's default-arguments constructor, which takes the six property
                // types followed by an Int mask and a DefaultConstructorMarker; newInstance below
                // passes mask0 and null for these.
                constructorRef =
                    SpaceInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        SpecInfo::class.java,
                        LocInfo::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    )
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                spaceCode,
                spaceName,
                refreshInterval,
                specInfo,
                locInfo,
                spaceExtraConfig,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SpaceInfo?,
    ) {
        // Rejects null instead of writing a JSON null, so callers with nullable values must use a
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written in this fixed order; for a null property the nested adapter writes
        // a JSON null, which Moshi's writer drops together with its name unless it serializes
        // nulls.
        writer.beginObject()
        writer.name("spaceCode")
        this.nullableStringAdapter.toJson(writer, value.spaceCode)
        writer.name("spaceName")
        this.nullableStringAdapter.toJson(writer, value.spaceName)
        writer.name("refreshInterval")
        this.nullableStringAdapter.toJson(writer, value.refreshInterval)
        writer.name("specInfo")
        this.nullableSpecInfoAdapter.toJson(writer, value.specInfo)
        writer.name("locInfo")
        this.nullableLocInfoAdapter.toJson(writer, value.locInfo)
        writer.name("spaceExtraConfig")
        this.nullableListOfSpaceExtraInfoAdapter.toJson(writer, value.spaceExtraConfig)
        writer.endObject()
    }
}

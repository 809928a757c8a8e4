/*
 * Converts AreaInfo to and from a JSON object with Moshi. One shared nullable string adapter
 * handles the three string fields, and a list adapter for SpaceInfo handles the spaceInfos array.
 * fromJson reads keys in any order and records which of the four keys appeared in a bit mask. It
 * then uses either the plain constructor or Kotlin's defaults-aware constructor, which it finds by
 * reflection and caches. toJson always writes all four keys in a fixed order.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * generated json adapter for AreaInfo
 */
class AreaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AreaInfo>() {
    /**
     * The position of each name is the case number selectName returns in fromJson, so reordering
     * this list means renumbering the when branches and mask bits too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("areaCode", "areaDesc", "appId", "spaceInfos")
    /**
     * A single adapter instance serves areaCode, areaDesc and appId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "areaCode")
    /**
     * Building List<SpaceInfo> as a parameterized type lets Moshi resolve an element adapter for
     * SpaceInfo instead of treating it as a raw List.
     */
    private val nullableListOfSpaceInfoAdapter: JsonAdapter<List<SpaceInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SpaceInfo::class.java), emptySet(),
            "spaceInfos"
        )

    @Volatile
    private var constructorRef: Constructor<AreaInfo>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AreaInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AreaInfo {
        // All bits start set, and bit n is cleared when the key at options index n is read, so a
        // bit still set later means that parameter takes its default.
        var mask0 = -1
        var areaCode: String? = null
        var areaDesc: String? = null
        var appId: String? = null
        var spaceInfos: List<SpaceInfo>? = null
        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Keys not in options are dropped together with their values, so extra
                        // fields do not make parsing fail.
                        skipName(); skipValue()
                    }

                    0 -> {
                        // A present key clears its bit even when its value is JSON null, so the
                        // null is passed explicitly rather than as a default. A repeated key
                        // overwrites the earlier value.
                        areaCode = nullableStringAdapter.fromJson(this); mask0 =
                        mask0 and -2
                    }

                    1 -> {
                        areaDesc = nullableStringAdapter.fromJson(this); mask0 =
                        mask0 and -3
                    }

                    2 -> {
                        appId = nullableStringAdapter.fromJson(this); mask0 =
                        mask0 and -5
                    }

                    3 -> {
                        spaceInfos = nullableListOfSpaceInfoAdapter.fromJson(this); mask0 =
                        mask0 and -9
                    }
                }
            }
            endObject()
        }
        // -16 is -1 with the low four bits cleared, meaning every key was present, so the ordinary
        // constructor can take all values directly.
        return if (mask0 == -16) {
            AreaInfo(areaCode, areaDesc, appId, spaceInfos)
        } else {
            // Otherwise the constructor taking the four values plus an int mask and a marker is
            // used. For example, {"areaCode":"x","appId":"y"} gives -1 and -2 and -5 = -6, leaving
            // bits 1 and 3 set so areaDesc and spaceInfos take their defaults.
            val localConstructor: Constructor<AreaInfo> =
                this.constructorRef ?: AreaInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter, which only serves to tell this
            // constructor's signature apart.
            localConstructor.newInstance(areaCode, areaDesc, appId, spaceInfos, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AreaInfo?) {
        // A null AreaInfo is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            // Keys are written in declaration order under the same names fromJson matches, so this
            // adapter reads its own output back into the same fields.
            beginObject()
            name("areaCode")
            nullableStringAdapter.toJson(this, value.areaCode)
            name("areaDesc")
            nullableStringAdapter.toJson(this, value.areaDesc)
            name("appId")
            nullableStringAdapter.toJson(this, value.appId)
            name("spaceInfos")
            nullableListOfSpaceInfoAdapter.toJson(this, value.spaceInfos)
            endObject()
        }
    }
}

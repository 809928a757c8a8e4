/*
 * Converts AggBizParam to and from JSON. fromJson reads keys in any order into locals and records
 * in a bitmask which keys appeared. It then builds the object directly or through the Kotlin
 * default-arguments constructor, so absent keys get the data class defaults. toJson writes all
 * nine keys in one fixed order. Nested adapters are fetched once from Moshi at construction and
 * reused on every call.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import java.lang.reflect.Constructor
import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.TypeUtils
import com.squareup.moshi.internal.Util

internal class AggBizParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AggBizParam>() {
    /**
     * Caches the reflective default-arguments constructor; volatile so a lookup made on one thread
     * is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AggBizParam>? = null

    /**
     * A key's index here is the value selectName returns, the mask bit cleared for it and its
     * constructor parameter position, so this order must stay in step with the when branches and
     * both constructor calls.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("privacySwitch", "needBizCodes", "clientVersion", "androidVersion", "cardType", "honorOaid", "uuid", "uuidType", "locInfo")

    /**
     * One adapter serves all five nullable String properties; the last argument only names the
     * property in lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "privacySwitch")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            TypeUtils.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "cityCode",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "androidVersion")

    /**
     * javaObjectType requests the boxed Integer adapter so a JSON null can map to a null uuidType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "uuidType")

    private val nullableLocInfoParamAdapter: JsonAdapter<LocInfoParam?> = moshi.adapter(LocInfoParam::class.java, emptySet(), "locInfoParam")

    /**
     * 33 is the exact length of GeneratedJsonAdapter(AggBizParam): 21 + 11 + 1 characters.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("AggBizParam").append(')')
        }

    override fun fromJson(reader: JsonReader): AggBizParam {
        var privacySwitch: String? = null
        var cityCode: List<String>? = null
        var clientVersion: String? = null
        var androidVersion: String? = null
        var cardType: String? = null
        var honorOaid: String? = null
        var uuid: String? = null
        var uuidType: Int? = null
        var locInfoParam: LocInfoParam? = null
        // All bits start set and each key read clears its bit, so a bit still set later means the
        // default is used. A key given as JSON null still clears its bit, so privacySwitch: null
        // yields null, not "0".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    privacySwitch = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    cityCode = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    clientVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // androidVersion is non-null in the model, so an explicit JSON null throws a
                    // JsonDataException naming the key rather than reaching the constructor.
                    androidVersion =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "androidVersion",
                                "androidVersion",
                                reader,
                            )
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    honorOaid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    uuidType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    locInfoParam = nullableLocInfoParamAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // ~0x1ff means all nine low bits were cleared, so every key appeared and the primary
        // constructor can be called without reflection.
        return if (mask ==
            0x1ff.inv()
        ) {
            // The cast holds because this branch is only reached after key 3 was read and passed
            // its null check.
            @Suppress("UNCHECKED_CAST")
            AggBizParam(
                privacySwitch,
                cityCode,
                clientVersion,
                androidVersion as String,
                cardType,
                honorOaid,
                uuid,
                uuidType,
                locInfoParam,
            )
        } else {
            // Some properties were absent, so the default-arguments constructor fills them in
            val localConstructor: Constructor<AggBizParam> =
                this.constructorRef ?: AggBizParam::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        LocInfoParam::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: JSON with only privacySwitch and androidVersion leaves mask = -1 & ~0x1 &
            // ~0x8. The other seven bits stay set, so cardType becomes "1" and clientVersion "".
            // If androidVersion is absent, its null local is replaced by Build.VERSION.RELEASE.
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                privacySwitch,
                cityCode,
                clientVersion,
                androidVersion,
                cardType,
                honorOaid,
                uuid,
                uuidType,
                locInfoParam,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AggBizParam?,
    ) {
        // A null value throws NullPointerException with this message instead of being written as
        // JSON null.
        val param = Objects.requireNonNull<AggBizParam>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null properties still pass through their nullable adapters, so whether their keys appear
        // depends on the writer's serializeNulls setting.
        writer.name("privacySwitch")
        nullableStringAdapter.toJson(writer, param.privacySwitch)
        writer.name("needBizCodes")
        nullableListOfStringAdapter.toJson(writer, param.cityCode)
        writer.name("clientVersion")
        nullableStringAdapter.toJson(writer, param.clientVersion)
        writer.name("androidVersion")
        stringAdapter.toJson(writer, param.androidVersion)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, param.cardType)
        writer.name("honorOaid")
        nullableStringAdapter.toJson(writer, param.honorOaid)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, param.uuid)
        writer.name("uuidType")
        nullableIntAdapter.toJson(writer, param.uuidType)
        writer.name("locInfo")
        nullableLocInfoParamAdapter.toJson(writer, param.locInfoParam)
        writer.endObject()
    }
}

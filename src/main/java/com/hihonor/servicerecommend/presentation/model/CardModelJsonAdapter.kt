/*
 * Converts CardModel to and from JSON with Moshi. toJson writes all 27 properties under fixed
 * names. fromJson reads keys by index through the shared options table, keeps each value in a
 * local, and records in an int mask which properties appeared. If every defaulted property
 * appeared, it calls the primary constructor. Otherwise it calls CardModel's default-argument
 * constructor by reflection and caches it, so unseen properties get their defaults. Options
 * indices, mask bits, constructor parameter types and argument order all follow CardModel's
 * parameter order and must change together.
 */
package com.hihonor.servicerecommend.presentation.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 卡片model Json Adapter
 */
class CardModelJsonAdapter(moshi: Moshi) : JsonAdapter<CardModel>() {

    /**
     * selectName returns a key's position in this table, and fromJson turns index i into mask bit
     * 1 shl i. For example, "type" is index 25 and clears 0x2000000. Keys must stay in CardModel's
     * parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appIconUrl",
        "appName",
        "brief",
        "cardId",
        "cornerMarkUrl",
        "cpId", "cpName",
        "fingerPrint",
        "isAllowUpdate",
        "minAndroidApiLevel",
        "minPlatformVersion",
        "minVersion",
        "name",
        "needLogin",
        "previewType",
        "pstate",
        "rpkDownloadUrl",
        "serviceId",
        "serviceKey",
        "serviceName",
        "showClassName",
        "showImgUrl",
        "showPackageName",
        "showUrl",
        "size",
        "type",
        "versionCode"
    )

    /**
     * All String properties share this one adapter. The third argument is only a field name that
     * Moshi can use in its diagnostics, so "appIconUrl" stays here even while other String fields
     * are being read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appIconUrl"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Long, which matches the nullable Long? property
     * rather than a primitive long. The Double and Int adapters below do the same.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "cardId"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "isAllowUpdate"
    )

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "type"
    )

    @Volatile
    private var cachedConstructor: Constructor<CardModel>? = null

    override fun toJson(writer: JsonWriter, model: CardModel?) {
        // A null model is rejected here instead of being written as JSON null.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written in CardModel's declaration order and is followed by its value from
        // the adapter for that type. Null property values are handed to those adapters as they
        // are.
        writer.beginObject()
        writer.name("appIconUrl")
        stringAdapter.toJson(writer, model.appIconUrl)
        writer.name("appName")
        stringAdapter.toJson(writer, model.appName)
        writer.name("brief")
        stringAdapter.toJson(writer, model.brief)
        writer.name("cardId")
        longAdapter.toJson(writer, model.cardId)
        writer.name("cornerMarkUrl")
        stringAdapter.toJson(writer, model.cornerMarkUrl)
        writer.name("cpId")
        stringAdapter.toJson(writer, model.cpId)
        writer.name("cpName")
        stringAdapter.toJson(writer, model.cpName)
        writer.name("fingerPrint")
        stringAdapter.toJson(writer, model.fingerPrint)
        writer.name("isAllowUpdate")
        doubleAdapter.toJson(writer, model.isAllowUpdate)
        writer.name("minAndroidApiLevel")
        doubleAdapter.toJson(writer, model.minAndroidApiLevel)
        writer.name("minPlatformVersion")
        stringAdapter.toJson(writer, model.minPlatformVersion)
        writer.name("minVersion")
        doubleAdapter.toJson(writer, model.minVersion)
        writer.name("name")
        stringAdapter.toJson(writer, model.name)
        writer.name("needLogin")
        doubleAdapter.toJson(writer, model.needLogin)
        writer.name("previewType")
        doubleAdapter.toJson(writer, model.previewType)
        writer.name("pstate")
        stringAdapter.toJson(writer, model.pstate)
        writer.name("rpkDownloadUrl")
        stringAdapter.toJson(writer, model.rpkDownloadUrl)
        writer.name("serviceId")
        stringAdapter.toJson(writer, model.serviceId)
        writer.name("serviceKey")
        stringAdapter.toJson(writer, model.serviceKey)
        writer.name("serviceName")
        stringAdapter.toJson(writer, model.serviceName)
        writer.name("showClassName")
        stringAdapter.toJson(writer, model.showClassName)
        writer.name("showImgUrl")
        stringAdapter.toJson(writer, model.showImgUrl)
        writer.name("showPackageName")
        stringAdapter.toJson(writer, model.showPackageName)
        writer.name("showUrl")
        stringAdapter.toJson(writer, model.showUrl)
        writer.name("size")
        stringAdapter.toJson(writer, model.size)
        writer.name("type")
        integerAdapter.toJson(writer, model.type)
        writer.name("versionCode")
        stringAdapter.toJson(writer, model.versionCode)
        writer.endObject()
    }

    /**
     * Expects the reader to be at the start of an object. It consumes that whole object, ignores
     * unknown keys, and leaves keys that are absent to CardModel's defaults.
     */
    override fun fromJson(reader: JsonReader): CardModel? {
        reader.beginObject()
        // -1 has all 32 bits set. Reading a defaulted property clears bit (1 shl index), so any
        // bit still set means that key was absent and its default applies. Bits 27 to 31 belong to
        // no property and stay set.
        var bit = -1
        var appIconUrl: String? = null
        var appName: String? = null
        var brief: String? = null
        var cardId: Long? = null
        var cornerMarkUrl: String? = null
        var cpId: String? = null
        var cpName: String? = null
        var fingerPrint: String? = null
        var isAllowUpdate: Double? = null
        var minAndroidApiLevel: Double? = null
        var minPlatformVersion: String? = null
        var minVersion: Double? = null
        var name: String? = null
        var needLogin: Double? = null
        var previewType: Double? = null
        var pstate: String? = null
        var rpkDownloadUrl: String? = null
        var serviceId: String? = null
        var serviceKey: String? = null
        var serviceName: String? = null
        var showClassName: String? = null
        var showImgUrl: String? = null
        var showPackageName: String? = null
        var showUrl: String? = null
        var size: String? = null
        var cardType: Int? = null
        var versionCode: String? = null

        // If a key appears twice, the later value overwrites the earlier one, and clearing its bit
        // a second time changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options and has not been consumed, so both the
                    // name and its value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    appIconUrl = stringAdapter.fromJson(reader)
                    // The bit is cleared whatever the adapter returned, including null, so the
                    // mask tracks which keys appeared rather than which values were non-null.
                    bit = bit and 0x1.inv()
                }

                1 -> {
                    appName = stringAdapter.fromJson(reader)
                    bit = bit and 0x2.inv()
                }

                2 -> {
                    brief = stringAdapter.fromJson(reader)
                    bit = bit and 0x4.inv()
                }

                3 -> {
                    cardId = longAdapter.fromJson(reader)
                    bit = bit and 0x8.inv()
                }

                4 -> {
                    cornerMarkUrl = stringAdapter.fromJson(reader)
                    bit = bit and 0x10.inv()
                }

                5 -> {
                    cpId = stringAdapter.fromJson(reader)
                    bit = bit and 0x20.inv()
                }

                6 -> {
                    // cpName has no default value, so its mask bit is left set
                    cpName = stringAdapter.fromJson(reader)
                }

                7 -> {
                    fingerPrint = stringAdapter.fromJson(reader)
                    bit = bit and 0x80.inv()
                }

                8 -> {
                    isAllowUpdate = doubleAdapter.fromJson(reader)
                    bit = bit and 0x100.inv()
                }

                9 -> {
                    minAndroidApiLevel = doubleAdapter.fromJson(reader)
                    bit = bit and 0x200.inv()
                }

                10 -> {
                    minPlatformVersion = stringAdapter.fromJson(reader)
                    bit = bit and 0x400.inv()
                }

                11 -> {
                    minVersion = doubleAdapter.fromJson(reader)
                    bit = bit and 0x800.inv()
                }

                12 -> {
                    name = stringAdapter.fromJson(reader)
                    bit = bit and 0x1000.inv()
                }

                13 -> {
                    needLogin = doubleAdapter.fromJson(reader)
                    bit = bit and 0x2000.inv()
                }

                14 -> {
                    previewType = doubleAdapter.fromJson(reader)
                    bit = bit and 0x4000.inv()
                }

                15 -> {
                    pstate = stringAdapter.fromJson(reader)
                    bit = bit and 0x8000.inv()
                }

                16 -> {
                    rpkDownloadUrl = stringAdapter.fromJson(reader)
                    bit = bit and 0x10000.inv()
                }

                17 -> {
                    serviceId = stringAdapter.fromJson(reader)
                    bit = bit and 0x20000.inv()
                }

                18 -> {
                    serviceKey = stringAdapter.fromJson(reader)
                    bit = bit and 0x40000.inv()
                }

                19 -> {
                    serviceName = stringAdapter.fromJson(reader)
                    bit = bit and 0x80000.inv()
                }

                20 -> {
                    showClassName = stringAdapter.fromJson(reader)
                    bit = bit and 0x100000.inv()
                }

                21 -> {
                    showImgUrl = stringAdapter.fromJson(reader)
                    bit = bit and 0x200000.inv()
                }

                22 -> {
                    showPackageName = stringAdapter.fromJson(reader)
                    bit = bit and 0x400000.inv()
                }

                23 -> {
                    showUrl = stringAdapter.fromJson(reader)
                    bit = bit and 0x800000.inv()
                }

                24 -> {
                    size = stringAdapter.fromJson(reader)
                    bit = bit and 0x1000000.inv()
                }

                25 -> {
                    // The JSON key "type" is read into the local cardType and later passed as
                    // CardModel's type parameter.
                    cardType = integerAdapter.fromJson(reader)
                    bit = bit and 0x2000000.inv()
                }

                26 -> {
                    versionCode = stringAdapter.fromJson(reader)
                    bit = bit and 0x4000000.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject()
        // 0xf8000040 is bits 27 to 31 plus bit 6, which belongs to cpName and is never cleared.
        // For example, an object with all 27 keys clears bits 0 to 5 and 7 to 26 of -1, which
        // leaves exactly 0xf8000040. Equality therefore means every defaulted key appeared, so the
        // primary constructor can be called without reflection.
        return if (bit == 0xf8000040.toInt()) {
            CardModel(
                appIconUrl = appIconUrl, appName = appName,
                brief = brief, cardId = cardId,
                cornerMarkUrl = cornerMarkUrl, cpId = cpId, cpName = cpName,
                fingerPrint = fingerPrint, isAllowUpdate = isAllowUpdate,
                minAndroidApiLevel = minAndroidApiLevel,
                minPlatformVersion = minPlatformVersion, minVersion = minVersion,
                name = name, needLogin = needLogin, previewType = previewType,
                pstate = pstate, rpkDownloadUrl = rpkDownloadUrl, serviceId = serviceId, serviceKey = serviceKey,
                serviceName = serviceName, showClassName = showClassName, showImgUrl = showImgUrl,
                showPackageName = showPackageName, showUrl = showUrl, size = size,
                type = cardType, versionCode = versionCode
            )
        } else {
            // The constructor looked up here takes the 27 property types, an Int mask and the
            // marker class. Example: {"cpName":"a","cardId":5} leaves bit = 0xFFFFFFF7, where only
            // bit 3 is clear. So cardId gets 5 and every other defaulted property takes null.
            // cpName has no default, so the value passed for it is used even though its bit is
            // set.
            val localConstructor: Constructor<CardModel> = this.cachedConstructor ?: CardModel::class.java.getDeclaredConstructor(
                String::class.java, // appIconUrl
                String::class.java, // appName
                String::class.java, // brief
                Long::class.javaObjectType, // cardId
                String::class.java, // cornerMarkUrl
                String::class.java, // cpId
                String::class.java, // cpName
                String::class.java, // fingerPrint
                kotlin.Double::class.javaObjectType, // isAllowUpdate
                kotlin.Double::class.javaObjectType, // minAndroidApiLevel
                String::class.java, // minPlatformVersion
                kotlin.Double::class.javaObjectType, // minVersion
                String::class.java, // name
                kotlin.Double::class.javaObjectType, // needLogin
                kotlin.Double::class.javaObjectType, // previewType
                String::class.java, // pstate
                String::class.java, // rpkDownloadUrl
                String::class.java, // serviceId
                String::class.java, // serviceKey
                String::class.java, // serviceName
                String::class.java, // showClassName
                String::class.java, // showImgUrl
                String::class.java, // showPackageName
                String::class.java, // showUrl
                String::class.java, // size
                Int::class.javaObjectType, // type
                String::class.java, // versionCode
                Int::class.javaPrimitiveType, // constructorMask
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The arguments must match the parameter types above in count and order. bit is passed
            // as the mask and null as the marker argument.
            localConstructor.newInstance(
                appIconUrl,
                appName,
                brief,
                cardId,
                cornerMarkUrl,
                cpId,
                cpName,
                fingerPrint,
                isAllowUpdate,
                minAndroidApiLevel,
                minPlatformVersion,
                minVersion,
                name,
                needLogin,
                previewType,
                pstate,
                rpkDownloadUrl,
                serviceId,
                serviceKey,
                serviceName,
                showClassName,
                showImgUrl,
                showPackageName,
                showUrl,
                size,
                cardType,
                versionCode,
                bit,
                null,
            )
        }
    }

    /**
     * Returns "GeneratedJsonAdapter(CardModel)". The 31 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CardModel").append(')')
    }
}

/*
 * Converts SearchNewsEntity objects to and from flat JSON objects with Moshi, using one key per
 * constructor property. fromJson reads the object once and matches each key to an index through
 * the options table. It reads each value with one of five type adapters and clears that key's bit
 * in an int mask. Once the object is closed, the mask decides between a direct constructor call
 * and a reflective call to the Kotlin defaults constructor, whose lookup is cached in
 * constructorRef across calls. toJson writes the same 21 keys in the same order with the same
 * adapters, so fromJson can read its output back.
 */
package com.hihonor.smartservice.biz.search.data.enetity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi is used only at construction time, to look up the delegate adapters; apart from the cached
 * constructor, the adapter keeps no state between calls.
 */
class SearchNewsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchNewsEntity>() {
    /**
     * A name's position here is both the value selectName returns and the mask bit cleared for it:
     * contentId is 0 and bit 0, and exposureStartTime is 20 and bit 20. Reordering or inserting a
     * name means changing the when branches and the mask constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentId",
        "infoId",
        "title",
        "tag",
        "appDeepLink",
        "logInfo",
        "cpId",
        "cpRequestId",
        "appMinVersion",
        "appName",
        "appPkgName",
        "categoryId",
        "exposeCount",
        "clickCount",
        "cacheTime",
        "requestId",
        "muid",
        "uuidType",
        "isShowing",
        "exposeDuration",
        "exposureStartTime"
    )

    /**
     * Shared by all twelve non-null String keys; the trailing name is passed to Moshi with the
     * lookup and does not limit the adapter to contentId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "contentId")

    /**
     * Serves exposeCount and clickCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "exposeCount")

    /**
     * Serves cacheTime, exposeDuration and exposureStartTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "cacheTime")

    /**
     * Same String lookup as stringAdapter but typed nullable, so requestId, muid and uuidType
     * accept a JSON null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isShowing")

    /**
     * Volatile so that a constructor found by one thread is visible to the others; two threads
     * racing here may both do the lookup, which only repeats the same reflective search.
     */
    @Volatile
    private var constructorRef: Constructor<SearchNewsEntity>? = null

    /**
     * Capacity 38 is the exact length of the label: 21 characters for the prefix, 16 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SearchNewsEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchNewsEntity {
        // Strings start as null and are passed as placeholders when their key is absent, because
        // the defaults constructor ignores any parameter whose mask bit is set.
        var contentId: String? = null
        var infoId: String? = null
        var title: String? = null
        var tag: String? = null
        var appDeepLink: String? = null
        var logInfo: String? = null
        var cpId: String? = null
        var cpRequestId: String? = null
        var appMinVersion: String? = null
        var appName: String? = null
        var appPkgName: String? = null
        var categoryId: String? = null
        // Primitive slots start at zero or false rather than null, because the defaults
        // constructor takes int, long and boolean parameters and newInstance cannot unbox a null
        // into them.
        var exposeCount: Int? = 0
        var clickCount: Int? = 0
        var cacheTime: Long? = 0L
        var requestId: String? = null
        var muid: String? = null
        var uuidType: String? = null
        var isShowing: Boolean? = false
        var exposeDuration: Long? = 0L
        var exposureStartTime: Long? = 0L
        // All 32 bits start set and bit i is cleared when key i is read, so any set bit among the
        // low 21 marks a key that never appeared.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well so the reader lands on the next name; unknown
                    // keys never change the mask.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null for this non-null property throws the exception built by
                    // unexpectedNull, which names the property, the key and the reader's position.
                    // If a key repeats, the later value wins, and clearing an already-cleared bit
                    // changes nothing.
                    contentId = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull(
                                "contentId", "contentId", reader
                            )
                    // $mask is inverted
                    mask = mask and 0xfffffffe.toInt()
                    continue
                }
                1 -> {
                    infoId = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("infoId", "infoId",
                                    reader)
                    // $mask is inverted
                    mask = mask and 0xfffffffd.toInt()
                    continue
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("title", "title",
                                    reader)
                    // $mask is inverted
                    mask = mask and 0xfffffffb.toInt()
                    continue
                }
                3 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tag",
                        "tag", reader)
                    // $mask is inverted
                    mask = mask and 0xfffffff7.toInt()
                    continue
                }
                4 -> {
                    appDeepLink = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("appDeepLink",
                                    "appDeepLink", reader)
                    // $mask is inverted
                    mask = mask and 0xffffffef.toInt()
                    continue
                }
                5 -> {
                    logInfo = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("logInfo", "logInfo", reader)
                    // $mask is inverted
                    mask = mask and 0xffffffdf.toInt()
                    continue
                }
                6 -> {
                    cpId = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("cpId", "cpId", reader)
                    // $mask is inverted
                    mask = mask and 0xffffffbf.toInt()
                    continue
                }
                7 -> {
                    cpRequestId = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("cpRequestId",
                                    "cpRequestId", reader)
                    // $mask is inverted
                    mask = mask and 0xffffff7f.toInt()
                    continue
                }
                8 -> {
                    appMinVersion = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("appMinVersion",
                                    "appMinVersion", reader)
                    // $mask is inverted
                    mask = mask and 0xfffffeff.toInt()
                    continue
                }
                9 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appName",
                        "appName", reader)
                    // $mask is inverted
                    mask = mask and 0xfffffdff.toInt()
                    continue
                }
                10 -> {
                    appPkgName = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("appPkgName", "appPkgName", reader)
                    // $mask is inverted
                    mask = mask and 0xfffffbff.toInt()
                    continue
                }
                11 -> {
                    categoryId = stringAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("categoryId", "categoryId", reader)
                    // $mask is inverted
                    mask = mask and 0xfffff7ff.toInt()
                    continue
                }
                12 -> {
                    // The null check stays even for a primitive property because fromJson's
                    // declared return type is nullable.
                    exposeCount = intAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("exposeCount", "exposeCount", reader)
                    // $mask is inverted
                    mask = mask and 0xffffefff.toInt()
                    continue
                }
                13 -> {
                    clickCount = intAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("clickCount", "clickCount", reader)
                    // $mask is inverted
                    mask = mask and 0xffffdfff.toInt()
                    continue
                }
                14 -> {
                    // Read as a primitive long; a missing key leaves bit 14 set and the
                    // placeholder 0L unused.
                    cacheTime = longAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("cacheTime", "cacheTime", reader)
                    // $mask is inverted
                    mask = mask and 0xffffbfff.toInt()
                    continue
                }
                15 -> {
                    // Unlike the branches above, an explicit null is kept and still clears bit 15,
                    // so it overrides whatever default the constructor would supply.
                    requestId = nullableStringAdapter.fromJson(reader)
                    // $mask is inverted
                    mask = mask and 0xffff7fff.toInt()
                    continue
                }
                16 -> {
                    muid = nullableStringAdapter.fromJson(reader)
                    // $mask is inverted
                    mask = mask and 0xfffeffff.toInt()
                    continue
                }
                17 -> {
                    uuidType = nullableStringAdapter.fromJson(reader)
                    // $mask is inverted
                    mask = mask and 0xfffdffff.toInt()
                    continue
                }
                18 -> {
                    // A JSON null is refused here just as for the strings, even though the local
                    // starts as false.
                    isShowing = booleanAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("isShowing", "isShowing", reader)
                    // $mask is inverted
                    mask = mask and 0xfffbffff.toInt()
                    continue
                }
                19 -> {
                    exposeDuration = longAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("exposeDuration", "exposeDuration", reader)
                    // $mask is inverted
                    mask = mask and 0xfff7ffff.toInt()
                    continue
                }
                20 -> {
                    // Bit 20 is the highest bit in use, which is why the full-set test below
                    // leaves bits 21 to 31 set.
                    exposureStartTime = longAdapter.fromJson(reader)
                            ?:
                            throw unexpectedNull("exposureStartTime", "exposureStartTime", reader)
                    // $mask is inverted
                    mask = mask and 0xffefffff.toInt()
                    continue
                }
            }
        }
        // endObject needs the loop to have consumed every member; after it, the mask alone decides
        // how the entity is built.
        reader.endObject()
        // 0xffe00000 is the mask with bits 0 to 20 all cleared, meaning every key was present. For
        // example, a missing title leaves bit 2 set, giving 0xffe00004 and the reflective branch.
        // The !! operators below cannot fail on this path, because each non-null variable was
        // assigned a checked value.
        if (mask == 0xffe00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchNewsEntity(
                contentId!!,
                infoId!!,
                title!!,
                tag!!,
                appDeepLink!!,
                logInfo!!,
                cpId!!,
                cpRequestId!!,
                appMinVersion!!,
                appName!!,
                appPkgName!!, categoryId!!,
                exposeCount!!,
                clickCount!!,
                cacheTime!!,
                requestId,
                muid,
                uuidType,
                isShowing!!,
                exposeDuration!!,
        exposureStartTime!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor (invoked if default
            // parameter values are used)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchNewsEntity> = this.constructorRef ?:
                    SearchNewsEntity::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching means getDeclaredConstructor normally runs once per adapter, not on
                    // every object that lacks a key.
                    this.constructorRef = it
                }
            // Arguments follow the parameter list of the lookup above: the 21 values, then the
            // mask whose set bits select defaults, then null for the marker parameter.
            return localConstructor.newInstance(
                contentId,
                infoId,
                title,
                tag,
                appDeepLink,
                logInfo,
                cpId,
                cpRequestId,
                appMinVersion,
                appName,
                appPkgName,
                categoryId,
                exposeCount,
                clickCount,
                cacheTime,
                requestId,
                muid,
                uuidType,
                isShowing,
                exposeDuration,
                exposureStartTime,
                mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchNewsEntity?) {
        // A null value is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe deals with nulls before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call in the same order as the options table, and through
        // the same adapter that reads it in fromJson.
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value_!!.contentId)
        writer.name("infoId")
        stringAdapter.toJson(writer, value_!!.infoId)
        writer.name("title")
        stringAdapter.toJson(writer, value_!!.title)
        writer.name("tag")
        stringAdapter.toJson(writer, value_!!.tag)
        writer.name("appDeepLink")
        stringAdapter.toJson(writer, value_!!.appDeepLink)
        writer.name("logInfo")
        stringAdapter.toJson(writer, value_!!.logInfo)
        writer.name("cpId")
        stringAdapter.toJson(writer, value_!!.cpId)
        writer.name("cpRequestId")
        stringAdapter.toJson(writer, value_!!.cpRequestId)
        writer.name("appMinVersion")
        stringAdapter.toJson(writer, value_!!.appMinVersion)
        writer.name("appName")
        stringAdapter.toJson(writer, value_!!.appName)
        writer.name("appPkgName")
        stringAdapter.toJson(writer, value_!!.appPkgName)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_!!.categoryId)
        writer.name("exposeCount")
        intAdapter.toJson(writer, value_!!.exposeCount)
        writer.name("clickCount")
        intAdapter.toJson(writer, value_!!.clickCount)
        writer.name("cacheTime")
        longAdapter.toJson(writer, value_!!.cacheTime)
        writer.name("requestId")
        // For a null requestId, muid or uuidType, Moshi's writer drops both the name and the null
        // unless serializeNulls is on; reading that output back leaves the bit set, so the
        // constructor default is used instead.
        nullableStringAdapter.toJson(writer, value_!!.requestId)
        writer.name("muid")
        nullableStringAdapter.toJson(writer, value_!!.muid)
        writer.name("uuidType")
        nullableStringAdapter.toJson(writer, value_!!.uuidType)
        writer.name("isShowing")
        booleanAdapter.toJson(writer, value_!!.isShowing)
        writer.name("exposeDuration")
        longAdapter.toJson(writer, value_!!.exposeDuration)
        writer.name("exposureStartTime")
        longAdapter.toJson(writer, value_!!.exposureStartTime)
        // Closes the single object this adapter writes; nothing is written before or after it.
        writer.endObject()
    }
}

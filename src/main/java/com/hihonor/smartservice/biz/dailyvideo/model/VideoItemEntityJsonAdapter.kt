/*
 * Converts VideoItemEntity to and from JSON objects with Moshi, using one String adapter and one
 * nullable Int adapter taken from the Moshi instance at construction. fromJson matches each key
 * against a fixed name table, keeps the value in a local, and clears that field's bit in a
 * presence mask. Once the object is closed, the mask decides between the plain constructor and a
 * reflected Kotlin default-argument constructor, which is looked up once and then cached. toJson
 * writes every field name in the same table order.
 */
package com.hihonor.smartservice.biz.dailyvideo.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VideoItemEntity>() {
    /**
     * The position of each name is the shared key for the when branches and mask bits in fromJson:
     * name i goes to branch i and clears bit i. Inserting or reordering a name means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title", "imageUrl", "douYinImageResId", "deeplink", "appPkgName", "appMinVersion",
            "cpId", "requestId", "muid", "uuidType", "infoId", "categoryId", "cpRequestId", "logInfo",
            "index", "offPersonalRec"
    )

    /**
     * Shared by all thirteen String properties. The last argument only labels the field for
     * Moshi's own reporting.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Uses the boxed Integer type so that a JSON null can become a null Int. It is shared by
     * douYinImageResId, uuidType and index.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "douYinImageResId")

    @Volatile
    private var constructorRef: Constructor<VideoItemEntity>? = null

    override fun fromJson(reader: JsonReader): VideoItemEntity {
        reader.beginObject()

        var title: String? = null
        var imageUrl: String? = null
        var douYinImageResId: Int? = null
        var deeplink: String? = null
        var appPkgName: String? = null
        var appMinVersion: String? = null
        var cpId: String? = null
        var requestId: String? = null
        var muid: String? = null
        var uuidType: Int? = null
        var infoId: String? = null
        var categoryId: String? = null
        var cpRequestId: String? = null
        var logInfo: String? = null
        var index: Int? = null
        var offPersonalRec: String? = null
        // Starts with all bits set, and each recognised key clears its own bit. For example, a
        // body holding only title and index clears bits 0 and 14, which leaves 0xffffbffe.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns an index into options, or -1 for an unknown key. An unknown key
            // is skipped along with its value so the reader stays positioned on the next name. A
            // repeated key enters its branch again, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present instead of falling back to the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    douYinImageResId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    appPkgName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    appMinVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    cpId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    requestId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    muid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    uuidType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    infoId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    categoryId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    cpRequestId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    logInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    offPersonalRec = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 16 to 31 are never touched, so equality holds only when all sixteen low bits were
        // cleared. A single absent key sends parsing to the reflective path.
        return if (mask0 == 0xffff0000.toInt()) {
            //所有字段均已读取，直接调用全参构造器
            VideoItemEntity(
                    title = title,
                    imageUrl = imageUrl,
                    douYinImageResId = douYinImageResId,
                    deeplink = deeplink,
                    appPkgName = appPkgName,
                    appMinVersion = appMinVersion,
                    cpId = cpId,
                    requestId = requestId,
                    muid = muid,
                    uuidType = uuidType,
                    infoId = infoId,
                    categoryId = categoryId,
                    cpRequestId = cpRequestId,
                    logInfo = logInfo,
                    index = index,
                    offPersonalRec = offPersonalRec
            )
        } else {
            //有字段缺失，反射调用带默认值掩码的合成构造器
            @Suppress("UNCHECKED_CAST")
            val constructorRef =
                    this.constructorRef
                        ?: (VideoItemEntity::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, Int::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it })
            // The arguments match the synthetic constructor's shape: sixteen field values, then
            // the mask, then null for the marker parameter. A set bit tells Kotlin to ignore the
            // passed value and use that parameter's default. With only title and imageUrl present,
            // mask0 is 0xfffffffc, so bits 2 to 15 take defaults.
            constructorRef.newInstance(
                    title,
                    imageUrl,
                    douYinImageResId,
                    deeplink,
                    appPkgName,
                    appMinVersion,
                    cpId,
                    requestId,
                    muid,
                    uuidType,
                    infoId,
                    categoryId,
                    cpRequestId,
                    logInfo,
                    index,
                    offPersonalRec,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoItemEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always emits all sixteen names in options order, and each property goes through its
        // adapter even when it is null.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("douYinImageResId")
        nullableIntAdapter.toJson(writer, value.douYinImageResId)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("appPkgName")
        stringAdapter.toJson(writer, value.appPkgName)
        writer.name("appMinVersion")
        stringAdapter.toJson(writer, value.appMinVersion)
        writer.name("cpId")
        stringAdapter.toJson(writer, value.cpId)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("muid")
        stringAdapter.toJson(writer, value.muid)
        writer.name("uuidType")
        nullableIntAdapter.toJson(writer, value.uuidType)
        writer.name("infoId")
        stringAdapter.toJson(writer, value.infoId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("cpRequestId")
        stringAdapter.toJson(writer, value.cpRequestId)
        writer.name("logInfo")
        stringAdapter.toJson(writer, value.logInfo)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("offPersonalRec")
        stringAdapter.toJson(writer, value.offPersonalRec)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type.
     */
    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("VideoItemEntity").append(')')
            .toString()
}

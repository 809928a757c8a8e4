/*
 * Converts DailyVideoBizModel to and from a JSON object with the keys mainPageDeeplink and
 * videoList, neither of them required. fromJson records in a bit mask which keys were present, so
 * that absent ones take the constructor defaults while explicit JSON nulls stay null. When both
 * keys appeared it calls the constructor directly; otherwise it calls the defaults-aware
 * constructor by reflection and caches that constructor. toJson always writes both keys in a fixed
 * order. Unknown keys are skipped.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for {@link DailyVideoBizModel}.
 *
 * @see DailyVideoBizModel
 */
class DailyVideoBizModelJsonAdapter(moshi: Moshi) : JsonAdapter<DailyVideoBizModel>() {
    /**
     * Positions here match the case numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mainPageDeeplink",
            "videoList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mainPageDeeplink")

    private val nullableListOfVideoListModelAdapter: JsonAdapter<List<VideoListModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VideoListModel::class.java),
            emptySet(), "videoList")

    @Volatile
    private var constructorRef: Constructor<DailyVideoBizModel>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DailyVideoBizModel").append(')')
        }

    /**
     * Unlike CardImage, no key is required here, and a JSON null is accepted for either key.
     */
    override fun fromJson(reader: JsonReader): DailyVideoBizModel {
        var mainPageDeeplink: String? = null
        var videoList: List<VideoListModel>? = null
        reader.beginObject()
        // Starts with all bits set. Bit 0 is cleared when mainPageDeeplink is read and bit 1 when
        // videoList is read, so a bit that is still set marks a parameter that should take its
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mainPageDeeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    videoList = nullableListOfVideoListModelAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared turns -1 into 0xfffffffc. Example: with only videoList present, mask0
        // is 0xfffffffd (-3), so the reflective path is taken.
        return if (mask0 == 0xfffffffc.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                DailyVideoBizModel(
                    mainPageDeeplink = mainPageDeeplink,
                    videoList = videoList
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<DailyVideoBizModel> = this.constructorRef ?: 
                        DailyVideoBizModel::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // The mask tells the defaults constructor which arguments to replace with their
                // defaults, and the trailing null fills its marker parameter.
                localConstructor.newInstance(
                        mainPageDeeplink,
                        videoList,
                        mask0,
                        null
                )
            }
    }

    /**
     * Both keys are written, and a null field is handed to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: DailyVideoBizModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainPageDeeplink")
        nullableStringAdapter.toJson(writer, value.mainPageDeeplink)
        writer.name("videoList")
        nullableListOfVideoListModelAdapter.toJson(writer, value.videoList)
        writer.endObject()
    }
}

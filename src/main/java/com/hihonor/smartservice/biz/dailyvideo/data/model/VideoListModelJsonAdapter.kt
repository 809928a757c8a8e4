/*
 * Converts VideoListModel to and from JSON, where each of the three string keys may be absent or
 * null. While reading, a bit mask records which keys appeared, so keys that never appear keep the
 * model's declared defaults. When all three keys appear, the constructor is called directly.
 * Otherwise the Kotlin defaults constructor is found by reflection once and cached in
 * constructorRef for later reads.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoListModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("coverImageURL", "videoTitle", "deepLink")

    /**
     * A JSON null is stored as null rather than rejected, and this adapter is shared by all three
     * keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "coverImageURL")

    /**
     * Volatile so that a constructor found on one thread is seen by others; if two threads race,
     * each looks it up and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<VideoListModel>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VideoListModel").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoListModel {
        reader.beginObject()

        var coverImageURL: String? = null
        var videoTitle: String? = null
        var deepLink: String? = null
        // All bits start set; bits 0, 1 and 2 are cleared when coverImageURL, videoTitle and
        // deepLink are read, so a bit still set means the model's default is used.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    coverImageURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    videoTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -1 with its three low bits cleared is -8, which means every key was present and no
        // default is needed.
        return if (mask0 == -8) {
            VideoListModel(
                coverImageURL,
                videoTitle, deepLink
            )
        } else {
            // For example, if only videoTitle was read, mask0 is -3, leaving bits 0 and 2 set, so
            // this constructor fills coverImageURL and deepLink from their declared defaults.
            val localConstructor: Constructor<VideoListModel> =
                this.constructorRef ?: VideoListModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // The trailing mask and null marker line up with the Int and marker parameter types
            // looked up above.
            localConstructor.newInstance(coverImageURL, videoTitle, deepLink,
                mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: VideoListModel?,
    ) {
        // All three keys are always written in options order, and null fields pass through the
        // nullable adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverImageURL")
        nullableStringAdapter.toJson(writer, value.coverImageURL)
        writer.name("videoTitle")
        nullableStringAdapter.toJson(writer, value.videoTitle)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }
}

/*
 * Moshi adapter for BackupCardImage objects with the required keys height, url and width. One
 * shared Int adapter serves height and width, and a String adapter serves url. fromJson throws
 * when any of these keys holds JSON null or is absent, so every result has all three fields.
 * toJson writes the keys in a fixed order and rejects a null value.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BackupCardImageJsonAdapter(moshi: Moshi) : JsonAdapter<BackupCardImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height", "url", "width")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BackupCardImage").append(')')
  }

  override fun fromJson(reader: JsonReader): BackupCardImage {
    var height: Int? = null
    var url: String? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once through unexpectedNull; an absent key is caught only
        // after the loop.
        0 -> height = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("height", "height", reader)
        1 -> url = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("url", "url", reader)
        2 -> width = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("width", "width", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so an object lacking both url and width
    // reports url.
    return BackupCardImage(
        height = height ?: throw missingProperty("height", "height", reader),
        url = url ?: throw missingProperty("url", "url", reader),
        width = width ?: throw missingProperty("width", "width", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BackupCardImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}

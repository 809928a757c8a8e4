/*
 * Holds an image URL with its width and height and a non-null list of backup images, each bound to
 * the JSON key of the same name.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardImage(
    @Json(name = "backupCardImages")
    val backupCardImages: List<BackupCardImage>,
    @Json(name = "height")
    val height: Int,
    @Json(name = "url")
    val url: String,
    @Json(name = "width")
    val width: Int
)

/*
 * Holds one video entry's display, launch and tracking data as nullable properties that all
 * default to null, with douYinImageResId the only mutable one. The annotation asks Moshi's code
 * generator to produce its JSON adapter.
 */
package com.hihonor.smartservice.biz.dailyvideo.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoItemEntity(
    val title: String? = null,
    val imageUrl: String? = null,
    var douYinImageResId: Int? = null,
    val deeplink: String? = null,
    val appPkgName: String? = null,
    val appMinVersion: String? = null,
    val cpId: String? = null,
    val requestId: String? = null,
    val muid: String? = null,
    val uuidType: Int? = null,
    val infoId: String? = null,
    val categoryId: String? = null,
    val cpRequestId: String? = null,
    val logInfo: String? = null,
    val index: Int? = null,
    val offPersonalRec: String? = null
)

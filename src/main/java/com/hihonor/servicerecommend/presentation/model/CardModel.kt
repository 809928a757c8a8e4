/*
 * Holds one card's fields as read from or written to JSON, with each @Json key equal to its
 * property name. Every property is nullable and defaults to null except cpName, which has no
 * default, so direct callers must always pass it, even if only as null. Flags such as needLogin
 * and isAllowUpdate are Double, so a JSON value of 1 arrives as 1.0. For classes marked
 * generateAdapter = true, Moshi looks for CardModelJsonAdapter in the same package and uses it to
 * read and write the class.
 */
package com.hihonor.servicerecommend.presentation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * CardModelJsonAdapter passes values to this constructor by position and ties the i-th parameter
 * to mask bit i, so adding, removing or reordering parameters needs the same change in its
 * options, mask bits, constructor types and arguments.
 */
@JsonClass(generateAdapter = true)
data class CardModel(
    @Json(name = "appIconUrl")
    val appIconUrl: String? = null,
    @Json(name = "appName")
    val appName: String? = null,
    @Json(name = "brief")
    val brief: String? = null,
    @Json(name = "cardId")
    val cardId: Long? = null,
    @Json(name = "cornerMarkUrl")
    val cornerMarkUrl: String? = null,
    @Json(name = "cpId")
    val cpId: String? = null,
    @Json(name = "cpName")
    val cpName: String?,
    @Json(name = "fingerPrint")
    val fingerPrint: String? = null,
    @Json(name = "isAllowUpdate")
    val isAllowUpdate: Double? = null,
    @Json(name = "minAndroidApiLevel")
    val minAndroidApiLevel: Double? = null,
    @Json(name = "minPlatformVersion")
    val minPlatformVersion: String? = null,
    @Json(name = "minVersion")
    val minVersion: Double? = null,
    @Json(name = "name")
    val name: String? = null, // 卡片名称
    @Json(name = "needLogin")
    val needLogin: Double? = null,
    @Json(name = "previewType")
    val previewType: Double? = null,
    @Json(name = "pstate")
    val pstate: String? = null,
    @Json(name = "rpkDownloadUrl")
    val rpkDownloadUrl: String? = null,
    @Json(name = "serviceId")
    val serviceId: String? = null, // 服务ID
    @Json(name = "serviceKey")
    val serviceKey: String? = null,
    @Json(name = "serviceName")
    val serviceName: String? = null, // 服务名称
    @Json(name = "showClassName")
    val showClassName: String? = null,
    @Json(name = "showImgUrl")
    val showImgUrl: String? = null,
    @Json(name = "showPackageName")
    val showPackageName: String? = null,
    @Json(name = "showUrl")
    val showUrl: String? = null,
    @Json(name = "size")
    val size: String? = null,
    @Json(name = "type")
    val type: Int? = null, // 卡片类型
    @Json(name = "versionCode")
    val versionCode: String? = null
)

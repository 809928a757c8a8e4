package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 应用信息
 * @property appName String?应用名称
 * @property appPkgName String?应用包名
 * @property appIcon String?默认缩略图
 * @property apkSize Long?安装包体积
 * @property apkVersion String? 应用版本号
 * @property officialWebsiteUrl String? 官网地址
 * @property apkDownloadUrl String? 安装包下载地址
 * @property apkSign String? 安装包签名
 * @property landingPageUrl String? 应用落地页
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AppUpdaterInfo(
    @Json(name = "appName") val appName: String? = null,
    @Json(name = "appPkgName") val appPkgName: String? = null,
    @Json(name = "appIcon") val appIcon: String? = null,
    @Json(name = "apkSize") val apkSize: Long? = null,
    @Json(name = "apkVersion") val apkVersion: String? = null,
    @Json(name = "officialWebsiteUrl") val officialWebsiteUrl: String? = null,
    @Json(name = "apkDownloadUrl") val apkDownloadUrl: String? = null,
    @Json(name = "apkSign") val apkSign: String? = null,
    @Json(name = "landingPageUrl") val landingPageUrl: String? = null
) : Parcelable

package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property appPkgName String? 应用包名
 * @property landingPageUrl String? 应用落地页
 * @property deepLinkAfterRecall RecallAfterLink? 重新召回后deepLink
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AppPreloadInfo(
    @Json(name = "appPkgName") val appPkgName: String? = null,
    @Json(name = "landingPageUrl") val landingPageUrl: String? = null,
    @Json(name = "deepLinkAfterRecall") val deepLinkAfterRecall: RecallAfterLink? = null
) : Parcelable

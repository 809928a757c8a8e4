/*
 * Holds the launch parameters for a search result link, with one parameter model per link kind and
 * a numeric linkType choosing among them. Both methods branch on the same codes: 1 is H5, 2
 * native, 3 quick app and 4 SDK, and any other value or null gives null. getCommonLink returns the
 * chosen model as BaseParams, while toFastServiceActionInfo copies the chosen model's fields into
 * a FastServiceActionInfo.
 */
package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcelable
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceActionInfo
import com.hihonor.smartservice.base.data.network.model.bean.ParametersJsonInfo
import com.hihonor.smartservice.biz.game.data.bean.base.BaseParams
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchLinkListInfo(
    var nativeParam: SearchNativeParamModel? = null,
    var h5Param: SearchH5ParamModel? = null,
    val quickAppParam: SearchQuickAppParamModel? = null,
    val sdkParam: SearchSdkParamModel? = null,
    var linkType: Int? = null,
) : Parcelable {

    fun getCommonLink(): BaseParams? =
        when {
            // The selected model may itself be null even when linkType is valid, so a null result
            // does not prove linkType is unknown.
            linkType == 1 -> {
                h5Param
            }

            linkType == 2 -> {
                nativeParam
            }

            linkType == 3 -> {
                quickAppParam
            }

            linkType == 4 -> {
                sdkParam
            }

            else -> {
                null
            }
        }

    /**
     * The branch order here differs from getCommonLink, but each test is an exact match on
     * linkType, so the order does not change the result.
     */
    fun toFastServiceActionInfo(): FastServiceActionInfo? {
        when {
            linkType == 1 -> {
                // The first argument is linkType as text, for example 1 becomes "1"; a null
                // h5Param still gives an object, with null fields.
                return FastServiceActionInfo(
                    this.linkType.toString(),
                    h5Param?.deepLink,
                    h5Param?.appName,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }

            linkType == 4 -> {
                // Always built when linkType is 4, even if sdkParam or its parameters is null, in
                // which case all four values are null.
                val parameters = ParametersJsonInfo(
                    sdkParam?.parameters?.appId,
                    sdkParam?.parameters?.type,
                    sdkParam?.parameters?.path,
                    sdkParam?.parameters?.key
                )
                return FastServiceActionInfo(
                    this.linkType.toString(),
                    null,
                    null,
                    sdkParam?.packName,
                    sdkParam?.minVersionCode,
                    null,
                    null,
                    parameters
                )
            }

            linkType == 2 -> {
                return FastServiceActionInfo(
                    this.linkType.toString(),
                    nativeParam?.deepLink,
                    nativeParam?.appName,
                    nativeParam?.packName,
                    nativeParam?.minVersionCode,
                    nativeParam?.androidApiLevel,
                    null,
                    null
                )
            }

            // Unlike the native branch, this passes minPlatformVersion and no androidApiLevel.
            linkType == 3 -> {
                return FastServiceActionInfo(
                    this.linkType.toString(),
                    quickAppParam?.deepLink,
                    quickAppParam?.appName,
                    quickAppParam?.packName,
                    quickAppParam?.minVersionCode,
                    null,
                    quickAppParam?.minPlatformVersion,
                    null
                )
            }

            else -> {
                return null
            }
        }
    }
}

/*
 * Holds the jump parameters for one link target, and uses linkType to pick which of the four
 * parameter objects applies.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkItemInfo(
    @Json(name = "h5Param")
    val h5Param: H5Param? = null,                    //H5跳转参数

    @Json(name = "nativeParam")
    val nativeParam: NativeParam? = null,            //原生跳转参数

    @Json(name = "quickAppParam")
    val quickAppParam: QuickAppParam? = null,        //快应用跳转参数

    @Json(name = "sdkParam")
    val sdkParam: SDKParam? = null,                  //sdk跳转参数

    @Json(name = "linkType")
    val linkType: Int? = null                     //跳转参数类型(2:原生页面  3:快应用页面  4:SDK  其他:H5)
) {
    /**
     * Returns only the chosen branch, with no fallback. linkType 3 with a null quickAppParam
     * returns null even if h5Param is set. A null or unrecognised linkType always picks h5Param.
     */
    fun getCommonLink(): ICommonLink? {
        return when (linkType) {
            2 -> nativeParam
            3 -> quickAppParam
            4 -> sdkParam
            else -> h5Param
        }
    }
}

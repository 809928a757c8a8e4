package com.hihonor.smartservice.utils.link.contract.sub

import com.hihonor.smartservice.utils.link.contract.ICommonLink

/**
 * H5 跳转的能力
 */
interface IH5Link : ICommonLink {
    /**
     * H5的DeepLink
     */
    fun getDeepLink(): String

    /**
     * H5的应用名
     */
    fun getAppName(): String
}

package com.hihonor.smartservice.utils.link.contract.sub

import com.hihonor.smartservice.utils.link.contract.ICommonLink

/**
 * H5 跳转的能力
 */
interface IH5Link : ICommonLink {
    /**
     * H5的DeepLink
     */
    val deepLink: String?

    /**
     * H5的应用名
     */
    val appName: String?
}

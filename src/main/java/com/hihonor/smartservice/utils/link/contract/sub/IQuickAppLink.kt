package com.hihonor.smartservice.utils.link.contract.sub

import com.hihonor.smartservice.utils.link.contract.ICommonLink

/**
 * 快应用的能力
 */
interface IQuickAppLink : ICommonLink {
    /**
     * 快应用的应用名称
     */
    val appName: String?

    /**
     * 快应用的Link跳转Link地址
     */
    val deepLink: String?

    /**
     * 快应用的平台兼容版本
     */
    val minPlatformVersion: String?

    /**
     * 快应用的应用包名
     */
    val packName: String?

    /**
     * 快应用的最小兼容版本
     */
    val minVersionCode: String?
}

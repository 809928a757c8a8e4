package com.hihonor.smartservice.utils.link.contract.sub

import com.hihonor.smartservice.utils.link.contract.ICommonLink

/**
 * 快应用的能力
 */
interface IQuickAppLink : ICommonLink {
    /**
     * 快应用的应用名称
     */
    fun getAppName(): String

    /**
     * 快应用的Link跳转Link地址
     */
    fun getDeepLink(): String

    /**
     * 快应用的平台兼容版本
     */
    fun getMinPlatformVersion(): String

    /**
     * 快应用的应用包名
     */
    fun getPackName(): String

    /**
     * 快应用的最小兼容版本
     */
    fun getMinVersionCode(): String
}

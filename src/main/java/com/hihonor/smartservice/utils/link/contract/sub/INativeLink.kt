package com.hihonor.smartservice.utils.link.contract.sub

import com.hihonor.smartservice.utils.link.contract.ICommonLink

/**
 * Version code and API level are returned as strings, so callers must parse them before comparing.
 */
interface INativeLink : ICommonLink {
    /**
     * Native应用的包名
     */
    fun getPackName(): String

    /**
     * Native应用的Link地址
     */
    fun getDeepLink(): String

    /**
     * 应用名称
     */
    fun getAppName(): String

    /**
     * Native是哪一种Api的应用
     */
    fun getAndroidApiLevel(): String

    /**
     * 最小兼容版本
     */
    fun getMinVersionCode():String
}

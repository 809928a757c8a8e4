/*
 * Describes a native app target by package name, deep link, app name and version constraints, all
 * nullable strings. AbilityConvertFactory pairs it with BNativeLinkAbility.
 */
package com.hihonor.smartservice.utils.link.contract.sub

import com.hihonor.smartservice.utils.link.contract.ICommonLink

interface INativeLink : ICommonLink {
    /**
     * Native应用的包名
     */
    val packName: String?

    /**
     * Native应用的Link地址
     */
    val deepLink: String?

    /**
     * 应用名称
     */
    val appName: String?

    /**
     * Native是哪一种Api的应用
     */
    val androidApiLevel: String?

    /**
     * 最小兼容版本
     */
    val minVersionCode: String?
}

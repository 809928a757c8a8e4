/*
 * Describes an SDK-handled target by a JSON payload, package name, minimum version and structured
 * SDKParameters. AbilityConvertFactory maps it to BSDKLinkAbility.
 */
package com.hihonor.smartservice.utils.link.contract.sub

import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.model.SDKParameters

interface ISDKLink : ICommonLink {
    /**
     * 需要调用的SDK传递的结构化的json信息
     */
    val resJson: String?

    /**
     * 需要SDK的包名
     */
    val packName: String?

    /**
     * 最小支持版本
     */
    val minVersionCode: String?

    /**
     * SDK的相关参数
     */
    val parameters: SDKParameters?
}

/*
 * Feature codes jumpToWechat accepts; any other value makes it return -1.
 */
package com.hihonor.smartservice.utils.link.utils.wechat

object WechatType {
    const val WECHAT_MINI_PROGRAM = 0 // 微信小程序
    const val WECHAT_SCANNER = 1 // 微信扫一扫
    const val WECHAT_OFFLINE_PAY = 2 // 微信刷卡
}

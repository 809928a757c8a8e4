/*
 * Holds one ad slot's configuration as an immutable value. Only the two codes, the exposure
 * threshold and the display index must be given. The request limit and location type default to
 * null, and the three second-based rule fields default to 0. exposeAdThreshold counts
 * milliseconds, while the rule fields count seconds.
 */
package com.hihonor.smartservice.biz.game.data.bean

/**
 * @desc : 每个广告位的配置信息
 */
data class GameAdConfigInfo(
    val areaCode: String,     // 配置文件中每个卡片游戏广告位的编码
    val spaceCode: String, // 配置文件中每个广告打点时的编码
    val exposeAdThreshold: Long,      // 曝光广告的计时时长，单位毫秒
    val showIndex: Int,  // 广告展示在的位置
    val requestLimit: Int? = null,  //  广告请求次数限制
    val rightSecondExposureThreshHoldSec: Int = RIGHT_SECOND_EXPOSURE_THRESH_HOLD_SEC, // 曝光阈值，单位秒
    val rightSecondAdRequestIntervalSec: Int = RIGHT_SECOND_AD_REQUEST_INTERVAL_SEC, // 广告请求间隔，单位秒
    val rightSecondAdEffectivePeriodSec: Int = RIGHT_SECOND_AD_EFFECTIVE_PERIOD_SEC, // 广告有效期，单位秒
    val locType: String? = null,       // 广告请求内容入参，可选
) {
    companion object {
        // 广告曝光计时时长，这里使用毫秒计时
        const val DEFAULT_EXPOSE_AD_THRESHOLD = 1 * 1000L

        // 默认的广告显示位置
        const val DEFAULT_SHOW_AD_INDEX = 4

        const val DEFAULT_REQUEST_BIG_AD_THRESHOLD = 60L

        const val REQUEST_BIG_LIMIT = 2

        /**
         * Milliseconds in one second; a second-based value of 5 times this gives 5000 ms.
         */
        const val UNIT_SECOND = 1 * 1000L

        // 直达二屏打点规则默认值
        const val RIGHT_SECOND_EXPOSURE_THRESH_HOLD_SEC = 0 //（单位：秒）
        const val RIGHT_SECOND_AD_REQUEST_INTERVAL_SEC = 0 // 请求间隔（单位：秒）
        const val RIGHT_SECOND_AD_EFFECTIVE_PERIOD_SEC = 0 // 广告有效期（单位：秒）
    }
}

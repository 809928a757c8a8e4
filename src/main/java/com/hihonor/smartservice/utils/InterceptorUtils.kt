/*
 * Classifies okhttp requests for interceptors by searching the string form of the request URL for
 * fixed path fragments, ignoring case. Each check is stateless and independent of the others, so
 * they can be called in any order.
 */
package com.hihonor.smartservice.utils

import okhttp3.Request

/**
 * 存放无法被其他模块公用的工具类和常量
 */
object InterceptorUtils {
    /**
     * 请求方法
     */
    object Method {
        /**
         * GET方法
         */
        const val GET = "GET"
    }

    /**
     * 接口地址
     */
    object CommonUrl {
        /**
         * Feed点击上报URL
         */
        const val URL_REPORT_HUO_SHAN_CLICK = "info-stream/v1/user/log/click/ServiceRecommend"

        /**
         * Feed曝光上报URL
         */
        const val URL_REPORT_HUO_SHAN_SHOW = "info-stream/v1/user/log/show/ServiceRecommend"

        /**
         * 右屏URL
         */
        const val URL_RIGHT_SECOND_SCREEN = "honorboard/sor/v1/rightsecondscreen/cardlist"

        /**
         * 设备认证URL后缀
         */
        const val URL_SUFFIX_DEVICE_CERTIFICATION = "auth/v1/deviceAndUserLogin"
    }

    /**
     * 判断当前请求 是否是 Feed上报URL
     *
     * @param request 请求
     * @return 判断结果
     */
    fun isFeedReportHuoShanRequest(request: Request): Boolean {
        // True when either the click or the show report path occurs anywhere in the URL string; a
        // URL ending in that path followed by a query string still matches, since only containment
        // is tested.
        return request.url.toString().contains(CommonUrl.URL_REPORT_HUO_SHAN_CLICK,true)
                || request.url.toString().contains(CommonUrl.URL_REPORT_HUO_SHAN_SHOW,true)
    }

    /**
     * 拦截器-判断当前请求是否是设备认证接口
     *
     * @param request 请求
     * @return 判断结果
     */
    fun isDeviceCertification(request: Request): Boolean {
        return request.url.toString().contains(CommonUrl.URL_SUFFIX_DEVICE_CERTIFICATION,true)
    }

    /**
     * 拦截器-判断当前请求是否是右屏模式下载新卡片
     *
     * @param request 请求
     * @return 判断结果
     */
    fun isRightScreenRequest(request: Request): Boolean {
        // Converts through java.net.URL before matching, and the fragment may appear anywhere in
        // the string, not only at the start of the path.
        val urlString = request.url.toUrl().toString()
        return urlString.contains(CommonUrl.URL_RIGHT_SECOND_SCREEN,true)
    }
}

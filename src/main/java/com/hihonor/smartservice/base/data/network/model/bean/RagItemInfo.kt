package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  小艺配置中心，url信息:
 *
 * @property startTime 小艺数据源AP回流url生效时间
 * @property endTime 小艺数据源AP回流url失效时间
 * @property radio 小艺数据源AP回流值
 */
@JsonClass(generateAdapter = true)
data class RagItemInfo(
    @Json(name = "url")
    val url: String?,
    // 小艺数据源AP回流url生效时间
    @Json(name = "start_time")
    val startTime: String?,
    // 小艺数据源AP回流url失效时间
    @Json(name = "end_time")
    val endTime: String?,
    // 小艺数据源AP回流值
    @Json(name = "limit_ratio")
    val radio: String?,
)

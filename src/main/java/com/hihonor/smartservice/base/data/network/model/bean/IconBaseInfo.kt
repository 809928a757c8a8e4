package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Icon信息
 *
 * @property serviceId 服务Id
 * @property serviceUid 服务uid
 * @property pState 服务状态
 * @property cpId 合作商ID
 * @property iconSize icon图标的尺寸大小
 * @property tags tag信息
 * @property categoryInfo 分类信息
 */
@JsonClass(
    generateAdapter = true,
)
/**
 * Every field is optional and defaults to null, so an empty JSON object yields an instance with
 * all nulls.
 */
public data class IconBaseInfo(
    @Json(name = "serviceId") public val serviceId: String? = null,
    @Json(name = "serviceUid") public val serviceUid: String? = null,
    @Json(name = "pState") public val pState: String? = null,
    @Json(name = "cpId") public val cpId: String? = null,
    @Json(name = "iconSize") public val iconSize: String? = null,
    @Json(name = "tags") public val tags: List<String>? = null,
    @Json(name = "categoryInfo") public val categoryInfo: IconCategoryInfo? = null,
)

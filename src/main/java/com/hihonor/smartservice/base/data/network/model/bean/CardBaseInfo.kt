package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * 卡片基础信息
 *
 * @property cardId 卡片标识
 * @property cardUid 卡片UID
 * @property cardSize 卡片尺寸标识
 * @property serviceId 服务标识
 * @property serviceUid 服务UID
 * @property pState 产品级别
 * @property previewType 预览方式
 */
@JsonClass(generateAdapter = true)
data class CardBaseInfo(
    @JsonName(name = "cardId")
    val cardId: String? = null,

    @JsonName(name = "cardUid")
    val cardUid: String? = null,

    @JsonName(name = "cardSize")
    val cardSize: String? = null,

    @JsonName(name = "serviceId")
    val serviceId: String? = null,

    @JsonName(name = "serviceUid")
    val serviceUid: String? = null,

    @JsonName(name = "pState")
    val pState: String? = null,

    @JsonName(name = "previewType")
    val previewType: String? = null
)

package com.hihonor.smartservice.base.data.network.model.bean.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 位置信息
 */
@JsonClass(generateAdapter = true)
data class LocInfo (
        /**
         * 位置类型
         */
        @Json(name = "locType")
        val locType: String? = null,
        /**
         * 位置索引值
         */
        @Json(name = "locIndex")
        val locIndex: Int? = null,
        /**
         * 位置键值
         */
        @Json(name = "locKey")
        val locKey: String? = null,
        /**
         * 位置行值
         */
        @Json(name = "rowIndex")
        val rowIndex: String? = null,
        /**
         * 位置列值
         */
        @Json(name = "colIndex")
        val colIndex: String? = null
)

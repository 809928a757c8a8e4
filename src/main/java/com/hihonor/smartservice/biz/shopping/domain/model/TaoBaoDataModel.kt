package com.hihonor.smartservice.biz.shopping.domain.model

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * taobao 数据对象封装
 */
@JsonClass(generateAdapter = true)
data class TaoBaoDataModel(
    @JsonName(name = "aggBizBody")
    val aggBizBody: AggBizBody?
)

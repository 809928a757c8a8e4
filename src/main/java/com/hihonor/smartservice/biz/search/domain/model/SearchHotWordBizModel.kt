/*
 * Describes search hot-word business data: base info, presentation info, recommended words, link
 * info and an untyped service list.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.hihonor.smartservice.base.data.network.model.bean.BaseInfo
import com.hihonor.smartservice.base.data.network.model.bean.LinkListInfo
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Every property is nullable and defaults to null, so an absent key leaves its value null.
 */
@JsonClass(generateAdapter = true)
data class SearchHotWordBizModel(
    @JsonName(name = "baseInfo")
    var baseInfo: BaseInfo? = null,//基本信息
    @JsonName(name = "presentInfo")
    var presentInfo: SearchPresentationInfo? = null, //服务卡片展示信息数据模型
    @JsonName(name = "recommendWordList")
    val recommendWordList: List<RecommendWords>? = null,  // 推荐词列表
    @JsonName(name = "linkInfo")
    val linkInfo: LinkListInfo? = null,   // 链接信息列表
    @JsonName(name = "serviceList")
    var serviceList: List<Any>? = null
)

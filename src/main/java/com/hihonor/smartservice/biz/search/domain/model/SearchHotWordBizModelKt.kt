/*
 * Turns a search hot-word response into the list of entities that get stored. Each recommended
 * word yields one entity, and every such entity carries JSON copies of the shared base info,
 * presentation info and service list. A single fallback entity is added when there are no words
 * but presentation info exists. With neither, the result is empty.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.biz.search.data.enetity.SearchHotWordEntity
import com.hihonor.smartservice.biz.search.data.enetity.getLinkByType

/**
 * 搜索热词服务接口返回模型转换
 *
 * 此处的逻辑主要是：from SearchHotWordBizModel to SearchHotWordEntity
 * 其中部分字段是转换成json格式保存
 */
fun SearchHotWordBizModel.toHotWordEntityList(): List<SearchHotWordEntity> {
    val entityList = mutableListOf<SearchHotWordEntity>()
    // A null or empty recommendWordList adds nothing here, and both cases lead to the fallback
    // check below. A null hotWordId becomes an empty string.
    recommendWordList?.forEach { recommendWords ->
        entityList.add(
            SearchHotWordEntity(
                hotWordId = recommendWords.hotWordId.orEmpty(),
                baseInfoStr = baseInfo?.toJson(),
                presentInfoStr = presentInfo?.toJson(),
                serviceListStr = try {
                    // A serializer failure is logged and stored as an empty string, so one bad
                    // service list does not stop the conversion.
                    MoshiUtils.getAdapter(List::class.java).toJson(serviceList) ?: ""
                } catch (e: Exception) {
                    Logger.e("MoshiUtils", "toJson,error Exception!$e")
                    ""
                },
                title = recommendWords.title,
                startPageUrl = recommendWords.startPageUrl,
                h5Url = recommendWords.h5Url
            )
        )
    }

    // 没有热词时，使用展示信息中的默认文案
    if (entityList.isEmpty() && presentInfo != null) {
        entityList.add(
            SearchHotWordEntity(
                hotWordId = "default_search_word",
                baseInfoStr = baseInfo?.toJson(),
                presentInfoStr = presentInfo?.toJson(),
                serviceListStr = try {
                    MoshiUtils.getAdapter(List::class.java).toJson(serviceList) ?: ""
                } catch (e: Exception) {
                    Logger.e("MoshiUtils", "toJson,error Exception!$e")
                    ""
                },
                title = presentInfo?.defaultDisplayText
            ).apply {
                // When links are present, linkList entries of type 1 fill h5Url and entries of
                // type 2 fill startPageUrl, and they are set after the entity is built.
                if (linkInfo == null) {
                    // 默认文案没有配链接兜底逻辑
                    buildDefaultLink()
                } else {
                    // 默认文案直接使用后台返回的链接
                    h5Url = getLinkByType(1, linkInfo?.linkList)
                    startPageUrl = getLinkByType(2, linkInfo?.linkList)
                }
            }
        )
    }
    // When the fallback ran, the list holds exactly that one default entry.
    return entityList
}

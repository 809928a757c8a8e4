/*
 * Converts between stored ad entities and SEARCH_AD search items, carrying each entity's exposure
 * duration and start time into the item.
 */
@file:JvmName("SearchAdEntityKt")

package com.hihonor.smartservice.biz.search.data.enetity

import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean

import unnamed.SearchDataType

fun anEntityToItemBean(adEntity: SearchAdEntity): SearchItemBean {
    val searchItemBean =
        SearchItemBean(dataType = SearchDataType.SEARCH_AD)
    // The item holds the entity object itself, so changes made through either one are shared.
    searchItemBean.adResourceModel = adEntity
    searchItemBean.exposeTotalTime = adEntity.exposeDuration
    searchItemBean.startExposeTime = adEntity.exposureStartTime
    return searchItemBean
}

/**
 * Items without an ad model are skipped, and a null list gives an empty list. The items' exposure
 * fields are not copied back into the entities.
 */
fun itemBeanListToAdEntityList(itemBean: List<SearchItemBean>?): MutableList<SearchAdEntity> {
    val adEntities = mutableListOf<SearchAdEntity>()
    itemBean?.forEach {
        it.adResourceModel?.let { adResource ->
            adEntities.add(adResource)
        }
    }
    return adEntities
}

fun adEntityListToItemBeanList(adEntities: List<SearchAdEntity>?): List<SearchItemBean> {
    return adEntities?.map {
        anEntityToItemBean(it)
    } ?: listOf()
}

package com.hihonor.smartservice.biz.search.data.enetity

import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.squareup.moshi.JsonClass
import unnamed.SearchDataType

/**
 * Moshi codegen generates SearchNewsEntityJsonAdapter from this class. Adding, removing or
 * reordering parameters changes the default-constructor signature the adapter looks up.
 */
@JsonClass(generateAdapter = true)
data class SearchNewsEntity(
    val contentId: String,
    val infoId: String,
    val title: String,
    val tag: String,
    val appDeepLink: String,
    val logInfo: String,
    val cpId: String,
    val cpRequestId: String,
    val appMinVersion: String,
    val appName: String,
    val appPkgName: String,
    val categoryId: String,
    val exposeCount: Int = 0,
    val clickCount: Int = 0,
    val cacheTime: Long = 0L,
    val requestId: String? = null,
    val muid: String ? = null,
    val uuidType: String? = null,
    val isShowing: Boolean = false,
    val exposeDuration: Long = 0L,
    val exposureStartTime: Long = 0L,
)

fun newsEntityToItemBeanList(listEntity: List<SearchNewsEntity>): List<SearchItemBean> {
    val itemBean = mutableListOf<SearchItemBean>()
    for (item in listEntity) {
        itemBean.add(item.toDomainModel())
    }
    return itemBean
}

/**
 * A null list yields an empty list. Beans with no newsData are dropped, so the result can be
 * shorter than the input.
 */
fun newsItemBeanToEntityList(itemBean: List<SearchItemBean>?): List<SearchNewsEntity> {
    val listEntity = mutableListOf<SearchNewsEntity>()
    itemBean?.forEach()
    { bean ->
        bean.newsData?.let { it -> listEntity.add(it) }
    }
    return listEntity
}

/**
 * Wraps this entity as a SEARCH_NEWS item, so newsItemBeanToEntityList can recover it.
 */
fun SearchNewsEntity.toDomainModel(): SearchItemBean {
    val itemBean = SearchItemBean(SearchDataType.SEARCH_NEWS)
    itemBean.newsData = this
    return itemBean
}

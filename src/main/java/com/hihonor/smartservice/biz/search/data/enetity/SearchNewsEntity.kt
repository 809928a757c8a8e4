/*
 * Stores news search results as rows of the search_news_list table, also read from JSON by Moshi,
 * and converts them to and from the generic SearchItemBean list item. Converting to SearchItemBean
 * wraps each entity with the SEARCH_NEWS type, and converting back reads each bean's newsData.
 */
package com.hihonor.smartservice.biz.search.data.enetity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import unnamed.SearchDataType

/**
 * contentId is the Room primary key and defaults to an empty string, so rows that share a
 * contentId map to the same key.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "search_news_list")
data class SearchNewsEntity(
    @PrimaryKey var contentId: String = "",
    @Json(name = "infoId")
    val infoId: String = "",

    @Json(name = "title")
    val title: String = "",

    @Json(name = "tag")
    val tag: String = "0",

    @Json(name = "appDeepLink")
    val appDeepLink: String = "",

    @Json(name = "logInfo")
    val logInfo: String = "",

    @Json(name = "cpId")
    val cpId: String = "",

    @Json(name = "cpRequestId")
    val cpRequestId: String = "",

    var appMinVersion: String = "",

    var appName: String = "",
    var appPkgName: String = "",

    var categoryId: String = "",
    var exposeCount: Int = 0,
    var clickCount: Int = 0,
    var cacheTime: Long = 0,
    var requestId: String? = null,
    var muid: String? = null,
    var uuidType: String? = null,
    var isShowing: Boolean = false,
    var exposeDuration: Long = 0,
    var exposureStartTime: Long = 0
) {
    // The tag may be a numeric string; non-numeric tags yield null
    fun getTagInt(): Int? {
        // Parsing as a double first, then truncating, gives "3.0" → 3 and "2.7" → 2, while "abc"
        // gives null; the default "0" gives 0.
        return tag.toDoubleOrNull()?.toInt()
    }

}

/**
 * Order is kept, and an empty input gives an empty list.
 */
fun newsEntityToItemBeanList(listEntity: List<SearchNewsEntity>): List<SearchItemBean> {
    val itemBean = mutableListOf<SearchItemBean>()
    for (item in listEntity) {
        itemBean.add(item.toDomainModel())
    }
    return itemBean
}

/**
 * A null list gives an empty result, and beans whose newsData is null are skipped, so the output
 * can be shorter than the input.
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
 * Sets the entity as the new bean's newsData.
 */
fun SearchNewsEntity.toDomainModel(): SearchItemBean {
    val itemBean = SearchItemBean(SearchDataType.SEARCH_NEWS)
    itemBean.newsData = this
    return itemBean
}

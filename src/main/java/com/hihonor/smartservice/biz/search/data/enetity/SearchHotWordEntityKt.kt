/*
 * Reads H5 or native link strings out of LinkItemInfo lists and converts between
 * SearchHotWordEntity and SearchItemBean. Converting to beans wraps each entity as a
 * DataType.SEARCH_WORD bean, and converting back unwraps hotWordModel.
 */
@file:JvmName("SearchHotWordEntityKt")

package com.hihonor.smartservice.biz.search.data.enetity

import com.hihonor.smartservice.base.data.network.model.bean.LinkItemInfo
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean

import unnamed.DataType

/**
 * description: 从链接模型(LinkItemInfo)集合里面，获取H5或NA对应链接的字段值
 *
 * @param token    H5/NA标志(H5=1, NA=2)
 * @param linkList 链接模型集合
 * @return 返回H5或NA对应链接的字段值, 不存在时为空字符串
 */
fun getLinkByType(token: Int, linkList: List<LinkItemInfo>?): String {
    // Only the first item whose linkType equals token is used, and later duplicates are ignored.
    // Example: token 2 with items of types 1 and 2 picks the type-2 item and returns its
    // nativeParam.deepLink.
    val itemInfo: LinkItemInfo? = linkList?.find { it.linkType?.equals(token) == true }
    return when (token) {
        1 -> {
            itemInfo?.h5Param?.deepLink ?: ""
        }

        2 -> {
            itemInfo?.nativeParam?.deepLink ?: ""
        }

        else -> ""
    }
}

/**
 * description: 数据转换. 热词实体类 -> 搜索结果集模型对象
 */
fun SearchHotWordEntity.hotWordEntityToItemBean(): SearchItemBean {
    return SearchItemBean(DataType.SEARCH_WORD).apply {
        hotWordModel = this@hotWordEntityToItemBean
    }
}

fun hotWordListToItemBeanList(hotWordList: List<SearchHotWordEntity>): List<SearchItemBean> {
    return hotWordList.map {
        it.hotWordEntityToItemBean()
    }
}

/**
 * A null receiver gives an empty list. Beans whose hotWordModel is null are skipped, so the result
 * can be shorter than the input.
 */
fun List<SearchItemBean>?.itemBeanListToHotWordList(): List<SearchHotWordEntity> {
    return mutableListOf<SearchHotWordEntity>().apply {
        this@itemBeanListToHotWordList?.forEach {
            it.hotWordModel?.let { it1 ->
                add(
                    it1
                )
            }
        }
    }
}

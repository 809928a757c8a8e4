/*
 * Converts between operation entities and search list items of type SEARCH_OPERATION. The forward
 * direction wraps each entity in its own bean. The reverse direction keeps only beans whose
 * opMgrModel is non-null, so other items drop out. Both directions turn a null list into an empty
 * result.
 */
@file:JvmName("SearchOpMgrEntityKt")

package com.hihonor.smartservice.biz.search.data.enetity

import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import java.util.ArrayList
import unnamed.SearchDataType

fun opMgrEntityListToItemBeanList(list: List<SearchOpMgrEntity>?): List<SearchItemBean> {
    return if (list != null) {
        // The list is pre-sized to the input size because every entity produces exactly one bean.
        val result = ArrayList<SearchItemBean>(list.size)
        for (entity in list) {
            result.add(opMgrEntityToItemBean(entity))
        }
        result
    } else {
        emptyList()
    }
}


fun itemBeanListToOpMegEntityList(list: List<SearchItemBean>?): List<SearchOpMgrEntity> {
    val result = mutableListOf<SearchOpMgrEntity>()
    list?.forEach {
        it.opMgrModel?.let { opMgrModel -> result.add(opMgrModel) }
    }
    return result
}

fun opMgrEntityToItemBean(entity: SearchOpMgrEntity): SearchItemBean {
    return SearchItemBean(SearchDataType.SEARCH_OPERATION).apply {
        opMgrModel = entity
    }
}

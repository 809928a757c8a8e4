/*
 * Flattens a SearchAggContentModel into one list of SearchItemBean, with word items first and
 * operation items after, each marked with the given preset flag. Operation entries are untyped, so
 * each one is re-serialized to JSON and parsed as UniformModel to obtain an id. The JSON text
 * itself is what the entity keeps.
 */
@file:JvmName("SearchAggContentModelKt")

package com.hihonor.smartservice.biz.search.domain.model

import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.UniformModel
import com.hihonor.smartservice.biz.search.data.enetity.SearchOpMgrEntity
import unnamed.SearchDataType

fun SearchAggContentModel.toItemBeanList(isPreset: Boolean):List<SearchItemBean> {
    // When both sections are null or empty, the result is an empty list, never null.
    val hotList = mutableListOf<SearchItemBean>()
    searchInputBiz?.let { bizModel ->
        bizModel.toHotWordEntityList()?.forEach { wordEntity ->
            val searchItem = SearchItemBean(SearchDataType.SEARCH_WORD)
            searchItem.isPresetData = isPreset
            searchItem.hotWordModel = wordEntity
            hotList.add(searchItem)
        }
    }
    managerRecoBiz?.forEach { any ->
        val opStr =  MoshiUtils.toJson(any)
        val uniform = MoshiUtils.fromJson(opStr, UniformModel::class.java)
        // Fall back to the model's hash (0 when absent) if no unique id is given
        val uniformId = (uniform?.baseInfo?.uniqueId ?: uniform.hashCode()).toString()
        val opMgrEntity = SearchOpMgrEntity(uniformId, opStr)
        val searchItem = SearchItemBean(SearchDataType.SEARCH_OPERATION)
        searchItem.isPresetData = isPreset
        searchItem.opMgrModel = opMgrEntity
        hotList.add(searchItem)
    }
    return hotList
}

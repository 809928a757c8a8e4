/*
 * Holds separate ad, operation and news lists of search items, plus an optional hot-word item, and
 * builds from them the list a search card shows. setDataByType fills the lists. getSearchShowData
 * then uses the recommend flag to choose one of two layouts: an input marker followed by three
 * news items, or the hot word followed by up to two ad or operation items. Every read goes through
 * getDataListByType, which returns copies, so callers never change the stored lists. Ads drop out
 * whenever the recommend switch is off.
 */
package com.hihonor.smartservice.biz.search.domain.model

import com.hihonor.servicecore.utils.config.BuildConfigEx
import unnamed.SearchDataType
import unnamed.SearchDataType.SEARCH_AD
import unnamed.SearchDataType.SEARCH_HONOR_INPUT
import unnamed.SearchDataType.SEARCH_NEWS
import unnamed.SearchDataType.SEARCH_OPERATION
import unnamed.SearchLogger
import unnamed.SearchRecommendManager

class SearchCardData {
    private val adDataItemList = mutableListOf<SearchItemBean>()
    private val opMgrItemList = mutableListOf<SearchItemBean>()
    private val newsItemList = mutableListOf<SearchItemBean>()
    var hotWordItem: SearchItemBean? = null

    /**
     * Returns a snapshot copy for each stored type. Ads yield an empty list while the recommend
     * switch is off, and any other type always yields an empty list.
     */
    private fun getDataListByType(dataType: SearchDataType): List<SearchItemBean> {
        return when (dataType) {
            SEARCH_AD -> {
                if (SearchRecommendManager.isRecommendSwitchOn()) {
                    adDataItemList.toList()
                } else {
                    mutableListOf<SearchItemBean>()
                }
            }

            SEARCH_OPERATION -> opMgrItemList.toList()
            SEARCH_NEWS -> newsItemList.toList()
            else -> {
                mutableListOf()
            }
        }
    }

    /**
     * 获取广告和运营位数据
     */
    internal fun getAdAndManageUIData(): List<SearchItemBean> {
        val adDataList = getDataListByType(SEARCH_AD)
        val opMgrDataList = getDataListByType(SEARCH_OPERATION)
        val sourceList = mutableListOf<SearchItemBean>()
        // Fills two slots. With no ads it takes the first two operation items; with two or more
        // ads it takes the first two ads; with one ad it takes that ad plus the first operation
        // item. For example, 1 ad and 3 operation items give [ad, op0].
        if (adDataList.isEmpty()) {
            sourceList.addAll(opMgrDataList.take(2))
        } else if (adDataList.size >= 2) {
            sourceList.addAll(adDataList.take(2))
        } else if (adDataList.size == 1) {
            val bean1 = adDataList.getOrNull(0)
            bean1?.let {
                sourceList.add(bean1)
            }
            // With no operation item available, the result holds only the single ad and a warning
            // is logged.
            val bean2 = opMgrDataList.getOrNull(0)
            if (bean2 != null) {
                sourceList.add(bean2)
            } else {
                SearchLogger.warn(
                    "SEARCH_TAG_UI_REMOTEVIEW",
                    "getAdAndManageUIData opMgrDataList.getOrNull error "
                )
            }
        }
        SearchLogger.info(
            "SEARCH_TAG_UI_REMOTEVIEW",
            "getAdAndManageUIData adDataList = ${adDataList.size}, opMgrDataList = ${opMgrDataList.size}, sourceList = ${sourceList.size}"
        )
        return sourceList
    }

    internal fun getSearchNewsList(): List<SearchItemBean> {
        val newsDataList = getDataListByType(SEARCH_NEWS)
        SearchLogger.debug("SEARCH_TAG_UI_REMOTEVIEW newsDataList size:${newsDataList.size}")
        // All or nothing: 2 news items show nothing, while 5 show only the first 3.
        return if (newsDataList.size >= 3) newsDataList.take(3) else emptyList<SearchItemBean>()
    }

    /**
     * 获取最终展示的全量数据
     */
    internal suspend fun getSearchShowData(): List<SearchItemBean> {
        return mutableListOf<SearchItemBean>().apply {
            // With the flag on, only news is shown, with no hot word or ads. Inside the inner
            // apply, this is the news list, while add and addAll reach the outer result list. The
            // SEARCH_HONOR_INPUT marker is added only when news is present.
            if (SearchRecommendManager.isRecommendFlagEnabled()) {
                getSearchNewsList().apply {
                    if (isNotEmpty()) {
                        add(SearchItemBean(SEARCH_HONOR_INPUT))
                        addAll(this)
                    }
                }
            } else {
                // The hot word, if set, leads the list, followed by at most two ad or operation
                // items.
                hotWordItem?.let {
                    add(it)
                }
                addAll(getAdAndManageUIData())
            }
        }
    }

    fun setDataByType(dataType: SearchDataType, list: List<SearchItemBean>?) {
        // Null or empty input is ignored, so the data already stored for that type is kept rather
        // than cleared.
        if (list == null || list.isEmpty()) {
            return
        }

        // A non-empty list fully replaces the stored list for its type. Types other than ad,
        // operation and news are dropped.
        when (dataType) {
            SEARCH_AD -> {
                if (adDataItemList.isNotEmpty()) {
                    adDataItemList.clear()
                }
                adDataItemList.addAll(list)
            }

            SEARCH_OPERATION -> {
                if (opMgrItemList.isNotEmpty()) {
                    opMgrItemList.clear()
                }
                opMgrItemList.addAll(list)
            }

            SEARCH_NEWS -> {
                if (newsItemList.isNotEmpty()) {
                    newsItemList.clear()
                }
                newsItemList.addAll(list)
            }
            else -> {}
        }
    }

    override fun toString(): String {
        // With anonymised logging on, the hot word's content is reduced to a null check.
        return if (BuildConfigEx.isAnonLog()) {
            "SearchCardData hashCode: ${hashCode()}, adSize: ${adDataItemList.size}," +
                "opMgrSize: ${opMgrItemList.size}, newsSize: ${newsItemList.size}, hotWord is null:${hotWordItem == null}"
        } else {
            "SearchCardData hashCode: ${hashCode()}, adSize: ${adDataItemList.size}," +
                "opMgrSize: ${opMgrItemList.size}, newsSize: ${newsItemList.size}, hotWord: $hotWordItem"
        }
    }
}

/*
 * Stores one search hot word as a Room row keyed by hotWordId, with its base info, presentation
 * info and service list kept as JSON strings. The computed properties re-parse those strings with
 * Moshi on every read. When a source string is null they return null or an empty fallback.
 * buildDefaultLink takes the first service-list element, turns it into an operation resource, and
 * parses that resource's linkInfo to fill h5Url and startPageUrl. linkItemInfoList then rebuilds
 * link models from those two fields, so it shows the defaults only after buildDefaultLink has run.
 */
package com.hihonor.smartservice.biz.search.data.enetity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.BaseInfo
import com.hihonor.smartservice.base.data.network.model.bean.H5Param
import com.hihonor.smartservice.base.data.network.model.bean.LinkItemInfo
import com.hihonor.smartservice.base.data.network.model.bean.LinkListInfo
import com.hihonor.smartservice.base.data.network.model.bean.NativeParam
import com.hihonor.smartservice.biz.search.domain.model.InputServicesInfo
import com.hihonor.smartservice.biz.search.domain.model.SearchPresentationInfo

import unnamed.SearchLogger
import com.squareup.moshi.Types

/**
 * 搜索热词模型数据类
 *
 * @property baseInfoStr 基础信息(JSON字符串)
 * @property presentInfoStr 展示信息(JSON字符串)
 * @property serviceListStr 服务列表(JSON字符串)
 * @property startPageUrl NA页面的跳转链接
 * @property h5Url H5页面的跳转链接
 */
@Entity(tableName = "search_hot_word_list")
data class SearchHotWordEntity(
    @PrimaryKey
    var hotWordId: String = "",
    var baseInfoStr: String? = null,
    var presentInfoStr: String? = null,
    var serviceListStr: String? = null,
    var title: String? = null,
    var startPageUrl: String? = null,
    var h5Url: String? = null
) {
    /**
     * description: 构建默认的跳转链接, 包括H5页面和NA页面
     */
    fun buildDefaultLink() {
        // Reading firstOperationRes parses serviceListStr again through firstOpResourceStr. If
        // linkInfo or the parsed link list is null, getLinkByType sets both URLs to empty strings.
        val operationRes = firstOperationRes?.linkInfo
        // 从第一个运营资源的链接信息中解析出链接列表
        val linkListInfo =
            operationRes?.let { MoshiUtils.fromJson<LinkListInfo>(it, LinkListInfo::class.java) }
        // 1: H5链接, 2: NA链接
        h5Url = getLinkByType(1, linkListInfo?.linkList)
        startPageUrl = getLinkByType(2, linkListInfo?.linkList)
    }

    /**
     * 获取第一个opResource对象的完整字符串
     */
    val firstOpResourceStr: String get() {
        // Parses the list as untyped values so the first element stays whole and can be
        // re-serialized below without a model mapping. A null parse result becomes an empty list,
        // while a null serviceListStr leaves tempData null.
        val tempData = serviceListStr?.let { str ->
            MoshiUtils
                .fromJson<List<Any>>(
                    str,
                    Types.newParameterizedType(
                        MutableList::class.java,
                        Any::class.java
                    )
                )
                ?: mutableListOf()
        }
        // An empty or missing list gives null here, and that null is what gets passed to
        // MoshiUtils.toJson.
        val tempItem: Any? = tempData?.getOrNull(0)
        return MoshiUtils.toJson(tempItem)
    }

    /**
     *  获取热词的图片URL
     * @return 热词的图片URL
     */
    val hotWordImageUrl: String get() {
        // A null presentInfoStr, a null parse result or a null cpLogoUrl all fall back to an empty
        // string, and the empty string is logged as well.
        return (presentInfoStr?.let { str ->
            MoshiUtils.fromJson(str, SearchPresentationInfo::class.java)
        }?.cpLogoUrl ?: "").also {
            SearchLogger.log("HotWordData -> getHotWordImageUrl:$it")
        }
    }

    /**
     * description:获取服务信息列表
     *
     * @return serviceList
     */
    val inputServiceInfoList: MutableList<InputServicesInfo>? get() {
        // Unlike firstOpResourceStr, this maps every element to InputServicesInfo. A null
        // serviceListStr gives null, while a null parse result gives an empty list.
        return serviceListStr?.let { str ->
            MoshiUtils
                .fromJson<MutableList<InputServicesInfo>>(
                    str,
                    Types.newParameterizedType(
                        MutableList::class.java,
                        InputServicesInfo::class.java
                    )
                )
                ?: mutableListOf()
        }
    }

    /**
     * description: 构建H5和NA的跳转链接模型
     * @return 链接模型
     */
    val linkItemInfoList: MutableList<LinkItemInfo> get() {
        // Always returns exactly two items in fixed order: H5 (type 1), then native (type 2). Both
        // are added even when h5Url or startPageUrl is null, and the type numbers match the ones
        // getLinkByType reads.
        val linkList = mutableListOf<LinkItemInfo>()
        linkList.add(
            LinkItemInfo(
                linkType = 1,
                h5Param = H5Param(h5Url)
            )
        )
        linkList.add(
            LinkItemInfo(
                linkType = 2,
                nativeParam = NativeParam(deepLink = startPageUrl)
            )
        )
        return linkList
    }

    /**
     * description: 获取搜索信息的展示信息实体类
     *
     * @return SearchPresentationInfo 展示信息实体类
     */
    val searchPresentationInfo: SearchPresentationInfo? get() {
        return presentInfoStr?.let { str ->
            MoshiUtils
                .fromJson(
                    str,
                    SearchPresentationInfo::class.java
                )
        }
    }

    /**
     * description: 获取基本信息对象
     *
     * @return baseInfo
     */
    val baseInfo: BaseInfo? get() {
        // Parsed anew on each access, so changes to baseInfoStr show up immediately. A null string
        // gives null.
        return baseInfoStr?.let { str ->
            MoshiUtils.fromJson(str, BaseInfo::class.java)
        }
    }

    /**
     * 获取第一个opResource对象
     */
    val firstOperationRes get() = HosGlobal.createOperationResource(firstOpResourceStr)
}

/*
 * Stores one search operation record as a Room row keyed by uniqueId, with its raw JSON kept in
 * resource, and derives display fields from that JSON. The four getters read the cached
 * uniformModel and choose banner or icon fields by source type. The two boolean checks instead
 * build an operation resource from the same JSON on every call.
 */
package com.hihonor.smartservice.biz.search.data.enetity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.UniformModel
import com.squareup.moshi.JsonClass
import unnamed.SearchLogger

/**
 * Moshi generates SearchOpMgrEntityJsonAdapter for this class, and Room maps both constructor
 * parameters to columns of search_opmgr_list.
 */
@JsonClass(generateAdapter = true )
@Entity(tableName = "search_opmgr_list")
data class SearchOpMgrEntity (@PrimaryKey var uniqueId : String = "", var resource : String?=null){
    // Parsed lazily from the stored JSON resource; not persisted
    @delegate:Ignore
    val uniformModel by lazy {
        // Kotlin lazy runs this once on first access, so changing resource afterwards does not
        // refresh the parsed model.
        resource?.let {
            MoshiUtils.fromJson(it, UniformModel::class.java)
        }
    }
    fun getOpMgrBrandName(): String? {
        // Only a sourceType of exactly "banner" picks banner fields; any other value, or a null
        // model, takes the icon branch, which then yields null.
        val brandName = if(uniformModel?.baseInfo?.sourceType == "banner"){
            uniformModel?.bannerInfo?.bannerBaseInfo?.brand
        }else{
            uniformModel?.iconInfo?.presentInfo?.brandName
        }
        SearchLogger.logger.log("OperationManagerData -> getOpMgrBrandName:$brandName")
        // Returns null rather than an empty string, unlike the other getters, which apply orEmpty.
        return brandName
    }
    fun getOpMgrImageUrl(): String {
        val iconUrl = if(uniformModel?.baseInfo?.sourceType == "banner"){
            // For banners, coverPicUrl serves as both the image URL and the corner mark URL.
            uniformModel?.bannerInfo?.bannerBaseInfo?.coverPicUrl
        }else{
            uniformModel?.iconInfo?.presentInfo?.iconUrl
        }
        SearchLogger.logger.log("OperationManagerData -> getOpMgrImageUrl:$iconUrl")
        return iconUrl.orEmpty()
    }
    fun getOpMgrServiceName(): String {
        val name = if(uniformModel?.baseInfo?.sourceType == "banner"){
            // For banners, brand serves as both the brand name and the service name.
            uniformModel?.bannerInfo?.bannerBaseInfo?.brand
        }else{
            uniformModel?.iconInfo?.presentInfo?.serviceName
        }
        SearchLogger.logger.log("OperationManagerData -> getOpMgrServiceName:$name")
        return name.orEmpty()
    }
    fun getOpMgrCornerMarkUrl(): String {
        val cornerMarkUrl = if(uniformModel?.baseInfo?.sourceType == "banner"){
            uniformModel?.bannerInfo?.bannerBaseInfo?.coverPicUrl
        }else{
            uniformModel?.iconInfo?.presentInfo?.cornerMarkLargeUrl
        }
        SearchLogger.logger.log("OperationManagerData -> getOpMgrCornerMarkUrl:$cornerMarkUrl")
        return cornerMarkUrl.orEmpty()
    }
    fun isDownLoadApk(): Boolean {
        // A null resource returns false without calling HosGlobal; the resource is parsed again on
        // each call.
        val operationResource = resource?.let { HosGlobal.createOperationResource(it) }
        return operationResource !=null && operationResource.isDownloadAppInstalled()
    }

    fun isSupportRecall():Boolean{
        val operationResource = resource?.let { HosGlobal.createOperationResource(it) }
        return operationResource !=null && operationResource.isDownloadRecommend()
    }
}

/*
 * Stores one search advertisement as a Room row in search_ad_list, keeping the operation resource
 * as a raw string next to its exposure, click, cache and request data. On first read, HosGlobal
 * parses the string once into an OperationResource. Each display getter then reads bannerInfo when
 * resourceType is "banner" and iconInfo otherwise, and logs the value it picked. Link entries come
 * from the resource's linkInfo JSON, decoded with Moshi.
 */
package com.hihonor.smartservice.biz.search.data.enetity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.LinkItemInfo
import com.hihonor.smartservice.base.data.network.model.bean.LinkListInfo

import unnamed.SearchLogger

@Entity(tableName = "search_ad_list")
data class SearchAdEntity constructor(
    /**
     * Advertisement unique ID
     */
    @PrimaryKey
    var uniqueId: String = "",

    /**
     * Operational resource
     */
    var resource: String = "",

    /**
     * Exposure duration
     */
    var exposeDuration: Long = 0,

    /**
     * Click type
     */
    var clickType: Int? = 0,

    /**
     * Cache time
     */
    var cacheTime: Long? = 0,
    /**
     * Expiration time
     */
    var displayExpirationTime: Long? = -1,

    /**
     * Request ID
     */
    var requestId: String? = null,

    var muid: String? = null,

    var exposureStartTime: Long = 0
) {

    /**
     * Kept only in memory: Room neither stores nor restores it, so rows read back get the empty
     * default.
     */
    @Ignore
    var boothId: String? = ""

    /**
     * The delegate is ignored so Room does not try to map the lazy holder. The parse runs once on
     * first access, so assigning resource afterwards leaves the parsed value unchanged.
     */
    @delegate:Ignore
     val operationResource by lazy {
            HosGlobal.createOperationResource(resource)
    }
    /**
     * Banners report their brand and other types the icon brand name. Unlike the other getters,
     * this one returns null when the resource or field is missing.
     */
    val advBrandName: String?
        get() {
            val brandName = if (operationResource?.baseInfo?.resourceType == "banner"){
                operationResource?.bannerInfo?.brand
            }else{
                operationResource?.iconInfo?.brandName
            }
            SearchLogger.instance.log("AdvResource->getAdvBrandName:$brandName")
            return brandName
        }

    /**
     * For banners this is bannerPicUrl, the same value advImageUrl yields; a missing value becomes
     * an empty string.
     */
    val advCornerMarkUrl: String
        get() {
            val cornerMarkUrl = if (operationResource?.baseInfo?.resourceType == "banner"){
                operationResource?.bannerInfo?.bannerPicUrl
            }else{
                operationResource?.iconInfo?.cornerMarkUrl
            }
            SearchLogger.instance.log("AdvResource->getAdvCornerMarkUrl:$cornerMarkUrl")
            return cornerMarkUrl ?: ""

        }

    val advImageUrl: String
        get() {
            val imageUrl = if (operationResource?.baseInfo?.resourceType == "banner"){
                operationResource?.bannerInfo?.bannerPicUrl
            }else{
                operationResource?.iconInfo?.iconUrl
            }
            SearchLogger.instance.log("AdvResource->getAdvImageUrl:$imageUrl")
            return imageUrl ?: ""
        }


    /**
     * Banners reuse their brand as the service name; null becomes an empty string.
     */
    val advServiceName: String
        get() {
            val serviceName = if (operationResource?.baseInfo?.resourceType == "banner"){
                operationResource?.bannerInfo?.brand
            }else{
                operationResource?.iconInfo?.serviceName
            }
            SearchLogger.instance.log("AdvResource->getAdvServiceName:$serviceName")
            return serviceName ?: ""
        }
    /**
     * Returns an empty list when there is no resource or no linkInfo, or when Moshi yields no
     * object or no linkList.
     */
    fun getLinkItemInfoList(): List<LinkItemInfo> {
        operationResource?.linkInfo?.let { link ->
            return MoshiUtils.fromJson(link, LinkListInfo::class.java)?.linkList ?: emptyList()
        }
        return emptyList()
    }
}

/*
 * Keeps process-wide exposure state for a shopping widget that shows advertisement cells first and
 * then a shopping list, and reports exposures through ShopTrackerHelper. setShoppingData resets
 * the state and starts either the ad path or the list path. Later calls compare adIndex with the
 * ad count to tell which phase is current: when adIndex equals the size, the ads are finished.
 * Each reporting method sets cellType before it builds JSON, because the builders read it, and
 * every array holds one entry per widget ID.
 */
package unnamed

import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.data.network.model.bean.space.AdInfo
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import com.hihonor.smartservice.biz.shopping.domain.model.ShopADResourceInfo
import com.hihonor.smartservice.biz.shopping.domain.model.ShoppingModel
import org.json.JSONArray
import org.json.JSONObject

object ShoppingAdWidgetCache {
    /**
     * Position of the current ad; reportShoppingListOnLoad sets it to the ad count when the list
     * phase starts.
     */
    var adIndex = 0
    /**
     * Set when an ad exposure starts; reportAdAtIndex reports the time elapsed since this value.
     */
    var loadStartTime = 0L
    /**
     * Written into every built cell JSON: "5" while ads are reported, "1" for shopping items.
     */
    var cellType = "-1"
    var adResourceList: List<ShopADResourceInfo>? = null
    var shoppingModel: ShoppingModel? = null

    fun setShoppingData(
        shoppingModel: ShoppingModel?,
        adResourceList: List<ShopADResourceInfo>?,
        appWidgetIds: IntArray
    ) {
        adIndex = 0
        // Stores a copy, so later changes to the caller's list cannot shift the indexes.
        this.adResourceList = adResourceList?.toList()
        this.shoppingModel = shoppingModel
        // With ads present, exposure starts at the first ad; otherwise the list path runs and
        // moves adIndex to the ad count.
        if (!adResourceList.isNullOrEmpty()) {
            reportAdFromIndex(adIndex, appWidgetIds)
        } else {
            reportShoppingListOnLoad(appWidgetIds)
        }
    }

    fun clearAdExposure() {
        // Nothing is reported without ads. Example: with three ads, adIndex 1 sends the second
        // ad's monitor, and adIndex 3 means the ads are finished, so nothing is sent.
        val resourceList = this.adResourceList ?: return
        if (resourceList.isEmpty()) return
        val adListSize = adResourceList?.size
        val resourceInfo = adResourceList?.getOrNull(adIndex)
        if (adIndex != adListSize) {
            ShopTrackerHelper.reportAdMonitor(resourceInfo?.operationResource)
        }
    }

    /**
     * Starts an ad exposure: the event carries duration 0 and loadStartTime is reset, so later
     * reportAdAtIndex calls measure from this point.
     */
    fun reportAdFromIndex(startIndex: Int, appWidgetIds: IntArray) {
        adIndex = startIndex
        val adListSize = adResourceList
        val adList = adResourceList
        // Returns when there are no ads, the index is beyond the size, or there are no widgets; an
        // index equal to the size passes, and getOrNull then yields a null adInfo.
        if (adListSize.isNullOrEmpty() || (adList?.size
                ?: 0) < startIndex || !appWidgetIds.isNotEmpty()
        ) return
        cellType = "5"
        val adInfo = adResourceList?.getOrNull(startIndex)
        ShopTrackerHelper.recordExposureEvent(
            adInfo?.operationResource,
            0,
            "-1"
        )
        loadStartTime = System.currentTimeMillis()

        // One entry per widget, so the count passed on equals the number of widgets.
        val adMonitorInfoArray = buildAdArray(adInfo, appWidgetIds)
        ShopTrackerHelper.reportCellsExposure(
            "-1",
            adMonitorInfoArray,
            adMonitorInfoArray.length(),
            appWidgetIds.size
        )
    }

    /**
     * Continues after the load: with ads left it reports the current ad with elapsed time,
     * otherwise the shopping list; both branches need items and widgets.
     */
    fun reportPendingAds(appWidgetIds: IntArray) {
        val shoppingModel = shoppingModel
        if (shoppingModel != null && !shoppingModel.shoppingItemsList.isNullOrEmpty() && appWidgetIds.isNotEmpty()) {
            val sizeAd = adResourceList?.size ?: 0
            if (adIndex != sizeAd) {
                reportAdAtIndex(adIndex, appWidgetIds)
            } else {
                reportShoppingList(appWidgetIds)
            }
        }
    }

    /**
     * The parameter chooses the ad, but buildAdArray writes the field adIndex as curIndex.
     */
    fun reportAdAtIndex(adIndex: Int, appWidgetIds: IntArray) {
        // 设置标记，检查AD能否被曝光
        val hasExposureOpen =
            WidgetExposureChecker.isWidgetExposureEnabled() && appWidgetIds.isEmpty()

        val adListSize = adResourceList
        val adList = adResourceList
        // Also skips when exposure checking is enabled and no widget IDs are given.
        if (adListSize.isNullOrEmpty() || (adList?.size
                ?: 0) < adIndex || hasExposureOpen
        ) return
        cellType = "5"
        val adInfo = adResourceList?.getOrNull(adIndex)
        // The duration is the time since the last reportAdFromIndex call; for example, a start at
        // 1000 ms and a call at 1800 ms give 800.
        ShopTrackerHelper.recordExposureEvent(
            adInfo?.operationResource,
            System.currentTimeMillis() - loadStartTime,
            "0"
        )

        val adMonitorInfoArray = buildAdArray(adInfo, appWidgetIds)
        ShopTrackerHelper.reportCellsExposure(
            "0",
            adMonitorInfoArray,
            adMonitorInfoArray.length(),
            appWidgetIds.size
        )
    }

    /**
     * Reports the items with a count argument of 0, uses the same skip rule as reportAdAtIndex,
     * and leaves adIndex unchanged.
     */
    fun reportShoppingList(appWidgetIds: IntArray) {
        // 设置标记，检查购物清单能否被曝光
        val checkExposure =
            WidgetExposureChecker.isWidgetExposureEnabled() && appWidgetIds.isEmpty()
        if (shoppingModel == null || shoppingModel?.shoppingItemsList.isNullOrEmpty() || checkExposure) return
        cellType = "1"

        val cellInfoArray = buildItemArray(shoppingModel?.shoppingItemsList, appWidgetIds)
        ShopTrackerHelper.reportCellsExposure(
            "0",
            cellInfoArray,
            0,
            appWidgetIds.size
        )
    }

    /**
     * Restart variant of reportPendingAds: remaining ads go through reportAdFromIndex, which
     * resets the timer, and finished ads go through reportShoppingListOnLoad.
     */
    fun reportShoppingItems(appWidgetIds: IntArray) {
        val shoppingModel = shoppingModel
        if (shoppingModel != null && !shoppingModel.shoppingItemsList.isNullOrEmpty() && appWidgetIds.isNotEmpty()) {
            val sizeAd = adResourceList?.size ?: 0
            if (sizeAd != adIndex) {
                reportAdFromIndex(adIndex, appWidgetIds)
            } else {
                reportShoppingListOnLoad(appWidgetIds)
            }
        }
    }

    /**
     * Entries are ordered by widget: two widgets and three items give six entries, the first
     * widget's items and then the second's, each with its item index.
     */
    fun buildItemArray(
        shoppingItemsList: List<ShoppingItemsEntity>?,
        appWidgetIds: IntArray
    ): JSONArray {
        val listInfoArray = JSONArray()
        for (appWidgetId in appWidgetIds) {
            shoppingItemsList?.forEachIndexed { index, shoppingItem ->
                listInfoArray.put(buildItemJson(shoppingItem, index, appWidgetId))
            }
        }
        return listInfoArray
    }

    /**
     * Repeats the same ad once per widget, taking curIndex from the current adIndex field.
     */
    fun buildAdArray(adInfo: ShopADResourceInfo?, appWidgetIds: IntArray): JSONArray {
        val adMonitorInfoArray = JSONArray()
        for (appWidgetId in appWidgetIds) {
            adMonitorInfoArray.put(buildAdJson(adInfo, adIndex, appWidgetId))
        }
        return adMonitorInfoArray
    }

    fun reportShoppingListOnLoad(appWidgetIds: IntArray) {
        // Marks the ad phase finished before any check, so even an early return leaves adIndex at
        // the ad count.
        adIndex = adResourceList?.size ?: 0
        val checkExposure =
            shoppingModel == null || shoppingModel?.shoppingItemsList.isNullOrEmpty()
        // Needs a network connection, at least one item and at least one widget.
        if (!NetworkMonitor.isConnected() || checkExposure || !appWidgetIds.isNotEmpty()) return
        cellType = "1"

        val cellInfoArray = buildItemArray(shoppingModel?.shoppingItemsList, appWidgetIds)
        ShopTrackerHelper.reportExposureMonitor(
            shoppingModel?.shoppingItemsList,
            "-1",
            cellInfoArray,
            0,
            appWidgetIds.size
        )
    }

    /**
     * Exceptions from put are swallowed, so a partly filled object can be returned.
     */
    fun buildItemJson(
        shoppingItem: ShoppingItemsEntity?,
        index: Int,
        appWidgetId: Int
    ): JSONObject {
        val jsonObject = JSONObject()
        val adListSize = adResourceList?.size ?: 0
        try {
            jsonObject.put("widgetId", appWidgetId)
            jsonObject.put("curIndex", index)
            jsonObject.put("cellType", cellType)
            // setSize counts every ad plus one list cell; for example, two ads give 3.
            jsonObject.put("setSize", adListSize + 1)

            // cellInfo is stored as JSON text, not as a nested object.
            jsonObject.put("cellInfo",
                JSONObject().apply {
                    put("cellName", shoppingItem?.name)
                }.toString()
            )

        } catch (e: Exception) {
        }
        return jsonObject
    }

    /**
     * Missing ad fields fall back to empty strings, while sourceType and repoInfo stay null when
     * the source is absent; exceptions are swallowed as in buildItemJson.
     */
    fun buildAdJson(
        adInfo: ShopADResourceInfo?,
        index: Int,
        appWidgetId: Int
    ): JSONObject {
        val adListSize = adResourceList?.size ?: 0
        val jsonObject = JSONObject()
        try {
            jsonObject.put("widgetId", appWidgetId)
            jsonObject.put("curIndex", index)
            jsonObject.put("cellType", cellType)

            jsonObject.put(
                "sourceType",
                adInfo?.operationResource?.baseInfo?.resourceSource
            )
            jsonObject.put("setSize", adListSize + 1)
            jsonObject.put("bannerUid", adInfo?.operationResource?.baseInfo?.bannerUid ?: "")

            //广告信息字段
            val adInfost = AdInfo()
            adInfost.adId = adInfo?.operationResource?.businessInfo?.adId ?: ""
            adInfost.adUnitId = adInfo?.operationResource?.businessInfo?.adUnitId ?: ""
            adInfost.adReqId = adInfo?.operationResource?.businessInfo?.adRequestId ?: ""
            adInfost.resourceId = adInfo?.operationResource?.baseInfo?.uniqueId ?: ""
            adInfost.spaceCode = adInfo?.spaceCode ?: ""
            jsonObject.put("adInfo", adInfost.toJson())
            // In org.json, putting a null value leaves the key absent.
            jsonObject.put(
                "repoInfo",
                adInfo?.operationResource?.launchInfo?.reportInfo?.toJson()
            )
        } catch (e: Exception) {
        }
        return jsonObject
    }
}

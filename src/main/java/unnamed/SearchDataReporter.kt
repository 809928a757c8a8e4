/*
 * Builds exposure and search parameters from a list of search items, saves the search parameters
 * to shared preferences and sends the exposure payload for a widget. setDataToUser walks the items
 * once and fills shared lists through collectBeanIds. It then passes those lists to
 * putExposureParams and putSearchParams, which fill two separate maps. Last, it sends the payload
 * and reports the sequence id that the send returns.
 */
package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.data.network.model.bean.AdSourceBean
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.TrackItemInfo
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.utils.JsonUtils

object SearchDataReporter {
    val instance get() = this

    /**
     * Created on the first call to getSendHelper and reused for every later send.
     */
    private val sendHelperLazy = lazy {
        SendHelper()
    }

    fun getSendHelper(): SendHelper = sendHelperLazy.value

    /**
     * Sorts one item's ids into the caller's lists and skips ids that are empty. Items that repeat
     * produce duplicate entries.
     */
    fun collectBeanIds(
        bean: SearchItemBean,
        allServiceIds: MutableList<String>,
        adSourceList: MutableList<AdSourceBean>,
        uniqueIdList: MutableList<String>,
        adUnitIdList: MutableList<String>,
        contentIdList: MutableList<String?>,
    ) {
        if (bean.serviceId.isNotEmpty()) {
            allServiceIds.add(bean.serviceId)
        }
        // An ad entry is added for every search ad, even when its uniqueId or adUnitId is empty.
        if (bean.dataType == DataType.SEARCH_AD) {
            adSourceList.add(
                AdSourceBean(
                    bean.uniqueId,
                    bean.adBoothId,
                    bean.adBusinessInfoJson,
                    bean.adUnitId
                )
            )
        }
        // Content ids are kept only for news items, so the content id of any other item type is
        // dropped.
        if (bean.dataType == DataType.SEARCH_NEWS && bean.contentId.isNotEmpty()) {
            contentIdList.add(bean.contentId)
        }
        if (bean.uniqueId.isNotEmpty()) {
            uniqueIdList.add(bean.uniqueId)
        }
        if (bean.adUnitId.isNotEmpty()) {
            adUnitIdList.add(bean.adUnitId)
        }
    }

    /**
     * List values are written with toString, so service ids a and b are stored as the text "[a,
     * b]".
     */
    fun putExposureParams(
        map: LinkedHashMap<String, String>,
        allServiceIds: MutableList<String>,
        trackList: List<TrackItemInfo>,
        adSourceList: MutableList<AdSourceBean>,
        searchHotKey: String,
    ) {
        map["card_id"] = "103902"
        map["cell_ids"] = allServiceIds.toString()
        SearchLogger.info("setDataToUser0 trackList size:" + trackList.size)
        map["monitorInfo"] =
            JsonUtils.doMonitorToJson(MonitorInfo(trackList)).toString()
        map["ad_source"] =
            JsonUtils.doAdSourceToString(adSourceList)
        // A blank hot key leaves this key out, for example the empty default when no search word
        // item exists.
        if (!searchHotKey.isBlank()) {
            map["search_hot_key"] = searchHotKey
        }
        map["wake_up_id"] = SearchEventReporter.getWakeUpId()
    }

    fun putSearchParams(
        map: HashMap<String, Any>,
        allServiceIds: MutableList<String>,
        adSourceList: MutableList<AdSourceBean>,
    ) {
        // Unlike the exposure map, this map gets ad_source only when there is at least one ad.
        map["service_ids"] = allServiceIds.toString()
        if (adSourceList.isNotEmpty()) {
            map["ad_source"] =
                JsonUtils.doAdSourceToString(adSourceList)
        }
        map["wake_up_id"] = SearchEventReporter.getWakeUpId()
    }

    /**
     * Any exception is logged and swallowed, so the caller gets no failure signal, and nothing is
     * sent if building fails before the send.
     */
    suspend fun setDataToUser(
        context: Context,
        searchItemList: List<SearchItemBean>,
        widgetIds: IntArray,
    ) = try {
        val searchParams = HashMap<String, Any>()
        val allServiceIds = ArrayList<String>()
        val adSourceList = ArrayList<AdSourceBean>()
        val adUnitIdList = ArrayList<String>()
        val uniqueIdList = ArrayList<String>()
        val trackList = ArrayList<TrackItemInfo>()
        val contentIdList = ArrayList<String?>()
        var searchHotKey = ""
        // When several search word items exist, the hot word id of the last one wins.
        searchItemList.forEach { bean ->
            if (bean.dataType == DataType.SEARCH_WORD) {
                searchHotKey = bean.hotWordId
                searchParams["SEARCH_HOT_WORD_KEY"] = searchHotKey
            }
            bean.monitorInfo?.trackList?.forEach {
                // Only tracking entries of type impressions go into monitorInfo, and all other
                // types are ignored.
                if (it.eventType == "impressions") {
                    trackList.add(it)
                }
            }
            collectBeanIds(bean, allServiceIds, adSourceList, uniqueIdList, adUnitIdList, contentIdList)
        }
        // adv is 1 when at least one item is a search ad, so three items with one ad give 1.
        // Otherwise adv is 0.
        val adv = if (adSourceList.isNotEmpty()) 1 else 0
        val map = LinkedHashMap<String, String>()
        putExposureParams(map, allServiceIds, trackList, adSourceList, searchHotKey)
        putSearchParams(searchParams, allServiceIds, adSourceList)
        map["is_have_adv"] = adv.toString()
        map["update_time"] = System.currentTimeMillis().toString()
        // A lose reason is only added when no ads are present.
        if (adv == 0) {
            map["lose_adv_reason"] = AdLoseReason.getLoseReason().toString()
        }
        map["content_id"] = contentIdList.toString()
        SearchLogger.debug("adv uniqueIdList size = ${uniqueIdList.size}")
        // The ad flag is stored here as an Int, while the exposure map holds it as text.
        searchParams["SEARCH_ADV_KEY"] = adv
        // The search parameters are copied into a map typed for nullable values before they are
        // saved under a fixed key.
        SPUtils.saveDatas(context, "Search_data_keys", HashMap<String, Any?>(searchParams))
        // When widget exposure is enabled, an empty string is sent in place of the text of the
        // exposure map.
        val params = if (WidgetExposureChecker.isWidgetExposureEnabled()) "" else map.toString()
        val widgetPayload = WidgetExposureData("com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider", params)

        // The sequence id from the send is passed to the exposure report together with the same
        // payload.
        val sequenceId = getSendHelper().send(widgetPayload)
        SearchEventReporter.reportWidgetExposure(widgetIds, widgetPayload, sequenceId)
    } catch (e: Exception) {
        SearchLogger.error("setDataToUser exception: ${e.message}")
    }

}

/*
 * Fetches search card data from a remote service and reports click and show events for news items.
 * The service is resolved lazily on first use and then shared by every request. reportEvent takes
 * the muId and muId type from the item bean first and falls back to intent extras. It then builds
 * click logs from intent extras, or show logs from the bean, and posts them. The two fetch methods
 * build different aggregation parameters and post them under different card names, parsing the
 * body only when the result code is 1.
 */
package unnamed

import android.content.Intent
import android.os.Build

import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParam
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.ClickActionJson
import com.hihonor.smartservice.base.data.network.model.requset.InfoIdJson
import com.hihonor.smartservice.base.data.network.model.requset.LocInfoParam
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogClickJson
import com.hihonor.smartservice.base.data.network.model.requset.LogShowJson
import com.hihonor.smartservice.base.data.network.model.requset.ShowActionJson
import com.hihonor.smartservice.biz.search.domain.model.SearchAggBaseModel
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.biz.search.domain.model.toItemBeanList
import com.hihonor.smartservice.biz.search.domain.model.newsmodel.SearchNewsResponseJson
import com.hihonor.smartservice.utils.DeviceTypeUtil
import com.hihonor.smartservice.utils.RecLocationManager

class SearchRemoteRepositoryImpl :
    VideoRepository<Any?> {
    /**
     * The lazy delegate defers AppContainer.apiService() until the first request and reuses its
     * result afterwards.
     */
    private val serviceLazy = lazy { AppContainer.apiService() }

    private val remoteService get() = serviceLazy.value

    override suspend fun reportEvent(
        actionType: ActionType,
        data: Any?,
        activity: Intent?
    ) {
        SearchLogger.debug("reportHuoShanEvent actionType= ${actionType.code}")

        // Any data that is not a SearchItemBean, null included, becomes null here, so every
        // bean-derived field below falls back to its default.
        val itemBean = data as? SearchItemBean

        // The bean's muId wins when it is non-empty; otherwise the intent extra is used, and a
        // missing intent or extra leaves the id empty. For example, a bean muId of "" with an
        // extra of "abc" gives "abc".
        val muId = if (itemBean?.muId.isNullOrEmpty()) activity?.getStringExtra(APP_JUMP_DATA_MUID) ?: "" else itemBean?.muId ?: ""

        // Only non-empty ids are saved, so an empty fallback never overwrites a stored muId.
        if (muId.isNotEmpty()) {
            MuIdStore.save(muId)
        }

        // This stays null when neither the bean nor the intent supplies a value; the request below
        // then falls back to type 1.
        val muIdTypeStr = if (itemBean?.muIdType.isNullOrEmpty()) {
            activity?.getStringExtra(APP_JUMP_DATA_MUID_TYPE)
        } else {
            itemBean?.muIdType
        }

        SearchLogger.info("muidTypeStr = $muIdTypeStr")

        val sysVersion = Build.VERSION.RELEASE
        // Click logs read only intent extras, while every other action type reads the item bean.
        val logActions = if (actionType == ActionType.CLICK) {
            buildClickLogs(activity)
        } else {
            buildShowLogs(itemBean)
        }
        val deviceType = DeviceTypeUtil.getDeviceType()
        val request = LogActionsRequest(
            sysVersion,
            logActions,
            deviceType,
            NumberUtils.toIntSafely(muIdTypeStr) ?: 1
        )
        SearchLogger.info("reportHuoShanEvent LogActionsRequest= $request title=${itemBean?.getFeedTitle()}")
        // The action type's code is passed with the request, so clicks and shows are reported
        // under different codes.
        remoteService.reportActions(actionType.code, "ServiceRecommend", request)
    }

    /**
     * 获取新闻数据(V3 聚合卡片)，返回结果码及解析后的数据
     */
    suspend fun getSearchNewsData(): Pair<Int, Any?> {
        val requestParam = buildNewsRequestAggBizParam()
        val request = AggBizParamRequest(requestParam, "isFromOnShow")

        // Result code 1 is the only case that gets parsed; any other code returns that code with
        // null data, so callers can tell a failed call apart.
        val (resultCode, json) = remoteService.postSearchCard("searchAggCardV3Content", request)
        return if (resultCode == 1) {
            // 只处理有效的数据
            val resultData = MoshiUtils.fromJson(json, SearchNewsResponseJson::class.java)
                ?.aggBizBody
                ?.searchAggV3Biz
            // The data can still be null with code 1 if parsing fails or the nested fields are
            // absent.
            Pair(resultCode, resultData)
        } else {
            SearchLogger.warn("SEARCH_TAG_DATA_NEWS", "SearchRemoteRepositoryImpl remoteSearchCardList result null")
            Pair(resultCode, null)
        }
    }

    private suspend fun buildAggBizParam(): AggBizParam {
        val isOpen = if (SearchRecommendManager.isRecommendSwitchOn()) "1" else "0"
        // The OAID is fetched only while the recommendation switch is on; otherwise it is sent as
        // null.
        val honorOaid = if (SearchRecommendManager.isRecommendSwitchOn()) {
            SearchLogger.debug("getRemoteCard: get honorOaid!")
            remoteService.getHonorOaid()
        } else {
            null
        }
        return AggBizParam(
            privacySwitch = isOpen,
            honorOaid = honorOaid
        )
    }

    /**
     * 新闻请求的聚合参数(推荐开关 + 系统版本 + 定位信息 + 区域码)
     */
    private suspend fun buildNewsRequestAggBizParam(): AggBizParam {
        val isOpen = if (SearchRecommendManager.isRecommendSwitchOn()) "1" else "0"
        val androidSystemVersion = Build.VERSION.RELEASE
        // The region code from RecLocationManager goes into LocInfoParam, so news requests carry
        // location but no OAID.
        val adCode = RecLocationManager.getAdCode()
        return AggBizParam(
            privacySwitch = isOpen,
            androidVersion = androidSystemVersion,
            locInfoParam = LocInfoParam(adCode)
        )
    }

    private fun buildClickLogs(intent: Intent?): List<LogClickJson> {
        val infoId = intent?.getStringExtra(APP_JUMP_DATA_NEWS_INFO_ID) ?: ""
        // When parsing returns null, a default InfoIdJson is used so the log entry is still built.
        val infoIdJson = MoshiUtils.fromJson(infoId, InfoIdJson::class.java) ?: InfoIdJson()
        val cpId = intent?.getStringExtra(APP_JUMP_DATA_NEWS_CP_ID) ?: ""
        // A missing category falls back to RELATED_CATEGORY, whereas the show path uses an empty
        // string.
        val categoryId = intent?.getStringExtra(APP_JUMP_DATA_NEWS_CATEGORY_ID) ?: RELATED_CATEGORY
        val cpRequestId =
            intent?.getStringExtra(APP_JUMP_CP_REQUEST_ID) ?: ""
        val actionTime = System.currentTimeMillis()
        val action = ClickActionJson(
            null,
            actionTime
        )
        // With no intent this is null and is replaced by DEFAULT_VALUE below; with no extra,
        // getIntExtra already returns DEFAULT_VALUE.
        val offPersonalRec = intent?.getIntExtra(APP_PERSONAL_REC_SWITCH, DEFAULT_VALUE)
        val logInfo = intent?.getStringExtra(APP_LOG_INFO) ?: ""
        return listOf(
            LogClickJson(infoIdJson, cpId, categoryId, cpRequestId, NEWS_SOURCE_ID, action, offPersonalRec ?: DEFAULT_VALUE, logInfo)
        )
    }

    private fun buildShowLogs(itemBean: SearchItemBean?): List<LogShowJson> {
        val infoId = itemBean?.infoId ?: ""
        val infoIdJson = MoshiUtils.fromJson(infoId, InfoIdJson::class.java) ?: InfoIdJson()
        val cpId = itemBean?.cpId ?: ""
        val categoryId = itemBean?.categoryId ?: ""
        val cpRequestId = itemBean?.cpRequestId ?: ""
        // Without a bean, both durations are sent as 0.
        val showActionJson = ShowActionJson(
            null,
            System.currentTimeMillis(),
            itemBean?.onceShowDuration ?: 0L,
            itemBean?.exposeDuration ?: 0L
        )
        // This is passed through unchanged and may be null, unlike the click path, which
        // substitutes DEFAULT_VALUE.
        val offPersonalRec = itemBean?.offPersonalRec
        val logInfo = itemBean?.logInfo ?: ""
        return listOf(LogShowJson(infoIdJson, cpId, categoryId, cpRequestId, NEWS_SOURCE_ID, showActionJson, offPersonalRec, logInfo))
    }

    /**
     * 获取运营数据(V2 聚合卡片)
     *
     * @param subPrefix 透传到聚合请求中的参数
     * @return 解析后的列表，失败时返回空列表
     */
    suspend fun getSearchOperationData(subPrefix: String): List<SearchItemBean> {
        // Operation requests carry the privacy switch and OAID rather than the system version and
        // location.
        val requestParam = buildAggBizParam()
        val request = AggBizParamRequest(requestParam, subPrefix)

        val (resultCode, json) = remoteService.postSearchCard("searchAggCardV2Content", request)

        return if (resultCode == 1) {
            SearchLogger.info("SEARCH_TAG_DATA_OP_MGR_REMOTE resultData: $json")
            // Parsing failures surface as an empty list, just like a bad result code.
            parseOperationData(json)
        } else {
            SearchLogger.error("SEARCH_TAG_DATA_OP_MGR_REMOTE remoteSearchCardList error, resultCode: $resultCode")
            emptyList()
        }
    }

    // 解析运营数据
    private fun parseOperationData(json: String): List<SearchItemBean> {
        return try {
            // 解析聚合模型
            val aggModel = MoshiUtils.fromJson(json, SearchAggBaseModel::class.java)

            // 检查有效的聚合模型
            val aggBizBody = aggModel?.aggBizBody
            // This returns early from inside the try, so no conversion is attempted when the body
            // is missing.
            if (aggBizBody == null) {
                return emptyList()
            }

            // 转换为ItemBean列表并返回
            return aggBizBody.toItemBeanList(false) ?: emptyList()
        } catch (e: Exception) {
            SearchLogger.error("SEARCH_TAG_DATA_OP_MGR_REMOTE remoteSearchCardList result exception msg = ${e.message}")
            emptyList()
        }
    }

    companion object {
        private const val APP_JUMP_DATA_NEWS_INFO_ID = "search_jump_news_info_id"
        private const val APP_JUMP_DATA_NEWS_CP_ID = "cp_id"
        private const val APP_JUMP_DATA_NEWS_CATEGORY_ID = "search_jump_news_category_id"
        private const val APP_JUMP_CP_REQUEST_ID = "search_jump_cp_request_id"
        private const val APP_JUMP_DATA_MUID = "muid"
        private const val APP_JUMP_DATA_MUID_TYPE = "search_jump_muid_type"
        private const val APP_PERSONAL_REC_SWITCH = "search_jump_off_personal_rec"
        private const val APP_LOG_INFO = "search_jump_log_info"

        /**
         * This fixed source id is sent on both click and show logs.
         */
        private const val NEWS_SOURCE_ID = "3014"

        private const val RELATED_CATEGORY = "related_category"

        /**
         * This is the personal-recommendation value used when the click intent does not supply
         * one.
         */
        private const val DEFAULT_VALUE = 1
    }
}

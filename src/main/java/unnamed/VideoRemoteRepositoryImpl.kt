/*
 * Fetches popular-video feed content and daily-video card content through one lazily created API
 * service, and posts click or show logs for an item. The feed path reads the identification and
 * the smart-feature switch, then calls videoFeedRequest. When the response code is 1, it returns
 * the muid, the uuid type, the raw data and a personal-rec flag as strings, and saves the request
 * time to shared preferences. The daily path parses the response JSON with Moshi and reports
 * success or failure through the card reporter. reportEvent chooses the click or show builder by
 * action type and sends a one-element log list per call.
 */
package unnamed

import android.content.Intent
import android.os.Build

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParam
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.ClickActionJson
import com.hihonor.smartservice.base.data.network.model.requset.InfoIdJson
import com.hihonor.smartservice.base.data.network.model.requset.LocInfoParam
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogClickJson
import com.hihonor.smartservice.base.data.network.model.requset.LogShowJson
import com.hihonor.smartservice.base.data.network.model.requset.ShowActionJson
import com.hihonor.smartservice.biz.dailyvideo.data.model.DailyVideoBizModel
import com.hihonor.smartservice.biz.dailyvideo.data.model.DailyVideoResponseJson
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.DeviceTypeUtil
import com.hihonor.smartservice.utils.RecLocationManager

class VideoRemoteRepositoryImpl : VideoRepository<ItemBean> {
    /**
     * Created on first use, then shared by the feed, daily and log requests.
     */
    private val apiService by lazy { AppEnvironment.provideApiService() }
    private val reporter by lazy { VideoCardReporter() }

    override suspend fun getVideoFeedData(): ApiResult<Int, Map<String, String>> {
        val identification = AppEnvironment.getIdentification()
        // When there is no identification, the muid is an empty string, which is still sent and
        // returned.
        val muid = identification?.muid ?: ""
        // the identification is queried a second time for the uuid type
        val uuidType = AppEnvironment.getIdentification()?.uuidType ?: 1
        val intelligentSwitch = DailyVideoManager.isSmartFeatureEnabled()
        // The returned flag is 0 when the smart feature is on and 1 when it is off, so a switch
        // value of true puts "0" in the map.
        val offPersonalRec = if (intelligentSwitch) 0 else 1
        val response = videoFeedRequest(muid, uuidType, null, intelligentSwitch)

        // Only code 1 keeps the filled map and stores the timestamp. Any other code returns that
        // same code with an empty map, so callers can't assume the keys exist.
        return ApiResult<Int, Map<String, String>>(
            response.code,
            mapOf(
                "muid" to muid,
                "uuidType" to uuidType.toString(),
                "data" to response.data,
                "offPersonalRec" to offPersonalRec.toString()
            )
        ).takeIf {
            response.code == 1
        }?.apply {
            // 记录请求时间
            SPUtils.save(
                getApplication(),
                "service_recommend_sp",
                "video_feed_last_request_time",
                System.currentTimeMillis()
            )
        } ?: ApiResult(response.code, mapOf())
    }

    override suspend fun getVideoDailyData(): ApiResult<Int, DailyVideoBizModel?> {
        val response = videoDailyRequest(null)
        // The data is parsed before the code is checked. If parsing gives null, the model is null
        // even on code 1, through the safe calls.
        val dailyVideoBizJson =
            MoshiUtils.fromJson(response.data, DailyVideoResponseJson::class.java)
        return if (response.code == 1) {
            // Success sends "0" and failure sends "-1", both with "1" as the first argument.
            reporter.reportRequestStatus("1", "0")
            ApiResult(response.code, dailyVideoBizJson?.aggBizBody?.dailyVideoBizModel)
        } else {
            reporter.reportRequestStatus("1", "-1")
            ApiResult(response.code, null)
        }
    }

    override suspend fun reportEvent(
        actionType: ActionType,
        item: ItemBean,
        eventIntent: Intent?
    ) {
        val actionJson = actionType.actionName
        Logger.i("VIDEO_REPORT reportEvent huoshan actionType= $actionJson")
        val osVersion = Build.VERSION.RELEASE
        // Any action type other than CLICK is logged with the show builder.
        val logsJsonList = if (actionType == ActionType.CLICK) {
            buildClickLogs(item)
        } else {
            buildShowLogs(item)
        }
        val deviceType = DeviceTypeUtil.getDeviceType()
        // The request's last argument is taken from the item's uuidType.
        val deviceSlimVersion = item.uuidType
        // The action name goes first and a fixed source string second. The call's result is not
        // used.
        apiService.logActions(
            actionJson,
            "ServiceRecommend",
            LogActionsRequest(
                osVersion,
                logsJsonList,
                deviceType,
                deviceSlimVersion
            )
        )

    }

    /**
     * 每日视频卡数据
     */
    private suspend fun videoDailyRequest(muid: String?): ApiResult<Int, String> {
        // The switch is read at call time. The request sends "1" when the smart feature is on and
        // "0" when it is off.
        val intelligentSwitch = DailyVideoManager.isSmartFeatureEnabled()
        val osVersion = Build.VERSION.RELEASE
        return apiService.fetchCardContent(
            "dailyVideoCardV1Content",
            AggBizParamRequest(
                AggBizParam(
                    if (intelligentSwitch) "1" else "0",
                    androidVersion = osVersion
                ),
                muid
            )
        )
    }

    /**
     * 视频feeds卡数据
     */
    private suspend fun videoFeedRequest(
        muid: String?,
        uuidType: Int,
        bindType: String?,
        intelligentSwitch: Boolean
    ): ApiResult<Int, String> {
        val osVersion = Build.VERSION.RELEASE
        // Switch on sends "1" and switch off sends "0", the same mapping as the daily request.
        val offPersonalRec = if (intelligentSwitch) {
            "1"
        } else {
            "0"
        }
        // The location sent with the feed request is the ad code from RecLocationManager.
        val locInfoParam = LocInfoParam(RecLocationManager.getAdCode())
        return apiService.fetchCardContent(
            "popularVideoCardV1Content",
            AggBizParamRequest(
                AggBizParam(
                    offPersonalRec,
                    androidVersion = osVersion,
                    uuid = muid,
                    uuidType = uuidType,
                    locInfoParam = locInfoParam
                ),
                bindType
            )
        )
    }

    /**
     * * 构造点击的打点上报参数-火山接口
     */
    private fun buildClickLogs(item: ItemBean): List<LogClickJson> {
        val defaultClickSpaceJson = "3013"
        // If infoId fails to parse, a default InfoIdJson is used, so the log is still built.
        val actionJson = MoshiUtils.fromJson(item.infoId, InfoIdJson::class.java)
            ?: InfoIdJson()
        // A one-element list stamped with the current time in milliseconds. offPersonalRec is
        // converted by NumberUtils.toIntSafely.
        return listOf(
            LogClickJson(
                actionJson,
                item.cpId,
                item.categoryId,
                item.cpRequestId,
                defaultClickSpaceJson,
                ClickActionJson(
                    null,
                    System.currentTimeMillis()
                ),
                NumberUtils.toIntSafely(item.offPersonalRec),
                item.logInfo
            )
        )
    }

    /**
     * * 构造展示的打点上报参数-火山接口
     */
    private fun buildShowLogs(item: ItemBean): List<LogShowJson> {
        val defaultShowSpaceJson = "3013"
        val actionJson = MoshiUtils.fromJson(item.infoId, InfoIdJson::class.java)
            ?: InfoIdJson()

        // Built the same way as the click logs, but the action also carries the item's current and
        // exposure durations.
        return listOf(
            LogShowJson(
                actionJson,
                item.cpId,
                item.categoryId,
                item.cpRequestId,
                defaultShowSpaceJson,
                ShowActionJson(
                    null,
                    System.currentTimeMillis(),
                    item.currentDuration,
                    item.exposeDuration
                ),
                NumberUtils.toIntSafely(item.offPersonalRec),
                item.logInfo
            )
        )
    }

}

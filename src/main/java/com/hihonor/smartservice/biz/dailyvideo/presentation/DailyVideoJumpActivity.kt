package com.hihonor.smartservice.biz.dailyvideo.presentation

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.biz.BaseEmptyActivity
import com.hihonor.smartservice.biz.dailyvideo.DailyVideoAppWidgetProvider
import com.hihonor.smartservice.biz.track.model.HaMapData
import com.hihonor.smartservice.biz.track.model.HosEventData
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.hihonor.smartservice.utils.link.model.ExtraParameters
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.UUID
import unnamed.ApiService
import unnamed.AppEnvironment
import unnamed.DataType
import unnamed.EventRequestBuilder
import unnamed.IntentDataExtractor
import unnamed.ReportEntry
import unnamed.ReportParams
import unnamed.RequestReason

/**
 * 每日视频跳转Activity
 * 1、获取跳转链接参数并执行跳转
 * 2、将跳转结果广播给卡片
 */
class DailyVideoJumpActivity : BaseEmptyActivity() {

    /**
     * Resolved on first use so the service is fetched only when the privacy-popup tracking path
     * runs.
     */
    private val uiService: ApiService by lazy {
        AppEnvironment.getApiService()
    }

    /**
     * Runs only after agreement. Any exception is caught and logged, so on failure no broadcast
     * reaches the card.
     */
    override fun onAgreedWithoutPopup() {
        Logger.i("VIDEO_UI doSomeWithAgreement.")
        try {
            // A missing or non-DataType extra yields null, which skips the clusterId branch and
            // sends an empty extra.
            val dataType = intent?.getSerializableExtra("data_type") as? DataType
            var extraParameters = ""
            // clusterId 特殊逻辑处理
            if (dataType == DataType.VIDEO_FEED) {
                // A fresh random id on every jump, so each VIDEO_FEED launch carries its own
                // clusterId.
                val clusterId = UUID.randomUUID().toString()
                val extra = try {
                    // Serialization failure falls back to an empty string, and encoding "" stays
                    // "", so the deep link is then left without an extra suffix.
                    MoshiUtils.getAdapter(ExtraParameters::class.java).toJson(ExtraParameters(clusterId)) ?: ""
                } catch (e: Exception) {
                    Logger.e("MoshiUtils", "toJson,error Exception!$e")
                    ""
                }
                // Encoded because the JSON is appended as a query value in getDeepLink; braces and
                // quotes would otherwise break the URL.
                extraParameters = URLEncoder.encode(extra, "UTF-8")
                Logger.d("VIDEO_UI clusterId:$clusterId extraParameters:$extraParameters")
            }
            val jumpLinkResult = queryJumpLink(this, intent, extraParameters)
            Logger.i("VIDEO_UI", "daily jump result= %s", jumpLinkResult.toString())

            val linkType = jumpLinkResult.data?.linkType
            // 链接类型转换为落地页类型
            val landingPage = when (linkType) {
                1 -> "4"
                2 -> "1"
                3 -> "2"
                4 -> "3"
                else -> null
            }
            val distPkgName = jumpLinkResult.distPkgName ?: ""
            // "0" marks success and "1" failure in the broadcast; the privacy popup report uses
            // "3".
            val jumpRes = if (jumpLinkResult.isSuccess) "0" else "1"
            sendJumpBroadcast(linkType?.toString(), landingPage, distPkgName, jumpRes)
        } catch (ex: Exception) {
            Logger.e("VIDEO_UI onCreate: ex->$ex")
        }
    }

    override fun onNotAgreed() {
        Logger.i("VIDEO_UI doSomeWithUnAgreement.")
        startAgreementPage()
    }

    override fun onBeforePopup() {
        Logger.i("VIDEO_UI doTrackPrivacyChangePopup.")
        val requestBuilder = EventRequestBuilder()
            .withLifeServicesEventReport(
                ReportEntry(
                    AppEnvironment.getApiReporter(),
                    ReportParams(
                        true,
                        0,
                        "882700100",
                        LinkedHashMap<String, String>().apply {
                            // Same card id as the one put into the launch bundle in
                            // getLaunchBundle.
                            put("card_id", "103991")
                            put("card_name", intent?.getStringExtra("appName") ?: "")
                            put("cell_serviceId", "")
                            put("cell_type", "5")
                            put("cell_name", "")
                            put("cp_id", intent?.getStringExtra("pkgName") ?: "")
                            put("jump_res", "3")
                        }
                    )
                )
            )
        uiService.submit(requestBuilder)
    }

    /**
     * The native link is listed before the H5 link, so the native app is offered first and the web
     * page is the fallback.
     */
    private fun queryJumpLink(context: Context, intent: Intent?, extraParam: String?): JumpLinkResult {
        val arrayList = ArrayList<ICommonLink>()
        arrayList.add(IntentNativeLink(intent, extraParam))
        arrayList.add(IntentH5Link(intent))
        return AppEnvironment.getApiService().queryJumpLinks(context, arrayList)
    }

    private class IntentNativeLink(private val intent: Intent?, private val extra: String?) : INativeLink {
        override fun getAppName(): String? = intent?.getStringExtra("appName")

        override fun getAndroidApiLevel(): String? = null

        override fun getMinVersionCode(): String? = intent?.getStringExtra("minVersion")

        override fun getPackName(): String? = intent?.getStringExtra("pkgName")

        override fun getDeepLink(): String? {
            // Assumes app_url already has a query string, since the extra is joined with '&'. If
            // app_url is missing, this yields the text "null&extra=...".
            return if (extra?.isNotEmpty() == true) {
                "${intent?.getStringExtra("app_url")}&extra=$extra"
            } else {
                intent?.getStringExtra("app_url")
            }
        }

        override fun getLinkType(): Int = 2
    }

    private class IntentH5Link(private val intent: Intent?) : IH5Link {
        override fun getAppName(): String? = intent?.getStringExtra("appName")

        override fun getDeepLink(): String? = intent?.getStringExtra("web_url")

        override fun getLinkType(): Int = 1
    }

    /**
     * Explicit intent to the card's provider, so only that widget receives the jump result.
     */
    private fun sendJumpBroadcast(linkType: String?, landingPage: String?, distPkg: String, jumpRes: String) {
        Logger.d("VIDEO_UI jump finish,send appWidget update")
        sendBroadcast(Intent(this, DailyVideoAppWidgetProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra("recommendAppWidgetUpdateOther", "customize")
            putExtra("appRefreshType", "videoAppwidgetActionRefresh")
            putExtra("appRequestReasonType", RequestReason.FROM_REFRESH)
            putExtra("link_type", linkType)
            putExtra("landing_page", landingPage)
            putExtra("dist_pkg", distPkg)
            putExtra("jump_res", jumpRes)
            // intentSource comes from the base activity and ties this update to the launch that
            // caused it.
            putExtra("track_id", intentSource)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i("VIDEO_UI DailyVideoJumpActivity onDestroy")
    }

    /**
     * Both tracking entries share one requestId so their events can be correlated.
     */
    override fun getLaunchBundle(): Bundle = IntentDataExtractor.buildBundle(intent) {
        val requestId = HosGlobal.requestId
        IntentDataExtractor.putHaMapData(it, HaMapData(requestId, "103991"))
        IntentDataExtractor.putHosEventData(it, HosEventData(requestId, "103991"))
    }
}

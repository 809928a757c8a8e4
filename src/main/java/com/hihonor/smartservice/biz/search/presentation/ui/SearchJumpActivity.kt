/*
 * Handles a tap on a search card item. In onAgreedWithoutPopup it either opens the operation
 * resource's download-or-recall page or passes the item's links to jumpLinks, then broadcasts the
 * outcome with the item's extras to SearchWidgetProvider. Without agreement it opens the agreement
 * page, and before a popup it reports the tap with jump_res 3.
 */
package com.hihonor.smartservice.biz.search.presentation.ui

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.biz.BaseEmptyActivity
import com.hihonor.smartservice.biz.search.domain.model.SearchLinkListInfo
import com.hihonor.smartservice.biz.track.model.HaMapData
import com.hihonor.smartservice.biz.track.model.HosEventData
import java.util.LinkedHashMap
import unnamed.AppEnvironment
import unnamed.CellType
import unnamed.IntentDataExtractor

/**
 * 搜索卡片跳转Activity
 * 1、按卡片条目的链接（或召回页）执行跳转
 * 2、将跳转结果连同条目信息广播给卡片，由卡片上报点击
 */
class SearchJumpActivity : BaseEmptyActivity() {

    override fun onAgreedWithoutPopup() {
        try {
            // A missing operation extra is passed as an empty string; a null resource skips the
            // recall branch.
            val resource = HosGlobal.createOperationResource(intent?.getStringExtra("search_jump_operation_json").orEmpty())
            // 支持召回且可下载/召回时打开召回页，结果在回调中广播
            if (resource?.isDownloadRecommend() == true && resource.checkAppDownOrRecallAbility() == 200) {
                resource.openAppDownOrRecallPage(object : IDownOrRecallCallback {
                    override fun onResult(code: Int?, msg: String?, extra: String?) {
                        // When the callback has no code, code.toString() gives the text null;
                        // jump_res is 0 only for code 0, and no link type or landing page is known
                        // here.
                        sendJumpBroadcast(code.toString(), if (code == 0) "0" else "1", null, null, "", true)
                    }
                })
                // Returning keeps the links from being opened as well.
                return
            }
            // Items with no common link are dropped and a missing list becomes empty; jumpLinks
            // still runs with it.
            val links = intent?.getParcelableArrayListExtra<SearchLinkListInfo>("search_jump_search_link_list")
                ?.mapNotNull { it.getCommonLink() }.orEmpty()
            val result = AppEnvironment.getApiService().jumpLinks(this, links)
            Logger.i("SEARCH_TAG_UI SearchJumpActivity jump result= $result")
            val linkType = result.data?.linkType
            // 链接类型转换为落地页类型
            val landingPage = when (linkType) {
                // For example link type 2 is reported as landing page 1; null or any other type
                // leaves landing_page null.
                1 -> "4"
                2 -> "1"
                3 -> "2"
                4 -> "3"
                else -> null
            }
            val jumpRes = if (result.isSuccess) "0" else "1"
            sendJumpBroadcast(result.code.toString(), jumpRes, linkType?.toString(), landingPage, result.distPkgName ?: "", false)
        } catch (e: Exception) {
            // Only logged, so a failed tap sends no broadcast to the card.
            Logger.e("SEARCH_TAG_UI SearchJumpActivity jump error: $e")
        }
    }

    override fun onNotAgreed() {
        startAgreementPage()
    }

    override fun onBeforePopup() {
        val map = LinkedHashMap<String, String>()
        map["card_id"] = "103902"
        map["card_name"] = "搜索发现"
        // Empty when the extra is absent or is not a CellType.
        map["cell_type"] = (intent?.getSerializableExtra("cell_type") as? CellType)?.code().orEmpty()
        map["jump_res"] = "3"
        AppEnvironment.getApiService().reportEvent(true, 0, "882700100", map)
    }

    /**
     * The item's extras go back with the result, so the card reports the click of that item.
     */
    private fun sendJumpBroadcast(
        recallCode: String, jumpRes: String, linkType: String?, landingPage: String?, distPkg: String,
        isSupportRecall: Boolean
    ) {
        sendBroadcast(Intent(this, SearchWidgetProvider::class.java).apply {
            // Extras are copied before the result keys, so the values set here overwrite any
            // same-named key from the item.
            intent?.extras?.let { putExtras(it) }
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra("recommendAppWidgetUpdateOther", "customize")
            putExtra("appRefreshType", "search_card_click_jump")
            putExtra("recall_code", recallCode)
            putExtra("jump_res", jumpRes)
            putExtra("link_type", linkType)
            putExtra("landing_page", landingPage)
            putExtra("media_pkg", packageName)
            putExtra("dist_pkg", distPkg)
            putExtra("track_id", getIntentSource())
            putExtra("search_jump_is_support_recall", isSupportRecall)
        })
    }

    override fun getLaunchBundle(): Bundle = IntentDataExtractor.buildBundle(intent) {
        // One request id ties both tracking records to card 103902.
        val requestId = HosGlobal.getRequestId()
        IntentDataExtractor.putHaMapData(it, HaMapData(requestId, "103902"))
        IntentDataExtractor.putHosEventData(it, HosEventData(requestId, "103902"))
    }
}

/*
 * Handles a tap on a shopping widget cell. In the agreed-without-popup callback it reads the
 * cell's extras from the launching intent. It resolves a jump link either from a parcelled shop
 * link list (the ad cell) or from quick-app, native and web URL extras. It then reports one
 * tracking event with the outcome, because the parameter map is filled inside a try block and
 * reported in finally whether resolution succeeds, fails or throws. A successful jump also
 * broadcasts a widget refresh unless widget exposure checking is enabled, the popup path reports a
 * separate result code, and the not-agreed path opens the agreement page.
 */
package com.hihonor.smartservice.biz.shopping

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.TrackItemInfo
import com.hihonor.smartservice.biz.BaseEmptyActivity
import com.hihonor.smartservice.biz.shopping.domain.model.ShopLinkInfo
import com.hihonor.smartservice.biz.shopping.presentation.provider.ShoppingAppWidgetProvider
import com.hihonor.smartservice.biz.track.model.HaMapData
import com.hihonor.smartservice.biz.track.model.HosEventData
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.IH5Link
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import com.hihonor.smartservice.utils.link.contract.sub.IQuickAppLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import unnamed.ApiService
import unnamed.AppEnvironment
import unnamed.IntentDataExtractor
import unnamed.ShoppingAdWidgetCache
import unnamed.WidgetExposureChecker

class ShoppingCardJumpActivity : BaseEmptyActivity() {

    /**
     * Resolved from AppEnvironment on first access and used both for link resolution and for
     * reporting tracks.
     */
    val linkHelper: ApiService by lazy { AppEnvironment.apiService }

    override fun getLaunchBundle(): Bundle {
        val intent = intent
        // The lambda adds tracking data, built from the current HosGlobal request id and the fixed
        // card id, to the bundle that is built from the intent.
        return IntentDataExtractor.buildBundle(intent) { bundle: Bundle ->
            val requestId = HosGlobal.getRequestId()
            val cardId = "103917"
            IntentDataExtractor.addHaMapData(bundle, HaMapData(requestId, cardId))
            IntentDataExtractor.addHosEventData(bundle, HosEventData(requestId, cardId))
        }
    }

    override fun onAgreedWithoutPopup() {
        // 1. 基础参数提取
        val itemName = intent?.getStringExtra("itemName")
        val clickUrl = intent?.getStringExtra("clickUrl")

        // 2. 准备埋点数据Map
        val param = mutableMapOf<String, String>()
        val curIndex = intent.getStringExtra("cur_index")
        val setSize = intent.getStringExtra("set_size")

        // Set before the try block so the reported map carries it even when a later step throws.
        param["track_id"] = getIntentSource()

        try {
            // 3. 填充业务相关的埋点参数
            param["card_id"] = "103917"
            param["card_name"] = "\u8d2d\u7269"
            // When itemName is null, let yields null and toString() stores the text "null";
            // otherwise getCellType maps the name to a code.
            param["cell_type"] = itemName?.let { getCellType(it) }.toString()
            param["cur_index"] = curIndex ?: ""
            param["set_size"] = setSize ?: ""
            param["cell_name"] = itemName ?: ""
            param["cp_id"] = "com.taobao.taobao"

            // 4. 解析链接
            val result = when (itemName) {
                "jump_shopping_ad" -> {
                    // The ad cell clears its cached exposure before resolving links from the
                    // parcelled ShopLinkInfo; every other cell name resolves from the individual
                    // URL extras.
                    ShoppingAdWidgetCache.clearAdExposure()
                    resolveShopLinks(intent)
                }
                else -> resolveLinkFromIntent(intent)
            }

            val distPkgName = result.distPkgName

            result.toString()
            // Comparing with true makes a null flag count as failure, which reports jump_res "1".
            if (result.isSuccess == true) {
                param["jump_res"] = "0"
                val linkType = result.data?.linkType
                // Maps the resolved link type to a landing page code, e.g. type 2 (native in
                // resolveLinkFromIntent) gives "1", type 3 (quick app) gives "2" and type 1 (web)
                // gives "4"; any other type leaves landing_page unset.
                val landingPage = when (linkType) {
                    1 -> "4"
                    2 -> "1"
                    3 -> "2"
                    4 -> "3"
                    else -> null
                }
                if (landingPage != null) {
                    param["landing_page"] = landingPage
                }
                val mediaPkg = getPackageName()
                param["media_pkg"] = mediaPkg
                param["dist_pkg"] = distPkgName ?: ""
                // A null linkType is stored as the text "null".
                param["link_type"] = linkType.toString()
                val monitorInfo = mutableListOf<TrackItemInfo>()
                monitorInfo.add(
                    TrackItemInfo(
                        "clicks",
                        clickUrl ?: ""
                    )
                )
                // The click URL is wrapped as a single "clicks" entry and serialised to JSON, or
                // an empty string is used when the intent carried no URL.
                param["monitorInfo"] = toJson(
                    MonitorInfo(monitorInfo),
                    MonitorInfo::class.java
                )
                refreshShoppingWidget()
            } else {
                param["jump_res"] = "1"
            }
        } catch (e: Exception) {
            // This overwrites an earlier "0", so an exception thrown after success, including one
            // from refreshShoppingWidget, is still reported as failure.
            param["jump_res"] = "1"
            Logger.e("shopping_card intent get data error: $e")
        } finally {
            // Runs on every path and reports whatever fields were filled before any exception.
            linkHelper.reportTrack(true, 0, "882700100", param)
        }
    }

    /**
     * Reports the same event id with jump_res "3" and a fixed cell_type "0", without resolving or
     * opening any link.
     */
    override fun onBeforePopup() {
        val param = mutableMapOf<String, String>()
        param["card_id"] = "103917"
        param["card_name"] = "\u8d2d\u7269"
        param["cell_type"] = "0"
        val itemName = intent?.getStringExtra("itemName")
        param["cell_name"] = itemName ?: ""
        param["cp_id"] = "com.taobao.taobao"
        param["jump_res"] = "3"
        linkHelper.reportTrack(true, 0, "882700100", param)
    }

    override fun onNotAgreed() {
        startAgreementPage()
    }

    fun refreshShoppingWidget() {
        // When exposure checking is enabled the refresh is skipped; otherwise an explicit update
        // broadcast goes to ShoppingAppWidgetProvider, with extras marking it as a shopping-click
        // refresh.
        val shouldSkipDynamicWidgetRefresh =
            WidgetExposureChecker.isWidgetExposureEnabled()
        if (!shouldSkipDynamicWidgetRefresh) {
            val intent = Intent().apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                component = ComponentName(
                    this@ShoppingCardJumpActivity,
                    ShoppingAppWidgetProvider::class.java
                )
                putExtra("recommendAppWidgetUpdateOther", "customize")
                putExtra("appRefreshType", "clickShoppingRefresh")
            }
            sendBroadcast(intent)
        }
    }

    /**
     * For example, jump_shopping_more gives "2" and any unrecognised name gives "1".
     */
    fun getCellType(itemName: String): String {
        return if (itemName == "jump_shopping_ad") "5" else
            if (itemName == "jump_shopping_more") "2" else "1"
    }

    /**
     * Builds three candidates in the order quick app, native, web, each taking its URL from a
     * different extra, and passes the list to resolveLinkResult. The getters read the intent each
     * time they are accessed, not when the objects are built.
     */
    fun resolveLinkFromIntent(intent: Intent?): JumpLinkResult {
        val linkHelpers = ArrayList<ICommonLink>()

        val quickAppLink = object : IQuickAppLink {
            override val appName: String? get() = null
            override val deepLink: String? get() = intent?.getStringExtra("selfDeeplinkUrl")
            override val linkType: Int get() = 3
            override val minPlatformVersion: String? get() = null
            override val minVersionCode: String? get() = null
            // The quick-app and native candidates share the packageName extra.
            override val packName: String? get() =
                intent?.getStringExtra("packageName")
        }
        linkHelpers.add(quickAppLink)

        val nativeLink = object : INativeLink {
            override val androidApiLevel: String? get() = null
            override val appName: String? get() = null
            override val deepLink: String? get() = intent?.getStringExtra("nativeUrl")
            override val linkType: Int get() = 2
            override val minVersionCode: String? get() = null
            override val packName: String? get() = intent?.getStringExtra("packageName")
        }
        linkHelpers.add(nativeLink)

        val h5Link = object : IH5Link {
            override val appName: String? get() = ""
            override val deepLink: String? get() =
                intent?.getStringExtra("webUrl")
            override val linkType: Int get() = 1
        }
        linkHelpers.add(h5Link)

        return linkHelper.resolveLinkResult(this, linkHelpers)
    }

    fun resolveShopLinks(intent: Intent?): JumpLinkResult {
        // A missing ShopLinkInfo or link list leaves the candidate list empty, and the empty list
        // is still passed to resolveLinkResult.
        val shopLinkInfo = intent?.getParcelableExtra<ShopLinkInfo>("shopLinkInfo")
        val searchResJsonStr = intent?.getStringExtra("operatrionResourceString")
        val linkHelpers = ArrayList<ICommonLink>()
        if (shopLinkInfo != null) {
            val shopLinkListInfo = shopLinkInfo.shopLinkList
            if (shopLinkListInfo != null) {
                for (itemInfo in shopLinkListInfo) {
                    val sdkParam = itemInfo.sdkParam
                    // Each entry's sdkParam receives the same operation resource string before its
                    // common link is taken; entries with no sdkParam are left unchanged and
                    // entries with no common link are skipped.
                    sdkParam?.searchResJson = searchResJsonStr
                    itemInfo.getCommonLink()?.let {
                        linkHelpers.add(it.commonLink)
                    }
                }
            }
        }
        linkHelpers.toString()
        return linkHelper.resolveLinkResult(this, linkHelpers)
    }
}

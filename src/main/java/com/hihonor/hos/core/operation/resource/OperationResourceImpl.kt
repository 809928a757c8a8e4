/*
 * Wraps a JSON description of an operation resource and parses it once, on first use, into a
 * ResourceModel that backs every typed info accessor. Recall-list entries are told apart by their
 * recallType string ("0", "1", "2", "3" or other), and that string decides which app info an
 * accessor returns and which branch the ability and permission checks take.
 * isNeedInterceptClickEvent walks the recall list and returns a result code plus the index of the
 * entry that decided it; openAppPermission and checkAppPermission then act on that entry. Action
 * and tracking methods build a HosRequest from a method name and JSON params and enqueue it on
 * HosCallClient, either without a callback or with the caller's callback wrapped in an adapter.
 * Parceling carries only the raw JSON, so a received copy parses the model again on its first
 * access.
 */
package com.hihonor.hos.core.operation.resource

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.hihonor.hos.api.appdownload.callback.IDownOrRecallCallback
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.ResourceModel
import com.hihonor.hos.api.operation.views.model.ExposureData
import com.hihonor.hos.utils.CardFilter
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import unnamed.AppInfoImpl
import unnamed.BannerInfoResource
import unnamed.BaseInfoImpl
import unnamed.BusinessInfoImpl
import unnamed.CardInfoWrapper
import unnamed.DownloadCallbackAdapter
import unnamed.ExposureCallback
import unnamed.HosManager
import unnamed.IconInfoImpl
import unnamed.LaunchInfoImpl
import unnamed.MonitorInfoImpl
import unnamed.OperationResUtil
import unnamed.MoshiHolder
import unnamed.PreInstallAppMaps
import unnamed.RecallListAdapter
import unnamed.ResourceModelTypeToken
import unnamed.toHashMap

/**
 * The raw JSON is the only constructor state; the model and every info object are derived from it
 * on demand. A null resourceJson gives a null model, so each wrapper below is built over null
 * content.
 */
class OperationResourceImpl(
    @JvmField val resourceJson: String?
) : OperationResource() {

    /**
     * Reads back the one string that writeToParcel writes; the two must stay in step because the
     * parcel carries nothing else.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    /**
     * The initializer runs on the first getModel() call, and later calls return the same model or
     * null. Before returning, it launches an IO coroutine that passes the model to
     * PreloadPackageCollector, so that update runs asynchronously and once per instance, even when
     * the model is null.
     */
    @JvmField
    val modelLazy: Lazy<ResourceModel?> = lazy {
        val model = resourceJson?.let {
            // If the adapter throws, the exception leaves getModel, and Kotlin's lazy runs the
            // initializer again on the next access because it stores no value after a failure.
            MoshiHolder.moshi.adapter<ResourceModel>(ResourceModelTypeToken().type).fromJson(it)
        }
        MainScope().launch(Dispatchers.IO) {
            PreloadPackageCollector.updatePackages(model)
        }
        return@lazy model
    }

    fun getModel(): ResourceModel? {
        return modelLazy.value
    }

    /**
     * Only promoteTarget 1 or 2 counts as a download recommendation; a null model, a null
     * businessInfo or any other value gives false.
     */
    override fun isDownloadRecommend(): Boolean {
        var promoteTarget = getModel()?.businessInfo?.promoteTarget
        HosLog.logInfo("isDownloadRecommend->promoteTarget:%s", promoteTarget)
        return promoteTarget == 1 || promoteTarget == 2
    }

    override fun isSupportClick(bundle: Bundle): Boolean {
        return false
    }

    override val appInfo: IAppInfo get() {
        return AppInfoImpl(getModel()?.appInfo)
    }

    override val bannerInfo: IBannerInfo get() {
        // The banner uid is passed only when a model exists; since getModel returns the cached
        // value, this equals taking baseInfo.bannerUid directly.
        return BannerInfoResource(getModel()?.let { getModel()?.baseInfo?.bannerUid }, getModel()?.bannerInfo)
    }

    override val baseInfo: IBaseInfo get() {
        // Pairs the top-level spaceCode of the model with its baseInfo section.
        return BaseInfoImpl(getModel()?.spaceCode, getModel()?.baseInfo)
    }

    override val businessInfo: IBusinessInfo get() {
        return BusinessInfoImpl(getModel()?.businessInfo)
    }

    override val cardInfo: ICardInfo get() {
        return CardInfoWrapper(getModel()?.cardInfo)
    }

    override val iconInfo: IIconInfo get() {
        return IconInfoImpl(getModel()?.iconInfo)
    }

    override val launchInfo: ILaunchInfo get() {
        return LaunchInfoImpl(getModel()?.launchInfo)
    }

    override val linkInfo: String get() {
        // Serializes the linkInfo section back to JSON text, or returns an empty string when the
        // model or linkInfo is missing.
        return getModel()?.linkInfo?.let { toJson(it) } ?: ""
    }

    override val monitorInfo: IMonitorInfo get() {
        return MonitorInfoImpl(getModel()?.monitorInfo)
    }

    /**
     * Each recall accessor builds a fresh RecallListAdapter and takes the first entry with one
     * type: "1" gives updater info, "0" gives preload info, "2" gives AGSdk info and "3" gives
     * linkInfoForAG. Later entries of the same type are ignored.
     */
    override val downloadAppInfo: IDownloadAppInfo? get() {
        val recallInfo = recallList.recallList.find {
            it.recallType == "1"
        }
        return recallInfo?.appInfoForUpdater
    }

    override val recallAppInfo: IRecallAppInfo? get() {
        val recallInfo = recallList.recallList.find {
            it.recallType == "0"
        }
        return recallInfo?.appInfoForPreload
    }

    override val aGSdkAppInfo: IAGSdkAppInfo? get() {
        val recallInfo = recallList.recallList.find {
            it.recallType == "2"
        }
        return recallInfo?.appInfoForAGSdk
    }

    /**
     * Priority is type "0", then "1", then "2". For example, a list holding a "1" entry followed
     * by a "0" entry yields the package name of the "0" entry. isDownloadAppInstalled follows the
     * same order.
     */
    override fun recallListAppPkgName(): String? {
        val recallAppInfo = this.recallAppInfo
        val downloadAppInfo = this.downloadAppInfo
        val agSdkAppInfo = aGSdkAppInfo
        return if (recallAppInfo != null) recallAppInfo.appPackName
        else if (downloadAppInfo != null) downloadAppInfo.appPackName
        else agSdkAppInfo?.appPackName
    }

    /**
     * Walks the entries in list order. A "0" entry returns its landing page only if
     * preInstallAppMap maps its package to true; otherwise the walk goes on. The first "1" entry
     * returns its updater landing page at once, even when that is null. Example: ["0" with a
     * package not in the map, "1"] returns the updater URL.
     */
    override val installAppH5: String? get() {
        val preAppMap = PreInstallAppMaps.preInstallAppMap
        for (item in recallList.recallList) {
            val type = item.recallType
            if (type == "0") {
                val pkg = item.appInfoForPreload?.appPackName
                if (preAppMap.containsKey(pkg) && preAppMap[pkg] == true) {
                    return item.appInfoForPreload?.landingPageUrl
                }
            } else if (type == "1") {
                return item.appInfoForUpdater?.landingPageUrl
            }
        }
        return null
    }

    /**
     * A new adapter is built on every access, so each recall accessor above parses nothing again
     * but does re-wrap the model's list.
     */
    override val recallList: IRecallList get() {
        return RecallListAdapter(getModel()?.recallInfo?.recallList)
    }

    override val linkInfoForAGInfo: ILinkInfoForAGInfo? get() {
        return recallList.recallList.find {
            it.recallType == "3"
        }?.linkInfoForAG
    }

    /**
     * The entry is chosen by the index from isNeedInterceptClickEvent, which can block up to 200
     * ms for unknown types. An index of -1 (empty list) or any index out of range makes getOrNull
     * return null, which ends in -2.
     */
    override fun openAppPermission(callback: IDownOrRecallCallback?) {
        HosLog.logDebug("OperationResource->openAppPermission start")
        val result = isNeedInterceptClickEvent()
        val apiResult = recallList.recallList.getOrNull(result.second)
        if (apiResult?.recallType == "0") {
            callback?.onResult(-3, "IS_NOT_DOWN_APP", null)
            return
        } else if (apiResult?.recallType == "1") {
            // 获取Url地址，优先根据Url展示
            var url = apiResult.appInfoForUpdater?.permissionsUrl
            if (url.isNullOrEmpty() || !url.startsWith("https://")) {
                // 判断权限列表是否为空
                val permissions = apiResult.appInfoForUpdater?.permissions
                if (permissions.isNullOrEmpty()) {
                    HosLog.logDebug("CAP-> openAppPermission permissions is null")
                    callback?.onResult(
                        -4,
                        "IS_PERMISSION_NULL",
                        null
                    )
                } else {
                    // The permissions are joined into one param string, e.g. ["a", "b"] becomes
                    // "a**_**b", so the receiving side has to split on the same separator.
                    val realParams = permissions.joinToString(separator = "**_**")
                    val request =
                        HosRequest.Builder().setMethod("exeSfOpenAppPermission")
                            .setParams(realParams)
                            .build()
                    // The outcome reaches the caller later through DownloadCallbackAdapter; the
                    // return below runs before any callback.
                    HosCallClient.getInstance().newCall(request)
                        .enqueue(DownloadCallbackAdapter(callback))
                }
                return
            }
            try {
                // FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when an activity is
                // started from a context that is not an Activity.
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                HosManager.getInstance().context?.startActivity(intent)
                callback?.onResult(200, "IS_OK", null)
            } catch (e: Exception) {
                // Any exception here, such as no app able to handle the URL, is reported as -6
                // instead of being thrown to the caller.
                HosLog.logInfo("openAppPermission->Url loading failed: $e")
                callback?.onResult(
                    -6,
                    "IS_OPEN_APP_PERMISSION_FAILED",
                    null
                )
            }
            return
        } else {
            // Reached when no entry was found at the index, or when the entry's type is neither
            // "0" nor "1".
            callback?.onResult(-2, "IS_DOWN_APP_NULL", null)
            return
        }
    }

    override fun openAppDownOrRecallPage(callback: IDownOrRecallCallback?) {
        // The overloads differ only in recallUrl; the single-argument forms pass null, and
        // OperationResUtil receives the raw JSON instead of the parsed model.
        OperationResUtil.openAppDownOrRecallPage(callback, resourceJson, null)
    }

    override fun openAppDownOrRecallPage(callback: IDownOrRecallCallback?, recallUrl: String?) {
        OperationResUtil.openAppDownOrRecallPage(callback, resourceJson, recallUrl)
    }

    override fun installAppDirectly(callback: IDownOrRecallCallback?) {
        OperationResUtil.installAppDirect(callback, resourceJson, null)
    }

    override fun installAppDirectly(callback: IDownOrRecallCallback?, recallUrl: String?) {
        OperationResUtil.installAppDirect(callback, resourceJson, recallUrl)
    }

    /**
     * The whole resource JSON is sent as the request params, unchanged and possibly null.
     */
    override fun openWeChatService(callback: IDownOrRecallCallback?) {
        val param = resourceJson
        HosLog.logDebug("OperationResUtil->openWeChatService start")
        val request =
            HosRequest.Builder().setMethod("exeSfWeChatService").setParams(param)
                .build()
        HosCallClient.getInstance().newCall(request).enqueue(DownloadCallbackAdapter(callback))
    }

    /**
     * Takes the package with the same priority as recallListAppPkgName. If no recall entry exists,
     * pkgName stays null and is still passed to CardFilter.
     */
    override fun isDownloadAppInstalled(): Boolean {
        var pkgName: String? = null
        val recallAppInfo = this.recallAppInfo
        val downloadAppInfo = this.downloadAppInfo
        val agSdkAppInfo = aGSdkAppInfo
        if (null != recallAppInfo) {
            pkgName = recallAppInfo.appPackName
        } else if (null != downloadAppInfo) {
            pkgName = downloadAppInfo.appPackName
        } else if (null != agSdkAppInfo) {
            pkgName = agSdkAppInfo.appPackName
        }
        return CardFilter.isExistOfApp(HosManager.getInstance().context, pkgName, null)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the raw JSON is written; the parsed model is not carried across, so the receiving
     * instance parses again lazily.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceJson)
    }

    override fun dislike(dislikeReason: DislikeReason) {
        HosLog.logInfo("OperationResource->dislike->not supported temporarily")
    }

    override fun triggerClick(bundle: Bundle) {
        HosLog.logInfo("OperationResource->triggerClick->not supported temporarily")
    }

    override fun toString(): String {
        return super.toString()
    }

    /**
     * Copies the bundle into a map, adds the resource JSON under "resource", and sets eventTime to
     * the current millis only when the bundle has none. The request is fire-and-forget because
     * enqueue gets a null callback. A null bundle is logged and nothing is sent.
     */
    override fun recordClickEvent(bundle: Bundle?) {
        HosLog.logDebug("OperationResource->recordClickEvent start")
        val eventTime = bundle?.get("eventTime")
        if (bundle != null) {
            val paramsMap = bundle.toHashMap()
            paramsMap["resource"] = toJsonString()
            if (eventTime == null) {
                paramsMap["eventTime"] = System.currentTimeMillis()
            }
            val params = toJson(paramsMap)
            HosLog.logInfo("OperationResource->recordClickEvent->params:%s", params)
            val request =
                HosRequest.Builder().setMethod("exeClickTrack").setParams(params)
                    .build()
            HosCallClient.getInstance().newCall(request).enqueue(null)
        } else {
            HosLog.logError("OperationResource->recordClickEvent->bundle is empty")
        }
    }

    /**
     * Builds its params exactly as recordClickEvent does; only the IPC method name differs.
     */
    override fun recordSpecialEvent(bundle: Bundle?) {
        HosLog.logDebug("OperationResource->recordSpecialEvent start")
        val eventTime = bundle?.get("eventTime")
        if (bundle != null) {
            val paramsMap = bundle.toHashMap()
            paramsMap["resource"] = toJsonString()
            if (eventTime == null) {
                paramsMap["eventTime"] = System.currentTimeMillis()
            }
            val params = toJson(paramsMap)
            HosLog.logInfo("OperationResource->recordSpecialEvent->params:%s", params)
            val request =
                HosRequest.Builder().setMethod("exeSpecialEventTrack").setParams(params)
                    .build()
            HosCallClient.getInstance().newCall(request).enqueue(null)
        } else {
            HosLog.logError("OperationResource->recordSpecialEvent->bundle is empty")
        }
    }

    /**
     * Gives the same decisions as openAppPermission, but as return codes: -3 for a "0" entry, -4
     * for an empty permission list, 200 for a usable https URL, and -2 for anything else. When a
     * permission list is queried, the calling thread blocks for at most 200 ms.
     */
    @Throws(InterruptedException::class)
    override fun checkAppPermission(): Int {
        HosLog.logDebug("OperationResource->checkAppPermission start")
        var result: Int
        val response = isNeedInterceptClickEvent()
        val apiResult = recallList.recallList.getOrNull(response.second)

        if (apiResult?.recallType == "0") {
            HosLog.logDebug("CAP-> checkAppPermission TYPE_RECALL")
            return -3
        } else if (apiResult?.recallType == "1") {
            // 获取Url地址，优先根据Url展示
            var url = apiResult.appInfoForUpdater?.permissionsUrl
            if (url.isNullOrEmpty() || !url.startsWith("https://")) {
                // 判断权限列表是否为空
                val permissions = apiResult.appInfoForUpdater?.permissions
                if (permissions.isNullOrEmpty()) {
                    HosLog.logDebug("CAP-> checkAppPermission permissions is null")
                    result = -4
                } else {
                    val realParams = permissions.joinToString(separator = "**_**")
                    val latch = CountDownLatch(1)
                    val startTime = System.currentTimeMillis()
                    var permissionResult = -1
                    // 异步查询权限，最多等待200毫秒
                    MainScope().launch(Dispatchers.IO) {
                        permissionResult = OperationResUtil.queryAppPermission(realParams, startTime)
                        latch.countDown()
                    }
                    // On timeout, await returns false instead of throwing; an interrupt throws
                    // InterruptedException, which the @Throws annotation passes to the caller.
                    latch.await(200L, TimeUnit.MILLISECONDS)
                    result = permissionResult
                }
            } else
                result = 200
        } else
            result = -2
        return result
    }

    /**
     * Walks the recall entries and returns at the first entry that decides a result. An entry that
     * yields 20027 (empty package), 20026 (already installed) or 400003 only records its code and
     * lets the loop go on, so the last such code wins. An empty list returns 10000. Example: ["1"
     * with an installed package, "0" whose package is in recalledSet] records 20026, then returns
     * 200.
     */
    override fun checkAppDownOrRecallAbility(): Int {
        val param = resourceJson
        var realRetResult = 10000
        HosLog.logDebug("OperationResUtil->AppInstallAbility-> start")
        val preInstallMap = PreInstallAppMaps.preInstallAppMap
        val fakePreAppList = PreInstallAppMaps.notRecalledSet
        HosLog.logDebug("OperationResource->PreInstallAppHelper getFakePreApps: $fakePreAppList")
        val realPreAppList = PreInstallAppMaps.recalledSet
        HosLog.logDebug("OperationResource->PreInstallAppHelper getRealPreApps: $realPreAppList")
        val context = HosManager.getInstance().context
        // This capability flag is read once, before the loop, and is shared by the "0" and "1"
        // branches; "2" entries read a separate flag for each entry.
        val isSupportDownOrReCall =
            OperationResUtil.hasDownOrRecallAbility("support_down_or_recall_app")
        for (item in recallList.recallList) {
            val type = item.recallType
            when (type) {
                "0" -> {
                    if (isSupportDownOrReCall) {
                        val pkgName = item.appInfoForPreload?.appPackName
                        if (pkgName.isNullOrEmpty()) {
                            realRetResult = 20027
                            HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_RECALL result:$realRetResult")
                        } else if (CardFilter.isExistOfApp(context, pkgName, null)) {
                            realRetResult = 20026
                            HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_RECALL result:$realRetResult")
                        } else if (realPreAppList.contains(pkgName)) {
                            HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_RECALL isRealPreApps result:200")
                            return 200
                        } else {
                            // A package in notRecalledSet gets 400003 without calling isRecallApp.
                            if (fakePreAppList.contains(pkgName)) {
                                HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_RECALL isFakePreApps result:400003")
                            } else if (CardFilter.isRecallApp(context, pkgName)) {
                                HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_RECALL result:200")
                                return 200
                            } else {
                                HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_RECALL result:400003")
                            }
                            realRetResult = 400003
                        }
                    } else {
                        HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_RECALL result:400005")
                        return 400005
                    }
                }
                "1" -> {
                    if (isSupportDownOrReCall) {
                        val pkgName = item.appInfoForUpdater?.appPackName
                        if (pkgName.isNullOrEmpty()) {
                            realRetResult = 20027
                            HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:$realRetResult")
                        } else if (CardFilter.isExistOfApp(context, pkgName, null)) {
                            realRetResult = 20026
                            HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:$realRetResult")
                        } else {
                            // For a "1" entry whose package is not installed, the availability
                            // code from OperationResUtil is returned as is.
                            realRetResult =
                                OperationResUtil.getAvailabilityCode()
                            HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:$realRetResult")
                            return realRetResult
                        }
                    } else {
                        HosLog.logDebug("OperationResUtil->AppInstallAbility->TYPE_DOWNLOAD result:400005")
                        return 400005
                    }
                }
                "2" -> {
                    // This flag is read for each "2" entry; if it is off, the method returns
                    // 400005 at once, even when later entries could decide otherwise.
                    val isSupportCommandDownloadApp =
                        OperationResUtil.hasDownOrRecallAbility("support_honor_app_market_download_app")
                    if (isSupportCommandDownloadApp) {
                        val agSdkAppInfo = item.appInfoForAGSdk
                        val pkg = agSdkAppInfo?.appPackName
                        if (pkg.isNullOrEmpty()) {
                            realRetResult = 20027
                            HosLog.logDebug("OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:$realRetResult")
                        } else {
                            if (CardFilter.isExistOfApp(context, pkg, null)) {
                                realRetResult = 20026
                                HosLog.logDebug("OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:$realRetResult")
                            } else {
                                realRetResult =
                                    OperationResUtil.checkAppMarketAvailable()
                                HosLog.logDebug("OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:$realRetResult")
                                return realRetResult
                            }
                        }
                    } else {
                        HosLog.logDebug("OperationResUtil->AppInstallAbility->DOWNLOAD_APP_MARKET result:400005")
                        return 400005
                    }
                }
                else -> {
                    // 其他类型：异步查询，最多等待200毫秒
                    val latch = CountDownLatch(1)
                    val startTime = System.currentTimeMillis()
                    var result = 10000
                    MainScope().launch(Dispatchers.IO) {
                        result = OperationResUtil.queryInstallAbility(param, startTime)
                        latch.countDown()
                    }
                    try {
                        latch.await(200L, TimeUnit.MILLISECONDS)
                    } catch (e: Exception) {
                        HosLog.logError("OperationResUtil->isNeedInterceptClickEvent-> exception")
                    }
                    realRetResult = result
                    HosLog.logDebug("OperationResUtil->AppInstallAbility->else, params length: ${param?.length}, retResult:$realRetResult, type:${item.recallType}")
                    return realRetResult
                }
            }
        }
        HosLog.logDebug("OperationResUtil->AppInstallAbility-> result:$realRetResult")
        return realRetResult
    }

    /**
     * Returns 200 when the pull ability is present and the fixed package is installed, 1003 when
     * the ability is present but the package is missing, and 400005 when there is no ability.
     */
    override fun checkWeChatPullAbility(): Int {
        val result = if (OperationResUtil.isWeChatPullAbility()) {
            if (CardFilter.isExistOfApp(HosManager.getInstance().context, "com.tencent.mm", null)) {
                200
            } else {
                1003
            }
        } else {
            400005
        }
        HosLog.logDebug("OperationResUtil-> checkWCPAbility-> result:$result")
        return result
    }

    /**
     * Uses the same decision tree as checkAppDownOrRecallAbility but also returns the index of the
     * entry that decided. idx is increased before each entry is examined, so the first entry is
     * index 0. Example: ["0" with an empty package, "1" with an uninstalled package] gives
     * (availability code, 1).
     */
    override fun isNeedInterceptClickEvent(): Pair<Int, Int> {
        val param = resourceJson
        val logPrefix = "OperationResUtil->AppInstallAbility->"
        HosLog.logDebug("${logPrefix} start")

        var retResult = 10000
        var idx = -1

        val preInstallMap = PreInstallAppMaps.preInstallAppMap
        val fakePreAppList = PreInstallAppMaps.notRecalledSet
        HosLog.logDebug("OperationResource->PreInstallAppHelper getFakePreApps: $fakePreAppList")
        val realPreAppList = PreInstallAppMaps.recalledSet
        HosLog.logDebug("OperationResource->PreInstallAppHelper getRealPreApps: $realPreAppList")
        val context = HosManager.getInstance().context
        val isSupportDownOrReCall =
            OperationResUtil.hasDownOrRecallAbility("support_down_or_recall_app")
        for (item in recallList.recallList) {
            // Increasing idx first keeps it equal to the position of the current entry in every
            // return below.
            idx++
            val type = item.recallType
            when (type) {
                "0" -> {
                    if (isSupportDownOrReCall) {
                        val pkgName = item.appInfoForPreload?.appPackName
                        if (pkgName.isNullOrEmpty()) {
                            retResult = 20027
                            HosLog.logDebug("${logPrefix}TYPE_RECALL result:$retResult, idx:$idx")
                        } else if (CardFilter.isExistOfApp(
                                context,
                                pkgName,
                                null
                            )
                        ) {
                            retResult = 20026
                            HosLog.logDebug("${logPrefix}TYPE_RECALL result:$retResult, idx:$idx")
                        } else if (realPreAppList.contains(pkgName)) {
                            HosLog.logDebug("${logPrefix}TYPE_RECALL isRealPreApps result:200, idx:$idx")
                            return Pair(200, idx)
                        } else {
                            if (fakePreAppList.contains(pkgName)) {
                                HosLog.logDebug("${logPrefix}TYPE_RECALL isFakePreApps result:400003, idx:$idx")
                            } else if (CardFilter.isRecallApp(context, pkgName)) {
                                HosLog.logDebug("${logPrefix}TYPE_RECALL result:200, idx:$idx")
                                return Pair(200, idx)
                            } else {
                                HosLog.logDebug("${logPrefix}TYPE_RECALL result:400003, idx:$idx")
                            }
                            retResult = 400003
                        }
                    } else {
                        HosLog.logDebug("${logPrefix}TYPE_RECALL result:400005, idx:$idx")
                        return Pair(400005, idx)
                    }
                }
                "1" -> {
                    if (isSupportDownOrReCall) {
                        val pkgName = item.appInfoForUpdater?.appPackName
                        if (pkgName.isNullOrEmpty()) {
                            retResult = 20027
                            HosLog.logDebug("${logPrefix}TYPE_DOWNLOAD result:$retResult, idx:$idx")
                        } else if (CardFilter.isExistOfApp(context, pkgName, null)) {
                            retResult = 20026
                            HosLog.logDebug("${logPrefix}TYPE_DOWNLOAD result:$retResult, idx:$idx")
                        } else {
                            val downloadResult = OperationResUtil.getAvailabilityCode()
                            HosLog.logDebug("${logPrefix}TYPE_DOWNLOAD result:$downloadResult, idx:$idx")
                            return Pair(downloadResult, idx)
                        }
                    } else {
                        HosLog.logDebug("${logPrefix}TYPE_DOWNLOAD result:400005, idx:$idx")
                        return Pair(400005, idx)
                    }
                }
                "2" -> {
                    val isSupportCommandDownloadApp =
                        OperationResUtil.hasDownOrRecallAbility("support_honor_app_market_download_app")
                    if (isSupportCommandDownloadApp) {
                        val pkg = item.appInfoForAGSdk?.appPackName
                        if (pkg.isNullOrEmpty()) {
                            retResult = 20027
                            HosLog.logDebug("${logPrefix}DOWNLOAD_APP_MARKET result:$retResult, idx:$idx")
                        } else {
                            if (CardFilter.isExistOfApp(context, pkg, null)) {
                                retResult = 20026
                                HosLog.logDebug("${logPrefix}DOWNLOAD_APP_MARKET result:$retResult, idx:$idx")
                            } else {
                                val marketResult = OperationResUtil.checkAppMarketAvailable()
                                HosLog.logDebug("${logPrefix}DOWNLOAD_APP_MARKET result:$marketResult, idx:$idx")
                                return Pair(marketResult, idx)
                            }
                        }
                    } else {
                        HosLog.logDebug("${logPrefix}DOWNLOAD_APP_MARKET result:400005, idx:$idx")
                        return Pair(400005, idx)
                    }
                }
                else -> {
                    // 其他类型：异步查询，最多等待200毫秒
                    val latch = CountDownLatch(1)
                    val startTime = System.currentTimeMillis()
                    var result = 10000
                    // The whole resource JSON, not the single entry, is what the async query
                    // receives.
                    MainScope().launch(Dispatchers.IO) {
                        result = OperationResUtil.queryInstallAbility(param, startTime)
                        latch.countDown()
                    }
                    try {
                        latch.await(200L, TimeUnit.MILLISECONDS)
                    } catch (e: Exception) {
                        HosLog.logError("OperationResUtil->isNeedInterceptClickEvent-> exception")
                    }
                    val asyncResult = result
                    HosLog.logDebug("${logPrefix}else, params length: ${param?.length}, retResult:$asyncResult, type:${item.recallType}, idx:$idx")
                    return Pair(asyncResult, idx)
                }
            }
        }
        HosLog.logDebug("${logPrefix} result:$retResult")
        // When no entry decided, idx is the last index, and it is -1 for an empty list, giving
        // (10000, -1). Example: a single "1" entry whose package is installed gives (20026, 0),
        // and openAppPermission then uses entry 0 and carries on with its permission data.
        return Pair(retResult, idx)
    }

    override fun toJsonString(): String {
        // A null JSON becomes an empty string, which both exposure methods treat as nothing to
        // send.
        return resourceJson ?: ""
    }

    /**
     * Suspends until ExposureCallback resumes the continuation, with a cap of 500 ms. withTimeout
     * throws TimeoutCancellationException when the cap is reached, and it is mapped to 289 here.
     * An empty resource resumes at once with 512 and sends no request.
     */
    override suspend fun recordExposureEvent(exposureData: ExposureData?): Int {
        HosLog.logDebug("OperationResource->recordExposureEvent start")
        HosLog.logInfo("recordExposureEvent->event:%s", exposureData)
        // 超时返回289
        val ret = try {
            withTimeout(500L) {
                suspendCancellableCoroutine<Int> { continuation ->
                    val param = toJsonString()
                    if (param.isNotEmpty()) {
                        val paramMap = HashMap<String, Any?>()
                        // exposureData may be null, and it is still placed in the map under
                        // "exposure".
                        paramMap["exposure"] = exposureData
                        paramMap["resource"] = param
                        HosLog.logInfo("recordExposureStartEvent->params:%s", paramMap)
                        val request =
                            HosRequest.Builder().setMethod("exeExposureTrack")
                                .setParams(toJson(paramMap)).build()
                        HosCallClient.getInstance().newCall(request)
                            .enqueue(ExposureCallback(continuation))
                    } else
                        continuation.resume(512)
                }
            }
        } catch (e: TimeoutCancellationException) {
            289
        }
        HosLog.logInfo("recordExposureEvent->result:%s", ret)
        return ret
    }

    /**
     * A fire-and-forget variant of recordExposureEvent: no result is returned and enqueue gets no
     * callback. customData is added only when custom is not null, and an empty resource is logged
     * and nothing is sent.
     */
    override fun recordCustomExposureEvent(exposureData: ExposureData, custom: String?) {
        val param = toJsonString()
        if (param.isEmpty()) {
            HosLog.logError("OperationResource->recordCustomExposureEvent->OptionResource is empty")
            return
        }
        val paramMap = HashMap<String, Any>()
        paramMap["exposure"] = exposureData
        paramMap["resource"] = param
        if (custom != null)
            paramMap["customData"] = custom
        HosLog.logDebug("OperationResource->recordCustomExposureEvent->params:%s", paramMap)
        val request =
            HosRequest.Builder().setMethod("exeExposureTrack").setParams(toJson(paramMap))
                .build()
        HosCallClient.getInstance().newCall(request).enqueue(null)
    }

    override fun destroy() {
        HosLog.logDebug("OperationResource->destroy")
    }

    /**
     * The Parcelable contract requires a CREATOR; createFromParcel uses the Parcel constructor,
     * and newArray returns an array of null slots of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OperationResourceImpl> {
        override fun createFromParcel(parcel: Parcel): OperationResourceImpl {
            return OperationResourceImpl(parcel)
        }

        override fun newArray(size: Int): Array<OperationResourceImpl?> {
            return arrayOfNulls(size)
        }
    }

}

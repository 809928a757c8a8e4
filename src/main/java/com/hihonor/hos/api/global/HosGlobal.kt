/*
 * Gives SDK callers one entry point and passes each call either to HosManager or to an IPC request
 * sent through HosCallClient, where HosRequest.Builder names a remote method and carries JSON
 * params. init stores a weak Context in HosManager and sets up the call client, and checkInit
 * treats the SDK as ready when HosManager returns a non-null context, so init must run first. The
 * click, exposure and custom-event methods serialize a map and mostly enqueue the request without
 * a callback. The recent-service and config calls block on execute and return the HosResponse, so
 * they must run off the main thread. Show IDs are shared through ShowIdCacheHolder's cache, keyed
 * by card tag.
 */
package com.hihonor.hos.api.global

import android.content.Context
import android.os.Bundle
import androidx.annotation.WorkerThread
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.CommonConfigInfo
import com.hihonor.hos.api.operation.model.CommonReport
import com.hihonor.hos.core.operation.resource.OperationResourceImpl
import com.hihonor.hos.utils.HosErrorLogger
import com.hihonor.hos.utils.HosGlobal2
import com.hihonor.hos.utils.HosHAUtils
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import com.hihonor.hos_sdk_base.ipc.model.HosResponse
import com.hihonor.servicecore.utils.TypeToken
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.UUID
import org.json.JSONException
import unnamed.HosManager
import unnamed.MoshiHolder
import unnamed.ShowIdCacheHolder
import unnamed.toHashMap

/**
 * 开发者底座SDK
 *
 */
object HosGlobal {

    /**
     * 开发者使用此API进行开发者底座SDK的初始化操作
     *
     * */
    fun init(context: Context) {
        val manager = HosManager.getInstance()
        // Held in a WeakReference, so this singleton does not keep the caller's Context from being
        // garbage-collected.
        manager.contextRef = WeakReference(context)
        HosCallClient.getInstance().initHosBase(context)
    }

    /**
     * 自定义事件上报
     */
    fun commonEvent(report: CommonReport, reportByProvider: Boolean = false) {
        HosLog.d("HosGlobal->commonEvent->report:%s", report)
        val params = mutableMapOf<String, Any>()
        // eventFlag is "1" only for the first debug log below; it is reset to "0" before the
        // request is built, so every sent payload carries "0".
        params["eventFlag"] = "1"
        params["eventSource"] = report.eventSource
        params["eventType"] = report.eventType
        params["eventData"] = report.eventData
        val eventId = report.eventId
        // eventId is optional, and the key is left out entirely when it is null rather than
        // serialized as a null value.
        if (eventId != null) {
            params["eventId"] = eventId
        }
        HosLog.d("HosGlobal->commonEvent->params:%s", params.toJson())
        params["eventFlag"] = "0"
        HosLog.d("HosGlobal->commonEvent->params:%s", params.toJson())
        // Both branches send the same method and params. The blocking execute is used only when
        // the caller asks for it and HosGlobal2 reports support; otherwise the request is enqueued
        // and its result is discarded.
        if (reportByProvider && HosGlobal2.isCommonEventSupported()) {
            val request = HosRequest.Builder()
                .setMethod("exeCommonEventTrack")
                .setParams(params.toJson())
                .build()
            // execute blocks the calling thread until the remote side answers; only the response
            // code is used, for logging.
            val response = HosCallClient.getInstance().newCall(request).execute()
            HosLog.i("HosGlobal->onReportByProvider code: " + response.code)
        } else {
            val request = HosRequest.Builder()
                .setMethod("exeCommonEventTrack")
                .setParams(params.toJson())
                .build()
            HosCallClient.getInstance().newCall(request).enqueue(null)
        }
    }

    /**
     * 开发者使用此API进行开发者底座SDK的OperationResource实例创建操作
     *
     * */
    fun createOperationResource(resourceJsonStr: String): OperationResource? {
        HosLog.d("HosGlobal->createOperationResource->resourceJsonStr:%s", resourceJsonStr)
        val fileResource = OperationResourceImpl(resourceJsonStr)
        // Parsing counts as valid when getModel returns non-null. Any exception is logged and
        // treated as invalid, so callers get null instead of a thrown error.
        fun checkValid(): Boolean {
            return try {
                fileResource.getModel() != null
            } catch (e: Exception) {
                HosErrorLogger.log(
                    e,
                    "log_hos_sdk->OperationResource->checkValid has Exception:%s",
                    e.message
                )
                false
            }
        }
        return if (checkValid()) fileResource else null
    }

    /**
     * SDK是否初始化完成
     *
     * */
    fun checkInit(): Boolean {
        // Reports readiness only through HosManager's context; init has no other completion flag.
        return HosManager.getInstance().getContext() != null
    }

    /**
     * 获取运营资源
     */
    @Throws(JSONException::class)
    fun getRecommendResources(
        body: String,
        bundle: Bundle,
        recommendResListener: RecommendResListener
    ) {
        HosManager.getInstance().getCommonResources(body, bundle, recommendResListener)
    }

    /**
     * 获取运营资源（不传bundle）
     */
    @Throws(JSONException::class)
    fun getCommonResources(
        param: String,
        recommendResListener: RecommendResListener
    ) {
        // Same HosManager path as getRecommendResources, with the bundle passed as null.
        HosManager.getInstance().getCommonResources(param, null, recommendResListener)
    }

    /**
     * 获取展位配置
     */
    fun getBoothConfig(boothConfigListener: BoothConfigListener) {
        // Passes null params to the same HosManager call that the overload below uses with a map.
        HosManager.getInstance().getBoothConfig(null, boothConfigListener)
    }

    /**
     * 获取展位配置
     */
    fun getBoothConfig(
        params: Map<String, Any>,
        boothConfigListener: BoothConfigListener
    ) {
        HosManager.getInstance().getBoothConfig(params, boothConfigListener)
    }

    /**
     * 定制点击事件埋点方法
     * @param uniqueId 埋点的唯一标识
     * @param useJsEngineEvent 是否使用JsEngine事件替换底座事件
     * @param clickExtra 埋点扩展字段
     */
    fun recordClickEvent(uniqueId: String, useJsEngineEvent: Boolean, clickExtra: Bundle?) {
        HosLog.d("HosGlobal->recordClickEvent start")
        // Bundle extras go in first, so uniqueId, eventTime and useJsEngineEvent, written
        // afterwards, replace any same-named keys from the bundle.
        val params: HashMap<String, Any> = if (clickExtra != null) clickExtra.toHashMap() else HashMap()
        params["uniqueId"] = uniqueId
        // eventTime is wall-clock epoch milliseconds taken when this method runs, not when the
        // request is delivered.
        System.currentTimeMillis().let {
            params["eventTime"] = it
        }
        useJsEngineEvent.let {
            params["useJsEngineEvent"] = it
        }
        val json = params.toJson()
        HosLog.i("HosGlobal->recordClickEvent->params:%s", json)
        val request = HosRequest.Builder()
            .setMethod("exeClickTrack")
            .setParams(json)
            .build()
        // Enqueued with a null callback, so the caller never learns whether the click record
        // reached the service.
        HosCallClient.getInstance().newCall(request).enqueue(null)
    }

    /**
     * 定制曝光展示埋点
     * @param uniqueId 埋点的唯一标识
     * @param useJsEngineEvent 是否使用JsEngine事件替换底座事件
     * @param specialExtra 埋点扩展字段
     */
    fun recordSpecialEvent(uniqueId: String, useJsEngineEvent: Boolean, specialExtra: Bundle?) {
        HosLog.d("HosGlobal->recordSpecialEvent start")
        // Builds its map the same way as recordClickEvent, so the three fixed keys override bundle
        // entries here too.
        val params: HashMap<String, Any> =
            if (specialExtra != null) specialExtra.toHashMap() else HashMap()
        params["uniqueId"] = uniqueId
        System.currentTimeMillis().let {
            params["eventTime"] = it
        }
        useJsEngineEvent.let {
            params["useJsEngineEvent"] = it
        }
        val json = params.toJson()
        HosLog.i("HosGlobal->recordSpecialEvent->params:%s", json)
        val request = HosRequest.Builder()
            .setMethod("exeSpecialEventTrack")
            .setParams(json)
            .build()
        // Fire-and-forget, like recordClickEvent, but sent to the exeSpecialEventTrack method.
        HosCallClient.getInstance().newCall(request).enqueue(null)
    }


    /**
     * 生成 showId，并将信息缓存起来
     * @param cardUniqueTag 一般是card展位下某个子组件的唯一标志，cardId、nativeWebMark、uniqueIdLink
     * @param eventType -1 生成showId ；0,1 从之前的缓存中取此次展示周期的showId
     * */
    fun getShowId(cardUniqueTag: String, eventType: String): String {
        // "-1" creates a new showId and overwrites the entry for this tag, while "0" and "1" reuse
        // it. For example, ("card1","-1") returns A and caches it, then ("card1","1") returns A.
        // ("card2","0") before any "-1" returns "", as does any other eventType.
        return when (eventType) {
            "-1" -> {
                val showId = HosHAUtils.INSTANCE.createShowId()
                ShowIdCacheHolder.showIdCache[cardUniqueTag] = showId
                showId
            }
            "0", "1" -> ShowIdCacheHolder.showIdCache[cardUniqueTag] ?: ""
            else -> ""
        }
    }

    /**
     * 生成随机id
     * */
    fun getRequestId(): String {
        // A fresh random UUID on each call, in its 36-character hyphenated string form; nothing is
        // cached.
        return UUID.randomUUID().toString()
    }


    /**
     * 批量获取应用的信息
     * @param pkgNames 包名
     */
    fun getHosAppInfo(pkgNames: List<String>? = null): String {
        return HosManager.getInstance().getHosAppInfo(pkgNames)
    }

    /**
     *插入应用
     * @param service 应用信息
     */
    fun insertRecentService(service: Bundle): HosResponse {
        val manager = HosManager.getInstance()
        // An empty bundle is rejected locally with code 40036, without contacting the service.
        return if (service.isEmpty) {
            HosResponse(40036, "", "")
        } else {
            // A failed pre-check response is returned to the caller unchanged, and no insert is
            // attempted.
            val checkResponse = manager.recentServiceOperateCheck()
            if (!checkResponse.isSuccess()) {
                checkResponse
            } else {
                // The single bundle is wrapped in a one-element list, so the JSON is an array in
                // the same shape insertRecentServices(String) receives.
                manager.insertRecentServices(listOf(service.toHashMap()).toJson())
            }
        }
    }

    /**
     * 查询应用
     * @param bundle 查询参数
     */
    @WorkerThread
    fun queryRecentServices(bundle: Bundle): HosResponse {
        val manager = HosManager.getInstance()
        var response: HosResponse
        // Same local 40036 rejection for an empty bundle as insertRecentService.
        if (bundle.isEmpty) {
            response = HosResponse(40036, "", "")
        } else {
            response = manager.recentServiceOperateCheck()
            if (response.isSuccess()) {
                val params = bundle.toHashMap()
                // mode is put after the bundle entries, so it always ends up as "query" even if
                // the bundle had its own mode key.
                params["mode"] = "query"
                val json = params.toJson()
                HosLog.i("HosGlobal->queryRecentServices->params:%s", json)
                val request = HosRequest.Builder()
                    .setMethod("recentService")
                    .setParams(json)
                    .setIsZipExpected(true)
                    .build()
                response = HosCallClient.getInstance().newCall(request).execute()
            }
        }
        return response
    }

    /**
     * 删除应用
     * @param id 应用id
     */
    @WorkerThread
    fun deleteRecentService(id: String): HosResponse {
        val manager = HosManager.getInstance()
        var response: HosResponse
        // isBlank alone already covers the empty case; an id such as "  " is rejected with 40036.
        if (id.isEmpty() || id.isBlank()) {
            response = HosResponse(40036, "", "")
        } else {
            response = manager.recentServiceOperateCheck()
            if (response.isSuccess()) {
                // Only mode and id are sent; unlike query, no zipped response is requested.
                val json = mapOf("mode" to "delete", "id" to id).toJson()
                HosLog.i("HosGlobal->deleteRecentService->params:%s", json)
                val request = HosRequest.Builder()
                    .setMethod("recentService")
                    .setParams(json)
                    .build()
                response = HosCallClient.getInstance().newCall(request).execute()
            }
        }
        return response
    }

    /**
     * 获取HosManager Apk版本号，0:获取版本号失败
     */
    @WorkerThread
    fun getHosManagerVersionCode(): Long {
        // Stays 0 when the call throws, or when the data parses to null, so 0 means the version
        // could not be read.
        var versionCode = 0L
        try {
            val params = CommonConfigInfo("getVersionCode", "").toJson()
            HosLog.i("HosGlobal->commonConfig->params:%s", params)
            val request = HosRequest.Builder()
                .setMethod("hosCommonConfigMethod")
                .setParams(params)
                .setIsZipExpected(true)
                .build()
            val response = HosCallClient.getInstance().newCall(request).execute()
            val data = response.data
            // The response data is expected to be a bare JSON number, which Moshi reads as a Long.
            val result = MoshiHolder.moshi.adapter<Long>(object : TypeToken<Long>() {}.type).fromJson(data)
            if (result != null) {
                versionCode = result
            }
        } catch (e: Exception) {
            HosLog.e("HosGlobal->getHosManagerVersionCode e " + e.message)
        }
        return versionCode
    }

    /**
     *
     *同步方法
     *
     *插入应用（结果同步回调，需要在子线程中进行调用）
     * @param services 应用信息JSON
     */
    @WorkerThread
    fun insertRecentServices(services: String): HosResponse {
        // Passes the JSON straight to HosManager, with neither the empty-input check nor the
        // operate check that insertRecentService does here.
        return HosManager.getInstance().insertRecentServices(services)
    }

    /**
     * 满足运营平台的请求条件，会自动配置
     * @param params 传入的参数
     */
    @WorkerThread
    fun commonConfig(params: String): HosResponse {
        HosLog.i("HosGlobal->commonConfig->params:%s", params)
        // The caller's params string is sent as-is, without validation, and the call blocks until
        // the response arrives.
        val request = HosRequest.Builder()
            .setMethod("hosCommonConfigMethod")
            .setParams(params)
            .setIsZipExpected(true)
            .build()
        return HosCallClient.getInstance().newCall(request).execute()
    }

    /**
     * 释放绑定服务
     */
    fun unbindService() {
        HosLog.d("unbindService")
        HosLog.d("HosGlobal->unbindService")
        // Delegates the unbinding to HosCallClient; this object keeps no binding state of its own.
        HosCallClient.getInstance().unBindService()
    }

}

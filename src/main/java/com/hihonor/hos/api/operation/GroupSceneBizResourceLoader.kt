/*
 * Requests scene business resources for a joint play feature through the SDK's IPC channel. A
 * Builder holding only a result listener builds the loader. loadSceneBizResource checks, in order,
 * that the SDK is initialized, that apiVersion, bizCode and requestId are non-empty, and that the
 * network is available. The first failed check is reported to the listener with a code and an
 * empty message, and the method returns. When all checks pass, the parameter object is copied into
 * a JSON map and sent to the remote method, and a callback built on the same loader state handles
 * the asynchronous reply.
 */
package com.hihonor.hos.api.operation

import com.hihonor.hos.api.global.GroupSceneBizResourceLoadedListener
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.NetworkUtils
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import unnamed.GroupSceneBizResourceCallback
import unnamed.GroupSceneBizResourceLoaderInf
import unnamed.HosManager
import unnamed.toHashMap

/**
 * 联合玩法广告资源下载
 */
 class GroupSceneBizResourceLoader private constructor(builder: Builder){
    /**
     * Wraps the Builder, so the listener read on each failure path comes from it.
     */
    private val resourceLoaderInf = GroupSceneBizResourceLoaderInf(builder)

    fun loadSceneBizResource(param: SceneBizResourceParam){
        val logTag = "GroupSceneBizResourceLoader->loadSceneBizResource"
        if(!HosGlobal.checkInit()){
            HosLog.logError("${logTag}:  has not init")
            // 40025：SDK未初始化
            resourceLoaderInf.builder.getGroupSceneBizResourceLoadedListener().onCommonResFailed(40025,"")
            return
        }
        // isEmpty rejects only zero-length strings, so a value made of spaces passes. bodyParam,
        // pathParam and queryParam are not checked at all.
        if (param.apiVersion.isEmpty() || param.bizCode.isEmpty() || param.requestId.isEmpty()){
            HosLog.logError("${logTag}:  param error")
            // 260：参数错误
            resourceLoaderInf.builder.getGroupSceneBizResourceLoadedListener().onCommonResFailed(260,"")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(HosManager.getInstance().context)) {
            HosLog.logError("${logTag}:  has not network")
            // 768：无网络
            resourceLoaderInf.builder.getGroupSceneBizResourceLoadedListener().onCommonResFailed(768,"")
            return
        }
        HosLog.logDebug("GroupSceneBizResourceLoader->doLoadRemoteResource start")

        // Each parameter field is written even when it is null. Only extra is left out when
        // extraData is null, and otherwise it is converted with toHashMap first.
        val map = hashMapOf<String, Any?>()
        map["apiVersion"] = param.apiVersion
        map["bizCode"] = param.bizCode
        map["bodyParam"] = param.bodyParam
        map["pathParam"] = param.pathParam
        map["queryParam"] = param.queryParam
        map["requestId"] = param.requestId
        param.extraData?.let { map["extra"] = it.toHashMap() }

        val params = map.toJson()
        HosLog.logInfo("${logTag}->param:%s", params)
        val request =
            HosRequest.Builder().setMethod("remoteSceneBizRes")
                .setParams(params).build()
        // Returns without waiting, so the remote outcome reaches the listener only through the
        // callback.
        HosCallClient.getInstance().newCall(request).enqueue(GroupSceneBizResourceCallback(resourceLoaderInf))
    }

    /**
     * 联合玩法广告资源加载器建造者
     * @property resourceLoadedListener  资源加载结果监听器
     */
    class Builder {
        companion object {
            const val TAG = "GroupSceneBizResourceLoader.Builder"
        }

        /**
         * This field is lateinit, and build does not check it. If the setter is never called, the
         * first failure path throws UninitializedPropertyAccessException instead of reporting a
         * code.
         */
        private lateinit var resourceLoadedListener: GroupSceneBizResourceLoadedListener

        /**
         * 建造广告资源加载器
         */
        fun build():GroupSceneBizResourceLoader  {
            HosLog.logInfo("$TAG->build")
            return GroupSceneBizResourceLoader(this)
        }

        fun getGroupSceneBizResourceLoadedListener(): GroupSceneBizResourceLoadedListener {
            return resourceLoadedListener
        }

        fun setGroupSceneBizResourceLoadedListener(resourceLoadedListener: GroupSceneBizResourceLoadedListener): Builder {
            this.resourceLoadedListener = resourceLoadedListener
            return this
        }

    }
}

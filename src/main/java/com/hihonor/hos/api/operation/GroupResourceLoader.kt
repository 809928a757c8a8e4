/*
 * Sends one joint resource request for a fixed list of booths over the SDK's IPC channel and
 * reports early failures to a listener. A caller first sets a listener on a Builder, then calls
 * build with the booth list, which stores the list on the Builder and wraps that Builder in the
 * loader. loadResource reads both values back from the Builder. It checks SDK initialization and
 * then the network, turns the request parameters into a JSON map and enqueues a call to the remote
 * method. The reply is handled later by a callback built on the same loader state.
 */
package com.hihonor.hos.api.operation

import com.hihonor.hos.api.global.HosConst
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.hos.utils.HosLog
import com.hihonor.hos.utils.NetworkUtils
import com.hihonor.hos.utils.toJson
import com.hihonor.hos_sdk_base.ipc.manager.HosCallClient
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import unnamed.GroupResourceLoadCallback
import unnamed.GroupResourceLoaderInf
import unnamed.HosManager
import unnamed.toHashMap

/**
 * 联合资源加载器
 * 该类用于进行联合资源加载
 */
class GroupResourceLoader private constructor(builder: Builder) {

    /**
     * Wraps the Builder, so each loadResource call takes its listener and booth list from it.
     */
    private val resourceLoaderInf = GroupResourceLoaderInf(builder)

    /**
     * 资源加载请求
     * @param resourceReqParam 加载请求入参
     */
    fun loadResource(resourceReqParam: ResourceReqParam) {
        // Only failures found before the request is sent are reported here, synchronously, on the
        // calling thread.
        val logTag = "GroupResourceLoader->loadResource"
        if (!HosGlobal.checkInit()) {
            HosLog.logError("${logTag}:  has not init")
            // 40025：SDK未初始化
            resourceLoaderInf.builder.getResourceLoadedListener().onResourceFailed(40025)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(HosManager.getInstance().context)) {
            HosLog.logError("${logTag}: has not network")
            // 768：无网络
            resourceLoaderInf.builder.getResourceLoadedListener().onResourceFailed(768)
            return
        }

        // This map becomes the JSON request body. sdkVersionCode is a fixed string literal, and
        // eventTime is the moment the request is built, not when a reply arrives.
        val map = HashMap<String, Any?>()
        map["sdkVersionCode"] = "90014301"
        map["cityCode"] = resourceReqParam.cityCode
        // The flag is sent as the HosConst switch state value rather than as a JSON boolean.
        map["isRequestLocation"] = if (resourceReqParam.isRequestLocation) HosConst.Switch.ON.state else HosConst.Switch.OFF.state
        map["boothInfo"] = resourceLoaderInf.builder.getBooths()
        map["switches"] = resourceReqParam.switches
        map["eventTime"] = System.currentTimeMillis()
        // These two keys are added only for non-null values, while cityCode and switches are put
        // even when null.
        resourceReqParam.appFeatureCode?.let { map["appFeatureCode"]= it }
        resourceReqParam.extraData?.let { map["extra"]= it.toHashMap() }

        val params = map.toJson()
        HosLog.logInfo("${logTag}->param:%s", params)
        val request =
            HosRequest.Builder().setMethod("remoteResourceData")
                .setParams(params).build()
        // enqueue does not wait for the remote call, so its success or failure reaches the
        // listener through the callback.
        HosCallClient.getInstance().newCall(request).enqueue(GroupResourceLoadCallback(resourceLoaderInf))
    }

    /**
     * 联合资源加载器建造者
     * @property resourceLoadedListener  资源加载结果监听器
     * @property boothInfoList  资源加载入参列表，List<BoothInfo>
     */
    class Builder {
        companion object {
            const val TAG = "GroupResourceLoader.Builder"
        }

        /**
         * Both fields are lateinit, so reading them before they are assigned throws
         * UninitializedPropertyAccessException. setResourceLoadedListener must therefore run
         * before loadResource, even to report the init or network failure.
         */
        private lateinit var resourceLoadedListener: GroupResourceLoadedListener
        private lateinit var boothInfoList: List<BoothInfo>

        /**
         * 建造联合资源加载器
         * @param  boothInfoList 包含资源加载时所需的参数，具体见BoothInfo类说明
         */
        fun build(boothInfoList: List<BoothInfo>):GroupResourceLoader  {
            HosLog.logInfo("$TAG->build")
            // The list is stored before the loader is constructed, so getBooths already has a
            // value when the loader exists.
            this.boothInfoList = boothInfoList
            return GroupResourceLoader(this)
        }

        /**
         * 获取资源加载时所需的参数
         * @return List<BoothInfo>
         */
        fun getBooths():List<BoothInfo>{
            return boothInfoList
        }

        fun getResourceLoadedListener(): GroupResourceLoadedListener {
            return resourceLoadedListener
        }

        fun setResourceLoadedListener(resourceLoadedListener: GroupResourceLoadedListener): Builder {
            this.resourceLoadedListener = resourceLoadedListener
            return this
        }
    }
    
}

/*
 * Loads resources for one set of booths by sending a single request over the SDK's IPC channel. A
 * Builder takes a result listener and, at build time, the booth list; the loader wraps that
 * Builder and reads both from it on each request. loadResource reports a missing SDK
 * initialization or a missing network to the listener and returns. Otherwise it assembles a JSON
 * map from the request parameters and booths and enqueues a call to the remote method. The reply
 * is handled asynchronously by a callback built on the same loader state.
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
import unnamed.HosManager
import unnamed.ResourceLoadCallback
import unnamed.ResourceLoaderInf
import unnamed.toHashMap

/**
 * 单资源加载器
 * 该类用于进行单个资源加载
 */
class ResourceLoader private constructor(builder: Builder) {

    /**
     * Wraps the Builder, which is where loadResource reads the listener and booths from.
     */
    private val resourceLoaderInf = ResourceLoaderInf(builder)

    /**
     * 资源加载请求
     * @param resourceReqParam 加载请求入参
     */
    fun loadResource(resourceReqParam: ResourceReqParam) {
        val logTag = "ResourceLoader->loadResource"
        // The init check runs before the network check, so an uninitialized SDK is reported with
        // its own code even when the device is also offline.
        if (!HosGlobal.checkInit()) {
            HosLog.logError("${logTag}:%s", "has not init")
            // 40025：SDK未初始化
            resourceLoaderInf.builder.getResourceLoadedListener().onResourceFailed(40025)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(HosManager.getInstance().context)) {
            HosLog.logError("${logTag}:%s", "has not network")
            // 768：无网络
            resourceLoaderInf.builder.getResourceLoadedListener().onResourceFailed(768)
            return
        }

        // This map becomes the request body. sdkVersionCode is a fixed literal, and eventTime is
        // taken when the request is assembled.
        val map = HashMap<String, Any?>()
        map["sdkVersionCode"] = "90014301"
        map["cityCode"] = resourceReqParam.cityCode
        // Sends the HosConst switch state value, not a boolean.
        map["isRequestLocation"] = if (resourceReqParam.isRequestLocation) HosConst.Switch.ON.state else HosConst.Switch.OFF.state
        map["boothInfo"] = resourceLoaderInf.builder.getBooths()
        map["switches"] = resourceReqParam.switches
        map["eventTime"] = System.currentTimeMillis()
        // Optional keys appear only for non-null values; extraData is converted with toHashMap
        // before it is stored.
        resourceReqParam.appFeatureCode?.let { map["appFeatureCode"]= it }
        resourceReqParam.extraData?.let { map["extra"]= it.toHashMap() }

        val params = map.toJson()
        HosLog.logInfo("${logTag}->param:%s", params)
        val request =
            HosRequest.Builder().setMethod("remoteResourceData")
                .setParams(params).build()
        // This call returns immediately, and the listener learns the remote result through the
        // callback.
        HosCallClient.getInstance().newCall(request).enqueue(ResourceLoadCallback(resourceLoaderInf))
    }

    /**
     * 资源加载器建造者
     * @property resourceLoadedListener  资源加载结果监听器
     * @property boothInfoList  资源加载入参
     */
    class Builder {
        companion object {
            const val TAG = "ResourceLoader.Builder"
        }

        /**
         * Both fields are lateinit. If the listener is not set before a request, or the booths are
         * read before build, the access throws UninitializedPropertyAccessException.
         */
        private lateinit var resourceLoadedListener: ResourceLoadedListener
        private lateinit var boothInfoList: List<BoothInfo>

        /**
         * 建造资源加载器
         * @param  boothInfoList 包含资源加载时所需的参数，具体见BoothInfo类说明
         */
        fun build(boothInfoList: List<BoothInfo>):ResourceLoader {
            HosLog.logInfo("$TAG->build")
            // Assigned before the loader is created, so getBooths has a value once loadResource
            // can be called.
            this.boothInfoList = boothInfoList
            return ResourceLoader(this)
        }

        /**
         * 获取资源加载时所需的参数
         * @return List<BoothInfo>
         */
        fun getBooths(): List<BoothInfo> {
            return boothInfoList
        }

        fun getResourceLoadedListener(): ResourceLoadedListener {
            return resourceLoadedListener
        }

        fun setResourceLoadedListener(resourceLoadedListener: ResourceLoadedListener): Builder {
            this.resourceLoadedListener = resourceLoadedListener
            return this
        }
    }
}

/*
 * Supplies operation data by wrapping a card-ad use case and the HosGlobal/GroupResourceLoader SDK
 * behind OperationDataSource. Its listener-based SDK calls are turned into suspending results.
 * updateAdConfig keeps an in-memory AreaListCache: it first fills gaps from persisted caches,
 * then, unless intercepted or already loading, requests fresh booth config that replaces the whole
 * cache. isLoadingSpace is shared between updateAdConfig and the SDK callbacks, so at most one
 * booth-config request is in flight when calls are not concurrent.
 */
package unnamed

import android.content.Context
import com.hihonor.hos.api.global.BoothConfigListener
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.GroupResourceLoadedListener
import com.hihonor.hos.api.operation.GroupResourceLoader
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.hos.api.operation.model.GroupResourceModel
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaListCache
import com.hihonor.smartservice.utils.AdConfigCacheUtils
import com.hihonor.smartservice.utils.L
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class CardAdApiImpl(
    private val cardAdUseCase: CardAdUseCase,
    private val commonInterceptor: Interceptor2<AreaListCache>
) : OperationDataSource {

    companion object

    private val isLoadingSpace = AtomicBoolean(false)

    private val adConfigCache: AtomicReference<AreaListCache> = AtomicReference()


    /**
     * Success returns the use case data as a list, and failure logs the exception and returns
     * null; areaCode is not passed to the use case.
     */
    override suspend fun queryAreaInfo(areaCode: String): List<AreaInfo>? {
        return when (val result = cardAdUseCase()) {
            is CardAdUseCase.CardAdResult.Success -> {
                // as? only checks that data is a List, not its element types, so a non-list
                // payload yields null rather than throwing.
                val data = result.data as? List<AreaInfo>
                L.d("CardAdApiImpl->getAdConfig->start->result:${data?.size}")
                data
            }

            is CardAdUseCase.CardAdResult.Failure -> {
                L.e("CardAdApiImpl->getAdConfig->start->exception:${result.exception.message}")
                null
            }
        }
    }


    /**
     * Suspends until the listener created below fires. A failure resumes with that code and an
     * empty list, and a load resumes with code 200 and the models.
     */
    override suspend fun loadESdkBooths(
        reqParam: ResourceReqParam, boothList: List<BoothInfo>
    ): GroupResourceResult = suspendCancellableCoroutine { continuation ->
        GroupResourceLoader.Builder().setResourceLoadedListener(
            ResourceLoadedCallback(continuation)
        ).build(boothList.toList()).loadResource(reqParam)
    }


    override fun getOperationFlow(
        resource: OperationResource?
    ): CardRecallResult {
        return if (resource != null) {
            val (code, index) = resource.isNeedInterceptClickEvent()
            // Recall type "0" takes the preload app, any other type the updater app
            val packageName = resource.recallList?.recallList?.getOrNull(index ?: -1)?.run {
                if (recallType == "0") appInfoForPreload?.appPackName
                else appInfoForUpdater?.appPackName
            }

            L.d(
                "CardAdApiImpl->doCheckAppDownOrRecallAbility->recallCode:$code,recallIndex:$index,packageName:$packageName"
            )

            CardRecallResult(code, AppUtils.isExistOfPackage(packageName))
        } else {
            // Without a resource the result is code 100 with the app reported as not installed.
            CardRecallResult(100, false)
        }.also {
            L.i("CardAdApiImpl->doCheckAppDownOrRecallAbility->resource is not null:${resource != null},result:$it")
        }
    }

    override fun updateAdConfig() {
        L.d("CardAdApiImpl->doUpdateAdConfig->start->adConfigCache:%s", adConfigCache.get())

        var adCache = adConfigCache.get()
        // The area list is refilled only when it is missing; an existing cache object is updated
        // in place, while a null one adopts the persisted object.
        if (adCache == null || adCache.areaList.isNullOrEmpty()) {
            val cache = AdConfigCacheUtils.getAllAdConfigCache()
            if (cache != null) {
                if (adCache == null) adCache = cache
                adCache?.time = cache.time
                adCache?.areaList = cache.areaList
            }
            // The field is written back even when no persisted cache exists, which can leave it
            // null.
            adConfigCache.set(adCache)
        }

        // The preset step runs after the area step, so when both load, time ends up as the preset
        // cache's time.
        if (adCache == null || adCache.presetList.isNullOrEmpty()) {
            val cache = AdConfigCacheUtils.getAllPresetConfigCache()
            if (cache != null) {
                if (adCache == null) adCache = cache
                adCache?.time = cache.time
                adCache?.presetList = cache.presetList
            }
            adConfigCache.set(adCache)
        }

        // The interceptor sees the merged cache, possibly null, and can stop the network refresh.
        if (commonInterceptor.doNeedIntercept(adCache)) {
            L.e("CardAdApiImpl->doUpdateAdConfig->doNeedIntercept: adCache intercept")
            return
        }

        // This flag is set before the request and cleared in both listener callbacks, so a call
        // made while a request is pending returns at once.
        if (isLoadingSpace.get()) {
            L.e("CardAdApiImpl->doUpdateAdConfig->is Loading Space")
            return
        }

        isLoadingSpace.set(true)
        val map = mutableMapOf<String, String>()
        map["privacySwitch"] = if (AppContainer.appEnvironment.isPrivacySwitchOn) "1" else "0"
        HosGlobal.getBoothConfig(
            map,
            object : BoothConfigListener {
                override fun onBoothConfigLoaded(boothConfig: String) {
                    L.i("CardAdApiImpl->doUpdateAdConfig->onBoothConfigLoaded->boothConfig:$boothConfig")
                    // On success the whole in-memory cache is replaced with what setAllBoothConfig
                    // returns from the raw config string.
                    adConfigCache.set(AdConfigCacheUtils.setAllBoothConfig(boothConfig))
                    isLoadingSpace.set(false)
                }

                override fun onBothConfigFailed(errorCode: Int) {
                    L.i("CardAdApiImpl->doUpdateAdConfig->onBothConfigFailed->errorCode:$errorCode")
                    isLoadingSpace.set(false)
                }
            }
        )
    }

    override fun init(content: Context) {
        HosGlobal.init(content)
    }


    /**
     * Adapts GroupResourceLoadedListener to the continuation of loadESdkBooths, mapping each
     * callback to one GroupResourceResult.
     */
    private class ResourceLoadedCallback(
        private val continuation: CancellableContinuation<GroupResourceResult>
    ) : GroupResourceLoadedListener {
        override fun onResourceFailed(code: Int) {
            continuation.resume(
                GroupResourceResult(code, ArrayList())
            )
        }

        override fun onResourceLoaded(resourceList: List<GroupResourceModel>) {
            continuation.resume(
                GroupResourceResult(200, resourceList)
            )
        }
    }
}

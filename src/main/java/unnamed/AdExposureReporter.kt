/*
 * Reports failed ad exposures and fetches ad resources for the search card. Both paths use the
 * service from AppEnvironment.getApiService, which is resolved once per instance.
 * reportFailedExposure picks an operation resource by the bean's data type, wraps the failure code
 * in an event and passes it to reportHosEvent. fetchResources requests the booths listed under one
 * area and returns the first resource group.
 */
package unnamed

import android.os.Bundle
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import org.json.JSONObject

/**
 * 负责广告曝光相关上报功能
 */
class AdExposureReporter {

    /**
     * 请求失败上报
     */
    fun reportFailedExposure(bean: SearchItemBean?, resultCode: String) {
        try {
            val hosReceiver = AppEnvironment.getApiCallback()
            // Only search-ad beans record a lose reason; operation beans and a null bean still go
            // on to report.
            if (bean?.dataType == DataType.SEARCH_AD) AdLoseReason.record(resultCode)

            // A null bean or any other data type gives a null resource, and the event is still
            // sent without one.
            val resource = when (bean?.dataType) {
                DataType.SEARCH_AD -> {
                    bean?.adResourceModel?.operationResource
                }

                DataType.SEARCH_OPERATION -> {
                    bean?.opMgrModel?.resource?.let {
                        HosGlobal.createOperationResource(it)
                    }
                }

                else -> null
            }

            // The event carries one action under key 1, whose data is JSON with the single field
            // code, e.g. {"code":"404"} for resultCode "404".
            val actionData = hashMapOf(
                1 to Bundle().apply {
                    putString("actionName", "FAILED_EXPOSURE")

                    putString("actionData", JSONObject().apply {
                        put("code", resultCode)
                    }.toString())

                }
            )

            val eventData = ExposureEvent2(actionData, resource)

            val eventReportBuilder = EventRequestBuilder().setReporter(
                ApiReporter(
                    hosReceiver, eventData
                )
            )

            reportHosEvent(eventReportBuilder)
        } catch (e: Throwable) {
            Logger.e("SEARCH_TAG_DATA_AD_REMOTE report hos event error: ${e.message}")
        }
    }

    /**
     * 请求广告资源
     */
    suspend fun fetchResources(
        eventIdList: List<String>,
        requestId: String
    ): ApiResult<Int, List<OperationResource>> {
        val extraData = Bundle().apply { putString("reqId", requestId) }

        val resourceReqParam = ResourceReqParam.Builder().apply {
            setPersonalizedAd(true)
            setPersonalizedRecommend(true)
            setExtraData(extraData)
        }.build()

        val boothInfoList = getBoothInfos()

        val result = getHosService().queryResources(resourceReqParam, boothInfoList)

        return ApiResult(
            code = result.code,
            data = result.groupResources.takeIf { it.isNotEmpty() }?.getOrNull(0)?.resources
                ?: arrayListOf()
        )
    }

    private fun getBoothInfos(): List<BoothInfo> {
        val areaInfos = SearchRecommendManager.getAreaList()

        val currentSpaceInfoList =
            areaInfos?.find { it.areaCode == "COMMEND_RIGHT_SCREEN_SEARCHCARD" }
                ?.spaceInfos

        // A missing area yields no booths, and a null space code becomes an empty string.
        return currentSpaceInfoList?.map { spaceInfo ->
            BoothInfo(spaceInfo.spaceCode.orEmpty())
        } ?: mutableListOf()
    }


    private val hosServiceLazy = lazy { AppEnvironment.getApiService() }

    private fun getHosService(): ApiService {
        return hosServiceLazy.value
    }

    fun reportHosEvent(hosReportBuilder: EventRequestBuilder) {
        getHosService().reportEvent(hosReportBuilder)
    }
}

package unnamed

import android.content.Context
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.model.JumpLinkResult
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * The app's services as its widgets and pages call them: analytics events, link checks and jumps,
 * the cloud's card contents and logs, HOS operation resources, the OAID.
 */
interface ApiService : DataReporter {
    /**
     * All four names forward to report with the same arguments, so they behave the same.
     */
    fun send(isUserClick: Boolean, eventType: Int, eventPointID: String, ext: Map<String, String>) =
        report(isUserClick, eventType, eventPointID, ext)

    fun reportEvent(isUserClick: Boolean, eventType: Int, eventPointID: String, ext: Map<String, String>) =
        report(isUserClick, eventType, eventPointID, ext)

    fun reportTrack(isUserClick: Boolean, eventType: Int, eventPointID: String, ext: Map<String, String>) =
        report(isUserClick, eventType, eventPointID, ext)

    fun trackEvent(isUserClick: Boolean, eventType: Int, eventPointID: String, ext: Map<String, String>) =
        report(isUserClick, eventType, eventPointID, ext)

    /** Sends every report of the batch; returns how many were sent. */
    fun sendBatch(request: EventRequestBuilder): Int = request.report()

    /**
     * Every batch name below forwards to sendBatch and returns its count.
     */
    fun send(request: EventRequestBuilder) = sendBatch(request)

    fun submit(request: EventRequestBuilder) = sendBatch(request)

    fun sendEvent(request: EventRequestBuilder) = sendBatch(request)

    fun dispatch(request: EventRequestBuilder) = sendBatch(request)

    fun post(request: EventRequestBuilder) = sendBatch(request)

    fun report(request: EventRequestBuilder) = sendBatch(request)

    fun reportEvent(request: EventRequestBuilder) = sendBatch(request)

    /** Logs the state of the app's first data set-up: whether it is (re)started in the background, and whether it is done. */
    fun updateInitState(delay: Boolean, initialized: Boolean) =
        Logger.i("ApiService->updateInitState delay:$delay initialized:$initialized")

    /** Marks the recommendation notice as shown; the recommend switch then counts as decided. */
    fun setDialogShown(shown: Boolean)

    /** Checks the links in order and gives the first usable one, or the last failure. */
    fun verifyLinks(context: Context, links: List<ICommonLink>): VerifyLinkResult

    /**
     * Aliases of verifyLinks. The list order matters, because the first usable link wins.
     */
    fun verifyCommonLinks(context: Context, links: List<ICommonLink>) = verifyLinks(context, links)

    fun verifyLink(context: Context, links: List<ICommonLink>) = verifyLinks(context, links)

    fun verifyLinkInfo(context: Context, links: List<ICommonLink>) = verifyLinks(context, links)

    fun sendCommonModel(context: Context, links: List<ICommonLink>) = verifyLinks(context, links)

    fun checkLinks(application: Context, commonLinkList: List<ICommonLink>) = verifyLinks(application, commonLinkList)

    /** Opens the first of the links that verifies. */
    fun jumpLinks(context: Context, links: List<ICommonLink>): JumpLinkResult

    /**
     * Both forward to jumpLinks with the same arguments.
     */
    fun resolveLinkResult(context: Context, links: List<ICommonLink>) = jumpLinks(context, links)

    fun queryJumpLinks(context: Context, links: List<ICommonLink>) = jumpLinks(context, links)

    /**
     * Suspends. The aliases below differ only in name and give the same OAID.
     */
    suspend fun getOaid(): String

    suspend fun getHonorOaid() = getOaid()

    suspend fun getHonorOAid() = getOaid()

    suspend fun getHoroAid() = getOaid()

    /** The cloud's contents of one channel: the result code (1 is success) and the data as JSON. */
    suspend fun fetchCardContent(channelCode: String, request: AggBizParamRequest): ApiResult<Int, String>

    /**
     * All three forward to fetchCardContent with the channel code unchanged. A code other than 1
     * is not success, and -1 also covers a failed call.
     */
    suspend fun postSearchCard(channelCode: String, request: AggBizParamRequest) = fetchCardContent(channelCode, request)

    suspend fun getAggBizContent(channelCode: String, request: AggBizParamRequest) = fetchCardContent(channelCode, request)

    suspend fun postTaoBaoContent(channelCode: String, request: AggBizParamRequest) = fetchCardContent(channelCode, request)

    /** Logs a click or show of feed items to the cloud. */
    suspend fun logActions(action: String, source: String, request: LogActionsRequest): ApiResult<Int, String>

    /**
     * Forwards unchanged; the result code follows the same rules as fetchCardContent.
     */
    suspend fun reportActions(action: String, source: String, request: LogActionsRequest) = logActions(action, source, request)

    /** The operation resources of the booths, grouped by space. */
    suspend fun queryResources(param: ResourceReqParam, booths: List<BoothInfo>): GroupResourceResult

    /**
     * Both forward to queryResources, so the results are grouped by space in the same way.
     */
    suspend fun getBooths(param: ResourceReqParam, booths: List<BoothInfo>) = queryResources(param, booths)

    suspend fun getOperationResources(param: ResourceReqParam, booths: List<BoothInfo>) = queryResources(param, booths)

    /** The ad areas of the booth configuration, null when none is known. */
    suspend fun getAreaInfo(areaCode: String): List<AreaInfo>?

    suspend fun getAdConfig(areaCode: String) = getAreaInfo(areaCode)
}

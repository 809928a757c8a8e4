/*
 * Implements ApiService by forwarding each call to one collaborator: link checks and jumps go to
 * the loader, cloud calls to the card-contents use case, HOS queries to the operation data source,
 * and the OAID to its API. Analytics events bypass the constructor and go to the container's
 * report executor. Cloud results are turned into ApiResult codes by toApiResult.
 */
package unnamed

import android.content.Context
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest
import com.hihonor.smartservice.utils.OAIDUtils
import com.hihonor.smartservice.utils.link.contract.ICommonLink

/**
 * [ApiService] over the app's parts: analytics go to the analytics executor, links to the service
 * starter, cloud calls to the card contents, HOS queries to the operation data source.
 */
class ApiServiceImpl(
    private val starter: Loader,
    private val contents: CardContentsUseCase,
    private val operations: OperationDataSource,
    private val oaidApi: OAIDApi,
) : ApiService {

    override fun report(isUserClick: Boolean, eventType: Int, eventPointID: String, ext: Map<String, String>) {
        // Copies ext into a LinkedHashMap, so the report holds its own map and keeps the caller's
        // key order.
        AppContainer.provideApiExecutor().report(ReportParams(isUserClick, eventType, eventPointID, LinkedHashMap(ext)))
    }

    override fun setDialogShown(shown: Boolean) {
        // Acts only when the notice is due, that is, agreed but the switch is still undecided.
        // Then the recommendation switch is turned on. When shown is false, or the switch is
        // already decided, nothing happens.
        if (shown && AgreementState.needsPopup()) AgreementState.setAgreed(true)
    }

    override fun verifyLinks(context: Context, links: List<ICommonLink>) = starter.checkSupportStartPage(context, links)

    override fun jumpLinks(context: Context, links: List<ICommonLink>) = starter.startServicesPage(context, links, true)

    override suspend fun getOaid(): String = OAIDUtils.getHonorOAID(oaidApi)

    /**
     * For example, a remote code "1" gives 1; a null or non-numeric code gives -1; local data
     * gives 1; an error gives (-1, "").
     */
    override suspend fun fetchCardContent(channelCode: String, request: AggBizParamRequest) =
        contents.getCommonCardContents(channelCode, request).toApiResult()

    override suspend fun logActions(action: String, source: String, request: LogActionsRequest) =
        contents.reportEventToCloud(action, source, request).toApiResult()

    override suspend fun queryResources(param: ResourceReqParam, booths: List<BoothInfo>) =
        operations.loadESdkBooths(param, booths)

    override suspend fun getAreaInfo(areaCode: String) = operations.queryAreaInfo(areaCode)

    /** The cloud's code ("1" is success) as a number, with the data as JSON; -1 when the call failed. */
    private fun CardContentsUseCase.CardResult.toApiResult(): ApiResult<Int, String> = when (this) {
        is CardContentsUseCase.CardResult.RemoteSuccess -> ApiResult(code?.toIntOrNull() ?: -1, data)
        is CardContentsUseCase.CardResult.LocalSuccess -> ApiResult(1, data)
        is CardContentsUseCase.CardResult.Error -> ApiResult(-1, "")
    }
}

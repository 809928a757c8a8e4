/*
 * Contract for operation resources: turning an OperationResource into a card recall result,
 * loading booths together with prefetched booth info, querying area info by code, initializing
 * with a Context and updating ad configuration.
 */
package unnamed

import android.content.Context
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo

interface OperationDataSource {

    /**
     * The resource is nullable, so implementations must handle null.
     */
    fun getOperationFlow(operationResource: OperationResource?): CardRecallResult

    suspend fun loadESdkBooths(reqParam: ResourceReqParam,  prefetchResources: List<BoothInfo>): GroupResourceResult

    suspend fun queryAreaInfo(areaCode: String): List<AreaInfo>?

    fun init(context: Context)

    fun updateAdConfig()
}

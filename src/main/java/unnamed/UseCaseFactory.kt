/*
 * Builds the ApiCallback instances for fast-service reporting, status events and recall reporting,
 * and exposes the shared coroutine dispatcher; createReportFlow calls initApi on the given
 * RecallReport and returns that same object.
 */
package unnamed

import android.content.Context
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo
import kotlinx.coroutines.CoroutineDispatcher

class UseCaseFactory {

    fun createFastServiceFlow(context: Context, fastServiceUseCase: ReportUseCase): ApiCallback<FastServiceInfo> =
        RecentServiceReporter(context, fastServiceUseCase)

    fun createStatusFlow(context: Context): ApiCallback<ExposureEvent2> = OperationEventCallback(context)

    fun createReportFlow(recallReport: RecallReport): ApiCallback<ReportParams> =
        recallReport.also { it.initApi() }

    /**
     * 获取调度器
     */
    fun getDispatcher(): CoroutineDispatcher = DispatcherProvider.dispatcher

}

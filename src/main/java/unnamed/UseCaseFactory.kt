package unnamed

import android.content.Context
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo

class UseCaseFactory {

    fun createFastServiceFlow(context: Context, fastServiceUseCase: FastServiceUseCase): DataFlow<FastServiceInfo> =
        FastServiceFlow(context,fastServiceUseCase).also {
            it.initFastService()
        }

    fun createStatusFlow(context: Context): DataFlow<ServiceStatus> =
        StatusFlow(context).also {
            it.initStatus()
        }

    fun createReportFlow(recallReport: RecallReport): DataFlow<RecallResult> =
        recallReport.also { it.initApi() }

    /**
     * 获取调度器
     */
    fun getDispatcher(): TaskDispatcher = DispatcherProvider.dispatcher

}

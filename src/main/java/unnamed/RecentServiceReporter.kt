/*
 * Implements ApiCallback for FastServiceInfo by handing each non-null info to ReportUseCase on an
 * IO coroutine, so report() returns at once.
 */
package unnamed

import android.content.Context
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.base.data.network.model.bean.FastServiceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RecentServiceReporter(
    private val context: Context,
    private val useCase: ReportUseCase,
) : ApiCallback<FastServiceInfo> {
    override fun report(info: FastServiceInfo?) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null info still launches the coroutine, which then does nothing.
            info?.let { _ ->
                Logger.i("doReportCustomEvent start")
                useCase.report(context, info)
            }
        }
    }

    fun release() {
    }
}

/*
 * Starts or cancels a one-off background initialization that fetches a city code and a certificate
 * chain in parallel. With delay true, it reports the state to the API service and, under a lock on
 * the counter, launches the job only while the counter is 0. The job sets the counter to 2 once
 * both results are in. With delay false, it resets the counter, cancels the job if it is still
 * active and clears shared preferences. All work is wrapped in SafelyUtil.doActionSafely.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.RecLocationManager
import com.hihonor.smartservice.utils.SafelyUtil
import com.hihonor.smartservice.utils.SharePrefUtil
import com.hihonor.smartservice.utils.sign.generateCertChain
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object InitDataManager {
    /**
     * Held weakly, so a finished and collected job resolves to null and the cleanup branch then
     * skips.
     */
    private var jobRef: WeakReference<Job>? = null

    // 0:未开始 1:执行中 2:已完成
    private val runningCount = AtomicInteger()

    fun initDataInJob(delay: Boolean) {
        SafelyUtil.doActionSafely("initDataInJobSafely") {
            AppEnvironment.instance.apiService().updateInitState(delay, false)
            if (delay) {
                // The lock makes the check and the launch one step, so two concurrent delayed
                // calls start only one job.
                synchronized(runningCount) {
                    // 避免重复请求
                    if (runningCount.get() == 0) {
                        jobRef = WeakReference(ApplicationScope.launch(DispatcherProvider.background()) {
                            val locationDeferred =
                                async { RecLocationManager.getCityCode() }    // 获取定位信息
                            val certChainDeferred = async { generateCertChain() }
                            // Both asyncs start before either await, so the two fetches overlap;
                            // each counts as a success when its result is non-empty.
                            val isLocationSuccess =
                                locationDeferred.await().isNotEmpty()   //判断当前状态
                            val isCertSuccess =
                                certChainDeferred.await().isNotEmpty()
                            val hasInitState = InitStateHelper.getInitState(
                                isLocationSuccess,
                                isCertSuccess
                            )
                            Logger.i("InitDataManager->initDataInJobSafely->hasInitState:$hasInitState")
                            runningCount.set(2)
                        })
                        runningCount.set(1)
                    }
                }
            } else {
                // Resetting to 0 lets the next delayed call launch a fresh job.
                runningCount.set(0)
                jobRef?.get()?.let { job ->
                    if (job.isActive) {
                        job.cancel()
                    }
                    // Runs only when the job reference still resolves, whether or not the job was
                    // active.
                    SharePrefUtil.deleteAll()
                }
            }
        }
    }
}

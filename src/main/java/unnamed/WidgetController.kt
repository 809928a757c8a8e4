/*
 * Handles widget exposure, click and wake-up events for video items: it updates counters and
 * timing on an ItemBean, reports the event, then passes the item to dataUseCase and saves it
 * through dbRepository. onExpose does all its work in the caller's coroutine while holding the
 * mutex, while onClick reports at once and defers its state change and save to an IO coroutine
 * that takes the same mutex, so those updates never interleave. The start time recorded on
 * EXPOSE_START is what a later EXPOSE_END measures from in setExposeDuration. All collaborators
 * are created lazily on first use.
 */
package unnamed

import android.content.Intent
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WidgetController(private val dataUseCase: VideoDataUseCase) {
    // 上报使用类
    private val exposeRecorder: VideoRemoteRepositoryImpl by lazy {
        VideoRemoteRepositoryImpl()
    }
    private val clickUseCase: VideoCardReporter by lazy {
        VideoCardReporter()
    }
    /**
     * Click updates run here on Dispatchers.IO, so onClick returns before the item is updated or
     * saved.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + Job())
    }
    // 数据 CRUD
    private val dbRepository: ReportManager by lazy {
        ReportManager(ReportDataSource())
    }
    /**
     * Used by onExpose, where process runs on entry and accept runs in finally, and by the onClick updates.
     */
    private val mutex: Mutex by lazy {
        Mutex(false)
    }
    /**
     * 卡片曝光事件
     */
    suspend fun onExpose(event: WidgetUpdateEvent<ItemBean>) {
        // Locking before the try means finally only unlocks a held lock, and each early return
        // inside the try still releases it.
        mutex.lock(null)
        try {
            Logger.i("VIDEO_REPORT", "OperateUseCaseImpl onExpose method begin appWidgetIds= %s eventType= %s", event.appWidgetIds.toList(), event.eventType)
            // 获取第一个卡片视频Data
            val data = event.items.getOrNull(0)
            // Only the first item is handled and the rest are ignored; a null first item already
            // covers an empty list, and at least one widget id is also required.
            if (data == null || event.items.isEmpty() || event.appWidgetIds.isEmpty()) {
                Logger.i("VIDEO_REPORT OperateUseCaseImpl onExpose data is null or appWidgetIds.isEmpty")
                return
            }
            when (event.eventType) {
                // 开始曝光
                EventType.EXPOSE_START -> {
                    clickUseCase.reportExpose(event)
                    // 累加卡片曝光
                    val exposeStartTime = System.currentTimeMillis()
                    data.updateExposeStartTime(exposeStartTime)
                    data.addExposeCount()
                    Logger.i("VIDEO_REPORT OperateUseCaseImpl onExpose start update exposeCount= "
                            + "${data.exposeCount} exposeStartTime= $exposeStartTime HandoffCount= "
                            + "${data.handoffCount} title= ${data.title}")
                    // Keeps the card showing only while it has no clicks and is under its exposure
                    // limit; e.g. with maxExposeCount 3, the first and second exposures set it,
                    // but the third does not because the count is incremented first and 3 < 3 is
                    // false. Nothing here sets it back to false.
                    if (data.clickCount == 0
                            && data.exposeCount < data.maxExposeCount) {
                        data.setKeepShowing(true)
                    }
                    dataUseCase.updateData(data)
                    dbRepository.saveData(data.dataType, data)
                }

                // 结束曝光
                EventType.EXPOSE_END -> {
                    val startTime =  data.exposeStartTime
                    // Only a start time of exactly 0 skips; a null start time also passes, and
                    // setExposeDuration then measures from 0.
                    if (startTime == null || startTime != 0L) {
                        setExposeDuration(data)
                        Logger.i("VIDEO_REPORT OperateUseCaseImpl onExpose end currentDuration= "
                                + "${data.currentDuration} totalExposeDuration= ${data.exposeDuration}"
                                + " title= ${data.title}")
                        // The end event also sends a SHOW report through exposeRecorder, which the
                        // start event does not.
                        exposeRecorder.reportEvent(ActionType.SHOW, data)
                        clickUseCase.reportExpose(event)
                        dataUseCase.updateData(data)
                        dbRepository.saveData(data.dataType, data)
                    } else {
                        Logger.i("VIDEO_REPORT OperateUseCaseImpl onExpose end startExposeTime=0")
                        // Returning here still runs the finally block, but skips the closing log
                        // line.
                        return
                    }
                }

                else -> {}
            }
            Logger.i("VIDEO_REPORT OperateUseCaseImpl onExpose method over")
        } finally {
             mutex.unlock(null)
        }
    }

    /**
     * 卡片点击事件
     */
    fun onClick(cellType: CellType, cellData: ItemBean, intent: Intent) {
        // Read only for the log line; the save below reads dataType from cellData again.
        val dataType = cellData.dataType
        Logger.i("VIDEO_REPORT OperateUseCaseImpl onClick method begin "
                + "cellType= $cellType dataType= $dataType")
        // Each handled type reports the click on the caller's thread. The state reset and save
        // happen later on scope, under the same mutex that onExpose uses.
        when (cellType) {
            // Refresh clears the state without counting a click, unlike the card and feed types
            // below.
            CellType.REFRESH_BUTTON -> {
                clickUseCase.reportClick(cellType, cellData, intent)
                scope.launch { mutex.withLock {
                    cellData.setKeepShowing(false)
                    cellData.resetCounters()
                    dataUseCase.updateData(cellData)
                    dbRepository.saveData(cellData.dataType, cellData)
                } }
            }

            CellType.VIDEO_CARD -> {
                clickUseCase.reportClick(cellType, cellData, intent)
                scope.launch { mutex.withLock {
                    cellData.setKeepShowing(false)
                    cellData.resetCounters()
                    // The click is counted after resetCounters, so the reset cannot discard it.
                    cellData.addClickCount()
                    val clickCount = cellData.clickCount
                    Logger.i("VIDEO_REPORT OperateUseCaseImpl onClick video_card save db " +
                            "clickCount= $clickCount")
                    dataUseCase.updateData(cellData)
                    dbRepository.saveData(cellData.dataType, cellData)
                } }
            }

            CellType.VIDEO_FEED -> {
                clickUseCase.reportClick(cellType, cellData, intent)
                scope.launch { mutex.withLock {
                    cellData.setKeepShowing(false)
                    cellData.resetCounters()
                    cellData.addClickCount()
                    val clickCount = cellData.clickCount
                    Logger.i("VIDEO_REPORT OperateUseCaseImpl onClick video_feed save db" +
                            " clickCount= $clickCount")
                    dataUseCase.updateData(cellData)
                    dbRepository.saveData(cellData.dataType, cellData)
                } }
            }

            else -> {
                // do nothing
            }
        }
        Logger.i("VIDEO_REPORT OperateUseCaseImpl onClick method over")
    }

    /**
     * Duration is wall-clock time since the stored start, e.g. start 1000 and now 4000 give
     * currentDuration 3000; a null item or start time counts from 0.
     */
    private fun setExposeDuration(data: ItemBean?) {
        val startTime = data?.exposeStartTime?: 0L
        val endTime = System.currentTimeMillis()
        val currentDuration = endTime - startTime
        Logger.i("VIDEO_REPORT OperateUseCaseImpl setExposeDuration "
                + "endExpose endTime= $endTime startTime= $startTime currentDuration= $currentDuration")
        data?.updateCurrentDuration(currentDuration)
    }

    /**
     * 唤醒事件
     *
     */
    fun onWakeUp(i: Int, wakeUpType: VisibilityEvent) {
        // Only reports the shown event, passing the index, the event's code and the current
        // exposure-check setting; no item state is changed and the mutex is not taken.
        clickUseCase.reportCardShown(i, wakeUpType.code, WidgetExposureChecker.isWidgetExposureEnabled())
    }
}

/*
 * Chooses which video source supplies card data and pushes the chosen list into one shared
 * DataState. Widget exposure plus hiboard feed support selects the feed path. Otherwise the
 * daily-video display flag picks between the daily and preset sources. Dependencies are built
 * lazily on first use, and every load or request updates and returns the same DataState.
 */
package unnamed

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.Logger

class VideoDataUseCase {
    /**
     * The daily and feed use cases both call getLocalSource and getCacheRepository, so they share
     * these single instances. The preset use case gets its own preset repository but the same
     * report manager.
     */
    private val localSourceLazy = lazy { VideoRemoteRepositoryImpl() }
    private val remoteSourceLazy = lazy { VideoCardReporter() }
    private val cacheRepositoryLazy = lazy { ReportManager(ReportDataSource()) }
    private val dailyRepositoryLazy = lazy { VideoDailyUseCase(getLocalSource(), getCacheRepository()) }
    private val videoRepositoryLazy = lazy { VideoFeedUseCase(getLocalSource(), getCacheRepository()) }
    private val updateRepositoryLazy = lazy { VideoPresetUseCase(VideoPresetRepositoryImpl(), getCacheRepository()) }
    /**
     * Created once and returned by every load and request, so all callers hold the same object,
     * which each call updates with new data.
     */
    private val resultLazy = lazy { DataState() }

    suspend fun loadLocalData(): DataState {
        // Both flags must hold to use the feed path. If either is false, the daily or preset path
        // is used.
        return if (WidgetExposureChecker.isWidgetExposureEnabled() && DailyVideoManager.isHiboardFeedSupported()) {
            getDataOnShow()
        } else {
            getDataOnUpdate()
        }
    }

    private suspend fun getDataOnShow(): DataState {
        Logger.d("getDataOnShow hiboardFeedEnable = ${DailyVideoManager.isHiboardFeedSupported()}")
        // The support flag is read again here, so if it changes between the two reads the result
        // is an empty list instead of feed data.
        val data = if (!DailyVideoManager.isHiboardFeedSupported()) emptyList() else getVideoRepository().getRemoteData()
        getResult().update(data)
        return getResult()
    }

    private suspend fun getDataOnUpdate(): DataState {
        // When daily video is not displayed, preset data stands in for the daily list.
        val data = if (!DailyVideoManager.isDailyVideoDisplayed()) {
            getUpdateRepository().getRemoteData()
        } else {
            getDailyRepository().getRemoteData()
        }
        getResult().update(data)
        return getResult()
    }

    fun updateData(itemBean: ItemBean) {
        // Routes the item back to the use case matching its data type; any other type is ignored.
        when (itemBean.dataType) {
            DataType.VIDEO_FEED -> {
                getVideoRepository().updateItemState(itemBean)
            }

            DataType.VIDEO_DAILY -> {
                getDailyRepository().updateItemData(itemBean)
            }

            DataType.VIDEO_DEFAULT -> {
                getUpdateRepository().updateItem(itemBean)
            }

            else -> {
            }
        }
    }

    suspend fun requestData(requestReason: RequestReason): DataState {
        // With this feature off, the request is only reported (as a no-network failure on the feed
        // path, or as a status report otherwise). Local data is then returned instead of doing a
        // remote fetch.
        if (!DailyVideoManager.isPoFeatureEnabled()) {
            if (WidgetExposureChecker.isWidgetExposureEnabled() && DailyVideoManager.isHiboardFeedSupported()) {
                getRemoteSource().reportRequestOutcome(
                    HosGlobal.getRequestId(), RequestStatus.REQUEST_FAIL_NO_NET, FeedSource.VIDEO_FEED, requestReason
                )
            } else {
                getRemoteSource().reportRequestStatus("0", "2")
            }
            Logger.i("VIDEO_DATA getCardData start, requestReason: ${requestReason.describe()}")
            return loadLocalData()
        }
        Logger.i("VIDEO_DATA requestData start, requestReason: ${requestReason.describe()}")

        if (WidgetExposureChecker.isWidgetExposureEnabled() && DailyVideoManager.isHiboardFeedSupported()) {

            return requestOnShow(requestReason)
        }

        return requestOnUpdate(requestReason)
    }

    /**
     * Same flag recheck as getDataOnShow, but fetches through requestRemoteData with the given
     * reason.
     */
    private suspend fun requestOnShow(requestReason: RequestReason): DataState {
        Logger.d("requestOnShow requestReason = ${requestReason.describe()}")
        Logger.d("getDataOnShow hiboardFeedEnable = ${DailyVideoManager.isHiboardFeedSupported()}")
        val data = if (!DailyVideoManager.isHiboardFeedSupported()) emptyList() else getVideoRepository().requestRemoteData(requestReason)
        getResult().update(data)
        return getResult()
    }

    private suspend fun requestOnUpdate(requestReason: RequestReason): DataState {
        Logger.d("requestOnUpdate requestReason = ${requestReason.describe()}")
        // When daily video is not displayed, preset data is used instead of a remote fetch,
        // whatever the reason.
        val remoteData = if (!DailyVideoManager.isDailyVideoDisplayed()) {
            // 请求预置数据
            getUpdateRepository().getPresetData()
        } else {
            getDailyRepository().requestRemoteData(requestReason)
        }
        getResult().update(remoteData)
        return getResult()
    }

    private fun getDailyRepository(): VideoDailyUseCase {
        return dailyRepositoryLazy.value
    }

    private fun getCacheRepository(): ReportManager {
        return cacheRepositoryLazy.value
    }

    private fun getVideoRepository(): VideoFeedUseCase {
        return videoRepositoryLazy.value
    }

    private fun getResult(): DataState {
        return resultLazy.value
    }

    private fun getRemoteSource(): VideoCardReporter {
        return remoteSourceLazy.value
    }

    private fun getUpdateRepository(): VideoPresetUseCase = updateRepositoryLazy.value

    private fun getLocalSource(): VideoRemoteRepositoryImpl = localSourceLazy.value
}

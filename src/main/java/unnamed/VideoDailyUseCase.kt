/*
 * Builds the daily-video list. requestRemoteData turns the repository's video models into
 * ItemBeans and keeps those whose title, cpId and native link pass a link check. It then replaces
 * the stored VIDEO_DAILY rows with them and refreshes an in-memory cache. getRemoteData serves
 * that cache, filling it from dbUseCase when empty, and returns a sorted copy. updateItemData
 * patches a cached item in place, and both the cache and the link checker are created lazily on
 * first use.
 */
package unnamed

import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity
import com.hihonor.smartservice.biz.dailyvideo.data.model.DailyVideoBizModel
import com.hihonor.smartservice.biz.dailyvideo.data.model.VideoListModel
import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.link.contract.ICommonLink
import com.hihonor.smartservice.utils.link.contract.sub.INativeLink
import java.util.UUID

class VideoDailyUseCase(
    videoRepositoryImpl: VideoRepository<ItemBean>,
    private val dbUseCase: ReportManager
) {

    private val videoRepository: VideoRepository<ItemBean> = videoRepositoryImpl

    /**
     * Resolved from AppContainer only when the first item reaches the link check.
     */
    private val checkerLazy = lazy { AppContainer.getApiService() }

    private val cachedList = lazy { mutableListOf<ItemBean>() }

    private fun getChecker(): ApiService {
        return checkerLazy.value
    }

    private fun getCachedList(): MutableList<ItemBean> {
        return cachedList.value
    }

    /**
     * The current list is read first, so it is returned unchanged when the repository yields no
     * data or no video list; otherwise it is replaced by the filtered new items.
     */
    suspend fun requestRemoteData(reason: RequestReason?): List<ItemBean> {
        // One request id is fetched per call and stamped on every item built below.
        val requestId = HosGlobal.getRequestId()
        val localModels = videoRepository.getVideoDailyData()?.data
        val list = getRemoteData()
        localModels?.videoList?.let {
            val newList = it.map { model ->
                val deep = makeUniqueDeepLink(model, it)
                val entity = VideoLocalEntity(
                    contentId = deep,
                    videoItem = VideoItemEntity(
                        title = model.videoTitle,
                        imageUrl = model.coverImageURL,
                        deeplink = model.deepLink,
                        requestId = requestId
                    )
                )
                ItemBean(DataType.VIDEO_DAILY).apply {
                    this.localEntity = entity
                }
            }
            // The shared DeviceInfo.cacheStore is switched off before filtering, and this method
            // does not switch it back on.
            DeviceInfo.cacheStore.isEnabled = false
            val filteredList = filterRemoteData(newList)
            // deleteByType runs before saveData, so earlier VIDEO_DAILY rows are not kept
            // alongside the new set; if nothing passes the filter, none are saved.
            dbUseCase.deleteByType(DataType.VIDEO_DAILY)
            val tname = DataType.VIDEO_DAILY.toString()
            dbUseCase.saveData(DataType.VIDEO_DAILY, filteredList)
            // The returned list and the cache both take the filtered items in model order,
            // unsorted, unlike what getRemoteData returns.
            list.clear()
            list.addAll(filteredList)
            getCachedList().clear()
            getCachedList().addAll(list)
        }
        Logger.i("VIDEO_DATA requestRemoteData(), DataType: " + DataType.VIDEO_DAILY + ", list.size: " + list.size)
        return list
    }

    suspend fun getRemoteData(): MutableList<ItemBean> {
        // If the query also returns nothing, the cache stays empty and the next call queries
        // again.
        if (getCachedList().isEmpty()) {
            val list = dbUseCase.queryByType(DataType.VIDEO_DAILY)
            getCachedList().clear()
            getCachedList().addAll(list)
        }
        // A copy is returned and sorted, so callers can change it without touching the cache's
        // order or contents.
        val list = getCachedList().toMutableList()
        if (list.size > 1) {
            list.sortWith(ItemComparator())
        }
        Logger.i("VIDEO_DATA getRemoteData(), DataType: " + DataType.VIDEO_DAILY + ", copyList.size: " + list.size)
        return list
    }

    /** Appends a random suffix when another model in the list has the same deep link. */
    private fun makeUniqueDeepLink(
        model: VideoListModel,
        models: List<VideoListModel>
    ): String {
        // Models with a null deep link are treated alike here, so several of them collide and each
        // gets a suffix.
        var deepLink = model.deepLink ?: ""
        val existing = models.firstOrNull { other ->
            other != model && other.deepLink == deepLink
        }
        if (existing != null) {
            // Every duplicate finds the other, so each gets its own suffix: two models with link a
            // become a_<uuid1> and a_<uuid2>.
            deepLink += ("_" + UUID.randomUUID())
        }
        return deepLink
    }

    /**
     * Keeps input order; each item is logged with its result, and items failing isValidData are
     * dropped.
     */
    private suspend fun filterRemoteData(list: List<ItemBean>): List<ItemBean> {
        val localList = mutableListOf<ItemBean>()
        val tmpList = mutableListOf<ItemBean>()
        for (itemBean in list) {
            val isValid = isValidData(itemBean)
            Logger.i("VIDEO_DATA filterRemoteData isValidData: $isValid, title: ${itemBean.title}")
            if (isValid) {
                localList.add(itemBean)
            } else {
                tmpList.add(itemBean)
            }
        }
        return localList
    }

    private fun isValidData(itemBean: ItemBean): Boolean {
        // The cheap field checks come first, so the checker is called only for items that have
        // both a title and a cpId.
        if (itemBean.title.isEmpty()) {
            return false
        }
        if (itemBean.cpId.isEmpty()) {
            return false
        }
        val link = createNativeLink(itemBean)
        // Each item is checked alone with a one-element list, so n items mean n checker calls.
        val result = getChecker().checkLinks(
            application = getApplication(),
            commonLinkList = mutableListOf(link)
        )
        if (!result.isSuccess) {
            return false
        }
        return true
    }

    private fun createNativeLink(itemBean: ItemBean): ICommonLink {
        return VideoNativeLink(itemBean)
    }

    /**
     * Adapts an ItemBean for the checker, reading deep link, package, app name and minimum version
     * from the item on each access; linkType is fixed at 2 and androidApiLevel is null.
     */
    private class VideoNativeLink(private val item: ItemBean) : INativeLink {
        override val linkType: Int get() {
            return 2
        }

        override val deepLink: String get() {
            return item.deepLink
        }

        override val packName: String get() {
            return item.packName
        }

        override val appName: String get() {
            return item.appName
        }

        override val minVersionCode: String get() {
            return item.minVersionCode
        }

        override val androidApiLevel: String? get() {
            return null
        }
    }

    fun updateItemData(itemBean: ItemBean) {
        // Only the first cached item with the same contentId is changed; if none matches, nothing
        // happens, and dbUseCase is not written.
        val cachedItem = getCachedList().firstOrNull { itemBean.contentId == it.contentId }
        if (cachedItem != null) {
            cachedItem.localEntity = itemBean.localEntity
        }
    }

    private class ItemComparator : Comparator<ItemBean> {
        override fun compare(a: ItemBean, b: ItemBean): Int {
            // Orders by handoffCount ascending; compareValues puts null before any non-null value.
            return compareValues(a.handoffCount, b.handoffCount)
        }
    }

}

package unnamed

import com.hihonor.smartservice.biz.dailyvideo.data.database.VideoLocalEntity

/**
 * One video of the daily-video card: its stored row (counters, exposure times, the video) and the
 * source it came from. What the server data does not carry (the app name, its main page and H5
 * page, and the package and version for daily videos) comes from the card config asset.
 */
class ItemBean(val dataType: DataType) {
    var localEntity: VideoLocalEntity? = null

    /** Length of the exposure that ended last, in ms. */
    var currentDuration = 0L
        /**
         * Only updateCurrentDuration sets it, so it and the stored total move together.
         */
        private set

    /** Exposures after which the item is no longer kept on the card. */
    var maxExposeCount = 3

    /** False once the item was carried over from an earlier request. */
    var fresh = true

    /**
     * Null when there is no row or the row has no video; the getters below then use their
     * defaults.
     */
    private val video get() = localEntity?.videoItem

    val contentId: String get() = localEntity?.contentId ?: ""
    val title: String get() = video?.title ?: ""
    val imageUrl: String? get() = video?.imageUrl
    val defaultImageRes: Int? get() = video?.douYinImageResId
    val deepLink: String get() = video?.deeplink ?: ""
    /**
     * Server values win; the config asset fills in only when the video is absent or carries none.
     */
    val packName: String get() = video?.appPkgName ?: config("appPkgName")
    val minVersionCode: String get() = video?.appMinVersion ?: config("appMinVersion")
    val appName: String get() = config("appName")
    val jumpUrl: String get() = config("jumpUrl")
    val webUrl: String get() = config("webUrl")

    /** The content provider: the server's cpId, else the app the video opens in. */
    val cpId: String get() = video?.cpId ?: packName
    val muid: String get() = video?.muid ?: ""
    val index: Int? get() = video?.index
    val infoId: String? get() = video?.infoId
    val categoryId: String get() = video?.categoryId ?: ""
    val cpRequestId: String get() = video?.cpRequestId ?: ""
    val offPersonalRec: String? get() = video?.offPersonalRec
    val logInfo: String? get() = video?.logInfo
    val uuidType: Int? get() = video?.uuidType
    val clickCount: Int get() = localEntity?.clickCount ?: 0
    val exposeCount: Int get() = localEntity?.exposeCount ?: 0
    val exposeDuration: Long get() = localEntity?.exposeDuration ?: 0L
    val exposeStartTime: Long? get() = localEntity?.startExposeTime
    val handoffCount: Int get() = localEntity?.handoffCount ?: 0

    /** True while the card keeps this item on show across reloads. */
    val keepShowing: Boolean get() = localEntity?.isCurrentShow == true

    /**
     * These setters change only the stored row; with no row they do nothing and the getters keep
     * their defaults.
     */
    fun setKeepShowing(keep: Boolean) {
        localEntity?.isCurrentShow = keep
    }

    fun updateExposeStartTime(time: Long) {
        localEntity?.startExposeTime = time
    }

    fun addExposeCount() {
        // A row may hold a null exposure count; it then becomes 1.
        localEntity?.let { it.exposeCount = (it.exposeCount ?: 0) + 1 }
    }

    fun addClickCount() {
        localEntity?.let { it.clickCount++ }
    }

    /** Records an exposure that lasted [duration] ms and adds it to the item's total. */
    fun updateCurrentDuration(duration: Long) {
        // currentDuration is replaced while the total grows: durations 1500 then 2000 leave 2000
        // here and add 3500 to exposeDuration.
        currentDuration = duration
        localEntity?.let { it.exposeDuration += duration }
    }

    /**
     * Hands the item off: its click and exposure counts start again and it counts one more
     * hand-off, so the sorted lists put the items handed off less often before it.
     */
    fun resetCounters() {
        localEntity?.let {
            it.clickCount = 0
            it.exposeCount = 0
            it.handoffCount++
        }
    }

    fun toLocalEntity(): VideoLocalEntity? = localEntity

    /**
     * Without a loaded config, every config-backed field reads as an empty string.
     */
    private fun config(key: String): String = DailyVideoManager.dailyVideoConfig?.optString(key) ?: ""
}

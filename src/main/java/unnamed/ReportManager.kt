package unnamed

/**
 * Keeps the card's videos in daily_video.db, one row per video with its click and exposure
 * counts, under the source type it came from.
 */
class ReportManager(private val dataSource: ReportDataSource) {
    /**
     * Each stored row is wrapped in a new ItemBean of the queried type.
     */
    suspend fun queryByType(type: DataType): List<ItemBean> =
        dataSource.dao.getVideoDataFromType(type.name).map { ItemBean(type).apply { localEntity = it } }

    suspend fun saveData(type: DataType, item: ItemBean) = saveData(type, listOf(item))

    suspend fun saveData(type: DataType, list: List<ItemBean>) =
        dataSource.dao.insertVideoDataList(list.mapNotNull { it.localEntity?.apply { dataType = type.name } })

    suspend fun deleteByType(type: DataType) = dataSource.dao.deleteVideoFromType(type.name)

    /** Sets the on-show flag of every clicked row and every row exposed [exposeCount] times or more. */
    suspend fun updateExposeState(isCurrentShow: Boolean, exposeCount: Int) =
        dataSource.dao.updateCurrentShows(isCurrentShow, exposeCount)
}

/*
 * Keeps an in-memory list of video items seeded from local presets. getPresetData also writes
 * those presets to storage under DataType.VIDEO_DEFAULT. getRemoteData reloads the list from
 * storage when it is empty. It returns a sorted copy with a keepShowing item moved first and
 * refreshed preset icon ids. updateItem edits the cached item in place, so later getRemoteData
 * calls see the change.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger

/**
 * 视频数据处理，先取本地数据，后续在用远程数据覆盖
 */
class VideoPresetUseCase(
    private val videoPresetRepositoryImpl: VideoPresetRepositoryImpl,
    private val dbUseCase:ReportManager
) {

    //预置的服务卡片列表
    private val presetList by lazy { mutableListOf<ItemBean>() }

    /** 获取本地预置数据 */
    suspend fun getPresetData(): List<ItemBean> {
        val list = videoPresetRepositoryImpl.getPresetVideos().map {
            ItemBean(DataType.VIDEO_DEFAULT).apply {
                localEntity = it
            }
        }

        val type = DataType.VIDEO_DEFAULT
        // Deleting before saving leaves the stored rows for this type equal to the new preset
        // list.
        dbUseCase.deleteByType(type)
        dbUseCase.saveData(type,list)
        presetList.clear()
        presetList.addAll(list)
        Logger.i("VIDEO_DATA getPresetData(), DataType: $type, list.size: ${list.size}")

        return list
    }

    /** 获取抖音本地视频图标 */
    private fun applyLocalVideoInfo(list: List<ItemBean>): List<ItemBean> {
        val localList = videoPresetRepositoryImpl.getPresetVideos()
        list.forEach { bean ->
            localList.forEach { localBean ->
                if (bean.contentId == localBean.contentId) {
                    // Matching is by contentId, and only items that already hold a localEntity and
                    // videoItem receive the icon id.
                    bean.localEntity?.videoItem?.douYinImageResId = localBean.videoItem?.douYinImageResId
                }
            }
        }
        return list
    }

    /** 获取远程视频信息 */
    suspend fun getRemoteData(): List<ItemBean> {
        //获取配置卡片数据
        if (presetList.isEmpty()) {
            val list = dbUseCase.queryByType(DataType.VIDEO_DEFAULT)
            presetList.clear()
            presetList.addAll(list)
        }

        //获取卡片的排列方式
        val copyList = presetList.toMutableList().apply {
            // The second sort is stable, so it overrides this order only where exposeCount
            // differs. For example, A(handoff 3, expose 1), B(1, 1), C(2, 0) become B, C, A, then
            // C, B, A.
            if (size > 1) sortWith(ByOrderComparator())               //先按照卡片先后顺序排序
            if (size > 1) sortWith(ByPriorityComparator())            //再按照卡片的优先级排序
            // Only the first keepShowing item found is moved to the front.
            find { it.keepShowing }?.let { defaultBean ->                //想把默认项置于第一个显示
                remove(defaultBean)
                add(0, defaultBean)
            }
        }

        /***抖音本地视频图标***/
        applyLocalVideoInfo(copyList)

        val type = DataType.VIDEO_DEFAULT
        Logger.i("VIDEO_DATA getRemoteData(), DataType: ${type}, copyList.size: ${copyList.size}")
        return copyList
    }

    /** 更新某一项 */
    fun updateItem(itemBean: ItemBean){
        // Nothing changes if no cached item shares the contentId. The copies returned by
        // getRemoteData hold the same objects, so they see this edit too.
        val bean = presetList.find { itemBean.contentId == it.contentId }
        bean?.localEntity = itemBean.localEntity
    }

    private class ByOrderComparator : Comparator<ItemBean> {
        override fun compare(o1: ItemBean, o2: ItemBean): Int {
            return compareValues(o1.handoffCount, o2.handoffCount)
        }
    }

    /** 按照优先级比较 */
    private class ByPriorityComparator : Comparator<ItemBean> {
        override fun compare(o1: ItemBean, o2: ItemBean): Int {
            return compareValues(o1.exposeCount, o2.exposeCount)
        }
    }


}

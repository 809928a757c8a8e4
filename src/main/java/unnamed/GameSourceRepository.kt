/*
 * Declares a game source store: loading and refresh suspend, while reading the cached list and
 * checking support return at once.
 */
package unnamed

import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData

interface GameSourceRepository {

    /**
     * 异步加载游戏源数据
     */
    suspend fun loadSourceData(): List<IGameSourceData<*>>?

    /**
     * 获取已缓存的游戏源数据，loadSourceData需在此之前调用
     */
    fun getSourceData(): List<IGameSourceData<*>>?

    /**
     * 刷新原数据
     */
    suspend fun refresh(): Boolean

    /**
     * 当前版本是否支持该卡片类型
     */
    fun isSupported(): Boolean
}

package unnamed

import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData

/**
 * 空间编码及其对应的游戏资源
 * @property spaceCode 空间编码
 * @property data 该空间编码对应的游戏资源
 */
class AdResourceItem(
    val spaceCode: String,
    val data: IGameSourceData<*>
)

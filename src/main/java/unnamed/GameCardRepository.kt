/*
 * Declares the data operations the mini-game card needs, mostly keyed by a card type string or an
 * id. They cover reading, deleting and updating stored game cards, and counting clicks by unique
 * id. They also cover saving card content, reading remote, stored and OBS card text, fetching
 * booth resources as a GroupResourceResult, reading ad and app config, and verifying jump links.
 * All but verifyLink and updateDatabaseExposeDuration are suspend functions and need a coroutine;
 * those two can be called directly.
 */
package unnamed

import android.content.Context
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo
import com.hihonor.smartservice.biz.game.data.bean.GameCardInfos
import com.hihonor.smartservice.biz.game.data.bean.GameLinkInfo
import com.hihonor.smartservice.biz.game.data.database.model.GameCardContentEntity
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult

/**
 * 小游戏卡片数据仓库：数据库缓存、云端卡片、OBS 备份、广告配置与资源
 */
interface GameCardRepository {
    suspend fun getMiniGamesFromTypeNotExposed(type: String): List<GameCardEntity>

    suspend fun syncGetAdConfig(id: String): List<AreaInfo>?

    suspend fun deleteMiniGamesFromType(type: String)

    suspend fun getAdDatabaseCards(type: String): List<GameCardEntity>

    suspend fun updateClickCountFromUniqueId(type: String, uniqueId: String)

    suspend fun deleteAdDatabaseCards(adContents: List<GameCardEntity>)

    suspend fun updateAdDatabaseContents(adContents: List<GameCardEntity>)

    fun verifyLink(context: Context, linkInfo: GameLinkInfo?): VerifyLinkResult

    suspend fun saveCardContent(cardEntity: GameCardContentEntity)

    suspend fun getRemoteCard(id: String?): String?

    suspend fun getDatabaseCard(id: String): GameCardInfos?

    suspend fun getObsMessage(url: String?): String?

    suspend fun fetchBooths(baseRequest: ResourceReqParam, infos: List<BoothInfo>): GroupResourceResult

    suspend fun getAppConfig(key: String): String?

    fun updateDatabaseExposeDuration(type: String, exposeDurationPairs: List<Pair<String, Long>>)
}

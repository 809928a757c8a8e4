/*
 * Manages game card data by combining a local database with remote calls made through the
 * environment's API service and a plain OkHttp client. Cards are stored by type and uniqueId, and
 * full card content is cached as JSON keyed by id. Most local reads and writes catch exceptions,
 * log them, and return an empty list or do nothing, so callers see "no data" rather than an error.
 * Remote card content is requested with a body built from the HonorO privacy setting, and click
 * counts and exposure durations are added to stored cards and written back per uniqueId.
 */
package unnamed

import android.content.Context
import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParam
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.biz.game.data.bean.GameCardBody
import com.hihonor.smartservice.biz.game.data.bean.GameCardInfos
import com.hihonor.smartservice.biz.game.data.bean.GameLinkInfo
import com.hihonor.smartservice.biz.game.data.database.GameCardDatabase
import com.hihonor.smartservice.biz.game.data.database.model.GameCardContentEntity
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity
import com.hihonor.smartservice.utils.link.model.VerifyLinkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 小游戏卡片数据仓库
 */
class GameCardRepositoryImpl(private val client: OkHttpClient, private val context: Context) : GameCardRepository {

    companion object {

    }

    /**
     * Resolved on first use, so AppEnvironment must be ready before any remote call is made.
     */
    private val apiProvider by lazy {
        AppEnvironment.getApiService()
    }

    /**
     * Both DAOs come from the same GameCardDatabase.getDatabase() call and are created lazily on
     * first access.
     */
    private val contentDao by lazy {
        GameCardDatabase.getDatabase().contentDao()
    }

    private val cardDao by lazy {
        GameCardDatabase.getDatabase().cardDao()
    }

    /**
     * Any database exception gives an empty list, so callers cannot tell a failure apart from
     * there being no unexposed cards of this type.
     */
    override suspend fun getMiniGamesFromTypeNotExposed(type: String): List<GameCardEntity> {
        return try {
            cardDao.getUnexposedCardsByType(type)
        } catch (e: Exception) {
            Logger.e("getMiniGamesFromTypeNotExposed exception: ${e.message}")
            emptyList()
        }
    }

    /**
     * A null API result becomes an empty list, so callers get no entries rather than null.
     */
    override suspend fun syncGetAdConfig(id: String): List<AreaInfo>? {
        val result = apiProvider.getAdConfig(id)
        return try {
            result ?: emptyList()
        } catch (e: Exception) {
            Logger.e("getAdConfig error: $e")
            arrayListOf()
        }
    }

    override suspend fun deleteMiniGamesFromType(type: String) {
        try {
            cardDao.deleteByType(type)
        } catch (e: Exception) {
            Logger.e("deleteMiniGamesFromType exception: ${e.message}")
        }
    }

    override suspend fun getAdDatabaseCards(type: String): List<GameCardEntity> {
        return try {
            cardDao.getCardsByType(type)
        } catch (e: Exception) {
            Logger.e("getAdDatabaseCards exception: ${e.message}")
            emptyList()
        }
    }

    /**
     * find stops at the first card whose uniqueId matches, so every card it visits gets +1 in
     * memory. For cards [A, B, C] and uniqueId B, A and B are incremented, but only B's new count
     * is written through updateClickCount. If nothing matches, nothing is written.
     */
    override suspend fun updateClickCountFromUniqueId(type: String, uniqueId: String) {
        try {
            // 遍历到匹配的卡片为止，途经的卡片点击数都会加一
            val catchEntity = cardDao.getCardsByType(type).find { gameCard ->
                gameCard.clickCount += 1L
                uniqueId == gameCard.uniqueId
            }
            if (catchEntity != null) {
                Logger.i("updateClickCountFromUniqueId ${catchEntity.uniqueId} ${catchEntity.clickCount}")
                cardDao.updateClickCount(catchEntity.uniqueId, catchEntity.clickCount)
            }
        } catch (e: Exception) {
            Logger.e("updateClickCountFromUniqueId exception: ${e.message}")
        }
    }

    /**
     * Skips the DAO call when the list is empty.
     */
    override suspend fun deleteAdDatabaseCards(adContents: List<GameCardEntity>) {
        try {
            if (adContents.isNotEmpty()) {
                cardDao.deleteCards(adContents)
            }
        } catch (e: Exception) {
            Logger.e("deleteAdDatabaseCards exception: ${e.message}")
        }
    }

    override suspend fun updateAdDatabaseContents(adContents: List<GameCardEntity>) {
        try {
            cardDao.insertCards(adContents)
        } catch (e: Exception) {
            Logger.e("updateAdDatabaseContents exception: ${e.message}")
        }

    }

    /**
     * Returns VerifyLinkResult(20022) when linkInfo or its linkList is null, or when the API
     * returns null. Links with a null commonLink are dropped before verification.
     */
    override fun verifyLink(context: Context, linkInfo: GameLinkInfo?): VerifyLinkResult {
        val linkList = linkInfo?.linkList ?: return VerifyLinkResult(20022)
        val linkParamsList = linkList.mapNotNull {
            it.commonLink
        }
        return apiProvider.verifyLink(context, linkParamsList) ?: VerifyLinkResult(20022)
    }

    /**
     * Has no try/catch, so database exceptions reach the caller, unlike the other card DAO
     * methods.
     */
    override suspend fun saveCardContent(cardEntity: GameCardContentEntity) {
        contentDao.saveContent(cardEntity)
    }

    override suspend fun getRemoteCard(id: String?): String? {
        // 请求远程服务器
        val bodyRequest = this.getRequest(id)
        // The API returns a pair: first == 1 means success and second is the content. Any other
        // code is logged and gives null.
        val result = apiProvider.getAggBizContent("miniGameCardV1Content", bodyRequest).run {
            if (first != 1) {
                Logger.e("getRemoteCard result null: code=${first}, data=${second}")
                return@run null
            } else {
                return@run second
            }
        }

        return result
    }

    // 获取数据库的卡片数据
    override suspend fun getDatabaseCard(id: String): GameCardInfos? {
        // A missing row, null content, or a failed conversion through GameCardBody.toJson each
        // result in null.
        return try {
            val content = contentDao.getContent(id)?.content
            GameCardBody.toJson(content)?.aggBizBody
        } catch (e: Exception) {
            Logger.e("getDatabaseCard exception: ${e.message}")
            null
        }
    }

    /**
     * runBlocking blocks the calling thread while the OAID is fetched, even though getRemoteCard
     * is a suspend function. privacySwitch is "1" or "0", and the OAID is requested only when
     * HonorO is enabled; otherwise it is null.
     */
    private fun getRequest(id: String?): AggBizParamRequest {
        val isHonorO = AppEnvironment.getSettings().isHonorOEnabled()
        return AggBizParamRequest(
            AggBizParam(
                privacySwitch = runBlocking { if (isHonorO) "1" else "0" },
                honorOaid = runBlocking {
                    Logger.i("getRemoteCard: get honorO aid!")
                    if (!isHonorO) null else apiProvider.getHonorOAid()
                }
            ), id
        )
    }

    /**
     * Checks run in order. With no network it reports request "0" and status "2" and returns null
     * without making a request. An empty or null url returns null with no report. Otherwise it
     * sets request "1" and makes the call.
     */
    private fun fetchRemoteObsMessage(url: String?): String? {
        if (!NetworkUtils.isNetworkConnected(context)) {
            // 上报无网
            val reportMap = LinkedHashMap<String, String>()
            reportMap["request"] = "0"
            reportMap["status"] = "2"
            apiProvider.report(true, 0, "882700102", reportMap)
            return null
        }
        if (url.isNullOrEmpty()) {
            Logger.i("GameCardRepositoryImpl ObsRepositoryImpl remoteObsMessage url error")
            return null
        }
        val reportMap = LinkedHashMap<String, String>()
        reportMap["request"] = "1"
        return try {
            val obsRequest = Request.Builder().url(url).build()
            // execute() is synchronous and blocks the current thread until the response arrives.
            val obsResponse = client.newCall(obsRequest).execute()
            val isSuccess = obsResponse.isSuccessful
            // On success the body text is returned and status is set to "0". A non-2xx response
            // sets status "-1" and returns null.
            if (isSuccess) {
                Logger.i("GameCardRepositoryImpl ObsRepositoryImpl remoteObsMessage Success")
                reportMap["status"] = "0"
                obsResponse.body?.string()
            } else {
                Logger.i("GameCardRepositoryImpl ObsRepositoryImpl remoteObsMessage Failure")
                reportMap["status"] = "-1"
                null
            }
        } catch (e: Throwable) {
            Logger.i("GameCardRepositoryImpl ObsRepositoryImpl remoteObsMessage network restricted")
            // 上报失败
            reportMap["status"] = "-1"
            apiProvider.report(true, 0, "882700102", reportMap)
            null
        }
    }

    /**
     * Runs the blocking fetch on the caller's dispatcher, because there is no dispatcher switch
     * here.
     */
    override suspend fun getObsMessage(url: String?): String? {
        return fetchRemoteObsMessage(url)
    }

    override suspend fun fetchBooths(
        baseRequest: ResourceReqParam, infos: List<BoothInfo>
    ): GroupResourceResult {
        // Passes the request straight through, with no error handling.
        return apiProvider.getBooths(baseRequest, infos)
    }

    override suspend fun getAppConfig(key: String): String? {
        return AppEnvironment.getConfigStore().get(key)
    }

    /**
     * Starts a new IO-scope coroutine and returns at once, so the writes finish after this call
     * returns, and any failure is only logged. For each card of the type, the first pair with a
     * matching uniqueId is added. For example, a stored duration of 500 with the pair ("x", 200)
     * becomes 700 for card x, and that value is written.
     */
    override fun updateDatabaseExposeDuration(type: String, exposeDurationPairs: List<Pair<String, Long>>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                cardDao.getCardsByType(type).forEach { gameCard ->
                    exposeDurationPairs.find {
                        it.first == gameCard.uniqueId
                    }?.let {
                        gameCard.exposeDuration += it.second
                        Logger.i("updateDatabaseExposeDuration exposeTime: ${it.second}, exposeDuration: ${gameCard.exposeDuration}")
                        cardDao.updateExposeDuration(gameCard.uniqueId, gameCard.exposeDuration)
                    }
                }
            } catch (e: Exception) {
                Logger.e("updateClickCountFromUniqueId exception: ${e.message}")
            }
        }
    }
}

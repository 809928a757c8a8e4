/*
 * Serves recommended service cards to callers through callback interfaces, and reports shown cards
 * back to the remote side. Each public entry point starts a coroutine in GlobalScope on the IO
 * dispatcher and awaits a result from RecommendCardUseCase. The callback is then invoked inside
 * MainThreadUtils.launch and mainPost. Remote loads first build a request from a certificate chain
 * and a city code, which are fetched at the same time. In replacement mode, the returned card list
 * JSON becomes pairs of source card id and target card data before delivery. Failures reach the
 * caller as the integer codes in the companion object.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.toJson
import com.hihonor.servicerecommend.IRecommendCallback
import com.hihonor.servicerecommend.IReportRecommendCallback
import com.hihonor.servicerecommend.data.network.model.CardListRequest
import com.hihonor.servicerecommend.data.network.model.ReportRecommendRequest
import com.hihonor.servicerecommend.presentation.model.CardListModel
import com.hihonor.servicerecommend.presentation.model.CardModel
import com.hihonor.servicerecommend.presentation.model.CardReplaceRuleModel
import com.hihonor.smartservice.utils.MainThreadUtils
import com.hihonor.smartservice.utils.RecLocationManager
import com.hihonor.smartservice.utils.sign.generateCertChain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.MainPostUtils.mainPost

/**
 * Keeps no mutable state of its own. Every call launches an independent job, so concurrent calls
 * have no ordering between them, and the public methods discard the returned Job.
 */
class RecommendCardManager(
    private val recommendCardUseCase: RecommendCardUseCase,
) : RecommendCardApi {

    /**
     * A null serialNo becomes an empty string and a null id list becomes an empty list. Both async
     * children run in the caller's scope, so if either one throws, the await rethrows and the
     * launching job fails before any callback is made.
     */
    private suspend fun getCardListRequest(
        serialNo: String?,
        currentCardIdList: List<String>?,
        scope: CoroutineScope,
    ): CardListRequest {
        Logger.i(TAG, "getCardListRequest->start")
        // Certificate chain and city code are fetched concurrently
        val certificateChainAsync = scope.async { generateCertChain() }
        val locationAsync = scope.async { RecLocationManager.getCityCode() }
        // Awaiting the certificate first does not serialize the work, because both tasks are
        // already running.
        val certificateChain = certificateChainAsync.await()
        val cityCode = locationAsync.await()
        return CardListRequest(
            certificateChain = certificateChain,
            cityCode = cityCode,
            serialNo = serialNo ?: "",
            currentCardIdList = currentCardIdList ?: emptyList(),
        ).also {
            // Logs only whether the certificate chain is non-empty, never its contents.
            Logger.i(
                TAG,
                "getCardListRequest->cityCode:%s, certificateChain:%s",
                cityCode,
                certificateChain.isNotEmpty(),
            )
        }
    }


    /**
     * For each replace rule, finds the first layout card whose cardId equals the rule's
     * targetCardId, and skips rules with no match. For example, rules A->X and B->Y with only X in
     * the layout give a single entry: originalCardId "A" with X's data.
     */
    private fun buildReplacementCards(callback: IRecommendCallback?, cardListModelStr: String?) {
        var cards = JSONArray()
        // If parsing or lookup throws, the entries added so far are kept. The finally block still
        // delivers them, so the callback always receives a JSON array string, possibly "[]".
        try {
            val cardListModel: CardListModel? =
                MoshiUtils.fromJson(cardListModelStr, CardListModel::class.java)
            val cardReplaceRuleModelList: List<CardReplaceRuleModel>? = cardListModel?.cardReplaceRuleModelList
            val rulesSize = cardReplaceRuleModelList?.size
            val cardsSize = cardListModel?.layoutModel?.cardModels?.size
            Logger.i(TAG, "replacementCallback cardReplaceRuleModelList size: $rulesSize, card size: $cardsSize")
            // Build newly cards
            cardListModel?.cardReplaceRuleModelList?.forEach { cardReplaceRule ->
                val targetCard: CardModel? = cardListModel.layoutModel.cardModels.find { it.cardId == cardReplaceRule.targetCardId }
                targetCard?.run {
                    val cardJson = JSONObject().apply {
                        put(ORIGINAL_CARD_ID, cardReplaceRule.sourceCardId.toString())
                        // The card is serialized and then wrapped in a JSONObject, so it nests as
                        // an object rather than as an escaped string.
                        put(TARGET_CARD_INFO, JSONObject(targetCard.toJson(CardModel::class.java)))
                    }
                    cards.put(cardJson)
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "replacementCallback e: ${e.message}")
        } finally {
            Logger.i(TAG, "replacementCallback size ${cards.length()}")
            cards.toString().also { cardsStr -> callback?.recommendNewCards(cardsStr) }
        }
    }

    /**
     * Replacement mode: failures are reported as ERROR_REPLACEMENT (4), and success goes through
     * buildReplacementCards.
     */
    override fun loadRemoteRecommendCards(
        serialNo: String?,
        currentCardIdList: List<String>?,
        callback: IRecommendCallback?
    ) {
        loadRemoteDataAsync(
            serialNo,
            currentCardIdList,
            true,
            callback,
        )
    }

    /**
     * Sends no current card ids. Failures are reported as ERROR_RECOMMEND (3), and success passes
     * the raw result string unchanged.
     */
    override fun loadRecommendCards(serialNo: String?, callback: IRecommendCallback?) {
        loadRemoteDataAsync(
            serialNo,
            replacement = false,
            callback = callback,
        )
    }

    private fun loadLocalDataAsync(
        callback: IRecommendCallback?,
    ) = GlobalScope.launch(Dispatchers.IO) {
            // An ErrorResult and an empty LocalResult both report ERROR_LOCATION (2). Any other
            // result type is only logged, and the callback is never called.
            when (val result = recommendCardUseCase.loadLocalData()) {
                is ErrorResult -> MainThreadUtils.launch {
                    Logger.i(TAG, "loadLocalDataAsync error")
                    mainPost {
                        callback?.recommendServiceFail(ERROR_LOCATION)
                    }
                }
                is LocalResult -> MainThreadUtils.launch {
                    if (result.permanents.isEmpty()) {
                        Logger.i(TAG, "loadLocalDataAsync permanents is empty")
                        mainPost {
                            callback?.recommendServiceFail(ERROR_LOCATION)
                        }
                    } else {
                        Logger.i(TAG, "loadLocalDataAsync success")
                        mainPost {
                            callback?.recommendCards(result.permanents)
                        }
                    }
                }
                else -> Logger.e(TAG, "reportRemoteRecommendCards has not result")
            }
        }

    override fun getLocalRecommendCards(callback: IRecommendCallback?) {
        loadLocalDataAsync(callback)
    }

    /**
     * currentCardIdList defaults to null, which getCardListRequest turns into an empty list.
     */
    private fun loadRemoteDataAsync(
        serialNo: String?,
        currentCardIdList: List<String>? = null,
        replacement: Boolean,
        callback: IRecommendCallback?
    ): Job =
        GlobalScope.launch(Dispatchers.IO) {
            val cardListRequest = getCardListRequest(serialNo, currentCardIdList, this)
            // Only ErrorResult and RemoteResult reach the callback. Any other result is only
            // logged, so the caller gets no response.
            when (val result = recommendCardUseCase.loadRemoteData(cardListRequest)) {
                is ErrorResult -> MainThreadUtils.launch {
                    Logger.i(TAG, "loadRemoteDataAsync error")
                    mainPost {
                        if (replacement) {
                            callback?.recommendServiceFail(ERROR_REPLACEMENT)
                        } else {
                            callback?.recommendServiceFail(ERROR_RECOMMEND)
                        }
                    }
                }
                is RemoteResult -> MainThreadUtils.launch {
                    // An empty result string counts as failure, with the same code as an
                    // ErrorResult for the current mode.
                    if (result.permanents.isEmpty()) {
                        Logger.i(TAG, "loadRemoteDataAsync permanents is empty")
                        mainPost {
                            if (replacement) {
                                callback?.recommendServiceFail(ERROR_REPLACEMENT)
                            } else {
                                callback?.recommendServiceFail(ERROR_RECOMMEND)
                            }
                        }
                    } else {
                        Logger.i(TAG, "loadRemoteDataAsync success")
                        mainPost {
                            if (replacement) {
                                // JSON parsing for replacement happens here, inside the mainPost
                                // block, not on the IO dispatcher.
                                buildReplacementCards(callback, result.permanents)
                            } else {
                                callback?.recommendCards(result.permanents)
                            }
                        }
                    }
                }
                else -> Logger.e(TAG, "reportRemoteRecommendCards has not result")
            }
        }

    /**
     * recommendCardIds must be JSON matching ReportRecommendRequest. If parsing returns null, the
     * use case is never called.
     */
    private fun reportRemoteDataAsync(
        recommendCardIds: String,
        callback: IReportRecommendCallback?
    ): Job =
        GlobalScope.launch(Dispatchers.IO) {
            val reportRecommendRequest: ReportRecommendRequest? =
                MoshiUtils.fromJson(recommendCardIds, ReportRecommendRequest::class.java)
            if (reportRecommendRequest == null) {
                Logger.i(TAG, "reportRemoteDataAsync request is empty")
                mainPost {
                    // This code 2 is posted through mainPost directly, without the
                    // MainThreadUtils.launch wrapper used in the other branches.
                    callback?.reportRecommendResult(2)
                }
            } else {
                when (val result = recommendCardUseCase.reportRemoteData(reportRecommendRequest)) {
                    is ErrorResult -> MainThreadUtils.launch {
                        Logger.i(TAG, "reportRemoteRecommendCards error")
                        mainPost {
                            // Code 3 is shared by use-case errors and non-numeric success results.
                            callback?.reportRecommendResult(3)
                        }
                    }
                    is RemoteResult -> MainThreadUtils.launch {
                        // The result string is read as the result code. For example, "0" is
                        // delivered as 0, while "ok" or an empty string falls back to 3.
                        result.permanents.toIntOrNull().also {
                            Logger.i(TAG, "reportRemoteRecommendCards success resultCode $it")
                            mainPost {
                                callback?.reportRecommendResult(
                                    it ?: 3
                                )
                            }
                        }
                    }
                    else -> Logger.e(TAG, "reportRemoteRecommendCards has not result")
                }
            }
        }

    override fun reportRemoteRecommendCards(
        recommendCardIds: String,
        callback: IReportRecommendCallback?
    ) {
        reportRemoteDataAsync(recommendCardIds, callback)
    }

    companion object {
        private const val TAG = "RecommendCardManager"
        private const val ORIGINAL_CARD_ID = "originalCardId"
        private const val TARGET_CARD_INFO = "targetCardInfo"
        /**
         * These codes go to recommendServiceFail and tell the caller which path failed: local
         * load, normal recommendation, or replacement. The report path uses the literals 2 and 3
         * instead.
         */
        private const val ERROR_LOCATION = 2
        private const val ERROR_RECOMMEND = 3
        private const val ERROR_REPLACEMENT = 4
    }
}

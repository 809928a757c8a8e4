package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicerecommend.data.network.model.CardListRequest
import com.hihonor.servicerecommend.data.network.model.ReportRecommendRequest

/** What a card load or report gave: [ErrorResult], or the text in a [LocalResult]/[RemoteResult]. */
sealed class RecommendCardResult

/**
 * A single instance, so callers can test it with == or is.
 */
object ErrorResult : RecommendCardResult()

class LocalResult(val permanents: String) : RecommendCardResult()

class RemoteResult(val permanents: String) : RecommendCardResult()

/** Loads and reports the right screen's cards; a failure or a refusal is an [ErrorResult]. */
class RecommendCardUseCase(private val repository: RecommendCardRepository) {
    /**
     * A null from the repository becomes ErrorResult, never an empty LocalResult.
     */
    suspend fun loadLocalData() = result { repository.getPresetRecommendCards()?.let(::LocalResult) }

    suspend fun loadRemoteData(request: CardListRequest) =
        result { repository.getRemoteRecommendCards(request)?.let(::RemoteResult) }

    suspend fun reportRemoteData(request: ReportRecommendRequest) =
        result { repository.reportRemoteRecommendCards(request)?.let(::RemoteResult) }

    /**
     * Any exception is logged and mapped to ErrorResult. Callers never see a throw from the
     * repository.
     */
    private suspend fun result(block: suspend () -> RecommendCardResult?): RecommendCardResult = try {
        block() ?: ErrorResult
    } catch (e: Exception) {
        Logger.e(TAG, "request failed: $e")
        ErrorResult
    }

    private companion object {
        const val TAG = "RecommendCardUseCase"
    }
}

/*
 * Wraps two calls on the card content repository and turns each outcome into a CardResult, so
 * callers branch on a sealed type instead of catching exceptions. Both methods cast the repository
 * response to ResponseTemplate, serialize its data field to a JSON string with Moshi, and pass the
 * response code along in RemoteSuccess. Any throwable, including a failed cast, becomes Error. No
 * state is kept between calls.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.ResponseTemplate
import com.hihonor.smartservice.base.data.network.model.requset.AggBizParamRequest
import com.hihonor.smartservice.base.data.network.model.requset.LogActionsRequest
import java.util.Objects

class CardContentsUseCase (
    private val recommendCardRepository: CardContentRepository
) {

    sealed class CardResult {
        data class RemoteSuccess(
            val code: String?,
            val data: String
        ) : CardResult()

        data class Error(val error: Throwable) : CardResult()
        data class LocalSuccess(var data: String) : CardResult()
    }

    suspend fun getCommonCardContents(
        channelCode: String?,
        request: AggBizParamRequest?
    ): CardResult {
        return try {
            val result =
                recommendCardRepository.getCommonCardContents(channelCode, request) as ResponseTemplate<*>
            Objects.toString(result.data)
            val data = result.data
            if (null != data) {
                val json = try {
                    // A serialization exception or a null result yields an empty string, so a
                    // RemoteSuccess can carry "" even though the request itself returned data.
                    MoshiUtils.getAdapter(Any::class.java).toJson(data) ?: ""
                } catch (e: Exception) {
                    Logger.e("MoshiUtils", "toJson,error Exception!$e")
                    ""
                }
                CardResult.RemoteSuccess(result.code, json)
            } else {
                // Null data is reported as an error here, whereas reportEventToCloud does not
                // check for null and passes result.data to the serializer as it is.
                CardResult.Error(IllegalStateException("getCommonCardContents result data is null"))
            }
        } catch (e: Throwable) {
            Logger.e("getCommonCardContents exception: $e")
            CardResult.Error(e)
        }
    }

    suspend fun reportEventToCloud(
        cardId: String?,
        source: String?,
        request: LogActionsRequest?
    ): CardResult {
        return try {
            val result =
                recommendCardRepository.reportEventToCloud(cardId, source, request) as ResponseTemplate<*>
            Logger.i("VIDEO_REPORT", "reportEventToCloud action= ${cardId}")
            val data = try {
                // The adapter is looked up through the ObjectTypeToken type rather than
                // Any::class.java. A serialization exception also falls back to an empty string
                // here.
                MoshiUtils.moshiBuild.adapter<Any>(ObjectTypeToken().type).toJson(result.data) ?: ""
            } catch (e: Exception) {
                Logger.e("MoshiUtils", "toJson error!$e")
                ""
            }
            CardResult.RemoteSuccess(result.code, data)
        } catch (e: Throwable) {
            Logger.e("VIDEO_REPORT", "reportEventToCloud exception: $e")
            CardResult.Error(e)
        }
    }
}

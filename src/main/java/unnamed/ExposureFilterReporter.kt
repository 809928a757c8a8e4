/*
 * Turns filtered-out mini-game resources into one batch of FAILED_EXPOSURE events, each carrying a
 * code in its action data, then sends one summary event with the caller's map. The three entry
 * points differ in resource source, code and summary event id.
 */
package unnamed

import android.os.Bundle
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.smartservice.biz.game.data.bean.AdSourceData
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity
import org.json.JSONObject

/**
 * Reports the resources the mini-game card filtered out: each one's failed exposure to HOS with
 * the reason code, then the card's summary event built by [TrackerHelper].
 */
object ExposureFilterReporter {
    private const val CODE_EXPIRED = "1016"
    private const val CODE_NOT_EXPOSED = "20024"

    fun putExpiredGames(eventMap: Map<String, String>, cards: List<GameCardEntity>) =
        report(cards.map { HosGlobal.createOperationResource(it.resource) to CODE_EXPIRED }, "882700110", eventMap)

    /**
     * Items that are not AdSourceData become null resources and are skipped; the code is looked up
     * by sourceId, and a missing entry becomes an empty code string.
     */
    fun putAdsWithReason(eventMap: Map<String, String>, adList: List<IGameSourceData<*>>, reason: Map<String?, String?>) =
        report(adList.map { (it as? AdSourceData)?.data to reason[it.sourceId()] }, "882700110", eventMap)

    fun putFilterNotExposed(eventMap: Map<String, String>, cards: List<GameCardEntity>) =
        report(cards.map { HosGlobal.createOperationResource(it.resource) to CODE_NOT_EXPOSED }, "882700106", eventMap)

    private fun report(resources: List<Pair<OperationResource?, String?>>, eventId: String, eventMap: Map<String, String>) {
        AppContainer.getApiService().sendBatch(EventRequestBuilder().apply {
            resources.forEach { (resource, code) ->
                resource ?: return@forEach
                add(ApiReporter(AppContainer.getApiCallback(), ExposureEvent2(hashMapOf(1 to Bundle().apply {
                    putString("actionName", "FAILED_EXPOSURE")
                    putString("actionData", JSONObject().put("code", code.orEmpty()).toString())
                }), resource)))
            }
        })
        // Sent after the batch even when no resource was added, with the arguments true and 0.
        AppContainer.getApiService().send(true, 0, eventId, eventMap)
    }
}

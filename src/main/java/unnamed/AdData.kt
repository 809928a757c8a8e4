package unnamed

import com.hihonor.smartservice.biz.game.data.bean.GameAdConfigInfo
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData

/**
 * One answer of the mini-game ad source: whether ads are on, why none came (the request type,
 * null when the request was answered), the request id, the fixed-slot ad configs and the space
 * codes each area answered with. [resources] are the grid's ads, [cachedResources] the big-image
 * ads of the flipper.
 */
class AdData(
    val isAdEnabled: Boolean,
    val requestType: String?,
    val requestId: String?,
    private val adConfigs: List<GameAdConfigInfo>,
    val spaceCodeMap: Map<String, List<String>>?,
) {
    /**
     * Both lists are set after construction and stay null until then.
     */
    var resources: List<IGameSourceData<*>>? = null

    var cachedResources: List<IGameSourceData<*>>? = null

    /**
     * The only way to read the configs; the same list is returned, not a copy.
     */
    fun adConfigList() = adConfigs
}

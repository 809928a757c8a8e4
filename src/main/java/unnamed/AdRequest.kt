package unnamed

import com.hihonor.hos.api.operation.ResourceReqParam
import com.hihonor.hos.api.operation.model.BoothInfo
import com.hihonor.hos.api.operation.model.GroupResourceModel

/**
 * A booth request to HOS: its request id, the request parameters and the booths asked for, by
 * ad area.
 */
class AdRequest(val requestId: String, val reqParam: ResourceReqParam, private val boothInfos: Map<String, List<BoothInfo>>) {
    /**
     * Builds a new list on every read, with the areas joined in map order. A booth listed in two
     * areas appears twice.
     */
    val booths: List<BoothInfo>
        get() = boothInfos.values.flatten()

    /**
     * The area whose booths hold the resource's space code (the booth id is the space code).
     */
    fun groupKey(item: GroupResourceModel): String =
        boothInfos.entries.firstOrNull { (_, infos) -> infos.any { it.boothId == item.spaceCode } }?.key.orEmpty()
}

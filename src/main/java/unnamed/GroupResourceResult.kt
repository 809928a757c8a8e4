package unnamed

import com.hihonor.hos.api.operation.model.GroupResourceModel

/**
 * The HOS answer to a booth query: its code (200 on success) and the resources grouped by space.
 */
class GroupResourceResult(val code: Int, val groupResources: List<GroupResourceModel>) {
    /**
     * groups is the same list as groupResources, not a copy.
     */
    val groups: List<GroupResourceModel> get() = groupResources
}

package com.hihonor.hos.api.operation

import com.hihonor.hos.api.operation.model.GroupResourceModel

/**
 * Result of GroupResourceLoader.loadResource: the resources grouped by space.
 */
interface GroupResourceLoadedListener {
    fun onResourceLoaded(resourceList: List<GroupResourceModel>)

    /**
     * A failure carries a code only, no message.
     */
    fun onResourceFailed(code: Int)
}

/*
 * Reports a scene resource load either as the grouped resource list or as an error code with its
 * message.
 */
package com.hihonor.hos.api.global

import com.hihonor.hos.api.operation.model.GroupResourceModel

/**
 * Result of GroupSceneBizResourceLoader.loadSceneBizResource.
 */
interface GroupSceneBizResourceLoadedListener {
    fun onCommonResLoaded(resourceList: List<GroupResourceModel>)

    fun onCommonResFailed(errorCode: Int, message: String)
}

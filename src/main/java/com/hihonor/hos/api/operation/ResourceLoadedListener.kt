/*
 * Reports a resource load as a list of operation resources or a failure code.
 */
package com.hihonor.hos.api.operation

/**
 * Result of ResourceLoader.loadResource.
 */
interface ResourceLoadedListener {
    fun onResourceLoaded(resourceList: List<OperationResource>)

    fun onResourceFailed(code: Int)
}

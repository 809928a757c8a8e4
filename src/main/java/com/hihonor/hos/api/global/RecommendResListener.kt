/*
 * Reports a resource request as the raw resources string or an error code.
 */
package com.hihonor.hos.api.global

/**
 * Result of HosGlobal.getRecommendResources / getCommonResources.
 */
interface RecommendResListener {
    fun onCommonResLoaded(resources: String)

    fun onCommonResFailed(errorCode: Int)
}

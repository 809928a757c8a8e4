/*
 * Callback pair for a booth configuration load: the config string or an error code.
 */
package com.hihonor.hos.api.global

/**
 * Result of HosGlobal.getBoothConfig.
 */
interface BoothConfigListener {
    fun onBoothConfigLoaded(boothConfig: String)

    fun onBothConfigFailed(errorCode: Int)
}

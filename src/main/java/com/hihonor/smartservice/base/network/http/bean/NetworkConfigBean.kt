/*
 * Holds network settings as nullable strings. Only dnsIpRaceEnable has a default, "0", which is
 * used when its key is missing.
 */
package com.hihonor.smartservice.base.network.http.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class NetworkConfigBean(
    @Json(name="dns_ip_race_enable")
    val dnsIpRaceEnable: String? = "0",
    @Json(name="detection_config_weak")
    val detectionConfigWeak: String?,
    @Json(name="detection_config_good")
    val detectionConfigGood: String?
)

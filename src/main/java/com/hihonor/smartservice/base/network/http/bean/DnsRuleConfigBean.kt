/*
 * Holds three nullable string lists, mapped from the keys default_ipv4, default_ipv6 and
 * invalid_ip, with no defaults.
 */
package com.hihonor.smartservice.base.network.http.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class DnsRuleConfigBean(
    @Json(name="default_ipv4")
    val defaultIpv4: List<String>?,
    @Json(name="default_ipv6")
    val defaultIpv6: List<String>?,
    @Json(name="invalid_ip")
    val invalidIp: List<String>?
)

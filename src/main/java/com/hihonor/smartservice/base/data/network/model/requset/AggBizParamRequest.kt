/*
 * Wraps an AggBizParam under the aggBizParam key; requestSource is transient and never enters the
 * JSON.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class AggBizParamRequest(
    @field:JsonName(name = "aggBizParam")
    val aggBizParam: AggBizParam? = AggBizParam(),

    @Transient
    val requestSource: String? = null
)

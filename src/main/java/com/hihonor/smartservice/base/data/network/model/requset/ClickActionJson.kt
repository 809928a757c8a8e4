/*
 * Holds fromInfoId, a nullable InfoIdJson, and a required Long eventTime; neither has a default,
 * so both must be supplied.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ClickActionJson(
    @field:JsonName(name = "fromInfoId")
    val fromInfoId: InfoIdJson?,

    @field:JsonName(name = "eventTime")
    val eventTime: Long
)

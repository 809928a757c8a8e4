/*
 * Carries a show id, state, time and duration as one immutable record, with a Moshi adapter
 * generated for JSON conversion under the annotated names.
 */
package com.hihonor.hos.api.operation.views.model

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ExposureData(
    @field:JsonName(name = "showId") val showId: String,
    @field:JsonName(name = "state") val state: String,
    @field:JsonName(name = "time") val time: Long,
    @field:JsonName(name = "duration") val duration: Long
)

/*
 * Holds an optional trace id that is read from and written to the JSON key trace_id.
 */
package com.hihonor.smartservice.utils.link.model

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
internal data class ExtraParameters(
    @JsonName(name = "trace_id") val traceId: String? = ""
)

package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json as nb0
import com.squareup.moshi.JsonClass as pb0

@pb0(generateAdapter = true)
data class CommonReport(
    @nb0(name = "eventSource") var eventSource: String,
    @nb0(name = "eventType") var eventType: String,
    @nb0(name = "eventData") var eventData: String,
    @nb0(name = "eventId") var eventId: String? = null,
)

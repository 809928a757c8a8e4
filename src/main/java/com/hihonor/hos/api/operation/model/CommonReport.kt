package com.hihonor.hos.api.operation.model

import unnamed.nb0
import unnamed.pb0

@pb0(generateAdapter = true)
data class CommonReport(
    @nb0(name = "eventSource") var eventSource: String,
    @nb0(name = "eventType") var eventType: String,
    @nb0(name = "eventData") var eventData: String,
    @nb0(name = "eventId") var eventId: String? = null,
)

package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json as nb0
import com.squareup.moshi.JsonClass as pb0

@pb0(generateAdapter = true)
data class GroupInfo(
    @nb0(name = "extInfo") var extInfo: String? = null
)

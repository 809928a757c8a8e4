package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json as nb0
import com.squareup.moshi.JsonClass as pb0

@pb0(generateAdapter = true)
data class CommonConfigInfo(
    @nb0(name = "subMethod") val subMethod: String,
    @nb0(name = "data") val data: Any
)

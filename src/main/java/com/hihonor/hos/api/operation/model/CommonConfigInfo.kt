package com.hihonor.hos.api.operation.model

import unnamed.nb0
import unnamed.pb0

@pb0(generateAdapter = true)
data class CommonConfigInfo(
    @nb0(name = "subMethod") val subMethod: String,
    @nb0(name = "data") val data: Any
)

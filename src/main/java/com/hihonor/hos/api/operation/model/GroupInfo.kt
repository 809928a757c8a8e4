package com.hihonor.hos.api.operation.model

import unnamed.nb0
import unnamed.pb0

@pb0(generateAdapter = true)
data class GroupInfo(
    @nb0(name = "extInfo") var extInfo: String? = null
)

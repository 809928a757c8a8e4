package com.hihonor.smartservice.base.data.network.model.bean

import unnamed.nb0
import unnamed.pb0

/**
 * Both fields default to null, so the adapter must tell an absent key from an explicit null.
 */
@pb0(generateAdapter = true)
data class DecorationInfo(
    @nb0(name = "instantServiceBaseInfo")
    val instantServiceBaseInfo: InServiceBaseInfo? = null,
    @nb0(name = "instantLayoutInfo")
    val instantLayoutInfo: InLayoutInfo? = null
)

package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json as nb0
import com.squareup.moshi.JsonClass as pb0

/**
 * Both defaults are null, so missing keys and explicit nulls give equal objects.
 */
@pb0(generateAdapter = true)
data class DpRelativeCardInfo(
    @nb0(name = "cardBaseInfo")
    val cardBaseInfo: CardBaseInfo? = null,
    @nb0(name = "cardParam")
    val cardParam: CardParamInfo? = null
)

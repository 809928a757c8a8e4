/*
 * Pairs an optional TempBaseInfo with an optional TempPresentInfo, both null by default, for
 * mapping to JSON through Moshi.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempInfo(
        @field:Json(name = "tempBaseInfo")
        val tempBaseInfo: TempBaseInfo? = null,

        @field:Json(name = "presentInfo")
        val presentInfo: TempPresentInfo? = null
)

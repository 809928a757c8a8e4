/*
 * Holds the native card parameter: a single nullable service key that defaults to null.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CardParamNativeInfo(
    @JsonName(name = "serviceKey") val serviceKey: String? = null
)

package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for remote config network request.
 * @property application application package
 */
@JsonClass(generateAdapter = true)
data class ConfigRequestInfo(

    @Json(name = "application")
    val application: String = "com.hihonor.servicerecommend"

)

/*
 * Carries four optional service fields, each defaulting to null when the JSON omits it;
 * InServiceBaseInfoJsonAdapter converts it to and from JSON.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class InServiceBaseInfo(
    @field:JsonName(name = "layoutType")
    val layoutType: Int? = null,
    @field:JsonName(name = "serviceId")
    val serviceId: String? = null,
    @field:JsonName(name = "brandName")
    val brandName: String? = null,
    @field:JsonName(name = "serviceName")
    val serviceName: String? = null
)

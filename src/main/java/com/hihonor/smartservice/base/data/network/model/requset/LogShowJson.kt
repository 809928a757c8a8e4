/*
 * Moshi-serialized body describing one show event. It pairs an InfoIdJson with a ShowActionJson
 * and string identifiers. When absent, cpRequestId and callPosition default to empty strings, and
 * offPersonalRec and logInfo default to null.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogShowJson(
    @property:Json(name = "infoId")
    val infoId: InfoIdJson,
    @property:Json(name = "cpId")
    val cpId: String,
    @property:Json(name = "categoryId")
    val categoryId: String,
    @property:Json(name = "cpRequestId")
    val cpRequestId: String = "",
    @property:Json(name = "callPosition")
    val callPosition: String = "",
    @property:Json(name = "showAction")
    val showAction: ShowActionJson,
    @property:OffPersonalRec
    @property:Json(name = "offPersonalRec")
    val offPersonalRec: Int? = null,
    @property:Json(name = "logInfo")
    val logInfo: String? = null,
)

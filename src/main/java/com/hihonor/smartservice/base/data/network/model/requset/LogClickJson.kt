/*
 * Describes the body of one click log entry. infoId, cpId, categoryId and clickAction have no
 * defaults; cpRequestId and callPosition default to an empty string, and offPersonalRec and
 * logInfo default to null.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class LogClickJson(
    @JsonName(name = "infoId")
    val infoId: InfoIdJson,


    @JsonName(name = "cpId")
    val cpId: String,

    @JsonName(name = "categoryId")
    val categoryId: String,

    @JsonName(name = "cpRequestId")
    val cpRequestId: String? = "",

    @JsonName(name = "callPosition")
    val callPosition: String = "",

    @JsonName(name = "clickAction")
    val clickAction: ClickActionJson,

    @JsonName(name = "offPersonalRec")
    val offPersonalRec: Int? = null,
    @JsonName(name = "logInfo")
    val logInfo: String? = null
)

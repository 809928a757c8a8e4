package com.hihonor.smartservice.base.data.network.model.requset

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the upload actions request JSON param.
 * @property osVersion os version
 * @property actions actions
 * @property machineType machineType
 * @property uuidType uuidType
 */
@JsonClass(generateAdapter = true)
data class LogActionsRequest(

    @Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE,

    @Json(name = "actions")
    val actions: List<Any>,

    @Json(name = "machineType")
    val machineType: Int? = null,

    @Json(name = "uuidType")
    val uuidType: Int? = 1
)

/**
 * 未开启个性推荐
 */
const val OFF_PERSONAL_REC = 1

/**
 * 开启个性推荐
 */
const val ON_PERSONAL_REC = 0

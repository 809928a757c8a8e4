/*
 * Describes the app a service belongs to: its id, name, icon address and package name. All four
 * are optional strings that default to null, and BelongAppInfoJsonAdapter reads and writes them as
 * JSON.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 *所属应用信息
 */
@Keep
@JsonClass(generateAdapter = true)
data class BelongAppInfo
constructor(
    /**
     * 应用id
     */
    @JsonName(name = "id")
    val id : String? = null,
    /**
     * 应用名称
     */
    @JsonName(name = "appName")
    val appName :String? = null,
    /**
     * 应用icon的地址
     */
    @JsonName(name = "appIconUrl")
    val appIconUrl:String? = null,
    /**
     * 应用包名
     */
    @JsonName(name = "packageName")
    val packageName:String? = null
)

/*
 * Request model for aggregated business data that Moshi reads and writes through
 * AggBizParamJsonAdapter, using the JSON keys given in JsonName; note that cityCode travels under
 * the key needBizCodes.
 */
package com.hihonor.smartservice.base.data.network.model.requset

import android.os.Build
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Defaults also apply when decoding omits a key; androidVersion is never null and falls back to
 * the device's OS release string, read when the object is built.
 */
@JsonClass(generateAdapter = true)
data class AggBizParam(
    @field:JsonName(name = "privacySwitch")
    val privacySwitch: String? = "0",//隐私开关，默认为0

    @field:JsonName(name = "needBizCodes")
    val cityCode: List<String>? = null,//需求的BizCode集合

    @field:JsonName(name = "clientVersion")
    val clientVersion: String? = "",//客户端版本，默认传空

    @field:JsonName(name = "androidVersion")
    val androidVersion: String = Build.VERSION.RELEASE,//系统版本

    @field:JsonName(name = "cardType")
    val cardType: String? = "1",//卡片类型，默认为1

    @field:JsonName(name = "honorOaid")
    val honorOaid: String? = "",//oaid

    @field:JsonName(name = "uuid")
    val uuid: String? = null,//默认为 null

    @field:JsonName(name = "uuidType")
    val uuidType: Int? = null,//默认为 null

    @field:JsonName(name = "locInfo")
    val locInfoParam: LocInfoParam? = null
)

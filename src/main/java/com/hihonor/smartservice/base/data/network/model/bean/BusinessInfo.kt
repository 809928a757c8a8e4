package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * 业务信息
 *
 * @property adInfo 广告信息
 * @property algoInfo 算法信息
 * @property promoteTarget 推广目标
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class BusinessInfo(
    @JsonName(name = "adInfo")
    val adInfo: BusinessAdInfo? = null,

    @JsonName(name = "algoInfo")
    val algoInfo: BusinessAlgoInfo? = null,

    @JsonName(name = "promoteTarget")
    val promoteTarget: String? = null
) : Parcelable

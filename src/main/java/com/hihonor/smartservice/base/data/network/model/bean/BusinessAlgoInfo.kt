package com.hihonor.smartservice.base.data.network.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * 算法结果信息
 *
 * @property algoTraceId 算法轨迹ID
 * @property algoId 算法标识
 * @property algoGroupId 算法组标识
 *
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class BusinessAlgoInfo(
    @JsonName(name = "algoTraceId")
    val algoTraceId: String? = null,

    @JsonName(name = "algoId")
    val algoId: String? = null,

    @JsonName(name = "algoGroupId")
    val algoGroupId: String? = null
) : Parcelable

package com.hihonor.hos.api.operation.model

import com.hihonor.hos.api.operation.views.model.ExposureData

/**
 * Result code with ExposureData and optional text, and no Moshi annotations.
 */
data class ExposureResult(
    val code: Int,
    val data: ExposureData,
    val massage: String? = null,
)

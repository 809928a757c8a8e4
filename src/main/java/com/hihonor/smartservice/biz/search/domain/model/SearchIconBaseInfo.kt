package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Search icon base info
 *
 * @property iconBaseInfo 展示位基础信息
 * @property presentInfo 展示位的样式信息
 */
@JsonClass(generateAdapter = true)
@Parcelize
class SearchIconBaseInfo(
    /**
     * 展示位基础信息
     */
    val iconBaseInfo: SearchIconInfo? = null,

    /**
     * 展示位的样式信息
     */
    val presentInfo: SearchIconPresentationInfo? = null
) : Parcelable

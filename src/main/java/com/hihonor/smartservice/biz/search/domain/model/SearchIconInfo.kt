package com.hihonor.smartservice.biz.search.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Search icon info
 *
 * @property serviceId ID
 * @property serviceUid 服务Uid
 * @property cpId 服务所属CP的ID
 * @property tag 服务标签
 */
@JsonClass(generateAdapter = true)
@Parcelize
class SearchIconInfo(
    /**
     * ServiceID
     */
    val serviceId: String? = null,

    /**
     * 服务Uid
     */
    val serviceUid: String? = null,

    /**
     * 服务所属CP的ID
     */
    val cpId: String? = null,

    /**
     * 服务标签
     */
    val tag: List<String>? = null
) : Parcelable

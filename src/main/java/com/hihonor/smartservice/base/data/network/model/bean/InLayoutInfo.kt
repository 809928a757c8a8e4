package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Every field is nullable with a null default, so a JSON object with any subset of these keys, or
 * none, still builds an instance.
 */
@JsonClass(generateAdapter = true)
data class InLayoutInfo(
    @field:JsonName("typeElevenInfo")
    val typeElevenInfo: TypeElevenInfo? = null,
    @field:JsonName("typeNineInfo")
    val typeNineInfo: TypeNineInfo? = null,
    @field:JsonName("typeEightInfo")
    val typeEightInfo: TypeEightInfo? = null,
    @field:JsonName("typeSevenInfo")
    val typeSevenInfo: TypeSevenInfo? = null,
    @field:JsonName("typeTwoInfo")
    val typeTwoInfo: TypeTwoInfo? = null
)

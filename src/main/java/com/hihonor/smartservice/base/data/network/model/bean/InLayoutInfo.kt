/*
 * Holds up to five optional layout sections, any of which may be missing from the JSON.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Because every property has a null default, Kotlin also emits the mask-taking constructor that
 * the adapter looks up by reflection.
 */
@JsonClass(generateAdapter = true)
data class InLayoutInfo(
    @field:JsonName(name = "typeElevenInfo")
    val typeElevenInfo: TypeElevenInfo? = null,
    @field:JsonName(name = "typeNineInfo")
    val typeNineInfo: TypeNineInfo? = null,
    @field:JsonName(name = "typeEightInfo")
    val typeEightInfo: TypeEightInfo? = null,
    @field:JsonName(name = "typeSevenInfo")
    val typeSevenInfo: TypeSevenInfo? = null,
    @field:JsonName(name = "typeTwoInfo")
    val typeTwoInfo: TypeTwoInfo? = null
)

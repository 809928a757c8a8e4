/*
 * Holds the presentInfo part of a TempInfo: two optional names and six optional typed info
 * objects. Each maps to a JSON key of the same name and defaults to null, so any of the keys may
 * be missing.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempPresentInfo(
        @field:Json(name = "serviceName")
        val serviceName: String? = null,

        @field:Json(name = "brandName")
        val brandName: String? = null,

        @field:Json(name = "typeElevenInfo")
        val typeElevenInfo: TypeElevenInfo? = null,

        @field:Json(name = "typeNineInfo")
        val typeNineInfo: TypeNineInfo? = null,

        @field:Json(name = "typeEightInfo")
        val typeEightInfo: TypeEightInfo? = null,

        @field:Json(name = "typeSevenInfo")
        val typeSevenInfo: TypeSevenInfo? = null,

        @field:Json(name = "typeTwoInfo")
        val typeTwoInfo: TypeTwoInfo? = null,

        @field:Json(name = "typeSixInfo")
        val typeSixInfo: TypeSixInfo? = null
)

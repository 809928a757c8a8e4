/*
 * Holds the list of frequency-control filter parameters, which defaults to an empty list when its
 * key is absent.
 */
package com.hihonor.smartservice.base.hos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class RequestFreControlInfo(
    /**
     * @params freqCtrFilterParam = []
     */
    @Json(name="freqCtrFilterParam")
    var freqCtrFilterParam: List<FreqCtrFilterParam> = listOf()
)

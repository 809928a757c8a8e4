/*
 * Holds a recommendation report body: a required batch id, serial number and serial chain, plus an
 * optional array of card ids.
 */
package com.hihonor.servicerecommend.data.network.model

import java.util.Arrays
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportRecommendRequest(
    @field:Json(name = "batchId")
    val batchId: String,
    @field:Json(name = "serialNo")
    val serialNo: String,
    @field:Json(name = "serialNoChain")
    val serialNoChain: String,
    @field:Json(name = "cardIdList")
    val cardIdList: Array<String>?
) {
    // Only the card id list takes part in equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ReportRecommendRequest
        // Arrays.equals compares element by element, so distinct arrays with equal ids match, and
        // two null arrays also match.
        if (!Arrays.equals(cardIdList, other.cardIdList)) return false
        return true
    }

    override fun hashCode(): Int = Arrays.hashCode(cardIdList)
}

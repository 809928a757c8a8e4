/*
 * Holds the aggBizBody payload and offers a helper that turns a string into a GameCardBody through
 * MoshiUtils.fromJson.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameCardBody(
    @field:Json(name = "aggBizBody") val aggBizBody: GameCardInfos? = null) {
    companion object {
        private const val TAG = "GameCardBody"
        /**
         * Despite its name this reads rather than writes. Null input returns null at once, and any
         * exception from parsing is logged and also yields null.
         */
        fun toJson(bodyString: String?): GameCardBody? {
            var bean: GameCardBody? = null
            if (bodyString == null) {
                return bean
            }
            try {
                bean = MoshiUtils.fromJson(bodyString, GameCardBody::class.java)
            } catch (exception: Exception) {
                Logger.e("$TAG toJson exception: $exception")
            }
            return bean
        }
    }
}

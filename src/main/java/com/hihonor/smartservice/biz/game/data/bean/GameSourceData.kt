/*
 * Wraps a game card together with its raw JSON text. The id and name come from nested fields of
 * data and are null if any level is missing, while toJsonString returns the stored text as given.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData

class GameSourceData (
    private val jsonString: String?,
    val data: GameCardBean?
) : IGameSourceData<GameSourceData>() {

    override val sourceData: GameSourceData get() = this

    override fun sourceId(): String? = data?.iconInfo?.iconBaseInfo?.serviceId

    override fun sourceName(): String? = data?.iconInfo?.presentInfo?.serviceName

    override fun sourceType(): Int = 0

    override fun toJsonString(): String? = jsonString
}

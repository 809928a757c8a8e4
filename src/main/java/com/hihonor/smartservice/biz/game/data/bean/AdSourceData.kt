/*
 * Wraps a nullable operation resource as game source data, reading ID, name and type through it.
 * The one resource-source value compared in sourceName and sourceType switches both the name field
 * and the type. A missing resource gives null names and type 1.
 */
package com.hihonor.smartservice.biz.game.data.bean

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.smartservice.biz.game.data.bean.base.IGameSourceData

class AdSourceData(var data: OperationResource?, val spaceCode: String) :
    IGameSourceData<AdSourceData>() {

    var showIndex: Int? = null

    override fun sourceId(): String? {
        return data?.baseInfo?.relativeId
    }

    override fun sourceName(): String? {
        return if (data?.baseInfo?.resourceSource == "honor_game_center") {
            data?.appInfo?.presentInfo?.appName
        } else {
            data?.iconInfo?.serviceName
        }
    }

    // 游戏中心来源为 2，其余为 1
    override fun sourceType(): Int {
        return if (data?.baseInfo?.resourceSource == "honor_game_center") {
            2
        } else {
            1
        }
    }

    /**
     * Returns the instance itself, so callers typed on the base class get this concrete object.
     */
    override val sourceData: AdSourceData get() {
        return this
    }

    override fun toJsonString(): String? {
        return data?.toJsonString()
    }

}

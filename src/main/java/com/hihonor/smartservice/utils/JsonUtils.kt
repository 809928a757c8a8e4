/*
 * Converts between JSON text and the app's models through MoshiUtils, logging failures under the
 * JsonUtils tag. The methods are stateless and independent: some catch any Throwable and return a
 * fallback, while others let exceptions reach the caller.
 */
package com.hihonor.smartservice.utils

import com.hihonor.hos.api.operation.model.TrackListModel
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.AdSourceBean
import com.hihonor.smartservice.base.data.network.model.bean.MonitorInfo
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity

import java.util.ArrayList

object JsonUtils {
    private const val LOG_TAG = "JsonUtils"
    /**
     * Any serialization error is logged and swallowed, so callers must handle a null result.
     */
    fun doListToJson(list: List<Any>?): String? {
        try {
            return MoshiUtils.toJson(list)
        } catch (ex: Throwable) {
            Logger.e(LOG_TAG, ex)
        }
        return null
    }

    /**
     * A null parse result becomes an empty mutable list, but exceptions thrown while parsing are
     * not caught here.
     */
    fun doAreaInfo(string: String): MutableList<AreaInfo> {
        return MoshiUtils.listFromJson<AreaInfo>(string) ?: ArrayList()
    }

    /**
     * On failure this returns an empty string rather than null, unlike the other catching methods
     * here.
     */
    fun doMapToJson(map: Map<String, String>?): String? {
        try {
            return MoshiUtils.toJson(map)
        } catch (ex: Throwable) {
            Logger.e(LOG_TAG, ex)
        }
        return ""
    }

    /**
     * There is no try block, so serialization errors propagate, as in doAdSourceToString and
     * doTrackListModelToString.
     */
    fun doMonitorToString(list: List<MonitorInfo>): String {
        return MoshiUtils.toJson(list)
    }

    fun doAdSourceToString(list: List<AdSourceBean>): String {
        return MoshiUtils.toJson(list)
    }

    fun doMonitorToJson(listJsonStr: MonitorInfo): String? {
        try {
            return MoshiUtils.toJson(listJsonStr)
        } catch (ex: Throwable) {
            Logger.e(LOG_TAG, ex)
        }
        return null
    }

    fun doTrackListModelToString(trackListModel: TrackListModel): String {
        return MoshiUtils.toJson(trackListModel)
    }

    /**
     * A parse error is logged and turned into null, so null here also signals malformed input.
     */
    fun doShopJsonStrToList(listJsonStr: String): List<ShoppingItemsEntity>? {
        try {
            return MoshiUtils.fromJson<List<ShoppingItemsEntity>>(listJsonStr)
        } catch (ex: Throwable) {
            Logger.e(LOG_TAG, ex)
        }
        return null
    }

}

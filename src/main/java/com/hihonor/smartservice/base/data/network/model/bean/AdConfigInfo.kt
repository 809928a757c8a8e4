/*
 * Holds a JSON array whose elements, read as strings, toJson decodes with Moshi into AreaInfo
 * objects gathered in areaInfoList.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaInfo
import org.json.JSONArray

class AdConfigInfo(string: String) : JSONArray(string) {

    val areaInfoList: MutableList<AreaInfo> by lazy {
        mutableListOf()
    }

    /**
     * Appends on every call, so calling it twice duplicates entries; elements that decode to null
     * are skipped.
     */
    fun toJson(): AdConfigInfo {
        for (i in 0 until length()) {
            getString(i)?.let {
                MoshiUtils.fromJson(it, AreaInfo::class.java)?.let { info ->
                    areaInfoList.add(info)
                }
            }
        }
        return this
    }

}

/*
 * Holds one configuration entry and parses its configMeta text into a ConfigMetaInfo on demand.
 */
package com.hihonor.smartservice.base.data.network.model.bean.space

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigInfo(
    @Json(name = "configType") val configType: String? = null,
    @Json(name = "configTarget") val configTarget: String? = null,
    @Json(name = "configMeta") val configMeta: String? = null,
) {
    // 首次访问时解析 configMeta，只保留其中的 value
    val configMetaJson: ConfigMetaInfo? by lazy {
        // The result is null if configMeta, the parsed object or its value is null. It is computed
        // once per instance, and because it is declared in the body it is left out of equals,
        // hashCode and copy.
        configMeta?.let {
            val info = MoshiUtils.fromJson(it, ConfigMetaInfo::class.java)
            val value = info?.value
            value?.let {
                ConfigMetaInfo(it)
            }
        }
    }

    /**
     * The first call triggers the parse, and each call logs the result.
     */
    fun parseConfigMeta(): ConfigMetaInfo? {
        Logger.d("configMetaJson ?", configMetaJson.toString())
        return configMetaJson
    }
}

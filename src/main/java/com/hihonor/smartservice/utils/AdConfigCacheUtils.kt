/*
 * Keeps one in-memory cache of area ad and preset card configuration, backed by two
 * SharedPreferences entries, "adConfig" and "presetConfig", in "service_recommend_sp".
 * setAllBoothConfig parses a raw booth config JSON and writes each list to its own entry, deleting
 * the entry when that list is absent. It then replaces the memory cache, keyed by the raw string.
 * Each getter returns the memory cache when its own list is present; otherwise it reads its entry
 * from preferences and merges the time and that list into the shared cache object. All three
 * methods read and replace the single areaCacheInfo field.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaListCache
import com.hihonor.smartservice.base.data.network.model.bean.space.AreaListInfo

/**
 * Area ad配置缓存
 */
object AdConfigCacheUtils {
    private const val TAG = "AdConfigCacheUtils"

    /**
     * 缓存信息,areaCacheInfo.boothConfig为原始配置数据，用于判断areaCacheInfo.areaListCache是否可复用
     * areaCacheInfo.areaListCache可能存在不同api调用导致自身存在为null或者areaList、presetList为null
     */
    private var areaCacheInfo: CacheInfo? = null

    /**
     * 获取所有广告配置信息
     */
    fun getAllAdConfigCache(): AreaListCache? {
        // result stays null when nothing is cached, the entry is missing, or parsing fails.
        var result: AreaListCache? = null
        try {
            // A non-null but empty areaList still counts as a hit here, while the preset getter
            // treats an empty list as a miss.
            if (areaCacheInfo?.areaListCache?.areaList != null) {
                Logger.i(TAG, "getAllAdConfigCache->use same cache")
                result = areaCacheInfo?.areaListCache
                return result
            }
            val cacheJson: String? = SharePrefUtil.getString("service_recommend_sp", "adConfig", null)
            if (cacheJson != null) {
                result = MoshiUtils.fromJson(cacheJson, AreaListCache::class.java)
                if (result != null) {
                    // Merging into the existing object keeps the other list that another getter or
                    // setAllBoothConfig already loaded.
                    if (areaCacheInfo?.areaListCache != null) {
                        areaCacheInfo?.areaListCache?.time = result.time
                        areaCacheInfo?.areaListCache?.areaList = result.areaList
                    } else {
                        // boothConfig is null here, so a later setAllBoothConfig never matches
                        // this cache and always re-parses.
                        areaCacheInfo = CacheInfo(null, AreaListCache(result.time, result.areaList, null))
                    }
                }
            }
        } catch (e: Exception) {
            L.e("$TAG->getAllAdConfig->has Exception:${e.message}")
            L.e(e)
        }
        return result
    }

    /**
     * 获取所有预置卡片配置信息
     */
    fun getAllPresetConfigCache(): AreaListCache? {
        var result: AreaListCache? = null
        try {
            // An empty or null presetList falls through, so preferences are read again on every
            // such call.
            if (!areaCacheInfo?.areaListCache?.presetList.isNullOrEmpty()) {
                Logger.i(TAG, "getAllPresetConfigCache->use same cache")
                result = areaCacheInfo?.areaListCache
                return result
            }
            val cacheJson = SharePrefUtil.getString("service_recommend_sp", "presetConfig", null)
            if (cacheJson != null) {
                result = MoshiUtils.fromJson(cacheJson, AreaListCache::class.java)
                if (result != null) {
                    if (areaCacheInfo?.areaListCache != null) {
                        areaCacheInfo?.areaListCache?.time = result.time
                        areaCacheInfo?.areaListCache?.presetList = result.presetList
                    } else {
                        // Like the ad getter, the new CacheInfo has no boothConfig and the area
                        // list is left null.
                        areaCacheInfo = CacheInfo(null, AreaListCache(result.time, null, result.presetList))
                    }
                }
            }
        } catch (e: Exception) {
            L.e("$TAG->getAllPresetConfigCache->has Exception:${e.message}")
            L.e(e)
        }
        return result
    }

    /**
     * 将广告位配置json数据解析后缓存到内存中并且写到sharePreferences中用于重启之后获取此值进内存
     */
    fun setAllBoothConfig(boothConfig: String): AreaListCache? {
        L.i("$TAG->setAllBoothConfig->start boothConfig:$boothConfig")
        // With an identical raw string and an existing cache, parsing and the preference writes
        // are skipped and only the timestamp is refreshed.
        if (areaCacheInfo?.boothConfig == boothConfig && areaCacheInfo?.areaListCache != null) {
            areaCacheInfo?.areaListCache?.time = System.currentTimeMillis()
            return areaCacheInfo?.areaListCache?.let {
                Logger.i(TAG, "setAllBoothConfig->same boothConfig")
                it
            }
        }
        // When parsing yields null, both preference entries are deleted and the cache becomes an
        // empty AreaListCache.
        val areaListInfo = MoshiUtils.fromJson(boothConfig, AreaListInfo::class.java)
        val areaListCache = AreaListCache(System.currentTimeMillis())
        areaListInfo?.areaList?.let { areaList ->
            L.i("$TAG->setAllBoothConfig->areaList size:${areaList.size}")
            areaListCache.areaList = areaList
            // This entry is written before presetList is assigned, so it never carries the preset
            // list from this call.
            SharePrefUtil.save("service_recommend_sp", "adConfig", toJson(areaListCache, AreaListCache::class.java))
        } ?: run {
            // Deleting the entry keeps the getters from restoring a stale list after a restart.
            SharePrefUtil.delete("service_recommend_sp", "adConfig")
        }
        areaListInfo?.presetSpaceInfos?.let { presetList ->
            L.i("$TAG->setAllBoothConfig->presetList size:${presetList.size}")
            areaListCache.presetList = presetList
            // areaList is already assigned by this point, so this entry can also contain the area
            // list.
            SharePrefUtil.save("service_recommend_sp", "presetConfig", toJson(areaListCache, AreaListCache::class.java))
        } ?: run {
            SharePrefUtil.delete("service_recommend_sp", "presetConfig")
        }
        // Storing the raw string is what lets the equality check above detect an unchanged config.
        areaCacheInfo = CacheInfo(boothConfig, areaListCache)
        return areaListCache
    }

    /**
     * 区域广告配置缓存
     *
     * @property boothConfig 广告配置
     * @property areaListCache 区域缓存信息
     */
    class CacheInfo(val boothConfig: String?, val areaListCache: AreaListCache? = null)
}

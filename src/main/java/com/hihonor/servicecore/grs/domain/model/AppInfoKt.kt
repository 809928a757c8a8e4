/*
 * Turns one app's entry from a map of parsed models into a JSON string, nesting services,
 * countries and roots under the key constants at the end. toAppJson passes each service's country
 * array to setCountryInfo, which passes each country's root array to setRootInfo. Each array is
 * attached to its parent before it is filled, so later puts still show in the output.
 */
@file:JvmName("AppInfoKt")

package com.hihonor.servicecore.grs.domain.model

import com.hihonor.servicecore.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * toAppJson
 *
 * 转换成Grs需要的Json格式
 * @param appName appName
 * @param map map
 */
fun toAppJson(appName: String, map: Map<String, AppInfo>): String {
  try {
    val jsonObj = JSONObject()
    // An app name missing from the map gives an empty string.
    val appInfo = map[appName] ?: return ""
    val serviceJsonArray = JSONArray()
    appInfo.service?.let { serviceInfoList ->
      serviceInfoList.forEach { serviceInfo ->
        val serviceInfoObj = JSONObject()
        val countryJsonArray = JSONArray()
        // A service with no name is left out of the output; its countries are still written, but
        // into an array nothing holds.
        serviceInfo.serviceName?.let { serviceName ->
          serviceInfoObj.put(CACHE_COUNTRY_BEAN, countryJsonArray)
          serviceInfoObj.put(CACHE_SERVICE_NAME, serviceName)
          serviceJsonArray.put(serviceInfoObj)
        }
        setCountryInfo(serviceInfo, countryJsonArray)
      }
    }
    jsonObj.put(CACHE_APP_NAME, appName)
    jsonObj.put(CACHE_SERVICE, serviceJsonArray)
    return jsonObj.toString()
  } catch (e: Exception) {
    // Any JSON error is logged and falls through to the same empty string.
    LogUtils.e("%s toAppJson exception,message=${e.message}", "grs_log_console")
  }
  return ""
}

private fun setCountryInfo(serviceInfo: ServiceInfo, countryJsonArray: JSONArray) {
  //遍历countryBean
  serviceInfo.countryBean?.let {
    it.forEach jsonArray@{ countryInfo ->
      val countryInfoObj = JSONObject()
      val rootJsonArray = JSONArray()
      countryInfo.country?.let { country ->
        countryInfoObj.put(CACHE_ROOT_INFO, rootJsonArray)
        countryInfoObj.put(CACHE_COUNTRY, country)
        countryJsonArray.put(countryInfoObj)
      }
      setRootInfo(countryInfo, rootJsonArray)
    }
  }
}

private fun setRootInfo(countryInfo: CountryInfo, rootJsonArray: JSONArray) {
  countryInfo.rootInfo?.let {
    //遍历rootInfo
    it.forEach rootInfo@{ rootInfo ->
      val rootObj = JSONObject()
      rootInfo.root?.let { root ->
        rootObj.put(CACHE_SDK_URL, rootInfo.sdkUrl)
        rootObj.put(CACHE_ROOT, root)
      }
      // Every root item adds an object, which is empty when root is null, whereas services and
      // countries with no name are skipped.
      rootJsonArray.put(rootObj)
    }
  }
}

const val CACHE_APP_NAME = "appName"
const val CACHE_SERVICE = "service"
const val CACHE_SERVICE_NAME = "serviceName"
const val CACHE_COUNTRY_BEAN = "countryBean"
const val CACHE_ROOT_INFO = "rootInfo"
const val CACHE_COUNTRY = "country"
const val CACHE_SDK_URL = "sdkUrl"
const val CACHE_ROOT = "root"

/*
 * Wraps SPUtils so that every call uses serviceCoreGlobalContext, and callers pass only a
 * preferences file name and a key. Each typed getter returns its defValue when the key is absent.
 * Writes go through save for one value or saveDatas for a whole map.
 */
package com.hihonor.smartservice.utils

import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

object SharePrefUtil {

    // 保存推荐平台到sharedPrefrences的文件名
    const val SAVE_RECOMMEND_SERVICE_FILE = "service_recommend_sp"

    const val MOCK_DATA_FILE = "MOCK_DATA_TRACK"

    /**
     * 是否包含key
     */
    fun contains(fileName: String, key: String): Boolean {
        return SPUtils.contains(serviceCoreGlobalContext, fileName, key)
    }

    /**
     * 删除key对应的值
     */
    fun delete(fileName: String, key: String) {
        SPUtils.delete(serviceCoreGlobalContext, fileName, key)
    }

    /**
     * 删除文件下所有的
     */
    fun deleteAll() {
        // Only these two named files are cleared. Other file names passed to save or saveDatas
        // keep their entries.
        SPUtils.deleteAll(serviceCoreGlobalContext, SAVE_RECOMMEND_SERVICE_FILE)
        SPUtils.deleteAll(serviceCoreGlobalContext, MOCK_DATA_FILE)
    }

    fun getAll(fileName: String): Map<String, *> {
        // The !! turns a null result from SPUtils into a NullPointerException instead of returning
        // an empty map.
        return SPUtils.getAll(serviceCoreGlobalContext, fileName)!!
    }

    fun getBoolean(fileName: String, key: String, defValue: Boolean): Boolean {
        return SPUtils.getBoolean(serviceCoreGlobalContext, fileName, key, defValue)
    }

    fun getInt(fileName: String, key: String, defValue: Int): Int {
        return SPUtils.getInt(serviceCoreGlobalContext, fileName, key, defValue)
    }

    fun getLong(fileName: String, key: String, defValue: Long): Long {
        return SPUtils.getLong(serviceCoreGlobalContext, fileName, key, defValue)
    }

    /**
     * defValue may be null, and so may the result for a missing key.
     */
    fun getString(fileName: String, key: String, defValue: String?): String? {
        return SPUtils.getString(serviceCoreGlobalContext, fileName, key, defValue)
    }

    fun save(fileName: String, key: String, value: Any?) {
        SPUtils.save(serviceCoreGlobalContext, fileName, key, value)
    }

    /**
     * All entries of dataMap are handed to SPUtils in one call for the same file.
     */
    fun saveDatas(fileName: String, dataMap: HashMap<String, Any?>) {
        SPUtils.saveDatas(serviceCoreGlobalContext, fileName, dataMap)
    }
}

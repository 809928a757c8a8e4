/*
 * Stores and reads typed values in private SharedPreferences files, with the file chosen by name
 * on each call. Every method first rejects an empty file name, and the single-key readers and save
 * also reject an empty key. Each method then opens the file through getSharedPreferences, which
 * yields null when the platform throws IllegalStateException. All later steps use safe calls, so
 * that failure turns writes into no-ops and makes reads return the caller's default, false or
 * null.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * @ClassName: SPUtils
 * @Description: 数据本地SP存储
 */
@SuppressLint("ApplySharedPref")
object SPUtils {
    private const val TAG = "SPUtils"

    /**
     * Returns null instead of throwing, so every caller has to handle a missing instance, which
     * they do with safe calls.
     */
    private fun getSharedPreferences(context: Context, fileName: String): SharedPreferences? {
        return try {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        } catch (e: IllegalStateException) {
            Logger.e(TAG, "getSharedPreferences message=" + e.message)
            null
        }
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @param key      对应的是xml文件中name的内容
     * @param o        对应的是value
     * 存
     */
    fun save(ctx: Context, fileName: String, key: String, o: Any?) {
        if (fileName.isEmpty() || key.isEmpty()) {
            return
        }
        val spf = getSharedPreferences(ctx, fileName)
        val editor = spf?.edit()
        // Branch order picks the native putter for String, Int, Long, Boolean and Float. Anything
        // else, such as a Double or a list, is stored as the string from toJson. A null value is
        // passed to putString, which SharedPreferences treats as removing the key.
        if (o is String) {
            editor?.putString(key, o)
        } else if (o is Int) {
            editor?.putInt(key, o)
        } else if (o is Long) {
            editor?.putLong(key, o)
        } else if (o is Boolean) {
            editor?.putBoolean(key, o)
        } else if (o is Float) {
            editor?.putFloat(key, o)
        } else {
            editor?.putString(key, if (null != o) toJson(o) else null)
        }
        // apply makes the value visible in memory at once but writes it to disk asynchronously;
        // nothing is written if the file could not be opened.
        editor?.apply()
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @param key      对应的是xml文件中name的内容
     * @param defValue 对应的是查找不到value时的返回数据
     * 读
     */
    fun getString(ctx: Context, fileName: String, key: String, defValue: String?): String? {
        var text = defValue
        if (fileName.isEmpty() || key.isEmpty()) {
            return text
        }
        val spf = getSharedPreferences(ctx, fileName)
        // A stored string wins when present; otherwise text keeps defValue, which may be null, so
        // an absent key with a null default returns null.
        val value = spf?.getString(key, text)
        if (value != null) {
            text = value
        }
        return text
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @param key      对应的是xml文件中name的内容
     * @param defValue 对应的是查找不到value时的返回数据
     * 读
     */
    fun getInt(ctx: Context, fileName: String, key: String, defValue: Int): Int {
        var number = defValue
        if (fileName.isEmpty() || key.isEmpty()) {
            return number
        }
        val spf = getSharedPreferences(ctx, fileName)
        // The elvis fallback covers a null SharedPreferences. A value saved under the same key
        // with another type makes getInt throw ClassCastException, which is not caught here.
        number = spf?.getInt(key, number) ?: number
        return number
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @param key      对应的是xml文件中name的内容
     * @param defValue 对应的是查找不到value时的返回数据
     * 读
     */
    fun getLong(ctx: Context, fileName: String, key: String, defValue: Long): Long {
        var number = defValue
        if (fileName.isEmpty() || key.isEmpty()) {
            return number
        }
        val spf = getSharedPreferences(ctx, fileName)
        // Types must match exactly: a key written by save(ctx, f, k, 5) holds an Int, so getLong
        // on that key throws ClassCastException rather than returning 5L.
        number = spf?.getLong(key, number) ?: number
        return number
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @param key      对应的是xml文件中name的内容
     * @param defValue 对应的是查找不到value时的返回数据
     *
     * 读
     */
    fun getBoolean(ctx: Context, fileName: String, key: String, defValue: Boolean): Boolean {
        var booleanResult = defValue
        if (fileName.isEmpty() || key.isEmpty()) {
            return booleanResult
        }
        val spf = getSharedPreferences(ctx, fileName)
        booleanResult = spf?.getBoolean(key, booleanResult) ?: booleanResult
        return booleanResult
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @param key      对应的是xml文件中name的内容
     * 判断是否含有这个值
     */
    fun contains(ctx: Context, fileName: String, key: String): Boolean {
        if (fileName.isEmpty() || key.isEmpty()) {
            return false
        }
        val spf = getSharedPreferences(ctx, fileName)
        // Returns false both for an absent key and when the file could not be opened.
        return spf?.contains(key) ?: false
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @param key      对应的是xml文件中name的内容
     * 删除数据
     */
    fun delete(ctx: Context, fileName: String, key: String) {
        if (fileName.isEmpty()) {
            return
        }
        val spf = getSharedPreferences(ctx, fileName)
        val editor = spf?.edit()
        editor?.remove(key)?.apply()
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * 删除文件下的所有数据
     */
    fun deleteAll(ctx: Context, fileName: String) {
        if (fileName.isEmpty()) {
            return
        }
        val spf = getSharedPreferences(ctx, fileName)
        val editor = spf?.edit()
        editor?.clear()?.apply()
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @return 返回map结果
     * 取出全部数据，因为返回值是通配符，使用时需转换成所需类型
     */
    fun getAll(ctx: Context, fileName: String): Map<String, *>? {
        if (fileName.isEmpty()) {
            // An empty name yields an empty map, but a file that could not be opened yields null,
            // so callers must handle both.
            return HashMap<String, Any?>()
        }
        val spf = getSharedPreferences(ctx, fileName)
        return spf?.all
    }

    /**
     * @param ctx      上下文
     * @param fileName 存储在data/data/包名/shard_prefs这个目录下的文件名
     * @param map 键值对对象
     * 通过遍历的方式来存储数据
     */
    fun saveDatas(ctx: Context, fileName: String, map: HashMap<String, Any?>) {
        // This check uses isBlank, so a name made only of spaces is rejected here even though save
        // would accept it.
        if (fileName.isBlank() || map.isEmpty()) {
            return
        }
        val spf = getSharedPreferences(ctx, fileName)
        val editor = spf?.edit()
        // Uses the same type dispatch as save for each entry on one shared editor, and the single
        // apply below commits them together. For example, {"a" to 1, "b" to "x"} becomes
        // putInt("a", 1) and putString("b", "x") in one write.
        for ((key, value1) in map.entries) {
            if (value1 is String) {
                editor?.putString(key, value1)
            } else if (value1 is Int) {
                editor?.putInt(key, value1)
            } else if (value1 is Long) {
                editor?.putLong(key, value1)
            } else if (value1 is Boolean) {
                editor?.putBoolean(key, value1)
            } else if (value1 is Float) {
                editor?.putFloat(key, value1)
            } else {
                editor?.putString(key, if (null != value1) toJson(value1) else null)
            }
        }
        editor?.apply()
    }
}

/*
 * Gives access to the "agreement_preferences" SharedPreferences, preferring device protected
 * storage. The first successful getSharedPreferences call creates the preferences and caches them
 * in mSharedPreferences. Later calls reuse that object whatever context they pass. When the device
 * protected context is used, backupBySp then moves the old "service_recommend_sp" file and copies
 * the "keyAgreementState" value from it into the new file. The public contains, getInt, save and
 * deleteAll resolve preferences through getSharedPreferences. The private overloads with the same
 * names work on a given SharedPreferences, so the migration can use the freshly cached instance
 * without going through the lookup again.
 */
package com.hihonor.smartservice.utils

import android.content.Context
import android.content.SharedPreferences

import com.hihonor.servicecore.utils.toJson

/**
 * 用于获取SharedPreferences
 */
object DeviceStorageUtil {
    private const val TAG = "DeviceStorageUtil"
    private const val OLD_FILE_NAME = "service_recommend_sp"
    private const val FILE_NAME = "agreement_preferences"
    private const val VALUE_NOT_HAS = -1
    private var mSharedPreferences: SharedPreferences? = null

    /**
     * Moves the old file from deviceContext's storage into appContext's storage, then reads it
     * there. The key's value is copied only when the new file lacks the key and the old value is
     * not -1. Example: new file without the key and old value 2, so 2 is saved; old file without
     * the key reads -1 and nothing is copied.
     */
    private fun backupBySp(
        deviceContext: Context,
        appContext: Context,
        key: String,
    ) {
        // On a false result nothing is copied and only an error is logged.
        if (appContext.moveSharedPreferencesFrom(deviceContext, OLD_FILE_NAME)) {
            L.d("$TAG->backupBySp->moveSharedPreferencesFrom success")
            val oldSharedPreferences = appContext.getSharedPreferences(OLD_FILE_NAME, Context.MODE_PRIVATE)
            val hasNotKey = (!contains(mSharedPreferences, key))
            val oldState = getInt(oldSharedPreferences, key, VALUE_NOT_HAS)
            // Because -1 marks a missing value, a stored -1 is never migrated, and an existing key
            // in the new file is never overwritten.
            if (hasNotKey && VALUE_NOT_HAS != oldState) {
                save(mSharedPreferences, key, oldState)
            }
            L.i("$TAG->backupBySp->moveSharedPreferencesFrom->hasNotKey:$hasNotKey,oldState:$oldState")
        } else {
            L.e("$TAG->backupBySp->moveSharedPreferencesFrom fail")
        }
    }

    /**
     * 获取SharedPreferences，优先使用设备保护存储上下文
     *
     * @param context 上下文
     * @return 返回SharedPreferences对象
     */
    private fun getSharedPreferences(context: Context): SharedPreferences? {
        L.d("$TAG->getSharedPreferences->start->context is :%s", context.applicationInfo?.packageName)
        var preferences: SharedPreferences? = null
        try {
            // Only the first call creates the preferences; the context argument of later calls has
            // no effect on which file is used.
            if (mSharedPreferences == null) {
                val deviceProtectedContext = context.createDeviceProtectedStorageContext()
                if (deviceProtectedContext != null) {
                    mSharedPreferences = deviceProtectedContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                    // This must follow the assignment above, because backupBySp reads and writes
                    // mSharedPreferences.
                    backupBySp(deviceProtectedContext, context, "keyAgreementState")
                } else {
                    mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                }
            } else {
                L.d("$TAG->preferences has not null")
            }
            preferences = mSharedPreferences
        } catch (e: IllegalStateException) {
            L.e(e)
        }
        return preferences
    }

    /**
     * 判断是否包含这个key
     *
     * @param ctx Context
     * @param key String
     * @return Boolean
     */
    fun contains(
        ctx: Context,
        key: String,
    ): Boolean {
        // An empty key returns false without opening storage.
        if (key.isEmpty()) {
            return false
        }
        getSharedPreferences(ctx)?.let {
            return it.contains(key)
        } ?: run {
            return false
        }
    }

    /**
     * deleteAll
     *
     * @param ctx Context
     */
    fun deleteAll(ctx: Context) {
        // clear with apply removes every key in the file and writes asynchronously.
        getSharedPreferences(ctx)?.edit()?.clear()?.apply()
    }

    /**
     * getInt
     *
     * @param ctx Context
     * @param key String
     * @param defaultValue Int
     * @return Int
     */
    fun getInt(
        ctx: Context,
        key: String,
        defaultValue: Int,
    ): Int {
        if (key.isEmpty()) {
            return defaultValue
        }
        getSharedPreferences(ctx)?.let {
            return it.getInt(key, defaultValue)
        } ?: run {
            return defaultValue
        }
    }

    /**
     * save
     *
     * @param ctx Context
     * @param key String
     * @param o Any
     */
    fun save(
        ctx: Context,
        key: String,
        o: Any?,
    ) {
        if (key.isEmpty()) {
            return
        }
        // When preferences are unavailable the editor is null, so every put below and the apply do
        // nothing.
        val editor = getSharedPreferences(ctx)?.edit()

        when (o) {
            is String -> {
                editor?.putString(key, o)
            }

            is Int -> {
                editor?.putInt(key, o)
            }

            is Long -> {
                editor?.putLong(key, o)
            }

            is Boolean -> {
                editor?.putBoolean(key, o)
            }

            is Float -> {
                editor?.putFloat(key, o)
            }

            else -> {
                // Any other type is stored as its JSON string, and a null o is passed on as a null
                // string.
                editor?.putString(key, o?.let { toJson(it) })
            }
        }

        editor?.apply()
    }

    /**
     * Mirrors the public contains but takes the preferences directly, which backupBySp uses for
     * both the new and the old file.
     */
    private fun contains(
        preferences: SharedPreferences?,
        key: String,
    ): Boolean {
        if (key.isEmpty()) {
            return false
        }
        preferences?.let {
            return it.contains(key)
        } ?: run {
            return false
        }
    }

    private fun getInt(
        preferences: SharedPreferences?,
        key: String,
        defaultValue: Int,
    ): Int {
        if (key.isEmpty()) {
            return defaultValue
        }
        preferences?.let {
            return it.getInt(key, defaultValue)
        } ?: run {
            return defaultValue
        }
    }

    private fun save(
        preferences: SharedPreferences?,
        key: String,
        o: Any?,
    ) {
        if (key.isEmpty()) {
            return
        }
        val editor = preferences?.edit()

        when (o) {
            is String -> {
                editor?.putString(key, o)
            }

            is Int -> {
                editor?.putInt(key, o)
            }

            is Long -> {
                editor?.putLong(key, o)
            }

            is Boolean -> {
                editor?.putBoolean(key, o)
            }

            is Float -> {
                editor?.putFloat(key, o)
            }

            else -> {
                editor?.putString(key, o?.let { toJson(it) })
            }
        }

        editor?.apply()
    }
}

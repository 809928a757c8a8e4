/*
 * Reads named constants from a BuildConfig-style class by reflection and exposes them as lazily
 * computed flags and strings. The class name comes from buildConfigPackage, which init sets. Each
 * lazy value is computed once, on first access. A String constant is parsed, any other value is
 * cast, and a missing class or field falls back to a default. Debug mode overrides the other
 * settings: it makes every priority loggable and turns off anonymization and the SSL flag. init
 * must run before the first read, or the defaults stay cached for the life of the process.
 */
package com.hihonor.servicecore.utils.config

import android.util.Log

/**
 * 当前文件是关于从BuildConfig类中读取常量的封装。
 *
 */
public object BuildConfigEx {

    private const val HUKS_ALIAS_KEY: String = "HUKS_ALIAS"

    private const val APP_LOG_TAG: String = "APP_LOG_TAG"

    /** Indicate if debug mode */
    private const val DEBUG = "DEBUG"

    /** Output below this level is not printed to the console unless in debug mode */
    private const val LOG_LEVEL_CONSOLE = "LOG_LEVEL_CONSOLE"

    /** 如果ANON_LOG为true,我们将在日志中隐藏用户信息 */
    private const val ANON_LOG = "ANON_LOG"

    /** 如果ENABLE_SSL为true,启用SSL安全校验 */
    private const val ENABLE_SSL = "ENABLE_SSL"

    /**
     * 获取BuildConfig类的value值
     *
     * @param fieldName BuildConfig类字段描述
     * @return 该字段的值
     */
    private fun getBuildConfigValue(fieldName: String): Any? {
        try {
            // A null buildConfigPackage returns null at once without logging. A missing class or
            // field throws, is caught and logged below, and also yields null.
            val clasz = Class.forName(buildConfigPackage?:return null)
            val field = clasz.getField(fieldName)
            // Passing null as the receiver reads the field as a static.
            val value = field.get(null)
            Log.d("BuildConfigEx", "getBuildConfigValue fieldName:$fieldName, value:$value")
            return value
        } catch (err: Throwable) {
            Log.e("BuildConfigEx", err.message ?: "")
        }
        return null
    }

    /**
     * 返回日志级别是否需要输出到控制台上
     *
     * @return true输出，false不输出
     */
    public fun isLoggable(priority: Int): Boolean {
        // Example: with no configured level, logLevel is Log.INFO (4), so Log.DEBUG (3) is dropped
        // unless in debug mode, while Log.WARN (5) passes.
        return isDebug || (priority >= logLevel)
    }

    /**
     * 判断匿名化日志开关是否开启
     *
     * @return true开启，false关闭
     */
    public fun isAnonLog(): Boolean{
        // anonSwitch defaults to true, so logs are anonymized when no constant exists, unless in
        // debug mode.
        return !isDebug && anonSwitch
    }

    public fun isSSLSafe1(): Boolean {
        return !isDebug && isSSLSafe
    }

    val appLogTag: String by lazy {
        // Falls back to the last dot-separated segment of the package name, e.g. "com.example.app"
        // gives "app". This needs serviceCoreGlobalContext to be initialized.
        getBuildConfigValue(APP_LOG_TAG) as? String
                ?: serviceCoreGlobalContext.packageName.split("\\.".toRegex()).last()
    }

    val huksAlias: String by lazy {
        getBuildConfigValue(HUKS_ALIAS_KEY) as? String
                ?: serviceCoreGlobalContext.packageName.split("\\.".toRegex()).last()
    }

    /**
     * String values go through toBoolean, so only "true", ignoring case, yields true. A missing
     * constant yields false.
     */
    private val isDebug: Boolean by lazy {
        getBuildConfigValue(DEBUG)?.let {
            if (it is String) {
                it.toBoolean()
            } else {
                it as Boolean
            }
        } ?: false
    }

    val applicationId: String by lazy {
        getBuildConfigValue("APPLICATION_ID") as? String
                ?: serviceCoreGlobalContext.packageName.split("\\.".toRegex()).last()
    }

    private val logLevel: Int by lazy {
        getBuildConfigValue(LOG_LEVEL_CONSOLE)?.let {
            if (it is String) {
                it.toInt()
            } else {
                it as Int
            }
        } ?: Log.INFO
    }

    private val anonSwitch: Boolean by lazy {
        getBuildConfigValue(ANON_LOG)?.let {
            if (it is String) {
                it.toBoolean()
            } else {
                it as Boolean
            }
        } ?: true
    }

    /**
     * A missing ENABLE_SSL counts as enabled, although isSSLSafe1 still reports false in debug
     * mode.
     */
    private val isSSLSafe: Boolean by lazy {
        getBuildConfigValue(ENABLE_SSL)?.let {
            if (it is String) {
                it.toBoolean()
            } else {
                it as Boolean
            }
        } ?: true
    }
}

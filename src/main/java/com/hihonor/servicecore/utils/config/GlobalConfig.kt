/*
 * Holds process-wide state that init fills in: the application Context, the BuildConfig class name
 * read by BuildConfigEx, and the app version. Each value is set only by the first init call that
 * supplies it, and later calls never replace it. Blank strings are ignored. The JvmName functions
 * expose the values to Java callers under those names.
 */
package com.hihonor.servicecore.utils.config

import android.annotation.SuppressLint
import android.content.Context

/**
 * 全局Context对象，不推荐外部使用，尽量使用具有生命周期的Context对象传递
 */
@SuppressLint("StaticFieldLeak")
lateinit var serviceCoreGlobalContext: Context

/**
 * BuildConfig类路径，会在init方法调用时进行赋值
 */
var buildConfigPackage: String? = null

/**
 * App版本号
 */
var appVersion: String? = null

@JvmName("serviceCoreGlobalContextOf")
fun getServiceCoreGlobalContext(): Context = serviceCoreGlobalContext

@JvmName("appVersionOf")
fun getAppVersion(): String? = appVersion

/**
 *  存放一些外部可能经常会使用的路径
 *
 * 这里包含的文件路径，在应用退出后仍然会存在的
 */
val globalExternalCacheDir: String? by lazy{
    // Null when external storage is unavailable. The value is computed once, so later changes to
    // storage are not seen.
    serviceCoreGlobalContext.externalCacheDir?.canonicalPath
}

 @JvmOverloads
 fun init(ctx: Context, buildConfigUrl: String = "", appVersionString: String = "") {
    // The first context wins, and later init calls keep it.
    if (!::serviceCoreGlobalContext.isInitialized) {
        serviceCoreGlobalContext = ctx
    }
    // The blank default means omitting the argument leaves any earlier value untouched.
    if (!buildConfigUrl.isNullOrBlank()) {
        if (buildConfigPackage.isNullOrBlank()) {
            buildConfigPackage = buildConfigUrl
        }
    }
    if (!appVersionString.isNullOrBlank()) {
        if (appVersion.isNullOrBlank()) {
            appVersion = appVersionString
        }
    }
}

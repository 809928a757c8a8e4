/*
 * Holds the process-wide Application and a nullable global Context with Java-friendly accessors,
 * and initializes the card SDK. getApplication throws until setApplication has run because
 * application is lateinit.
 */
package com.hihonor.smartservice.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.hihonor.servicecore.utils.config.init

lateinit var application: Application
private const val BUILD_CONFIG = ".BuildConfig"

/**
 * globalContext
 */
@SuppressLint("StaticFieldLeak")
var globalContext: Context? = null

/**
 * The JVM name avoids a clash with the getter generated for the application property.
 */
@JvmName("applicationOf")
fun getApplication(): Application = application

@JvmName("applicationSet")
fun setApplication(app: Application) {
    application = app
}

@JvmName("globalContextOf")
fun getGlobalContext(): Context? = globalContext

@JvmName("globalContextSet")
fun setGlobalContext(context: Context?) {
    globalContext = context
}

/**
 * initCardSDK
 */
fun initCardSDK(context: Context) {
    // For package "com.example", the class name passed on is "com.example.BuildConfig".
    val versionName = context.packageManager.getPackageInfo(context.packageName,0).versionName
    init(context, context.packageName + BUILD_CONFIG, versionName)

}

/*
 * Checks whether the "com.hihonor.servicecenter" package declares a small-game initializer key in
 * its metadata, and starts activities with custom enter and exit animations.
 * startActivityWithAnimation builds its options through makeCustomAnimation, which also sets a
 * hidden boolean field by reflection, and reports failure as false instead of throwing.
 */
package com.hihonor.smartservice.utils

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.setBooleanFiled

/**
 * The JVM name keeps this extension from clashing with the top-level function, which has the same
 * static Java signature.
 */
@JvmName("isSupportGameTabOf")
fun Context.isSupportGameTab(): Boolean = isSupportGameTab(this)

/**
 * 判断服务中心是否支持小游戏页
 */
fun isSupportGameTab(context: Context): Boolean {
    return try {
        // Throws when the package is not installed, which falls to the catch and returns false.
        val info: PackageInfo? = context.packageManager.getPackageInfo("com.hihonor.servicecenter", PackageManager.GET_META_DATA)
        val metaData = info?.applicationInfo?.metaData
        // Only the presence of the key is checked, not its value.
        metaData?.get("com.hihonor.servicecardcenter.feature.smallgame.SmallGameInitializer") != null
    } catch (e: Exception) {
        Logger.e("Not find app: " + e.message)
        false
    }
}

private fun makeCustomAnimation(
    context: Context,
    enterResId: Int,
    exitResId: Int,
): ActivityOptions {
    val animationOptions = ActivityOptions.makeCustomAnimation(context, enterResId, exitResId)
    kotlin.runCatching {
        // If the reflective write fails, the error is logged and the animation options are still
        // returned without the flag.
        animationOptions.setBooleanFiled(ActivityOptions::class.java, "mOverrideTaskTransition", true)
    }.onFailure {
        Logger.e("AndroidUtils", it)
    }
    return animationOptions
}

/**
 * 使用自定义动画启动activity
 */
fun startActivityWithAnimation(
    context: Context?,
    intent: Intent?,
    enterResId: Int,
    exitResId: Int,
) : Boolean {
    // Null inputs return false without trying to start anything.
    if (context == null || intent == null) return false
    return kotlin.runCatching {
        ContextCompat.startActivity(
            context,
            intent,
            makeCustomAnimation(context, enterResId, exitResId).toBundle(),
        )
        // true only when startActivity returns normally; any throwable is logged and turned into
        // false.
        true
    }.onFailure {
        Logger.e("AndroidUtils", it)
    }.getOrElse {
        false
    }
}

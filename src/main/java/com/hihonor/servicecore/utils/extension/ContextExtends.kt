package com.hihonor.servicecore.utils.extension

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes

import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.FoldableState
import com.hihonor.servicecore.utils.config.getServiceCoreGlobalContext

/**
 * 系数
 */
const val MAGIC_NUMBER_05 = 0.5f

/**
 * 获取屏幕高度
 *
 * @receiver Context
 * @param displayNotchStatus Boolean
 * @return Int
 */
fun Context.getScreenHeight(displayNotchStatus: Boolean = true) =
    if (FoldableState.isFoldableDevice && displayNotchStatus) {
        // Foldable devices with displayNotchStatus use displayMetrics, which can be smaller than
        // the real size read by the overload without arguments.
        this.resources.displayMetrics.heightPixels
    } else {
        // With no arguments this resolves to the zero-parameter overload below, which has no
        // defaults, so it reads the real display size and does not recurse.
        this.getScreenHeight()
    }

/**
 * 通过 resources.displayMetrics 获取屏幕高度
 *
 * @receiver Context
 * @return Int
 */
fun Context.getScreenHeight4Metrics() = this.resources.displayMetrics.heightPixels

fun Context.getScreenWidth(): Int {
    val windowManager = getServiceCoreGlobalContext()
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealSize overwrites the shared lazily created point, so x is read straight after the
    // call.
    windowManager.defaultDisplay.getRealSize(point)
    return point.x
}

/**
 * 通过 resources.displayMetrics 获取屏幕宽度
 *
 * @receiver Context
 * @return Int
 */
@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

fun Context.getScreenWidth4Metrics() = this.resources.displayMetrics.widthPixels

/**
 * 获取正确方向的屏幕大小
 *
 * @return Int
 */
fun getTrueWidth(rotation: Int?, width: Int, height: Int): Int =
    // 1、3 为旋转 90°、270° 的横屏状态
    if (rotation == 1 || rotation == 3) {
        // Landscape takes the longer side, e.g. width 1080 and height 2340 with rotation 1 give
        // 2340, and with rotation 0 give 1080. A null rotation counts as portrait.
        maxOf(width, height)
    } else {
        minOf(width, height)
    }

val point by lazy {
    Point()
}

private var windowManager: WindowManager? = null

/**
 * The first lookup is cached. If the cast fails, null is stored and the next call looks it up
 * again.
 */
private fun getWindowManager(): WindowManager? {
    return windowManager ?: run {
        val mWindowManager = getServiceCoreGlobalContext().getSystemService(Context.WINDOW_SERVICE)
        (mWindowManager as? WindowManager).apply {
            windowManager = this
        }
    }
}

/**
 * 逻辑上的宽度
 *
 * @receiver Context
 * @return Int
 */
fun Context.logicScreenWidth(displayNotchStatus: Boolean = true): Int {
    // Null when no WindowManager is available, which getTrueWidth treats as portrait.
    val rotation = getWindowManager()?.defaultDisplay?.rotation
    // 不是平板 && 不是 Tahiti 展开状态
    return if (!DeviceUtils.isTablet() && !DeviceUtils.isTahitiAndOpenState()) {
        // On phones and other non-tablet states the width is always the shorter real side,
        // whatever the rotation.
        minOf(getScreenWidth(), getScreenHeight())
    } else if (FoldableState.isFoldableDevice && displayNotchStatus) {
        getTrueWidth(rotation, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    } else {
        getTrueWidth(rotation, getScreenWidth(), getScreenHeight())
    }
}

/**
 * 逻辑上的高度
 *
 * @receiver Context
 * @return Int
 */
fun Context.logicScreenHeight(displayNotchStatus: Boolean = true): Int {
    return this.getScreenHeight(displayNotchStatus)
}

/**
 * 获取屏幕方向
 *
 * @receiver Context
 * @return Int 高大于宽时为 1，否则为 2
 */
fun Context.screenDirection(): Int {
    val windowManager =
        getServiceCoreGlobalContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getRealSize(point)
    // A square display returns 2.
    return if (point.y > point.x) {
        1
    } else {
        2
    }
}

/**
 * 显示Toast
 *
 * @receiver Context
 * @param text CharSequence
 * @param duration Int
 */
fun Context.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

/**
 * 通过resId显示Toast
 *
 * @receiver Context
 * @param messageId Int
 * @param duration Int
 */
fun Context.toast(@StringRes messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, messageId, duration).show()
}

/**
 * 通过resId显示Toast
 * @receiver Context
 * @param messageId Int
 * @param duration Int
 * @param callBack Callback
 */
fun Context.toast(
    @StringRes messageId: Int,
    duration: Int = Toast.LENGTH_SHORT,
    callBack: Toast.Callback
) {
    val toast = Toast.makeText(this, messageId, duration)
    // Toast.addCallback exists only from API 30, so on older releases the callback is never
    // invoked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        toast.addCallback(callBack)
    }
    toast.show()
}

/**
 * 获取屏幕高度
 * @receiver Context
 * @return Int
 */
fun Context.getScreenHeight(): Int {
    val windowManager = getServiceCoreGlobalContext()
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getRealSize(point)
    return point.y
}

/**
 * Dp转Px
 *
 * @receiver Context
 * @param dpValue Float
 * @return Int
 */
fun Context.dp2px(dpValue: Float) =
    (dpValue * resources.displayMetrics.density + MAGIC_NUMBER_05).toInt()

/**
 * Px转Dp
 *
 * @receiver Context
 * @param pxValue Float
 * @return Int
 */
fun Context.px2dp(pxValue: Float): Int =
    (pxValue / resources.displayMetrics.density + MAGIC_NUMBER_05).toInt()

/**
 * Sp转Px
 *
 * @receiver Context
 * @param spValue Float
 * @return Int
 */
fun Context.sp2px(spValue: Float): Int =
    (spValue * resources.displayMetrics.scaledDensity + MAGIC_NUMBER_05).toInt()

/**
 * px转sp
 *
 * @receiver Context
 * @param pxValue Float
 * @return Int
 */
fun Context.px2sp(pxValue: Float): Int =
    (pxValue / resources.displayMetrics.scaledDensity + MAGIC_NUMBER_05).toInt()

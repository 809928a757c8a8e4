/*
 * Reaches platform framework classes by name through reflection and falls back when they or their
 * methods are missing. The object's init blocks run in source order. The first picks which
 * system-properties class to use. The second reads magicSdkInt through getSystemPropertyInt, so it
 * depends on that choice. initScreen hooks window-insets dispatch to classify the screen's side
 * region and report it through two callbacks, while the property readers, getDisplayMode and
 * setDisplaySideMode catch every Throwable, log it and return their default.
 */
package com.hihonor.smartservice.utils

import android.app.Activity
import android.graphics.Rect
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.getReflectConstructor
import com.hihonor.servicecore.utils.invokeInnerFun
import com.hihonor.servicecore.utils.invokeStaticFun

/**
 * 封装荣耀平台框架相关工具类
 */
object HonorFrameworkUtil {
    private const val LOG_TAG = "HonorFrameworkUtil"

    /**
     * 获取系统属性的类Name
     */
    private var CLASS_NAME_SYSTEMPROPERTIESEX: String

    /**
     * Kotlin runs an object's property initializers and init blocks in source order, and the init
     * block further down calls getSystemPropertyInt, which reads CLASS_NAME_SYSTEMPROPERTIESEX, so
     * this block must stay above that one.
     */
    init {
        var className = "android.os.SystemProperties"
        //荣耀项目属性
        try {
            // Class.forName here only probes for the class: if it loads, every property read goes
            // through it, and if it throws ClassNotFoundException the android.os.SystemProperties
            // default stays in place.
            Class.forName("com.hihonor.android.os.SystemPropertiesEx")
            className = "com.hihonor.android.os.SystemPropertiesEx"
        } catch (e: ClassNotFoundException) {
            //回退到 android.os.SystemProperties
        }
        CLASS_NAME_SYSTEMPROPERTIESEX = className
    }

    /**
     * Receives one of the private screentype_ values together with the Surface rotation when
     * initScreen's insets listener classifies the screen.
     */
    interface ScreenInitCallback {
        /**
         * 屏幕初始化
         */
        fun onScreenInit(screenType: Int, rotation: Int)
    }

    /**
     * Called first on every insets dispatch handled by initScreen, with the raw Surface rotation,
     * before any reflective lookup that could fail.
     */
    interface ScreenRotationCallback {
        /**
         * 横竖屏幕初始化
         */
        fun onScreenRotationInit(rotation: Int)
    }

    //绘制在屏幕侧边的内容：全屏（normal），子母屏(punch)，防误触（ring）
    private const val screentype_normal = 1
    private const val screentype_punch = 2
    private const val screentype_ring = 3

    const val CLASS_NAME_DISPLAYSIDEREGION =
        "com.hihonor.android.view.DisplaySideRegionEx"
    /**
     * The nested class is named in JVM binary form with an escaped dollar sign so that
     * Class.forName can resolve it.
     */
    const val CLASS_NAME_LAYOUTPARAMSEX =
        "com.hihonor.android.view.WindowManagerEx\$LayoutParamsEx"

    /**
     * Only installs the listener: nothing is classified until the system dispatches insets to the
     * decor view, which can happen repeatedly, so both callbacks may fire many times, and setting
     * it replaces any earlier insets listener on that view.
     */
    fun initScreen(
        activity: Activity,
        screenInitCallback: ScreenInitCallback,
        screenRotationCallback: ScreenRotationCallback
    ) {
        activity.window.decorView.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
            Logger.i(LOG_TAG, "(initScreen) start.")
            val rotation = activity.windowManager.defaultDisplay.rotation
            screenRotationCallback.onScreenRotationInit(rotation)
            try {
                val clsLayoutPQrams: Class<*> =
                    Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
                val clsDisplaySideRegion: Class<*> = Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
                // If getReflectConstructor yields null, the listener returns the view's default
                // inset result without calling onScreenInit at all.
                val objLayoutParams =
                    getReflectConstructor(clsLayoutPQrams, activity.window.attributes)
                        ?: return@setOnApplyWindowInsetsListener v.onApplyWindowInsets(insets)
                // A null side region means there is no special side area, so the lambda reports
                // screentype_normal and, through run, still returns the view's default inset
                // result.
                val objDisplaySideRegion: Any =
                    clsLayoutPQrams.getMethod("getDisplaySideRegion", WindowInsets::class.java)
                        .invoke(objLayoutParams, insets)
                        ?: // 这意味着正常的屏幕没有子母屏
                        return@setOnApplyWindowInsetsListener screenInitCallback.onScreenInit(
                            screentype_normal,
                            rotation
                        ).run { v.onApplyWindowInsets(insets) }
                // The result of getSafeInsets is cast to Rect; any other type throws
                // ClassCastException, which the catch below turns into screentype_normal.
                val objRect: Rect =
                    clsDisplaySideRegion.getMethod("getSafeInsets").invoke(objDisplaySideRegion) as Rect
                // In landscape the side region is ignored and normal is reported. In portrait only
                // insets on both sides count: left 40 and right 40 gives screentype_ring, while
                // left 0 and right 40, or both 0, makes no onScreenInit call on this pass.
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    screenInitCallback.onScreenInit(screentype_normal, rotation)
                } else {
                    // 左右两侧安全区域均大于0时为防误触屏
                    if (objRect.left > 0 && objRect.right > 0) {
                        screenInitCallback.onScreenInit(screentype_ring, rotation)
                    }
                }
            } catch (throwable: Throwable) {
                // Any reflective failure, such as a missing class or method, reports
                // screentype_normal, and onScreenRotationInit has already run by this point.
                screenInitCallback.onScreenInit(screentype_normal, rotation)
                Logger.e(LOG_TAG, throwable)
            }
            // Handing the insets to the view's own handling keeps default inset processing, which
            // setting a listener would otherwise replace.
            v.onApplyWindowInsets(insets)
        }
    }

    /**
     * 荣耀平台Build类
     */
    private const val CLASS_NAME_BUILDEX = "com.hihonor.android.os.Build"

    /**
     * 版本的字段
     */
    private const val FILELD_NAME_MAGIC_SDK_INT = "ro.build.hw_magic_api_level"

    /**
     * 荣耀平台SDK版本号
     */
    var magicSdkInt = 0
        /**
         * The 0 initializer sits above the init block that assigns this property; placed below
         * that block, it would run later and overwrite the value that was read.
         */
        private set

    /**
     * 荣耀平台Magic3.0版本
     */
    const val MAGIC_3_0 = 7

    /**
     * 荣耀平台Magic4.0版本
     */
    const val MAGIC_4_0 = 9

    /**
     * 荣耀平台Magic5.0版本
     */
    const val MAGIC_5_0 = 11

    const val MAGIC_6_0 = 14

    /*8.0.1荣耀平台开发者版本SDK = 15*/
    const val MAGIC_8_0_1 = 15

    init {
        try {
            // getSystemPropertyInt catches its own failures and returns the default, so an unset
            // property or a failed read leaves 0, which is below every MAGIC_ constant here.
            magicSdkInt = getSystemPropertyInt(FILELD_NAME_MAGIC_SDK_INT, 0)
            Logger.i(
                LOG_TAG,
                "(init)magicSdkInt : $magicSdkInt"
            )
        } catch (throwable: Throwable) {
            Logger.e(
                LOG_TAG,
                throwable,
                "VERSION_CODES init error"
            )
        }
    }

    /**
     * 获取系统属性列表-获取单个属性
     *@param propertyName 属性key
     *@param defaultValue 默认值
     *@return 属性值
     */
    fun getSystemProperty(propertyName: String, defaultValue: String? = null): String?{
        // Starts as the default so that a failed reflective call, or a return value that is not a
        // String, still yields it; the default is also passed on to the underlying get call.
        var result = defaultValue
        try {
            // start and end time only the reflective call, for the log line.
            val start = System.currentTimeMillis()
            result = invokeStaticFun(CLASS_NAME_SYSTEMPROPERTIESEX, METHOD_NAME_GET,
                arrayOf<Class<*>>(String::class.java, String::class.java), arrayOf<Any?>(propertyName, defaultValue)) as String?
            val end = System.currentTimeMillis()
            Logger.i(LOG_TAG, "(getSystemProperty)propertyName: %s, result: %s , time:%s", propertyName, result, (end - start))
        } catch (throwable: Throwable) {
            Logger.e(LOG_TAG, throwable, "getSystemProperty propertyName:%s", propertyName)
        }
        return result
    }

    /**
     * 获取系统属性Boolean列表-获取单个属性
     *
     * @param propertyName 属性key
     * @param defaultValue 默认值
     * @return 属性值
     */
    fun getSystemPropertyBoolean(propertyName: String, defaultValue: Boolean): Boolean {
        var result = defaultValue
        try {
            val start = System.currentTimeMillis()
            // Boolean::class.javaPrimitiveType selects the getBoolean(String, boolean) signature,
            // because reflective lookup matches parameter types exactly and the boxed Boolean
            // class would not match.
            result = invokeStaticFun(
                CLASS_NAME_SYSTEMPROPERTIESEX, METHOD_NAME_GETBOOLEAN,
                arrayOf<Class<*>>(String::class.java, Boolean::class.javaPrimitiveType!!),
                arrayOf<Any?>(propertyName, defaultValue)
            ) as Boolean
            val end = System.currentTimeMillis()
            Logger.i(LOG_TAG, "(getSystemPropertyBoolean)propertyName: %s, result: %s , time:%s", propertyName, result, (end - start))
        } catch (throwable: Throwable) {
            Logger.e(LOG_TAG, throwable, "getSystemPropertyBoolean propertyName:%s", propertyName)
        }
        return result
    }

    /**
     * 获取系统属性Int列表-获取单个属性
     * @param propertyName 属性key
     * @param defaultValue 默认值
     * @return 属性值
     */
    fun getSystemPropertyInt(propertyName: String, defaultValue: Int): Int {
        var result = defaultValue
        try {
            val start = System.currentTimeMillis()
            // The same pattern with the int primitive: for example, the init block's read with
            // default 0 returns 0 whenever the lookup or the call throws.
            result = invokeStaticFun(
                CLASS_NAME_SYSTEMPROPERTIESEX, METHOD_NAME_GETINT,
                arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!),
                arrayOf<Any?>(propertyName, defaultValue)
            ) as Int
            val end = System.currentTimeMillis()
            Logger.i(LOG_TAG, "(getSystemPropertyInt)propertyName: %s, result: %s , time:%s", propertyName, result, (end - start))
        } catch (throwable: Throwable) {
            Logger.e(LOG_TAG, throwable, "getSystemPropertyInt propertyName:%s", propertyName)
        }
        return result
    }
    /**
     * 荣耀项目
     * 获取折叠屏当前显示模式
     * @return 显示模式，获取失败返回-1
     */
    fun getDisplayMode(): Int {
        // -1 marks failure, and as? Int ?: -1 also maps a null or non-Int return to -1, so callers
        // cannot tell a missing class from an unexpected return value.
        var result = -1
        try {
            val start = System.currentTimeMillis()
            // Empty type and argument arrays select the no-argument static getDisplayMode.
            result = invokeStaticFun("com.hihonor.android.fsm.HwFoldScreenManagerEx",
                METHOD_NAME_GET_DISPLAY_MODE, arrayOf<Class<*>>(),
                arrayOf<Any?>()) as? Int ?: -1
            val end = System.currentTimeMillis()
            Logger.i(LOG_TAG, "(getDisplayMode)result: %s , time:%s", result, (end - start))
        } catch (throwable: Throwable) {
            Logger.e(LOG_TAG, throwable, "getDisplayMode error")
        }
        return result
    }

    /**
     * 荣耀项目
     * 设置DisplaySideMode
     */
    fun setDisplaySideMode(
        layoutParams: WindowManager.LayoutParams?,
        displaySideMode: Int
    ) {
        try {
            val start = System.currentTimeMillis()
            // layoutParams is nullable and is passed to invokeInnerFun as it is; any Throwable is
            // logged and swallowed, so the caller gets no sign that the mode was not set.
            invokeInnerFun(CLASS_NAME_LAYOUTPARAMSEX,
                "setDisplaySideMode",
                layoutParams,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                arrayOf<Any?>(displaySideMode)
            )
            val end = System.currentTimeMillis()
            Logger.i(LOG_TAG, "(setDisplaySideMode)displaySideMode: %s, time:%s", displaySideMode, (end - start))
        } catch (throwable: Throwable) {
            Logger.e(LOG_TAG, throwable)
        }
    }

    /**
     * DisplaySideMode 为DISPLAY_MODE_SINGLE 全屏（单边屏）
     */
    const val LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS = 1

    /**
     * 荣耀自定义震动
     */
    const val HW_VIBRATOR_TYPE_COMMON_LONG_PRESS3 = "haptic.common.long_press3"

    /**
     * 手势导航模式-默认
     */
    const val GESTURE_NAV_MODE_DEFAULT = 0

    /**
     * 手势导航模式-强制打开
     */
    const val GESTURE_NAV_MODE_FORCE_ENABLE = 1

    /**
     * 手势导航模式-强制隐藏
     */
    const val GESTURE_NAV_MODE_FORCE_DISABLE = 2

    /**
     * cust类型-config
     */
    const val CUST_TYPE_CONFIG = 0

    /**
     * FIELD_NAME
     */
    private const val FIELD_NAME_FLAG_HW_REPAIR_MODE = "FLAG_HW_REPAIR_MODE"
    private const val FILED_NAME_DISPLAY_MODE_FULL = "DISPLAY_MODE_FULL"

    /**
     * METHOD_NAME
     */
    private const val METHOD_NAME_GET = "get"
    /**
     * The reflective calls above look up METHOD_NAME_GET, GETINT, GETBOOLEAN and GET_DISPLAY_MODE
     * by name, so each string must match the target method's spelling exactly.
     */
    private const val METHOD_NAME_GETINT = "getInt"
    private const val METHOD_NAME_GETCFGFILELIST = "getCfgFileList"
    private const val METHOD_NAME_GETBOOLEAN = "getBoolean"
    private const val METHOD_NAME_ISNETWORKSUPPORTED = "isNetworkSupported"
    private const val METHOD_NAME_CLEARHWFLAGS = "clearHwFlags"
    private const val METHOD_NAME_ADDHWFLAGS = "addHwFlags"
    private const val METHOD_NAME_GETCFGFILE = "getCfgFile"
    private const val METHOD_NAME_GETDISPLAYCOUNTRY = "getDisplayCountry"
    private const val METHOD_NAME_GET_REGION_LOCALES = "getRegionLocales"
    private const val METHOD_NAME_ISREPAIRMODE = "isRepairMode"
    private const val METHOD_NAME_SETENDICON = "setEndIcon"
    private const val METHOD_NAME_SETSTARTICON = "setStartIcon"
    private const val METHOD_NAME_SETCUSTOMTITLE = "setCustomTitle"
    private const val METHOD_NAME_SETISMAGICSTYLE = "setIsMagicStyle"
    private const val METHOD_NAME_SCREENSHOTLIVEWALLPAPER = "screenshotLiveWallpaper"
    private const val METHOD_NAME_SET_VIBRATOR = "setHwVibrator"
    private const val METHOD_NAME_SETBLURSTYLE = "setBlurStyle"
    private const val METHOD_NAME_SETBLURMODE = "setBlurMode"
    private const val METHOD_NAME_SETBLURPROGRESS = "setBlurProgress"
    private const val METHOD_NAME_SETBLURENABLED = "setBlurEnabled"
    private const val METHOD_NAME_JNINOISEBITMAP = "jniNoiseBitmap"
    private const val METHOD_NAME_GETBITMAP = "getBitmap"
    private const val METHOD_NAME_BLUR = "blur"
    private const val METHOD_NAME_ISAVERAGENOISESUPPORTED = "isAverageNoiseSupported"
    private const val METHOD_NAME_REMOVEUSER = "removeUser"
    private const val METHOD_NAME_SETDISPLAYSIDEMODE = "setDisplaySideMode"
    private const val METHOD_NAME_GETBLACKREGIONS = "getBlackRegions"
    private const val METHOD_NAME_SET_GESTURE_NAV_MODE = "setGestureNavMode"
    private const val METHOD_NAME_SWITCHUSER = "switchUser"
    private const val METHOD_NAME_GETBLURFRATUREENABLED = "getBlurFeatureEnabled"
    private const val METHOD_NAME_CREATEUSER = "createUser"
    private const val METHOD_NAME_GETCURRENTUSER = "getCurrentUser"
    private const val METHOD_NAME_GETUSERINFOEX = "getUserInfoEx"
    private const val METHOD_NAME_GET_DISPLAY_MODE = "getDisplayMode"
    private const val METHOD_NAME_GETUDID = "getUDID"

    /**
     * 类名
     */
    private const val CLASS_NAME_HWWALLPAPERMANAGEREX = "com.hihonor.android.app.HwWallpaperManagerEx"
    private const val CLASS_NAME_CONNECTIVITYMANAGEREX = "com.hihonor.android.net.ConnectivityManagerEx"
    private const val CLASS_NAME_WINDOW_MANAGEREX = "com.hihonor.android.view.WindowManagerEx"
    private const val CLASS_NAME_LOCALEHELPE = "com.hihonor.android.app.LocaleHelperEx"
    private const val CLASS_NAME_LOCALE_STORE_EX = "com.hihonor.android.app.LocaleStoreEx"
    private const val CLASS_NAME_APP_WINDOW_MANAGEREX = "com.hihonor.android.app.WindowManagerEx"
    private const val CLASS_NAME_ACTIVITYMANAGEREX = "com.hihonor.android.app.ActivityManagerEx"
    private const val CLASS_NAME_VIBRATOREX = "com.hihonor.android.os.VibratorEx"
    private const val CLASS_NAME_ACTIONBAREX = "com.hihonor.android.widget.ActionBarEx"
    /**
     * Holds the same class name that getDisplayMode passes as a literal, so changing this constant
     * does not change that call.
     */
    private const val CLASS_NAME_FOLD_SCREEN_MANAGER_EX = "com.hihonor.android.fsm.HwFoldScreenManagerEx"
    private const val CLASS_NAME_WALLPAPERMANAGEREX = "com.hihonor.android.app.WallpaperManagerEx"
    private const val CLASS_NAME_HWBLURENGINE = "com.hihonor.android.widget.effect.engine.HwBlurEngine"
    private const val CLASS_NAME_USERMANAGEREX = "com.hihonor.android.os.UserManagerEx"
    private const val CLASS_NAME_USERINFOEX = "com.hihonor.android.content.pm.UserInfoEx"
    private const val CLASS_NAME_HWPICAVERAGENOISES = "com.hihonor.android.hwpicaveragenoises.HwPicAverageNoises"
    private const val CLASS_NAME_HWCFGFILEPOLICY = "com.hihonor.android.cust.HwCfgFilePolicy"
}

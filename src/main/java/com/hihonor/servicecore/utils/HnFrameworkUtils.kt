/*
 * Calls vendor framework extension classes through reflection, so callers get plain Android-typed
 * results without compiling against those classes. The init block builds each extension class name
 * from DeviceUtils.EM_VENDOR once, when the object is first used. Each public method then passes
 * one of those names, plus a method or field name, to invokeStaticFun, invokeInnerFun, invokeFun,
 * getIntFiled or the field helpers. Most wrappers catch Throwable, so a missing class or member
 * ends in a log line and a fixed fallback (false, null, 0, -1 or the caller's default) instead of
 * an exception. The two insets listeners classify the display side region into a screen type and
 * report it through the callback interfaces.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.WallpaperManager
import android.app.usage.UsageStats
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import unnamed.StringUtils

/**
 * HnFrameworkUtils类
 */
object HnFrameworkUtils {
    /**
     * The Inner Constant SCREEN_TYPE_NORMAL
     */
    private const val SCREEN_TYPE_NORMAL: Int = 1

    /**
     * The Inner Constant SCREEN_TYPE_PUNCH
     */
    private const val SCREEN_TYPE_PUNCH: Int = 2

    /**
     * The Inner Constant SCREEN_TYPE_RING
     */
    private const val SCREEN_TYPE_RING: Int = 3

    /**
     * These are lateinit because their values are only assigned in the init block at the bottom of
     * the object. That block runs during object initialization, so every name is set before any
     * member function can read it.
     */
    private lateinit var CLASS_NAME_WINDOW_MANAGEREX: String
    private lateinit var CLASS_NAME_LAYOUTPARAMSEX: String

    private lateinit var CLASS_NAME_DISPLAYSIDEREGION: String

    private lateinit var CLASS_NAME_WALLPAPERMANAGEREX: String

    private lateinit var CLASS_NAME_INTENTEXEX: String

    /**
     * Unlike its neighbours, this name is built at declaration time instead of in the init block.
     * Both happen during object initialization, so the result is the same.
     */
    private val CLASS_NAME_LAUNCHCOUNT: String =
        "com.${DeviceUtils.EM_VENDOR}.android.app.usage.UsageStatsEx"
    private lateinit var CLASS_NAME_MULTIWINDOWEX: String
    private lateinit var CLASS_NAME_FOLDSCREEN: String
    private lateinit var CLASS_NAME_FOLDSCREEN_MANAGER: String
    private lateinit var CLASS_NAME_ACTIVITYMANAGEREX: String
    private lateinit var CLASS_NAME_SETTINGSEX: String
    private lateinit var CLASS_NAME_SECURE: String


    /**
     * The Constant NO_ACTIONBAR
     */
    const val NO_ACTIONBAR: String = "Theme.Emui.NoActionBar"

    /**
     * The Constant TRANSLUCENT_NO_ACTIONBAR
     */
    const val TRANSLUCENT_NO_ACTIONBAR: String = "Theme.Emui.Translucent.NoActionBar"

    /**
     * The Constant LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS
     */
    const val LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS: Int = 1

    /**
     * The Constant STYLE
     */
    const val STYLE: String = "style"

    /**
     * The Constant PACKAGE
     */
    const val PACKAGE: String = "androidhwext"

    /**
     * A val with no initializer: the init block assigns it exactly once. It holds either the
     * vendor SystemPropertiesEx name or the plain android.os.SystemProperties name, depending on
     * which class loads.
     */
    private val CLASS_NAME_SYSTEM_PROPERTIES_EX: String
    private lateinit var CLASS_NAME_PACKAGE_MANAGEREX: String

    /**
     * The Constant WINDOWING_MODE_FULLSCREEN
     */
    const val WINDOWING_MODE_FULLSCREEN: Int = 1

    /**
     * The Constant DISPLAY_MODE_FULL
     */
    const val DISPLAY_MODE_FULL: Int = 1

    /**
     * Reflective member names looked up on the extension classes. METHOD_NAME_ADDHWFLAGS and
     * METHOD_NAME_ADD_HW_FLAGS hold the same text, but the first is used on LayoutParamsEx and the
     * second on IntentExEx.
     */
    private const val METHOD_NAME_ADDHWFLAGS = "addHwFlags"
    private const val METHOD_NAME_SETBLURSTYLE = "setBlurStyle"
    private const val METHOD_NAME_SETBLURENABLED = "setBlurEnabled"
    private const val METHOD_NAME_SETISMAGICSTYLE_EMUI = "setIsEmuiStyle"
    private const val METHOD_NAME_SETISMAGICSTYLE_MAGIC = "setIsMagicStyle"
    private const val METHOD_NAME_SETLAUNCHWINDOWINGMODE = "setLaunchWindowingMode"

    /**
     * These two are names of static fields read through getIntFiled, not methods, despite the
     * METHOD_NAME prefix.
     */
    private const val METHOD_NAME_DISPLAY_MODE_FULL = "DISPLAY_MODE_FULL"
    private const val METHOD_NAME_DISPLAY_MODE_MAIN = "DISPLAY_MODE_MAIN"
    private const val METHOD_NAME_GET_DISPLAYMODE = "getDisplayMode"
    private const val METHOD_NAME_ADD_HN_FLAGS = "addHnFlags"
    private const val METHOD_NAME_ADD_HW_FLAGS = "addHwFlags"

    private const val METHOD_NAME_GET = "get"
    private const val METHOD_NAME_GETINT = "getInt"
    private const val METHOD_NAME_GETBOOLEAN = "getBoolean"
    private const val METHOD_NAME_GETBITMAP = "getBitmap"
    private const val TAG = "HnFrameworkUtils"

    private const val METHOD_NAME_GET_LAUNCHOUNT = "getAppLaunchCount"
    private const val CLASS_NAME_ANDROID_VIEW = "android.view.View"
    private const val GET_VIEWROOTIMPL = "getViewRootImpl"
    private const val CLASS_NAME_ANDROID_VIEWROOTIMPL = "android.view.ViewRootImpl"

    /**
     * Field names read or written on android.view.ViewRootImpl by the ViewRootImpl helpers near
     * the end of the object.
     */
    private const val GET_FEILD_SURFACE = "mSurface"
    private const val GET_FEILD_WAIT_BLAS_SYNC = "mWaitForBlastSyncComplete"
    private const val METHOD_NAME_SETDISPLAYSIDEMODE = "setDisplaySideMode"
    private const val METHOD_NAME_GETINTFORUSER = "getIntForUser"
    private const val METHOD_NAME_GETCURRENTUSER = "getCurrentUser"

    private const val METHOD_NAME_GET_ISFOLDABLE = "isFoldable"
    private const val METHOD_NAME_FLIP_FOLD = "isVerticalInwardFoldDevice"
    private const val LANDSCAPE_EXTRAVERT_FOLD = "VERTICAL_INWARD_FOLD"

    private const val METHOD_NAME_FOLD_TYPE = "getFoldScreenType"

    private const val METHOD_NAME_IS_IN_MULTIWINDOWMODE = "isInMultiWindowMode"

    private lateinit var CLASS_NAME_APPWIDGET_MANAGEREX: String
    private lateinit var CLASS_NAME_APPWIDGET_HOSTEX: String

    private const val METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST =
        "sendUpdateBroadcastWithInfo"

    private const val METHOD_NAME_ISSUPPORTFEATURE = "isSupportFeature"

    /**
     * initScreen
     *
     * @param activity Activity
     * @param screenInitCallback callback for screen initialization
     * @param screenRotationCallback callback for screen rotation
     * @param callback The callback to initialize the screen
     */
    fun initScreen(
        activity: Activity,
        screenInitCallback: ScreenInitCallback,
        screenRotationCallback: ScreenRotationCallback,
        callback: ScreenWindowInsetsCallback? = null
    ) {
        // setOnApplyWindowInsetsListener keeps a single listener, so this replaces any listener
        // already on the decor view. It runs on every insets dispatch, not just once, so the
        // callbacks fire again after each rotation or insets change.
        activity.window.decorView.setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets ->
            val rotation = activity.windowManager.defaultDisplay.rotation
            // The rotation callback is outside the try block, so it fires even when the reflective
            // classification below fails.
            screenRotationCallback.onScreenRotationInit(rotation)
            try {
                // The caller's insets callback runs first and inside the try block. If it throws,
                // the catch branch reports SCREEN_TYPE_NORMAL and no side-region lookup happens.
                callback?.onScreenWindowInsetsCallback(windowInsets)
                val paramExClass: Class<*> =
                    Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
                val regionExClass: Class<*> =
                    Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
                // Wraps the window's current LayoutParams in a LayoutParamsEx instance. If
                // getReflectConstructor yields null, no onScreenInit call is made for this
                // dispatch.
                val paramExObject: Any? =
                    getReflectConstructor(paramExClass, activity.window.attributes)
                if (paramExObject != null) {
                    val regionExObject: Any? = paramExClass.getMethod(
                        "getDisplaySideRegion",
                        WindowInsets::class.java
                    ).invoke(
                        paramExObject,
                        windowInsets
                    )
                    // No side region in these insets means the display has nothing to avoid, so it
                    // is reported as SCREEN_TYPE_NORMAL.
                    if (regionExObject == null) {
                        screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                    } else {
                        val rect: Rect = regionExClass.getMethod("getSafeInsets").invoke(
                            regionExObject
                        ) as Rect
                        // Landscape rotations always report NORMAL, whatever the insets. In
                        // ROTATION_0 or ROTATION_180, safe insets with left=80 and right=80 report
                        // SCREEN_TYPE_RING. With left=0 and right=80, no onScreenInit call is made
                        // at all.
                        when (rotation) {
                            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                            }

                            else -> {
                                if ((rect.left > 0) && (rect.right > 0)) {
                                    screenInitCallback.onScreenInit(SCREEN_TYPE_RING, rotation)
                                }
                            }
                        }
                    }
                }
            } catch (exception: Throwable) {
                // Any reflective failure (class not found, missing method, failed Rect cast) falls
                // back to NORMAL, so the caller still gets a screen type for this dispatch.
                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                Logger.e(TAG, exception)
            }
            // Returns the view's default insets handling, so installing this listener does not
            // stop the decor view from applying the insets itself.
            return@setOnApplyWindowInsetsListener view.onApplyWindowInsets(windowInsets)
        }
    }

    /**
     * initScreenByRootView
     *
     * @param activity Activity
     * @param screenInitCallback callback for screen initialization
     * @param screenRotationCallback callback for screen rotation
     * @param callback The callback to initialize the screen
     */
    fun initScreenByRootView(
        activity: Activity,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        callback: FrameworkUtils.ScreenWindowInsetsCallback? = null
    ) {
        // Attaches to the android.R.id.content view when it exists and falls back to the decor
        // view otherwise. This leaves any listener on the decor view untouched.
        val rootView = activity.window.decorView.findViewById<View>(
            android.R.id.content
        ) ?: activity.window.decorView
        // Same classification as initScreen, with the same rotation rules and fallbacks. The
        // callbacks, however, are FrameworkUtils' interfaces, not the ones nested in this object.
        rootView.setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets ->
            val rotation = activity.windowManager.defaultDisplay.rotation
            screenRotationCallback.onScreenRotationInit(rotation)
            try {
                callback?.onScreenWindowInsetsCallback(windowInsets)
                val paramExClass: Class<*> =
                    Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
                val regionExClass: Class<*> =
                    Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
                val paramExObject: Any? =
                    getReflectConstructor(paramExClass, activity.window.attributes)
                if (paramExObject != null) {
                    val regionExObject: Any? = paramExClass.getMethod(
                        "getDisplaySideRegion",
                        WindowInsets::class.java
                    ).invoke(
                        paramExObject,
                        windowInsets
                    )
                    if (regionExObject == null) {
                        screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                    } else {
                        val rect: Rect = regionExClass.getMethod("getSafeInsets").invoke(
                            regionExObject
                        ) as Rect
                        when (rotation) {
                            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                            }

                            else -> {
                                if ((rect.left > 0) && (rect.right > 0)) {
                                    screenInitCallback.onScreenInit(SCREEN_TYPE_RING, rotation)
                                }
                            }
                        }
                    }
                }
            } catch (exception: Throwable) {
                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                Logger.e(TAG, exception)
            }
            return@setOnApplyWindowInsetsListener view.onApplyWindowInsets(windowInsets)
        }
    }

    /**
     * 获得桌面壁纸
     *
     * @param manager WallpaperManager
     * @return Bitmap?
     */
    fun getBitmap(manager: WallpaperManager): Bitmap? {
        var bitmap: Bitmap? = null
        val methodName = "getBitmap"
        try {
            // Calls the static getBitmap on WallpaperManagerEx, with the manager as its argument.
            // A non-Bitmap or null result becomes null through the as? cast, as does any thrown
            // error.
            bitmap = invokeStaticFun(CLASS_NAME_WALLPAPERMANAGEREX, methodName, arrayOf(
                WallpaperManager::class.java), arrayOf(manager)) as? Bitmap
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "getBitmap error")
        }
        return bitmap
    }

    /**
     * getAppLaunchCount 获取应用启动次数
     *
     * @param usageStats UsageStats
     * @return Int?
     */
    fun getAppLaunchCount(usageStats: UsageStats): Int?{
        // Starts at 0, so a failed call returns 0. A null reflective result returns null, and a
        // non-Int result throws ClassCastException, which is caught, so 0 is returned.
        var launchCount:Int? = 0
        try{
            launchCount = invokeStaticFun(CLASS_NAME_LAUNCHCOUNT, METHOD_NAME_GET_LAUNCHOUNT, arrayOf(
                UsageStats::class.java), arrayOf(usageStats)) as Int?
        } catch (error: Throwable) {
            Log.e(TAG, "getAppLaunchCount $error")

        }
        return launchCount
    }

    /**
     * isInMultiWindowMode 是否处于多窗口模式
     *
     * @return Boolean
     */
    fun isInMultiWindowMode(): Boolean {
        var isInMultiWindowMode = false
        try {
            val ifVariable: Any? = invokeStaticFun(
                CLASS_NAME_MULTIWINDOWEX,
                METHOD_NAME_IS_IN_MULTIWINDOWMODE, arrayOf(), arrayOf()
            )
            // A null or non-Boolean result counts as not in multi-window mode.
            isInMultiWindowMode = (ifVariable as? Boolean) ?: false
        } catch (error: Throwable) {
            Logger.e(TAG, "isInMultiWindowMode $error")
        }

        return isInMultiWindowMode
    }

    /**
     * addHwFlags
     *
     * @param params WindowManager.LayoutParams
     * @param fullscreen int
     */
    fun addHwFlags(params: WindowManager.LayoutParams?, fullscreen: Int) {
        try {
            // Hands params and the single Int argument to invokeInnerFun for the nested
            // LayoutParamsEx class. setBlurStyle, setDisplaySideMode, setIsEMUIStyle and
            // setIsMagicStyle follow this same pattern and differ only in the method name.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX, METHOD_NAME_ADDHWFLAGS, params, arrayOf(
                    Int::class.java
                ), arrayOf(fullscreen)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "addHnFlags error")
        }
    }

    /**
     * 设置模糊-开关
     *
     * @param view View
     * @param isBlurEnabled 是否开启
     */
    fun setBlurEnabled(view: View, isBlurEnabled: Boolean) {
        try {
            // The blur switch is a static call on WindowManagerEx that takes the View. The blur
            // style, by contrast, goes through LayoutParamsEx on the window params.
            invokeStaticFun(
                CLASS_NAME_WINDOW_MANAGEREX, METHOD_NAME_SETBLURENABLED, arrayOf(
                    View::class.java,
                    Boolean::class.java
                ), arrayOf(view, isBlurEnabled)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "setBlurEnabled error")
        }
    }

    /**
     * 设置模糊-风格
     *
     * @param params WindowManager.LayoutParams
     * @param blurStyle Int
     */
    fun setBlurStyle(params: WindowManager.LayoutParams?, blurStyle: Int) {
        try {
            // Same LayoutParamsEx call pattern as addHwFlags, with the blur style as the Int
            // argument.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX, METHOD_NAME_SETBLURSTYLE, params, arrayOf(
                    Int::class.java
                ), arrayOf (blurStyle)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "setBlurStyle error")
        }
    }

    /**
     * 设置内容层使用全屏
     *
     * @param params WindowManager.LayoutParams
     * @param displaySideMode Int
     */
    fun setDisplaySideMode(params: WindowManager.LayoutParams?, displaySideMode: Int) {
        try {
            // Passes a mode such as LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS (1) through to
            // LayoutParamsEx.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX, METHOD_NAME_SETDISPLAYSIDEMODE, params, arrayOf(
                    Int::class.java
                ), arrayOf (displaySideMode)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "setDisplaySideMode error")
        }
    }

    /**
     * 设置EMUI风格
     *
     * @param params WindowManager.LayoutParams
     * @param magicStyle Int
     */
    fun setIsEMUIStyle(params: WindowManager.LayoutParams?, magicStyle: Int) {
        try {
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX, METHOD_NAME_SETISMAGICSTYLE_EMUI, params, arrayOf(
                    Int::class.java
                ), arrayOf (magicStyle)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "setIsMagicStyle error")
        }
    }

    /**
     * 设置Magic风格
     *
     * @param params WindowManager.LayoutParams
     * @param magicStyle Int
     */
    fun setIsMagicStyle(params: WindowManager.LayoutParams?, magicStyle: Int) {
        try {
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX, METHOD_NAME_SETISMAGICSTYLE_MAGIC, params, arrayOf(
                    Int::class.java
                ), arrayOf (magicStyle)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "setIsMagicStyle error")
        }
    }

    /**
     *设置拉起app的应用窗口模式
     *
     * @param options ActivityOptions
     * @param windowingMode int
     * @param context Context
     */
    fun setLaunchWindowingMode(options: ActivityOptions, windowingMode: Int, context: Context) {
        try {
            // The three parameter types must match the extension method's signature exactly, or
            // getMethod-style lookup fails and only a log line results.
            invokeStaticFun(
                CLASS_NAME_ACTIVITYMANAGEREX,
                METHOD_NAME_SETLAUNCHWINDOWINGMODE, arrayOf(
                    ActivityOptions::class.java,
                    Int::class.java,
                    Context::class.java
                ),
                arrayOf(options, windowingMode, context)
            )
        } catch (exception: Throwable) {
            Logger.e(TAG, exception, "setLaunchWindowingMode by ActivityManagerEx error")

        }
    }

    /**
     * 获取折叠屏全展开模式的值
     *
     * @return mode int
     */
    fun getDisplayModeFull(): Int {
        var mode = 0
        try {
            // Reads a static int field named by METHOD_NAME_DISPLAY_MODE_FULL from
            // HwFoldScreenManagerEx. If the lookup throws, the method returns 0 without logging.
            mode = getIntFiled(CLASS_NAME_FOLDSCREEN, METHOD_NAME_DISPLAY_MODE_FULL, 0)
        } catch (e: Throwable) {
            // Ignore
        }
        return mode
    }

    /**
     * 获取折叠屏主屏模式的值
     *
     * @return mode int
     */
    fun getDisplayModeMain(): Int {
        var mode = 0
        try {
            // Same as getDisplayModeFull, but for the field named by
            // METHOD_NAME_DISPLAY_MODE_MAIN.
            mode = getIntFiled(CLASS_NAME_FOLDSCREEN, METHOD_NAME_DISPLAY_MODE_MAIN, 0)
        } catch (e: Throwable) {
            // Ignore
        }
        return mode
    }

    /**
     * 获取展开状态
     *
     * @return mode int
     */
    fun getDisplayMode(): Int {
        var mode = 0
        try {
            // The hard cast to Int means a null or non-Int result throws. The catch swallows it
            // and 0 is returned, the same as when the class is missing.
            mode = invokeStaticFun(CLASS_NAME_FOLDSCREEN, METHOD_NAME_GET_DISPLAYMODE, arrayOf(), arrayOf()
            ) as Int
        } catch (e: Throwable) {
            // Ignore
        }
        return mode
    }

    /**
     * 调用IntentExEx#addHnFlags添加标志
     *
     * @param intent Intent 意图
     * @param mode long 标志
     */
    fun addHnFlags(intent: Intent, mode: Long) {
        try {
            // Long::class.java is the primitive long type, so it matches a method declared with a
            // long parameter. The int variant below uses Int::class.java.
            invokeStaticFun(
                CLASS_NAME_INTENTEXEX, METHOD_NAME_ADD_HN_FLAGS, arrayOf(
                    Intent::class.java,
                    Long::class.java
                ), arrayOf(intent, mode)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "addHnFlags by IntentExEx error")
        }
    }

    /**
     * 调用IntentExEx#addHwFlags添加标志
     *
     * @param intent Intent 意图
     * @param mode int 标志
     */
    fun addHwFlags(intent: Intent, mode: Int) {
        try {
            // Same IntentExEx lookup as addHnFlags, but with an int flag parameter.
            invokeStaticFun(
                CLASS_NAME_INTENTEXEX, METHOD_NAME_ADD_HW_FLAGS, arrayOf(
                    Intent::class.java,
                    Int::class.java
                ), arrayOf(intent, mode)
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "addHwFlags by IntentExEx error")
        }
    }

    /**
     * isFoldable 是否可以折叠屏
     *
     * @return 是否可以折叠屏
     */
    fun isFoldable(): Boolean {
        return try {
            // A null or non-Boolean result, or any thrown error, yields false.
            invokeStaticFun(CLASS_NAME_FOLDSCREEN, METHOD_NAME_GET_ISFOLDABLE, arrayOf(), arrayOf()) as? Boolean
                ?: false
        } catch (e: Throwable) {
            // Ignore
            false
        }
    }

    /**
     * 是否为立向内折屏
     *
     * @return boolean 是否为立向内折屏
     */
    fun isVerticalInwardFoldDevice(): Boolean {
        return try {
            // Asks the same fold-screen extension class as isFoldable and applies the same false
            // fallback.
            invokeStaticFun(
                CLASS_NAME_FOLDSCREEN, METHOD_NAME_FLIP_FOLD, arrayOf(),
                arrayOf()
            ) as? Boolean ?: false
        } catch (e: Throwable) {
            // Ignore
            false
        }
    }

    /**
     * 获取折叠屏类型
     *
     * @return Int 折叠屏类型，失败返回-1
     */
    fun getFoldScreenType(): Int {
        return try {
            // Uses FoldScreenManagerEx, a different class from the other fold queries. Failure,
            // null or a non-Int result all give -1.
            invokeStaticFun(
                CLASS_NAME_FOLDSCREEN_MANAGER, METHOD_NAME_FOLD_TYPE, arrayOf(),
                arrayOf()
            ) as? Int ?: -1
        } catch (e: Throwable) {
            // Ignore
            -1
        }
    }

    /**
     * getScanInstallList
     *
     * @return List<String>?
     */
    fun getScanInstallList(): List<String>? {
        try {
            val classObj = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            // The cast to List<String> is unchecked, so element types are not verified here. A
            // null result fails the non-null cast, which is caught, and null is returned.
            return classObj.getMethod("getScanInstallList")?.invoke(classObj) as List<String>
        } catch (et: ClassNotFoundException) {
            // Both catch branches log the same message. The ClassNotFoundException branch only
            // separates that case out before the general Throwable branch.
            Logger.e(TAG, "getScanInstallList,${et.message ?: ""}")
        } catch (exception: Throwable) {
            Logger.e(TAG, "getScanInstallList,${exception.message ?: ""}")
        }
        return null
    }

    /**
     * 遍历指定路径下的Apk文件，判断packageName是否相同
     *
     * @param context Context
     * @param pkg 应用包名
     * @return Boolean 安装路径下是否存在指定packageName的Apk
     */
    fun isRecallApp(context: Context?, pkg: String?): Boolean {
        // Loads the scan-install path list and returns false when it is null or empty. Otherwise
        // it parses each entry with getPackageArchiveInfo (flags 0) and stops at the first archive
        // whose package name equals pkg.
        val scanInstallList = getScanInstallList()
        if (scanInstallList.isNullOrEmpty()) {
            return false
        }
        val pm = context?.packageManager ?: return false
        scanInstallList.forEach {
            if (StringUtils.isBlank(it)) {
                return false
            }
            // getPackageArchiveInfo returns null for a path it cannot parse, so apk?.packageName
            // is null for such entries.
            val apk: PackageInfo? = pm.getPackageArchiveInfo(it, 0)
            if (pkg == apk?.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 遍历指定路径下的Apk文件，返回指定apk文件
     *
     * @param context Context
     * @param pkg 应用包名
     * @return apk文件路径
     */
    fun getRecallAppPath(context: Context?, pkg: String?): String? {
        // This check is required. Without it, a null pkg would equal apk?.packageName for any
        // entry that fails to parse, and that entry's path would be returned.
        if (pkg == null) {
            return null
        }
        val scanInstallList = getScanInstallList()
        if (scanInstallList.isNullOrEmpty()) {
            return null
        }
        val pm = context?.packageManager ?: return null
        // Returns the first matching path in list order. If two entries hold the same package, the
        // earlier one wins.
        scanInstallList.forEach {
            val apk: PackageInfo? = pm.getPackageArchiveInfo(it, 0)
            if (pkg == apk?.packageName) {
                return it
            }
        }
        return null
    }

    /**
     * scanInstallApk
     *
     * @param path apk路径
     * @return Boolean 安装结果
     */
    fun scanInstallApk(path: String): Boolean {
        try {
            val classObj = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            // The hard Boolean cast turns a null result into a caught exception. Any failure
            // therefore reports false, the same as an unsuccessful install.
            return classObj.getMethod("scanInstallApk", String::class.java)
                ?.invoke(classObj, path) as Boolean
        } catch (et: ClassNotFoundException) {
            Logger.e(TAG, "scanInstallApk,${et.message ?: ""}")
        } catch (exception: Throwable) {
            Logger.e(TAG, "scanInstallApk,${exception.message ?: ""}")
        }
        return false
    }

    /**
     * getCurrentUser
     *
     * @return Int 当前用户，失败返回-1
     */
    fun getCurrentUser(): Int {
        var currentUser = -1
        try {
            // Returns -1 when the call fails or its result is not an Int.
            currentUser = invokeStaticFun(
                CLASS_NAME_ACTIVITYMANAGEREX, METHOD_NAME_GETCURRENTUSER, arrayOf(), arrayOf()
            ) as Int
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "getCurrentUser by ActivityManagerEx error")
        }
        return currentUser
    }

    /**
     * getIntForUser
     *
     * @param cr cr
     * @param name name
     * @param def def
     * @param userHandle userHandle
     * @return Int
     */
    fun getIntForUser(cr: ContentResolver, name: String, def: Int, userHandle: Int): Int {
        // On failure this returns -1, not def. The def value is only passed through to the
        // extension method.
        var result = -1
        try {
            result = invokeStaticFun(
                CLASS_NAME_SECURE, METHOD_NAME_GETINTFORUSER, arrayOf(
                    ContentResolver::class.java,
                    String::class.java, Int::class.java, Int::class.java
                ), arrayOf(cr, name, def, userHandle)
            ) as Int
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "getIntForUser by SettingsEx.Secure error")
        }
        return result
    }


    /**
     *  获取系统属性值
     *  @param propertyName String 属性名
     *  @param defValue Int 默认值
     *  @return Int 属性值
     */
    fun getSystemPropertyInt(propertyName: String?, defValue: Int): Int {
        // Starts from defValue, so the caller's default is returned on failure. The elapsed time
        // is logged only on success.
        var result = defValue
        try {
            val startTime = System.currentTimeMillis()
            result = invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX, METHOD_NAME_GETINT, arrayOf(
                    String::class.java,
                    Int::class.java
                ), arrayOf(propertyName, defValue)
            ) as Int
            Log.d(TAG, "getSystemPropertyInt propertyName:$propertyName , $result, time:${System.currentTimeMillis() - startTime}")
        } catch (exception: Throwable) {
            Log.e(TAG, "getSystemPropertyInt propertyName:$propertyName")
        }
        return result
    }

    /**
     * Unlike getSystemProperty, this resolves the property class name on every call through
     * getPropertyName instead of using the cached CLASS_NAME_SYSTEM_PROPERTIES_EX. Both paths
     * return the caller's default on failure.
     */
    fun getSystemPropertyEx(propertyName: String?, defValue: String? = null): String? {
        var thisResult: String? = defValue
        try {
            val startTime = System.currentTimeMillis()
            val propertyClassName = "com." + DeviceUtils.EM_VENDOR + ".android.os.SystemPropertiesEx"
            val classRealName = getPropertyName(propertyClassName)
            thisResult = invokeStaticFun(
                classRealName, METHOD_NAME_GET, arrayOf(
                    String::class.java,
                    String::class.java
                ), arrayOf(propertyName, defValue)
            ) as String?
            Log.d(
                TAG,
                "HwFrameworkUtils getSystemProperty propertyName: $propertyName , $thisResult, time: ${System.currentTimeMillis() - startTime}"
            )
            return thisResult
        } catch (e: Throwable) {
                e.printStackTrace()
            Log.e(TAG, "HwFrameworkUtils getSystemProperty propertyName: $propertyName e ${e.toString()}")
        }
        return thisResult
    }


    /**
     * Returns className unchanged when Class.forName can load it, and android.os.SystemProperties
     * when it cannot. Only ClassNotFoundException is caught, so other loading errors reach the
     * caller.
     */
    fun getPropertyName(className: String): String {
        var propertyName = ""
        return try {
            val propertyClass: Class<*> = Class.forName(className)
            className
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            Log.e(TAG, "${e.toString()}")
            propertyName = "android.os.SystemProperties"
            propertyName
        }
    }

    /**
     *  抽取系统属性方法
     *   @param propertyName String 属性名
     *   @param defValue String 默认值
     *   @return String 属性值
     */
    fun getSystemProperty(propertyName: String?, defValue: String? = null): String? {
        var result:String? = defValue
        try {
            val startTime = System.currentTimeMillis()
            // Uses the class chosen once in the init block, so the extension-or-system choice is
            // fixed for the life of the process.
            result = invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX, METHOD_NAME_GET, arrayOf(
                    String::class.java,
                    String::class.java
                ), arrayOf(propertyName, defValue)) as String?
            Log.d(TAG, "getSystemProperty propertyName:$propertyName , $result, time:${System.currentTimeMillis() - startTime}")
        } catch (exception: Throwable) {
            Log.e(TAG, "getSystemProperty propertyName:$propertyName")
        }
        return result
    }


    /**
     *  获取系统属性值
     *  @param propertyName String 属性名
     *  @param defValue Boolean 默认值
     *  @return Boolean 属性值
     */
    fun getSystemPropertyBoolean(propertyName: String?, defValue: Boolean): Boolean {
        var result = defValue
        try {
            val startTime = System.currentTimeMillis()
            // On failure, including a null result failing the Boolean cast, defValue is returned.
            result = invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX, METHOD_NAME_GETBOOLEAN, arrayOf(
                    String::class.java,
                    Boolean::class.java
                ), arrayOf(propertyName, defValue)
            ) as Boolean
            Log.d(TAG, "getSystemPropertyBoolean propertyName:$propertyName , $result, time:${System.currentTimeMillis() - startTime}")
        } catch (exception: Throwable) {
            Log.e(TAG, "getSystemPropertyBoolean propertyName:$propertyName")
        }
        return result
    }

    /**
     * Calls View's getViewRootImpl reflectively through invokeFun. The result is untyped and is
     * null when the call fails. It is the object the ViewRootImpl field helpers below expect.
     */
    fun getViewRootImpl(obj: View): Any? {
        var result: Any? = null
        try {
            result = invokeFun(
                CLASS_NAME_ANDROID_VIEW, obj, GET_VIEWROOTIMPL, arrayOf(), arrayOf()
            )
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "getViewRootImpl object:%s", obj)
        }
        return result
    }

    /**
     * obj must be a ViewRootImpl instance, for example from getViewRootImpl. The mSurface field is
     * read as declared on that class, and a non-Surface value or any failure gives null.
     */
    @SuppressLint("PrivateApi")
    fun getViewRootImplSurface(obj: Any): Surface? {
        var result: Surface? = null
        try {
            val viewRootImpl = Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL)
            val fieldObject = getObjectFiled(obj, viewRootImpl, GET_FEILD_SURFACE)
            result = fieldObject as? Surface
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "getViewRootImplSurface object:%s", obj)
        }
        return result
    }

    /**
     * Returns a tri-state value: the field's Boolean when the read works, and null when the class
     * or field cannot be read or holds something else. Callers must treat null as unknown, not
     * false.
     */
    @SuppressLint("PrivateApi")
    fun isViewRootImplWaitForBlasSync(obj: Any): Boolean? {
        var result: Boolean? = null
        try {
            val startTime = System.currentTimeMillis()
            val viewRootImpl = Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL)
            val fieldObject = getObjectFiled(obj, viewRootImpl, GET_FEILD_WAIT_BLAS_SYNC)
            result = fieldObject as? Boolean
            Logger.i(TAG, "isViewRootImplWaitForBlasSync:%s , time:%s", result, System.currentTimeMillis() - startTime)
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "isViewRootImplWaitForBlasSync object:%s", obj)
        }
        return result
    }

    /**
     * Writes the same field that GET_FEILD_WAIT_BLAS_SYNC names, spelled out here as a literal.
     * Failures are logged and the field is left unchanged.
     */
    fun setViewRootImplWaitForBlasSync(obj: Any, flag: Boolean) {
        try {
            val startTime = System.currentTimeMillis()
            val viewRootImpl = Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL)
            setObjectFiled(obj, viewRootImpl, "mWaitForBlastSyncComplete", flag)
            Logger.i(TAG, "setViewRootImplWaitForBlasSync flag:$flag time:%s", System.currentTimeMillis() - startTime)
        } catch (throwable: Throwable) {
            Logger.e(TAG, throwable, "setViewRootImplWaitForBlasSync object:%s", obj)
        }
    }

    /**
     * 屏幕旋转回调
     */
    interface ScreenRotationCallback {
        /**
         * onScreenRotationInit
         *
         * @param rotation Before screen rotation
         */
        fun onScreenRotationInit(rotation: Int)
    }

    /**
     * 屏幕初始化回调
     */
    interface ScreenInitCallback {
        /**
         * Called by initScreen with SCREEN_TYPE_NORMAL (1) or SCREEN_TYPE_RING (3) and the display
         * rotation. It may be called repeatedly, once per insets dispatch, and is sometimes not
         * called at all for a dispatch.
         */
        fun onScreenInit(screenType: Int, rotation: Int)
    }

    /**
     * WindowInsets回调
     */
    interface ScreenWindowInsetsCallback {
        /**
         * Receives the raw insets before the side-region classification in initScreen runs. An
         * exception thrown here makes that dispatch report SCREEN_TYPE_NORMAL.
         */
        fun onScreenWindowInsetsCallback(windowInsets: WindowInsets)
    }

    /**
     * isSupportFeature 是否支持定时刷新
     *
     * @param periodParam String 根据支持的定时刷新参数判断是否支持
     * @return Boolean 是否支持
     */
    fun isSupportPeriodUpdateFeature(periodParam: String): Boolean {
        var isSupport = false
        try {
            // Passes periodParam unchanged to the AppWidgetManagerEx feature check. A null or
            // non-Boolean result counts as unsupported.
            val supportBoolean: Any? = invokeStaticFun(
                CLASS_NAME_APPWIDGET_MANAGEREX,
                METHOD_NAME_ISSUPPORTFEATURE, arrayOf(String::class.java),
                arrayOf(periodParam)
            )
            isSupport = (supportBoolean as? Boolean) ?: false
        } catch (error: Throwable) {
            Logger.e(TAG, "isSupportPeriodUpdateFeature $error")
        }

        return isSupport
    }

    /**
     * 发送组件更新广播
     *
     * @param appWidgetId Int 组件ID
     * @param context Context
     * @param componentName ComponentName 组件名
     * @param options Bundle? 参数
     */
    fun sendAppWidgetUpdateBroadcast(
        appWidgetId: Int,
        context: Context,
        componentName: ComponentName,
        options: Bundle? = null
    ) {
        try {
            // Makes the same call as sendAppWidgetUpdateBroadcastResult but ignores its return
            // value. A null options Bundle is passed through as is.
            invokeStaticFun(
                CLASS_NAME_APPWIDGET_HOSTEX, METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST,
                arrayOf(
                    Context::class.java, Int::class.java,
                    ComponentName::class.java, Bundle::class.java
                ),
                arrayOf(context, appWidgetId, componentName, options)
            )
        } catch (error: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcast $error")
        }
    }

    /**
     * 发送组件更新广播
     *
     * @param appWidgetId Int 组件ID
     * @param context Context
     * @param componentName ComponentName 组件名
     * @param options Bundle? 参数
     * @return Boolean 发送结果
     */
    fun sendAppWidgetUpdateBroadcastResult(
        appWidgetId: Int,
        context: Context,
        componentName: ComponentName,
        options: Bundle? = null
    ): Boolean {
        var result = false
        try {
            val isResult: Any? = invokeStaticFun(
                CLASS_NAME_APPWIDGET_HOSTEX, METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST,
                arrayOf(
                    Context::class.java, Int::class.java,
                    ComponentName::class.java, Bundle::class.java
                ),
                arrayOf(context, appWidgetId, componentName, options)
            )
            // Only a Boolean true result gives true. A void or null return, a non-Boolean value or
            // any error gives false.
            result = (isResult as? Boolean) ?: false
        } catch (error: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcastResult $error")
        }

        return result
    }

    /**
     * initClassName
     */
    init {
        // Kotlin runs this block during object initialization, on first access to
        // HnFrameworkUtils. Every lateinit name must be assigned here, or any method that reads it
        // throws UninitializedPropertyAccessException.
        CLASS_NAME_WINDOW_MANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.view.WindowManagerEx"
        // The "$" separator forms the binary name of the nested class, which is what Class.forName
        // needs for LayoutParamsEx inside WindowManagerEx.
        CLASS_NAME_LAYOUTPARAMSEX = CLASS_NAME_WINDOW_MANAGEREX + "$" + "LayoutParamsEx"
        CLASS_NAME_DISPLAYSIDEREGION =
            "com.${DeviceUtils.EM_VENDOR}.android.view.DisplaySideRegionEx"
        CLASS_NAME_WALLPAPERMANAGEREX =
            "com.${DeviceUtils.EM_VENDOR}.android.app.WallpaperManagerEx"
        CLASS_NAME_INTENTEXEX = "com.${DeviceUtils.EM_VENDOR}.android.content.IntentExEx"
        CLASS_NAME_MULTIWINDOWEX = "com.${DeviceUtils.EM_VENDOR}.android.app.HwMultiWindowEx"
        CLASS_NAME_FOLDSCREEN = "com.${DeviceUtils.EM_VENDOR}.android.fsm.HwFoldScreenManagerEx"
        CLASS_NAME_FOLDSCREEN_MANAGER = "com.${DeviceUtils.EM_VENDOR}.android.fsm.FoldScreenManagerEx"
        CLASS_NAME_ACTIVITYMANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.app.ActivityManagerEx"
        CLASS_NAME_SETTINGSEX = "com.${DeviceUtils.EM_VENDOR}.android.provider.SettingsEx"
        // Secure is a nested class of SettingsEx, so it is joined with "$" for Class.forName, in
        // the same way as LayoutParamsEx.
        CLASS_NAME_SECURE = CLASS_NAME_SETTINGSEX + "$" + "Secure"
        var propertyClassName = "com." + DeviceUtils.EM_VENDOR + ".android.os.SystemPropertiesEx"
        // Probes the vendor property class once. If it is missing, every getSystemProperty* call
        // uses android.os.SystemProperties instead, with the same get, getInt and getBoolean
        // method names.
        CLASS_NAME_SYSTEM_PROPERTIES_EX = try {
            // 检测是否有此类，若没有，则报ClassNotFoundException异常（只能在运行时就知道）
            val propertyClass: Class<*> = Class.forName(propertyClassName)
            propertyClassName
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e)
            "android.os.SystemProperties"
        }
        // PackageManagerEx is the class that getScanInstallList and scanInstallApk load by this
        // name.
        CLASS_NAME_PACKAGE_MANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.app.PackageManagerEx"

        // Used by isSupportPeriodUpdateFeature, while the AppWidgetHostEx name below serves both
        // widget broadcast methods.
        CLASS_NAME_APPWIDGET_MANAGEREX =
            "com.${DeviceUtils.EM_VENDOR}.android.appwidget.AppWidgetManagerEx"
        CLASS_NAME_APPWIDGET_HOSTEX =
            "com.${DeviceUtils.EM_VENDOR}.android.appwidget.AppWidgetHostEx"
    }
}

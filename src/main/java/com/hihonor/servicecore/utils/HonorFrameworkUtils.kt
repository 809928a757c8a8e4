/*
 * Reaches vendor extension classes and hidden framework members through reflection, so callers can
 * query system properties, fold-screen state, multi-window mode and widget features, send widget
 * updates, look up pre-scanned APKs, set window layout flags, read the wallpaper bitmap, add
 * intent flags and touch ViewRootImpl fields without linking against those classes. Each method
 * names a class and member as strings, passes them to invokeStaticFun, invokeInnerFun, invokeFun
 * or a field helper, and casts what comes back. Most methods catch Throwable, so a missing class
 * or member gives false, 0, null or the caller's default. The only shared state is the
 * system-properties class name, chosen once when the object initializes. initScreen and
 * initScreenByRootView install inset listeners that report rotation and a screen type on each
 * insets dispatch.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

object HonorFrameworkUtils {
    private const val TAG = "HonorFrameworkUtils"

    const val LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS = 1

    // Falls back to the AOSP class when the Honor extension is missing
    private var CLASS_NAME_SYSTEM_PROPERTIES_EX: String = try {
        // Loading the class only probes whether it exists; the string is kept, not the Class, and
        // every property getter below passes that name on. The initializer runs once, when the
        // object is first initialized.
        Class.forName("com.hihonor.android.os.SystemPropertiesEx")
        "com.hihonor.android.os.SystemPropertiesEx"
    } catch (e: ClassNotFoundException) {
        // On devices without the extension class this logs once at init, and all later property
        // reads target the fallback class name instead.
        Logger.e(TAG, e)
        "android.os.SystemProperties"
    }

    /**
     * 折叠屏 相关
     */
    private const val CLASS_NAME_FOLDSCREEN = "com.hihonor.android.fsm.HwFoldScreenManagerEx"

    private const val METHOD_NAME_GET_DISPLAYMODE = "getDisplayMode"

    private const val METHOD_NAME_GET_ISFOLDABLE = "isFoldable"

    private const val METHOD_NAME_FLIP_FOLD = "isVerticalInwardFoldDevice"

    /**
     * This name is handed to getIntFiled, not to invokeStaticFun, in getDisplayModeFull.
     */
    private const val METHOD_NAME_DISPLAY_MODE_FULL = "DISPLAY_MODE_FULL"

    private const val METHOD_NAME_GET = "get"

    private const val METHOD_NAME_GETBOOLEAN = "getBoolean"

    private const val METHOD_NAME_GETINT = "getInt"

    /**
     * 全面屏PunchLayout相关
     * */
    private const val CLASS_NAME_WINDOW_MANAGEREX =
        "com.hihonor.android.view.WindowManagerEx"
    /**
     * The escaped dollar sign keeps the nested-class binary name, which is the form Class.forName
     * needs for an inner class.
     */
    private const val CLASS_NAME_LAYOUTPARAMSEX =
        "com.hihonor.android.view.WindowManagerEx\$LayoutParamsEx"
    private const val CLASS_NAME_DISPLAYSIDEREGION =
        "com.hihonor.android.view.DisplaySideRegionEx"

    private const val METHOD_NAME_GETBITMAP = "getBitmap"
    private const val CLASS_NAME_WALLPAPERMANAGEREX =
        "com.hihonor.android.app.WallpaperManagerEx"

    private const val METHOD_NAME_SETDISPLAYSIDEMODE = "setDisplaySideMode"
    private const val METHOD_NAME_ADDHWFLAGS = "addHwFlags"
    private const val METHOD_NAME_SETISMAGICSTYLE = "setIsMagicStyle"
    private const val METHOD_NAME_ADD_HN_FLAGS = "addHnFlags"
    private const val CLASS_NAME_INTENTEXEX = "com.hihonor.android.content.IntentExEx"

    /**
     * Screen type codes passed to ScreenInitCallback.onScreenInit by the inset listeners below.
     */
    private const val SCREEN_TYPE_PUNCH = 2
    private const val SCREEN_TYPE_RING = 3
    private const val SCREEN_TYPE_NORMAL = 1

    /**
     * 系统分屏相关
     * */
    private const val METHOD_NAME_IS_IN_MULTIWINDOWMODE = "isInMultiWindowMode"
    private const val CLASS_NAME_MULTIWINDOWEX = "com.hihonor.android.app.HwMultiWindowEx"

    private const val METHOD_NAME_ISSUPPORTFEATURE = "isSupportFeature"
    private const val CLASS_NAME_APPWIDGET_MANAGEREX =
        "com.hihonor.android.appwidget.AppWidgetManagerEx"

    private const val METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST =
        "sendUpdateBroadcastWithInfo"
    private const val CLASS_NAME_APPWIDGET_HOSTEX =
        "com.hihonor.android.appwidget.AppWidgetHostEx"

    private const val CLASS_NAME_PACKAGE_MANAGEREX = "com.hihonor.android.app.PackageManagerEx"

    /**
     * Hidden View and ViewRootImpl member names used by the reflective getters and setters at the
     * end of the object.
     */
    private const val CLASS_NAME_ANDROID_VIEW: String = "android.view.View"
    private const val CLASS_NAME_ANDROID_VIEWROOTIMPL: String = "android.view.ViewRootImpl"
    private const val GET_VIEWROOTIMPL: String = "getViewRootImpl"
    private const val GET_FEILD_SURFACE: String = "mSurface"
    private const val GET_FEILD_WAIT_BLAS_SYNC: String = "mWaitForBlastSyncComplete"

    fun isInMultiWindowMode(): Boolean {
        // Stays false when the extension class or method is missing, because the exception is
        // caught and logged.
        var inMultiWindowMode = false
        var result: Any?
        try {
            result = invokeStaticFun(CLASS_NAME_MULTIWINDOWEX,
                METHOD_NAME_IS_IN_MULTIWINDOWMODE, arrayOf(), arrayOf())
            // The safe cast maps a null or non-Boolean return to false instead of throwing.
            inMultiWindowMode = result as? Boolean ?: false
        } catch (t: Throwable) {
            Logger.e(TAG, "isInMultiWindowMode $t")
        }
        return inMultiWindowMode
    }

    fun isSupportPeriodUpdateFeature(periodParam: String): Boolean {
        var isSupport = false
        var result: Any?
        try {
            // periodParam is the only argument, matched against a method taking one String.
            result = invokeStaticFun(CLASS_NAME_APPWIDGET_MANAGEREX,
                METHOD_NAME_ISSUPPORTFEATURE, arrayOf(String::class.java), arrayOf(periodParam))
            isSupport = result as? Boolean ?: false
        } catch (t: Throwable) {
            Logger.e(TAG, "isSupportPeriodUpdateFeature $t")
        }
        return isSupport
    }

    /**
     * Fire-and-forget form: whatever the target returns is discarded, and failures are only
     * logged. Use sendAppWidgetUpdateBroadcastResult when the outcome matters.
     */
    fun sendAppWidgetUpdateBroadcast(
        appWidgetId: Int,
        context: Context, componentName: ComponentName, opts: Bundle? = null) {
        try {
            // The type array must match the target's signature exactly; Int::class.java is the
            // primitive int, so the lookup finds an int parameter, not Integer. A null opts is
            // passed as a null Bundle argument.
            invokeStaticFun(CLASS_NAME_APPWIDGET_HOSTEX,
                METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST,
                arrayOf(
                    Context::class.java,
                    Int::class.java,
                    ComponentName::class.java,
                    Bundle::class.java),
                arrayOf(
                    context,
                    appWidgetId,
                    componentName,
                    opts))
        } catch (t: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcast $t")
        }
    }

    /**
     * Same call as sendAppWidgetUpdateBroadcast, but it reports the outcome. False covers both a
     * failed reflective call and a non-Boolean or null return.
     */
    fun sendAppWidgetUpdateBroadcastResult(
        appWidgetId: Int,
        context: Context, componentName: ComponentName, opts: Bundle? = null): Boolean {
        var result: Any?
        var res = false
        try {
            result = invokeStaticFun(CLASS_NAME_APPWIDGET_HOSTEX,
                METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST,
                arrayOf(
                    Context::class.java,
                    Int::class.java,
                    ComponentName::class.java,
                    Bundle::class.java),
                arrayOf(
                    context,
                    appWidgetId,
                    componentName,
                    opts))
            res = result as? Boolean ?: false
        } catch (t: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcastResult $t")
        }
        return res
    }

    /**
     * fsm
     */
    fun getDisplayMode(): Int {
        // Defaults to 0. The unsafe cast below throws on a null or non-Int result, and the empty
        // catch turns that into 0 without logging.
        var displayMode = 0
        var result: Any?
        try {
            result = invokeStaticFun(CLASS_NAME_FOLDSCREEN, METHOD_NAME_GET_DISPLAYMODE, arrayOf(), arrayOf())
            displayMode = result as Int
        } catch (t: Throwable) {}
        return displayMode
    }

    /**
     * fsm
     */
    fun isFoldable(): Boolean {
        // False on any failure, with nothing logged, so an absent extension looks the same as a
        // non-foldable device.
        var isFoldable = false
        var result: Any?
        try {
            result = invokeStaticFun(CLASS_NAME_FOLDSCREEN, METHOD_NAME_GET_ISFOLDABLE, arrayOf(), arrayOf())
            isFoldable = result as? Boolean ?: false
        } catch (t: Throwable) { }
        return isFoldable
    }

    fun getDisplayModeFull(): Int {
        var mode = 0
        try {
            // The third argument, 0, is given to getIntFiled, and the catch also leaves mode at 0.
            mode = getIntFiled(CLASS_NAME_FOLDSCREEN, METHOD_NAME_DISPLAY_MODE_FULL, 0)
        } catch (t: Throwable) { }
        return mode
    }

    /**
     * 小横屏标识判定
     */
    fun isVerticalInwardFoldDevice(): Boolean {
        // The fold check is read the same way as isFoldable: false on a missing class, a thrown
        // exception or a non-Boolean result.
        var isFlipDevice = false
        var result: Any?
        try {
            result = invokeStaticFun(CLASS_NAME_FOLDSCREEN, METHOD_NAME_FLIP_FOLD, arrayOf(), arrayOf())
            isFlipDevice = result as? Boolean ?: false
        } catch (t: Throwable) {}
        return isFlipDevice
    }

    fun scanInstallApk(path: String): Boolean {
        val clsDevicePolicyManagerEx: Class<*>
        var res: Any? = null
        try {
            clsDevicePolicyManagerEx = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            // Java reflection ignores the receiver of a static method, so passing the Class object
            // below works for a static scanInstallApk(String).
            val method = clsDevicePolicyManagerEx.getMethod("scanInstallApk", String::class.java)
            if (method != null) {
                res = method.invoke(clsDevicePolicyManagerEx, path)
            }
            // A null result makes this cast throw. The Throwable branch catches that, so the
            // method returns false.
            return res as Boolean
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "scanInstallApk," + e.message.orEmpty())
        } catch (e: Throwable) {
            Logger.e(TAG, "scanInstallApk," + e.message.orEmpty())
        }

        return false
    }

    /**
     * Matches pkg against the package names of the archive files in the scan-install list, reading
     * each with getPackageArchiveInfo and flags 0.
     */
    fun isRecallApp(context: Context?, pkg: String?): Boolean {
        val scanInstallList = getScanInstallList()
        // A null list makes the left side null, which is not equal to false, so a null list, an
        // empty list or a null context all return false here.
        if (scanInstallList?.isEmpty() != false || context == null) {
            return false
        }

        val pkgm = context.packageManager ?: return false
        scanInstallList.forEach {
            // forEach is inline, so this return leaves isRecallApp itself. A blank entry ends the
            // search with false, even if a later entry would match.
            if (it.isBlank()) return false
            val packageArchiveInfo = pkgm.getPackageArchiveInfo(it, 0)
            // The first archive whose package name equals pkg gives true. A null pkg never matches
            // a parsed name, but it does match an archive that failed to parse, because
            // packageArchiveInfo is then null.
            if (pkg == packageArchiveInfo?.packageName) return true
        }
        return false
    }

    /**
     * 获取预下载apk路径
     */
    fun getRecallAppPath(
        context: Context?, pkg: String?
    ): String? {
        // Checking pkg first skips the reflective list lookup entirely. Unlike isRecallApp, blank
        // entries are not treated specially here.
        if (pkg == null) {
            return null
        }
        val scanInstallList = getScanInstallList()
        if (scanInstallList?.isEmpty() != false) {
            return null
        }
        // A null context or a null packageManager returns null before any archive is parsed.
        val pkgm = context?.packageManager ?: return null
        scanInstallList.forEach {
            val packageArchiveInfo = pkgm.getPackageArchiveInfo(it, 0)
            // Returns the path of the first matching archive, so with duplicate packages the
            // earlier list entry wins.
            if (pkg == packageArchiveInfo?.packageName) return it
        }
        return null
    }

    /**
     * The cast only checks that the result is a List; element types are not verified. A null
     * result makes the cast throw, which is caught, so the method returns null.
     */
    @Suppress("UNCHECKED_CAST")
    fun getScanInstallList(): List<String>? {
        val clsDevicePolicyManagerEx: Class<*>
        var res: Any? = null
        try {
            clsDevicePolicyManagerEx = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            val method = clsDevicePolicyManagerEx.getMethod("getScanInstallList")
            if (method != null) {
                res = method.invoke(clsDevicePolicyManagerEx)
            }
            return res as List<String>
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "getScanInstallList," + e.message.orEmpty())
        } catch (e: Throwable) {
            Logger.e(TAG, "getScanInstallList," + e.message.orEmpty())
        }
        return null
    }

    fun initScreen(
        activity: Activity,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        screenWindowInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback? = null
    ) {
        // This replaces any listener already set on the decor view. The body runs on every insets
        // dispatch, not just once, so the callbacks can fire repeatedly, for example after
        // rotation.
        activity.window.decorView.setOnApplyWindowInsetsListener { v, it ->
            val rotation = activity.windowManager.defaultDisplay.rotation
            // The rotation callback runs before the try block, so it still fires when the
            // extension classes are missing.
            screenRotationCallback.onScreenRotationInit(rotation)
            try {
                // Raw insets reach the optional callback before classification. If that callback
                // throws, the catch reports NORMAL.
                screenWindowInsetsCallback?.onScreenWindowInsetsCallback(it)

                val clsWindowManagerEx = Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
                val clsDisplaySideRegionEx =
                    Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
                // If the wrapper built from the current window attributes is null, the let block
                // is skipped and onScreenInit is not called for this dispatch.
                val layoutParamsEx =
                    getReflectConstructor(clsWindowManagerEx, activity.window.attributes)
                layoutParamsEx?.let { act ->
                    val methodGetDisplaySideRegion =
                        clsWindowManagerEx.getMethod(
                            "getDisplaySideRegion", WindowInsets::class.java
                        ).invoke(act, it)
                    // A null side region reports NORMAL. The labeled return leaves only the
                    // listener lambda, still returning the view's default inset result.
                    methodGetDisplaySideRegion ?: run {
                        screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                        return@setOnApplyWindowInsetsListener v.onApplyWindowInsets(it)
                    }
                    val rect = clsDisplaySideRegionEx.getMethod("getSafeInsets")
                        .invoke(methodGetDisplaySideRegion) as Rect
                    // Landscape rotations always report NORMAL. For 0 or 180 degrees, RING is
                    // reported only when both side safe insets are positive. For example, safe
                    // insets (80, 0, 80, 0) give RING, while (0, 120, 0, 0) give no onScreenInit
                    // call at all.
                    when (rotation) {
                        Surface.ROTATION_90, Surface.ROTATION_270 ->
                            screenInitCallback.onScreenInit(
                                SCREEN_TYPE_NORMAL, rotation
                            )

                        else -> {
                            if (rect.left > 0 && rect.right > 0) {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_RING, rotation)
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                // Any failure in class lookup, reflective calls or the Rect cast falls back to
                // NORMAL with the current rotation.
                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                Logger.e(TAG, t)
            }
            // Returning the view's own inset handling keeps default system padding behaviour after
            // the callbacks.
            v.onApplyWindowInsets(it)
        }
    }

    fun initScreenByRootView(
        activity: Activity,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        screenWindowInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback? = null
    ) {
        // Same classification as initScreen, except the listener sits on the content view. It
        // falls back to the decor view when the content view is not found.
        val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
            ?: activity.window.decorView

        rootView.setOnApplyWindowInsetsListener { v, it ->
            val rotation = activity.windowManager.defaultDisplay.rotation
            screenRotationCallback.onScreenRotationInit(rotation)
            try {
                screenWindowInsetsCallback?.onScreenWindowInsetsCallback(it)

                val clsWindowManagerEx = Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
                val clsDisplaySideRegionEx =
                    Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
                val layoutParamsEx =
                    getReflectConstructor(clsWindowManagerEx, activity.window.attributes)
                layoutParamsEx?.let { act ->
                    val methodGetDisplaySideRegion =
                        clsWindowManagerEx.getMethod(
                            "getDisplaySideRegion", WindowInsets::class.java
                        ).invoke(act, it)
                    methodGetDisplaySideRegion ?: run {
                        screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                        return@setOnApplyWindowInsetsListener v.onApplyWindowInsets(it)
                    }
                    val rect = clsDisplaySideRegionEx.getMethod("getSafeInsets")
                        .invoke(methodGetDisplaySideRegion) as Rect
                    when (rotation) {
                        Surface.ROTATION_90, Surface.ROTATION_270 ->
                            screenInitCallback.onScreenInit(
                                SCREEN_TYPE_NORMAL, rotation
                            )

                        else -> {
                            if (rect.left > 0 && rect.right > 0) {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_RING, rotation)
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                Logger.e(TAG, t)
            }
            v.onApplyWindowInsets(it)
        }
    }

    fun getSystemPropertyBoolean(propertyName: String, defValue: Boolean): Boolean {
        // The result starts as defValue, so any failure returns the caller's default. defValue is
        // also passed to the target for when the property is unset.
        var result = defValue
        var startTime: Long
        var endTime: Long
        try {
            startTime = System.currentTimeMillis()
            // Boolean::class.java is the primitive boolean, matching a getBoolean(String, boolean)
            // signature. A null return makes the cast throw, which leaves defValue in place.
            result = invokeStaticFun(CLASS_NAME_SYSTEM_PROPERTIES_EX,
                METHOD_NAME_GETBOOLEAN,
                arrayOf(String::class.java, Boolean::class.java),
                arrayOf(propertyName, defValue)) as Boolean
            endTime = System.currentTimeMillis()
            // Logs the value and the elapsed milliseconds of the reflective call at debug level.
            Log.d(TAG, String.format("getSystemPropertyBoolean propertyName:%s , %s, time:%s", propertyName, result, endTime - startTime))
        } catch (t: Throwable) {
            Log.e(TAG, String.format("getSystemPropertyBoolean propertyName:%s", propertyName))
        }
        return result
    }

    fun getSystemProperty(propertyName: String, defValue: String? = null): String? {
        var startTime: Long
        var endTime: Long
        // defValue may be null. It is forwarded as the target's default, and the nullable cast
        // accepts a null property value.
        var result: String? = defValue
        try {
            startTime = System.currentTimeMillis()
            result = invokeStaticFun(CLASS_NAME_SYSTEM_PROPERTIES_EX,
                METHOD_NAME_GET,
                arrayOf(String::class.java, String::class.java),
                arrayOf(propertyName, defValue)) as String?
            endTime = System.currentTimeMillis()
            Log.d(TAG, String.format("getSystemProperty propertyName:%s , %s, time:%s", propertyName, result, endTime - startTime))
        } catch (t: Throwable) {
            Log.e(TAG, String.format("getSystemProperty propertyName:%s", propertyName))
        }
        return result
    }

    fun getSystemPropertyInt(propertyName: String, defValue: Int): Int {
        var result = defValue
        var startTime: Long
        var endTime: Long
        try {
            startTime = System.currentTimeMillis()
            // The int variant follows the same pattern: the primitive int parameter type, defValue
            // forwarded and returned on failure, and the time logged.
            result = invokeStaticFun(CLASS_NAME_SYSTEM_PROPERTIES_EX, METHOD_NAME_GETINT,
                arrayOf(String::class.java, Int::class.java), arrayOf(propertyName, defValue)) as Int
            endTime = System.currentTimeMillis()
            Log.d(TAG, String.format("getSystemPropertyInt propertyName:%s , %s, time:%s", propertyName, result, endTime - startTime))
        } catch (t: Throwable) {
            Log.e(TAG, String.format("getSystemPropertyInt propertyName:%s", propertyName))
        }
        return result
    }

    fun getBitmap(manager: WallpaperManager): Bitmap? {
        var res: Any?
        var result: Bitmap? = null
        try {
            // Calls a static getBitmap(WallpaperManager) on the extension class. A null or
            // non-Bitmap return gives null, and so does a failure, which is logged.
            res = invokeStaticFun(CLASS_NAME_WALLPAPERMANAGEREX, METHOD_NAME_GETBITMAP,
                arrayOf(WallpaperManager::class.java),
                arrayOf(manager))
            result = res as? Bitmap
        } catch (t: Throwable) {
            Logger.e(TAG, t, "getBitmap error")
        }
        return result
    }

    fun setDisplaySideMode(params: WindowManager.LayoutParams?, mode: Int) {
        try {
            // invokeInnerFun is given the LayoutParamsEx class name, the method, the caller's
            // params (possibly null) and one int argument. Errors are logged and never rethrown.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETDISPLAYSIDEMODE,
                params,
                arrayOf(Int::class.java),
                arrayOf(mode))
        } catch (t: Throwable) {
            Logger.e(TAG, t, "setDisplaySideMode error")
        }
    }

    fun addHwFlags(params: WindowManager.LayoutParams?, hwFlags: Int) {
        try {
            // Same pattern as setDisplaySideMode, with hwFlags as the single int argument.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_ADDHWFLAGS,
                params,
                arrayOf(Int::class.java),
                arrayOf(hwFlags))
        } catch (t: Throwable) {
            Logger.e(TAG, t, "addHnFlags error")
        }
    }

    fun setIsMagicStyle(params: WindowManager.LayoutParams?, isMagicStyle: Int) {
        try {
            // Same pattern again. The int argument goes to setIsMagicStyle.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETISMAGICSTYLE,
                params,
                arrayOf(Int::class.java),
                arrayOf(isMagicStyle))
        } catch (t: Throwable) {
            Logger.e(TAG, t, "setIsMagicStyle error")
        }
    }

    fun addHnFlags(intent: Intent, hnFlags: Long) {
        try {
            // Long::class.java is the primitive long, so this matches a static addHnFlags(Intent,
            // long). Any return value is ignored.
            invokeStaticFun(
                CLASS_NAME_INTENTEXEX,
                METHOD_NAME_ADD_HN_FLAGS,
                arrayOf(Intent::class.java, Long::class.java),
                arrayOf(intent, hnFlags))
        } catch (t: Throwable) {
            Logger.e(TAG, t, "addHnFlags by IntentExEx error")
        }
    }

    /**
     * 通过getViewRootImpl获取android.view.View的ViewRootImpl
     */
    fun getViewRootImpl(obj: View): Any? {
        // Returns whatever invokeFun yields, possibly null. On failure it logs the view and
        // returns null.
        return try {
            val viewRootImpl =
                invokeFun(CLASS_NAME_ANDROID_VIEW, obj, GET_VIEWROOTIMPL, arrayOf(), arrayOf())
            viewRootImpl
        } catch (t: Throwable) {
            Logger.e(TAG, t, "getViewRootImpl object:%s", obj)
            null
        }
    }

    /**
     * 获取android.view.ViewRootImpl的mSurface成员变量
     */
    @SuppressLint("PrivateApi")
    fun getViewRootImplSurface(obj: Any): Surface? {
        return run {
            try {
                // The hidden class is loaded on every call. The lint suppression only silences the
                // private-API warning and has no runtime effect.
                val cls = Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL)
                // The safe cast gives null when the field holds no Surface, the same result as a
                // failed lookup.
                val surface = getObjectFiled(obj, cls, GET_FEILD_SURFACE) as? Surface
                surface
            } catch (t: Throwable) {
                Logger.e(TAG, t, "getViewRootImplSurface object:%s", obj)
                null
            }
        }
    }

    /**
     * 获取android.view.ViewRootImpl的mWaitForBlastSyncComplete成员变量
     */
    @SuppressLint("PrivateApi")
    fun isViewRootImplWaitForBlasSync(obj: Any): Boolean? {
        // Three results: the field's true or false, or null when the class or field lookup fails
        // or the field value is not a Boolean. The read time is logged at info level.
        return run {
            try {
                val startTime = System.currentTimeMillis()
                val cls = Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL)
                val complete =
                    getObjectFiled(obj, cls, GET_FEILD_WAIT_BLAS_SYNC) as? Boolean
                val endTime = System.currentTimeMillis()
                Logger.i(
                    TAG,
                    "isViewRootImplWaitForBlasSync:%s , time:%s",
                    complete,
                    endTime - startTime
                )
                complete
            } catch (t: Throwable) {
                Logger.e(TAG, t, "isViewRootImplWaitForBlasSync object:%s", obj)
                null
            }
        }
    }

    /**
     * 修改android.view.ViewRootImpl的mWaitForBlastSyncComplete成员变量
     */
    fun setViewRootImplWaitForBlasSync(obj: Any, flag: Boolean) {
        // Writes flag into the hidden field. Nothing is read back, so callers can check the new
        // value with isViewRootImplWaitForBlasSync. Failures are logged and swallowed.
        try {
            val startTime = System.currentTimeMillis()
            val cls = Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL)
            setObjectFiled(obj, cls, GET_FEILD_WAIT_BLAS_SYNC, flag)
            val endTime = System.currentTimeMillis()
            Logger.i(
                TAG,
                "setViewRootImplWaitForBlasSync flag:" + flag + " time:%s",
                endTime - startTime
            )
        } catch (t: Throwable) {
            Logger.e(TAG, t, "setViewRootImplWaitForBlasSync object:%s", obj)
        }
    }
}

/*
 * Wraps vendor framework extension classes and hidden Android internals behind plain Kotlin calls,
 * reaching all of them by reflection through class and member names built from
 * DeviceUtils.EM_VENDOR or fixed strings. Most public methods hand a class name, member name,
 * parameter types and arguments to a shared helper such as invokeStaticFun or invokeInnerFun. They
 * then cast the result and catch any Throwable, returning a fixed fallback such as null, false, 0
 * or the caller's default, so callers keep running on devices without these classes. The only
 * state is the object's name constants, and the system-properties class is probed once when the
 * object is initialised. initScreen is the one method that installs a listener and drives
 * callbacks over time.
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
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import unnamed.StringUtils

object HwFrameworkUtils {

    /**
     * Vendor class names are built from DeviceUtils.EM_VENDOR when the object is initialised, so
     * they are vals rather than consts. The LayoutParamsEx name appends a literal dollar sign,
     * giving the nested-class binary name WindowManagerEx$LayoutParamsEx that Class.forName
     * expects.
     */
    private val CLASS_NAME_WINDOW_MANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.view.WindowManagerEx"

    // WindowManagerEx 的内部类 LayoutParamsEx
    private val CLASS_NAME_LAYOUTPARAMSEX = "$CLASS_NAME_WINDOW_MANAGEREX$" + "LayoutParamsEx"

    // 判断屏幕类型以适配页面布局
    private val CLASS_NAME_DISPLAYSIDEREGION = "com.${DeviceUtils.EM_VENDOR}.android.view.DisplaySideRegionEx"
    private val CLASS_NAME_WALLPAPERMANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.app.WallpaperManagerEx"
    private val CLASS_NAME_INTENTEXEX = "com.${DeviceUtils.EM_VENDOR}.android.content.IntentExEx"
    private val CLASS_NAME_MULTIWINDOWEX = "com.${DeviceUtils.EM_VENDOR}.android.app.HwMultiWindowEx"
    private val CLASS_NAME_FOLDSCREEN = "com.${DeviceUtils.EM_VENDOR}.android.fsm.HwFoldScreenManagerEx"
    private val CLASS_NAME_PACKAGE_MANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.app.PackageManagerEx"
    private val CLASS_NAME_APPWIDGET_MANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.appwidget.AppWidgetManagerEx"
    private val CLASS_NAME_APPWIDGET_HOSTEX = "com.${DeviceUtils.EM_VENDOR}.android.appwidget.AppWidgetHostEx"

    /**
     * These are hidden Android framework members read by reflection: View.getViewRootImpl and the
     * ViewRootImpl fields mSurface and mWaitForBlastSyncComplete.
     */
    private const val CLASS_NAME_ANDROID_VIEW = "android.view.View"
    private const val CLASS_NAME_ANDROID_VIEWROOTIMPL = "android.view.ViewRootImpl"
    private const val GET_FEILD_SURFACE = "mSurface"
    private const val GET_FEILD_WAIT_BLAS_SYNC = "mWaitForBlastSyncComplete"
    private const val GET_VIEWROOTIMPL = "getViewRootImpl"

    private const val METHOD_NAME_ADDHWFLAGS = "addHwFlags"

    private const val METHOD_NAME_SETDISPLAYSIDEMODE = "setDisplaySideMode"

    const val LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS = 1

    /**
     * Emui风格
     */
    private const val METHOD_NAME_SETISMAGICSTYLE = "setIsEmuiStyle"

    /**
     * 判断是否支持折叠屏
     */
    private const val METHOD_NAME_GET_ISFOLDABLE = "isFoldable"
    private const val METHOD_NAME_FLIP_FOLD = "isVerticalInwardFoldDevice"
    /**
     * 获取当前的折叠屏模式
     */
    private const val METHOD_NAME_GET_DISPLAYMODE = "getDisplayMode"
    /**
     * This names a value that getDisplayModeFull reads through getIntFiled, not a method that is
     * invoked.
     */
    private const val METHOD_NAME_DISPLAY_MODE_FULL = "DISPLAY_MODE_FULL"

    /**
     * 添加HnFlags扩展
     */
    private const val METHOD_NAME_ADD_HN_FLAGS = "addHnFlags"

    private const val METHOD_NAME_IS_IN_MULTIWINDOWMODE = "isInMultiWindowMode"
    private const val METHOD_NAME_ISSUPPORTFEATURE = "isSupportFeature"
    private const val METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST = "sendUpdateBroadcastWithInfo"

    /**
     * 主题相关
     */
    const val NO_ACTIONBAR = "Theme.Emui.NoActionBar"
    const val TRANSLUCENT_NO_ACTIONBAR = "Theme.Emui.Translucent.NoActionBar"
    const val STYLE = "style"
    const val PACKAGE = "androidhwext"

    /**
     * These are the screen type codes that initScreen hands to ScreenInitCallback.onScreenInit.
     */
    private const val SCREEN_TYPE_NORMAL = 1
    private const val SCREEN_TYPE_PUNCH = 2 // 挖孔屏、刘海屏幕
    private const val SCREEN_TYPE_RING = 3 // 圆环屏幕
    private const val TAG = "HwFrameworkUtils"

    // 扩展类不存在时退回系统的 SystemProperties
    private val CLASS_NAME_SYSTEM_PROPERTIES_EX = "com.${DeviceUtils.EM_VENDOR}.android.os.SystemPropertiesEx".let {
        // The vendor class is probed once, at object initialisation. If SystemPropertiesEx loads,
        // its name is kept; otherwise the ClassNotFoundException is logged and the hidden
        // android.os.SystemProperties name is used, so the get, getBoolean and getInt calls below
        // target whichever class exists.
        try {
            Class.forName(it)
            it
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e)
            "android.os.SystemProperties"
        }
    }
    private const val METHOD_NAME_GET = "get"
    private const val METHOD_NAME_GETBOOLEAN = "getBoolean"
    private const val METHOD_NAME_GETINT = "getInt"

    private const val METHOD_NAME_GETBITMAP = "getBitmap"

    /**
     * 添加HnFlags
     */
    fun addHnFlags(intent: Intent, hnflags: Long) {
        // java.lang.Long.TYPE is the primitive long class, so the lookup matches a long parameter
        // rather than a boxed Long. Failures are only logged, and the caller gets no result to
        // check.
        try {
            val start: Long = System.currentTimeMillis()
            invokeStaticFun(
                CLASS_NAME_INTENTEXEX,
                METHOD_NAME_ADD_HN_FLAGS,
                arrayOf(Intent::class.java, java.lang.Long.TYPE),
                arrayOf(intent, hnflags))
            val end: Long = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e, "addHnFlags by IntentExEx error")
        }
    }

    /**
     * Invokes the LayoutParamsEx method addHwFlags through invokeInnerFun with lp as the target.
     * Int::class.java is the primitive int class. Any failure is logged and otherwise ignored.
     */
    fun addHwFlags(lp: WindowManager.LayoutParams?, flags: Int) {
        try {
            val start: Long = System.currentTimeMillis()
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_ADDHWFLAGS,
                lp,
                arrayOf(Int::class.java),
                arrayOf(flags)
            )
            val end: Long = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e, "addHnFlags error")
        }
    }

    /**
     * Returns the vendor wallpaper bitmap. It returns null when the call throws, or when the call
     * yields something other than a Bitmap, since as? maps a wrong type to null.
     */
    fun getBitmap(mgr: WallpaperManager): Bitmap? {
        try {
            val start: Long = System.currentTimeMillis()
            return (invokeStaticFun(
                CLASS_NAME_WALLPAPERMANAGEREX,
                METHOD_NAME_GETBITMAP,
                arrayOf(WallpaperManager::class.java),
                arrayOf(mgr)) as? Bitmap).also {
                val end: Long = System.currentTimeMillis()
            }
        } catch (e: Throwable) {
            Logger.e(TAG, e,"getBitmap error")
        }
        return null
    }

    /**
     * Returns the fold display mode as an Int; a non-Int result or any exception yields 0.
     */
    fun getDisplayMode(): Int {
        return try {
            (invokeStaticFun(
                CLASS_NAME_FOLDSCREEN,
                METHOD_NAME_GET_DISPLAYMODE,
                arrayOf(),
                arrayOf()) as? Int)
                ?: 0
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Reads the DISPLAY_MODE_FULL value of the fold-screen class. 0 is passed as the default and
     * is also returned if an exception escapes.
     */
    fun getDisplayModeFull(): Int {
        return try {
            getIntFiled(CLASS_NAME_FOLDSCREEN, METHOD_NAME_DISPLAY_MODE_FULL, 0)
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * 获取应用预装接口,获取预装列表
     */
    fun getScanInstallList(): List<String>? {
        // The method is looked up with no parameters and invoked with the Class object as
        // receiver, which is ignored for a static method. The cast to List<String> is unchecked,
        // so element types are not verified here. Any failure is logged with its message, and null
        // is returned.
        try {
            val clazz = Class.forName(
                CLASS_NAME_PACKAGE_MANAGEREX
            )
            val method = clazz.getMethod("getScanInstallList")
            return method.invoke(clazz)
                as List<String>
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "getScanInstallList," + (e.message ?: ""))
        }catch (e: Throwable) {
            Logger.e(TAG, "getScanInstallList," + (e.message ?: ""))
        }
        return null
    }
    /**
     * 获取预装列表中包名匹配的apk文件全路径
     */
    fun getRecallAppPath(context: Context?, packageName: String?): String? {
        // Walks the preinstall list in order and returns the first path whose archive parses to
        // the requested package name. It returns null when packageName or the context is null,
        // when the list is null or empty, or when no entry matches.
        if (packageName == null) {
            return null
        }
        val installAppPathList = getScanInstallList()
        if (installAppPathList.isNullOrEmpty()) {
            return null
        }
        val packageManager = context?.packageManager ?: return null
        // Every entry is parsed with getPackageArchiveInfo, so the cost grows with the list
        // length. Archives that do not parse give null and are skipped. Because forEach is inline,
        // the return inside it leaves the whole function. Inside the let, it still refers to the
        // path, because the PackageInfo parameter is named _.
        installAppPathList.forEach {
            val apkInfo = packageManager.getPackageArchiveInfo(it, 0)
            apkInfo?.let { _ ->
                if (packageName == apkInfo.packageName) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * 增加单个应用预装接口
     */
    fun scanInstallApk(path: String): Boolean {
        // Returns the Boolean from the vendor scanInstallApk(String) call. A failure to find the
        // class or method, a failed invocation, or a null result that fails the cast is logged and
        // reported as false.
        try {
            val clazz = Class.forName(
                CLASS_NAME_PACKAGE_MANAGEREX
            )
            val method = clazz.getMethod("scanInstallApk", String::class.java)
            return method.invoke(clazz, path)
                as Boolean
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "scanInstallApk," + (e.message ?: ""))
        }catch (e: Throwable) {
            Logger.e(TAG, "scanInstallApk," + (e.message ?: ""))
        }
        return false
    }

    fun getSystemProperty(propertyName: String?, defValue: String? = null): String? {
        // Calls get(String, String) on the class chosen at initialisation. On any exception the
        // given defValue is returned, which is null when omitted.
        return try {
            val start: Long = System.currentTimeMillis()
            (invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX,
                METHOD_NAME_GET,
                arrayOf(String::class.java, String::class.java),
                arrayOf(propertyName, defValue)) as String?)
                .also {
                    val end: Long = System.currentTimeMillis()
                }
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getSystemProperty propertyName:%s", propertyName)
            defValue
        }
    }

    fun getSystemPropertyBoolean(propertyName: String?, defValue: Boolean): Boolean {
        // Boolean::class.java is the primitive boolean class, matching a getBoolean(String,
        // boolean) signature. The non-null cast means a null or non-Boolean result throws and
        // falls back to defValue.
        return try {
            val start: Long = System.currentTimeMillis()
            val result = invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX,
                METHOD_NAME_GETBOOLEAN,
                arrayOf(String::class.java, Boolean::class.java),
                arrayOf(propertyName, defValue)) as Boolean
            val end: Long = System.currentTimeMillis()
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getSystemPropertyBoolean propertyName:%s", propertyName)
            defValue
        }
    }

    fun getSystemPropertyInt(propertyName: String?, defValue: Int): Int {
        // Follows the same pattern as getSystemPropertyBoolean, using the primitive int class. For
        // example, getSystemPropertyInt(name, 3) returns 3 whenever the lookup, call or cast
        // fails.
        return try {
            val start: Long = System.currentTimeMillis()
            val result = invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX,
                METHOD_NAME_GETINT,
                arrayOf(String::class.java, Int::class.java),
                arrayOf(propertyName, defValue)) as Int
            val end: Long = System.currentTimeMillis()
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getSystemPropertyInt propertyName:%s", propertyName)
            defValue
        }
    }

    fun getViewRootImpl(view: View): Any? {
        // Calls View.getViewRootImpl on the given view through invokeFun. The result is typed Any?
        // because ViewRootImpl is not public API. On failure it logs the view without the
        // exception and returns null.
        return try {
            val start: Long = System.currentTimeMillis()
            val result = invokeFun(CLASS_NAME_ANDROID_VIEW, view, GET_VIEWROOTIMPL,arrayOf(),arrayOf())
            val end: Long = System.currentTimeMillis()
            result
        } catch (e: Throwable) {
            Logger.e(TAG, "getViewRootImpl object:%s", view)
            null
        }
    }

    @SuppressLint("PrivateApi")
    fun getViewRootImplSurface(viewRootImpl: Any): Surface? {
        // Reads the mSurface field declared on ViewRootImpl from the given object. It returns null
        // if the value is not a Surface or the access fails.
        return try {
            val start: Long = System.currentTimeMillis()
            val clazz = Class.forName(
                CLASS_NAME_ANDROID_VIEWROOTIMPL
            )
            (getObjectFiled(viewRootImpl, clazz, GET_FEILD_SURFACE) as? Surface)
                .also {
                    val end: Long = System.currentTimeMillis()
                }
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getViewRootImplSurface object:%s", viewRootImpl)
            null
        }
    }

    /**
     * 初始化屏幕监听，回调屏幕旋转方向与屏幕类型
     */
    fun initScreen(
        activity: Activity,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        screenWindowInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback? = null
    ) {
        // Installs the decor view's insets listener, which replaces any listener set there before,
        // so the callbacks run on every insets dispatch rather than once. The rotation callback
        // fires first, outside the try, so the rotation is reported even when the reflection
        // fails.
        activity.window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            val rotation = activity.windowManager.defaultDisplay.rotation
            screenRotationCallback.onScreenRotationInit(rotation)
            try {
                // This call runs inside the try, so an exception from the caller's insets callback
                // is caught like a reflection failure and reported as SCREEN_TYPE_NORMAL.
                screenWindowInsetsCallback?.onScreenWindowInsetsCallback(insets)
                val layoutParamsExClass = Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
                val displaySideRegionExClass = Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
                // 由当前窗口属性构造LayoutParamsEx
                val layoutParamsEx =
                    getReflectConstructor(layoutParamsExClass, activity.window.attributes)
                // If no LayoutParamsEx could be built, no screen type is reported for this
                // dispatch.
                if (layoutParamsEx != null) {
                    val side =
                        layoutParamsExClass.getMethod("getDisplaySideRegion", WindowInsets::class.java)
                            .invoke(layoutParamsEx, insets)
                    // No side region gives NORMAL, and landscape (ROTATION_90 or ROTATION_270)
                    // gives NORMAL. Portrait gives RING only when both the left and right safe
                    // insets are positive. For example, safe insets of left 40 and right 40 in
                    // ROTATION_0 report RING, while left 0 and right 0 in portrait report nothing
                    // at all.
                    if (side == null) {
                        screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                    } else {
                        val safeInsets: Rect = displaySideRegionExClass.getMethod("getSafeInsets").invoke(side) as Rect
                        when (rotation) {
                            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                                // 横屏情况
                                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                            }
                            else -> {
                                // 默认竖屏下
                                if (safeInsets.left > 0 && safeInsets.right > 0) {
                                    screenInitCallback.onScreenInit(SCREEN_TYPE_RING, rotation)
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // A missing class or method, a failed invocation or a cast error falls back to
                // reporting NORMAL with the same rotation.
                screenInitCallback.onScreenInit(
                    SCREEN_TYPE_NORMAL,
                    rotation
                )
                Logger.e(TAG, throwable)
            }
            // Delegates to the view's default inset handling and returns its result, so setting
            // this listener does not drop the normal handling of insets.
            v.onApplyWindowInsets(insets)
        }
    }

    /**
     * Returns the vendor fold-screen isFoldable result, treating a non-Boolean result or any
     * exception as false.
     */
    fun isFoldable(): Boolean {
        return try {
            (invokeStaticFun(
                CLASS_NAME_FOLDSCREEN,
                METHOD_NAME_GET_ISFOLDABLE,
                arrayOf(),
                arrayOf()) as? Boolean)
                ?: false
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 是否处于分屏模式
     */
    fun isInMultiWindowMode():Boolean{
        // Asks the vendor multi-window class whether multi-window mode is active. A non-Boolean
        // result, or a failure (which is logged), reads as not in multi-window mode.
        return try {
            ((invokeStaticFun(
                CLASS_NAME_MULTIWINDOWEX,
                "isInMultiWindowMode",
                arrayOf(),
                arrayOf()) as? Boolean)
                ?: false)
        } catch (e: Throwable) {
            Logger.e(TAG, "isInMultiWindowMode $e" )
            false
        }
    }
    /**
     * 判断应用是否在预装列表中
     */
    fun isRecallApp(context: Context?, packageName: String?): Boolean{
        // Unlike getRecallAppPath, this does not reject a null packageName up front; it is
        // compared directly with each parsed package name. It returns false when the list is null
        // or empty or the context is null.
        val installAppPathList = getScanInstallList()
        if (installAppPathList.isNullOrEmpty()) {
            return false
        }
        val packageManager = context?.packageManager ?: return false
        installAppPathList.forEach {
            // As soon as StringUtils.isNull reports an entry, the whole check answers false, even
            // if a later entry would match.
            if(StringUtils.isNull(it)){
                return false
            }
            val apkInfo = packageManager.getPackageArchiveInfo(it, 0)
            apkInfo?.let {
                if (packageName == apkInfo.packageName) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * 判断是否支持周期性更新
     */
    fun isSupportPeriodUpdateFeature(featureString: String):Boolean{
        return try {
            // Passes featureString to isSupportFeature on the widget manager extension. A
            // non-Boolean result, or a failure (which is logged), gives false.
            val result =((invokeStaticFun(
                CLASS_NAME_APPWIDGET_MANAGEREX,
                METHOD_NAME_ISSUPPORTFEATURE,
                arrayOf(String::class.java),
                arrayOf(featureString)) as? Boolean)
                ?: false)
            result
        } catch (e: Throwable) {
            Logger.e(TAG, "isSupportPeriodUpdateFeature $e" )
            false
        }
    }
    fun isVerticalInwardFoldDevice(): Boolean {
        // Queries isVerticalInwardFoldDevice on the fold-screen class, returning false for a
        // non-Boolean result or any exception.
        return try {
            (invokeStaticFun(
                CLASS_NAME_FOLDSCREEN,
                METHOD_NAME_FLIP_FOLD,
                arrayOf(),
                arrayOf()) as? Boolean)
                ?: false
        } catch (e: Throwable) {
            false
        }
    }

    @SuppressLint("PrivateApi")
    fun isViewRootImplWaitForBlasSync(viewRootImpl: Any): Boolean? {
        // Reads the mWaitForBlastSyncComplete field of ViewRootImpl and logs the value with the
        // elapsed milliseconds. It returns null, not false, when the value is not a Boolean or the
        // read fails, so callers can tell a failure from a false flag.
        return try {
            val start: Long = System.currentTimeMillis()
            val clazz = Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL)
            val result = getObjectFiled(viewRootImpl, clazz, GET_FEILD_WAIT_BLAS_SYNC) as? Boolean
            val end: Long = System.currentTimeMillis()
            Logger.i(TAG, "isViewRootImplWaitForBlasSync:%s , time:%s", result, (end - start) )
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "isViewRootImplWaitForBlasSync object:%s", viewRootImpl)
            null
        }
    }

    /**
     * 设置窗口的屏幕侧边显示模式
     */
    fun setDisplaySideMode(lp: WindowManager.LayoutParams?, mode: Int) {
        // Calls setDisplaySideMode(int) on lp through LayoutParamsEx, passing mode unchanged.
        // Failures are only logged.
        try {
            val start: Long = System.currentTimeMillis()
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETDISPLAYSIDEMODE,
                lp,
                arrayOf(Int::class.java),
                arrayOf(mode)
            )
            val end: Long = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setDisplaySideMode error")
        }
    }

    /**
     * 设置窗口是否使用Emui风格
     */
    fun setIsMagicStyle(lp: WindowManager.LayoutParams?, style: Int) {
        // Invokes setIsEmuiStyle(int) on lp through LayoutParamsEx, passing the style value
        // unchanged. Failures are only logged.
        try {
            val start: Long = System.currentTimeMillis()
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETISMAGICSTYLE,
                lp,
                arrayOf(Int::class.java),
                arrayOf(style)
            )
            val end: Long = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setIsMagicStyle error")
        }
    }
    /**
     * 发送桌面小部件更新广播
     */
    fun sendAppWidgetUpdateBroadcast(
        appWidgetId: Int,
        context: Context,
        appWidgetProvider: ComponentName,
        options: Bundle? = null
    ) {
        // Arguments go in the target's order (context, id, provider, options), not in this
        // function's order. Parameter types are given explicitly, so a null options Bundle still
        // matches. The returned value is not used.
        try {
            val result = invokeStaticFun(
                CLASS_NAME_APPWIDGET_HOSTEX,
                METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST,
                arrayOf(Context::class.java, Int::class.java, ComponentName::class.java,Bundle::class.java),
                arrayOf(context, appWidgetId, appWidgetProvider, options))
        } catch (throwable: Throwable) {
            // 兼容挂了的情况
            Logger.e(TAG, "sendAppWidgetUpdateBroadcast $throwable")
        }
    }

    fun setViewRootImplWaitForBlasSync(viewRootImpl: Any, flag: Boolean) {
        // Writes flag into the mWaitForBlastSyncComplete field of the given ViewRootImpl and logs
        // the elapsed milliseconds. A failure is logged with the object and otherwise ignored.
        try {
            val start: Long = System.currentTimeMillis()
            val clazz = Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL)
            setObjectFiled(viewRootImpl, clazz, GET_FEILD_WAIT_BLAS_SYNC, flag)
            val end: Long = System.currentTimeMillis()
            Logger.i(TAG, "setViewRootImplWaitForBlasSync flag:$flag time:%s", (end - start))
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setViewRootImplWaitForBlasSync object:%s", viewRootImpl)
        }
    }
}

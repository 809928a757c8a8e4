package com.hihonor.servicecore.utils

import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager

/**
 * BarUtils is an UI related method class
 */
@Suppress("SpreadOperator")
object BarUtils {
    private const val TAG = "BarUtils"
    private const val DIMEN = "dimen"
    private const val ANDROID = "android"
    private const val GESTURE_NAV = "secure_gesture_navigation"
    private const val GESTURE_NAV_MIN = "navigationbar_is_min"
    /**
     * Frame heights under 5 px are treated as unset and trigger the fallback resource.
     */
    private const val NAV_BAR_MIN_HEIGHT = 0x5
    private const val NAVIGATION_BAR_HEIGHT = "navigation_bar_height"
    private const val NAVIGATION_BAR_FRAME_HEIGHT = "navigation_bar_frame_height"

    /**
     * Vendor framework extension classes, invoked by reflection.
     */
    private var CLASS_NAME_ACTIONBAR_EX = "com.${DeviceUtils.EM_VENDOR}.android.widget.ActionBarEx"

    /**
     * Both class names depend on DeviceUtils.EM_VENDOR; if the class is absent on a device,
     * reflection throws and the setters only log.
     */
    private var CLASS_NAME_WINDOWMANAGER_EX = "com.${DeviceUtils.EM_VENDOR}.android.app.WindowManagerEx"

    /**
     * Gesture navigation mode: default.
     */
    const val GESTURE_NAV_MODE_DEFAULT = 0

    /**
     * Gesture navigation mode: force disabled.
     */
    const val GESTURE_NAV_MODE_FORCE_DISABLE = 2

    /**
     * Gesture navigation mode: force enabled.
     */
    const val GESTURE_NAV_MODE_FORCE_ENABLE = 1

    // Gesture navigation setting value for three-button navigation
    private const val GESTURE_NAV_THREE_BUTTON = 0

    private const val METHOD_NAME_SET_ENDICON = "setEndIcon"
    private const val METHOD_NAME_SET_STARTICON = "setStartIcon"
    private const val METHOD_NAME_SET_CUSTOMTITLE = "setCustomTitle"

    /**
     * The status bar of this device is supported and fullscreen.
     */
    val isSupportFullScreen: Boolean by lazy {
        // The property defaults to false when unset, leaving the API level as the deciding factor.
        var enableFullScreen = FrameworkUtils.getSystemPropertyBoolean(
            "ro.config.hw_tint",
            false,
        )
        // Devices above Android P (API level 28) support full-screen status bars.
        enableFullScreen = enableFullScreen || Build.VERSION.SDK_INT > Build.VERSION_CODES.P
        enableFullScreen
    }

    /**
     * Obtains the status bar height.
     *
     */
    fun getStatusBarHeight(context: Context): Int =
        context.resources?.let { resources ->
            resources.getDimensionPixelSize(
                resources.getIdentifier("status_bar_height", DIMEN, ANDROID),
            )
        } ?: 0

    /**
     * Obtains the navigation bar height.
     *
     */
    fun getNavigationBarHeight(context: Context): Int {
        // getIdentifier returns 0 for an unknown name and getDimensionPixelSize(0) throws, hence
        // the catch around the first lookup.
        var resultHeight = try {
            context.resources?.let { resources ->
                resources.getDimensionPixelSize(
                    resources.getIdentifier(
                        NAVIGATION_BAR_FRAME_HEIGHT,
                        DIMEN,
                        ANDROID,
                    ),
                )
            } ?: 0
        } catch (exception: Exception) {
            Logger.e(TAG, exception, "$NAVIGATION_BAR_FRAME_HEIGHT error")
            0
        }
        // Fall back to navigation_bar_height when the frame height is too small.
        if (resultHeight < NAV_BAR_MIN_HEIGHT) {
            // This fallback lookup is not wrapped in try, so a missing navigation_bar_height
            // resource propagates to the caller.
            resultHeight =
                context.resources?.let { resources ->
                    resources.getDimensionPixelSize(
                        resources.getIdentifier(NAVIGATION_BAR_HEIGHT, DIMEN, ANDROID),
                    )
                } ?: 0
        }

        Logger.i(TAG, "getNavigationBarHeight: $resultHeight")
        return resultHeight
    }

    /**
     * Returns true if the device shows the three-button navigation bar.
     *
     */
    fun hasNavigationBar(context: Context): Boolean {
        // A minimized navigation bar counts as no navigation bar.
        val hasNavigationBar =
            Settings.Global.getInt(context.contentResolver, GESTURE_NAV_MIN, 0) == 0
        // Any nonzero value of the minimized flag means the bar is hidden, and the gesture mode is
        // not read.
        if (!hasNavigationBar) {
            Logger.i(TAG, "has_NAVIGATIONBAR(min check)? :False")
            return false
        }
        val mode =
            Settings.Secure.getInt(
                context.contentResolver,
                GESTURE_NAV,
                GESTURE_NAV_MODE_DEFAULT,
            )
        // An unset gesture setting falls back to mode 0, which equals the three-button value, so
        // devices without the key report a navigation bar.
        val hasGesturesThreeBtn = mode == GESTURE_NAV_THREE_BUTTON
        Logger.i(
            TAG,
            "hasNavigationBar? check hasGesturesThreeBtn :$hasGesturesThreeBtn",
        )
        return hasGesturesThreeBtn
    }

    /**
     * Sets the TITLE of the application bar to display any custom contents.
     *
     * @param   bar
     * @param   view Applies the title view of the bar setting.
     */
    fun setCustomTitle(
        bar: ActionBar?,
        view: View?,
    ) {
        try {
            val className = CLASS_NAME_ACTIONBAR_EX
            val methodName = METHOD_NAME_SET_CUSTOMTITLE
            // The start time is taken but never read.
            val start = System.currentTimeMillis()
            val paramTypes = arrayOf<Class<*>>(ActionBar::class.java, View::class.java)
            val params = arrayOf<Any?>(bar, view)
            // Parameter types must match the reflected signature exactly; a mismatch throws and is
            // only logged.
            invokeStaticFun(className, methodName, paramTypes, params)
        } catch (thr: Throwable) {
            Logger.e(TAG, thr, "$METHOD_NAME_SET_CUSTOMTITLE error")
        }
    }

    /**
     * Sets the end icon of the action bar.
     *
     * @param bar
     * @param isLite
     * @param drawable
     * @param listener
     */
    @Suppress("TooGenericExceptionCaught")
    fun setEndIcon(
        bar: ActionBar?,
        isLite: Boolean,
        drawable: Drawable?,
        listener: View.OnClickListener?,
    ) {
        try {
            val className = CLASS_NAME_ACTIONBAR_EX
            val methodName = METHOD_NAME_SET_ENDICON
            val start = System.currentTimeMillis()
            val paramTypes = arrayOf<Class<*>>(
                ActionBar::class.java,
                Boolean::class.javaPrimitiveType!!,
                Drawable::class.java,
                View.OnClickListener::class.java,
            )
            val params = arrayOf<Any?>(bar, isLite, drawable, listener)
            invokeStaticFun(className, methodName, paramTypes, params)
        } catch (thr: Throwable) {
            Logger.e(TAG, thr, "$METHOD_NAME_SET_ENDICON error")
        }
    }

    /**
     * Sets the gesture navigation mode through the vendor window manager.
     *
     * @param context
     * @param navType
     * @param titleBarColor
     * @param color
     */
    @Suppress("TooGenericExceptionCaught")
    fun setGestureNavMode(
        context: Context,
        navType: Int,
        titleBarColor: Int,
        color: Int,
    ) {
        try {
            val className = CLASS_NAME_WINDOWMANAGER_EX
            val methodName = "setGestureNavMode"
            val start = System.currentTimeMillis()
            val paramTypes = arrayOf<Class<*>>(
                Context::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
            )
            val params = arrayOf<Any?>(context, navType, titleBarColor, color)
            invokeStaticFun(className, methodName, paramTypes, params)
        } catch (thr: Throwable) {
            Logger.e(TAG, thr, "setGestureNavMode error")
        }
    }

    /**
     * Sets the start icon of the action bar.
     *
     * @param bar
     * @param isLite
     * @param drawable
     * @param listener
     */
    @Suppress("TooGenericExceptionCaught")
    fun setStartIcon(
        bar: ActionBar?,
        isLite: Boolean,
        drawable: Drawable?,
        listener: View.OnClickListener?,
    ) {
        try {
            val className = CLASS_NAME_ACTIONBAR_EX
            val methodName = METHOD_NAME_SET_STARTICON
            val start = System.currentTimeMillis()
            val paramTypes = arrayOf<Class<*>>(
                ActionBar::class.java,
                Boolean::class.javaPrimitiveType!!,
                Drawable::class.java,
                View.OnClickListener::class.java,
            )
            val params = arrayOf<Any?>(bar, isLite, drawable, listener)
            invokeStaticFun(className, methodName, paramTypes, params)
        } catch (thr: Throwable) {
            Logger.e(TAG, thr, "$METHOD_NAME_SET_STARTICON error")
        }
    }

    /**
     * Makes the system bars transparent and uses light bar icons.
     *
     * @param activity
     */
    fun setStatusBarToDarkMode(activity: Activity) {
        val window = activity.window
        // Make the status bar transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Almost fully transparent black
        window.navigationBarColor = 0x01000000
        // Fullscreen is cleared so the status bar stays visible while content is laid out behind
        // both bars.
        val uiVisibility: Int = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()) or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        // Clear the light bar flags so the bar icons are drawn light.
        val toShow: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // Removing both light flags gives light icons on status and navigation bars regardless of
        // prior state.
        window.decorView.systemUiVisibility = uiVisibility and toShow.inv()
    }

    /**
     * Updates the status bar style according to the dark mode.
     *
     * @param activity
     * @param isCustomization Whether to follow the activity's dark mode instead of the system's.
     */
    fun updateStatusBar(
        activity: Activity,
        isCustomization: Boolean = false,
    ) {
        val window = activity.window
        // Make the status bar transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Almost fully transparent black
        window.navigationBarColor = 0x01000000
        // Overwriting with IMMERSIVE first discards every earlier flag, so the read below starts
        // from that single flag rather than the activity's state.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
        val uiVisibility: Int = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()) or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // isCustomization picks the activity's own night mode; otherwise the system-wide setting
        // decides.
        val isDarkMode = if (isCustomization) {
            UiModeUtils.isDarkMode(activity)
        } else {
            UiModeUtils.isDarkModeFromSystem()
        }
        // Dark mode uses light bar icons, light mode uses dark status bar icons.
        val toShow: Int =
            if (isDarkMode) {
                uiVisibility and
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
            } else {
                // Light mode only sets the light status bar flag; the light navigation bar flag
                // stays clear.
                uiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        window.decorView.systemUiVisibility = toShow
    }
}

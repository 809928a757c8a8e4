/*
 * Routes each system-property, display, window, wallpaper and package-scan request to either
 * HonorFrameworkUtils or HwFrameworkUtils. Each method wraps both calls in an anonymous
 * IGetFAction and lets SafelyUtil decide whether onGetHonorF or onGetHwF runs. Value queries go
 * through getFActionSafely with a string key and a default, or through getFBitmapSafely with no
 * default, and most of them then replace a null result with that default. Setters go through
 * setFActionSafely and return nothing. The object holds no state of its own.
 */
package com.hihonor.servicecore.utils

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.view.WindowInsets
import android.view.WindowManager
import com.hihonor.servicecore.utils.safely.IGetFAction
import com.hihonor.servicecore.utils.safely.SafelyUtil
import com.hihonor.servicecore.utils.safely.getSystemPropertyEx

object FrameworkUtils {
    /**
     * A null propertyName skips SafelyUtil entirely and yields defValue. Otherwise the name
     * doubles as SafelyUtil's key, defValue is handed to both delegates and to SafelyUtil, and a
     * null from SafelyUtil also falls back to defValue, so getSystemProperty(null, "x") returns
     * "x".
     */
    fun getSystemProperty(propertyName: String?, defValue: String? = null): String? {
        return propertyName?.let {
            SafelyUtil.getFActionSafely(
                it,
                object : IGetFAction<String?> {
                    override fun onGetHonorF(): String? {
                        return HonorFrameworkUtils.getSystemProperty(
                            it,
                            defValue
                        )
                    }

                    override fun onGetHwF(): String? {
                        return HwFrameworkUtils.getSystemProperty(it, defValue)
                    }
                },
                defValue
            )
        } ?: defValue
    }

    /**
     * 获取系统属性
     *
     * @param propertyName  属性名称
     * @param defValue      默认值
     */
    fun getSystemPropertyEx(propertyName: String?, defValue: String? = null): String? {
        // Same flow as getSystemProperty, but it calls the delegates' getSystemPropertyEx; with
        // defValue left at null the result can still be null.
        return propertyName?.let {
            SafelyUtil.getFActionSafely(
                it,
                object : IGetFAction<String?> {
                    override fun onGetHonorF(): String? {
                        return HonorFrameworkUtils.getSystemPropertyEx(
                            it,
                            defValue
                        )
                    }

                    override fun onGetHwF(): String? {
                        return HwFrameworkUtils.getSystemPropertyEx(it, defValue)
                    }
                },
                defValue
            )
        } ?: defValue
    }

    /**
     * Because the return type is non-null Int, the trailing ?: defValue turns a null from
     * SafelyUtil or a null propertyName into defValue; for example getSystemPropertyInt(null, 5)
     * returns 5 without calling either delegate.
     */
    fun getSystemPropertyInt(propertyName: String?, defValue: Int): Int {
        return propertyName?.let {
            SafelyUtil.getFActionSafely(
                it,
                object : IGetFAction<Int> {
                    override fun onGetHonorF(): Int {
                        return HonorFrameworkUtils.getSystemPropertyInt(it, defValue)
                    }

                    override fun onGetHwF(): Int {
                        return HwFrameworkUtils.getSystemPropertyInt(it, defValue)
                    }
                },
                defValue
            )
        } ?: defValue
    }

    /**
     * Boolean counterpart of getSystemPropertyInt with the same null handling: defValue is the
     * result whenever the name is null or SafelyUtil yields null.
     */
    fun getSystemPropertyBoolean(propertyName: String?, defValue: Boolean): Boolean {
        return propertyName?.let {
            SafelyUtil.getFActionSafely(
                it,
                object : IGetFAction<Boolean> {
                    override fun onGetHonorF(): Boolean {
                        return HonorFrameworkUtils.getSystemPropertyBoolean(
                            it,
                            defValue
                        )
                    }

                    override fun onGetHwF(): Boolean {
                        return HwFrameworkUtils.getSystemPropertyBoolean(it, defValue)
                    }
                },
                defValue
            )
        } ?: defValue
    }

    /**
     * A getter with no backing field, so every read asks SafelyUtil again rather than caching; 0
     * is both SafelyUtil's default and the fallback for null.
     */
    val displayModeFull: Int
        get() = SafelyUtil.getFActionSafely(
            "getDisplayModeFull",
            object : IGetFAction<Int> {
                override fun onGetHonorF(): Int {
                    return HonorFrameworkUtils.getDisplayModeFull()
                }

                override fun onGetHwF(): Int {
                    return HwFrameworkUtils.getDisplayModeFull()
                }
            },
            0
        )
            ?: 0
    /**
     * Same as displayModeFull, but it reads the delegates' getDisplayMode under the key
     * getDisplayMode and also falls back to 0.
     */
    val displayMode: Int
        get() = SafelyUtil.getFActionSafely(
            "getDisplayMode",
            object : IGetFAction<Int> {
                override fun onGetHonorF(): Int {
                    return HonorFrameworkUtils.getDisplayMode()
                }

                override fun onGetHwF(): Int {
                    return HwFrameworkUtils.getDisplayMode()
                }
            },
            0
        )
            ?: 0

    /**
     * Passes lp, which may be null, and model unchanged to the chosen delegate; setFActionSafely
     * takes no key or default, and nothing is returned to the caller.
     */
    fun setDisplaySideMode(lp: WindowManager.LayoutParams?, model: Int) {
        SafelyUtil.setFActionSafely(
            object : IGetFAction<Unit> {
                override fun onGetHonorF() {
                    HonorFrameworkUtils.setDisplaySideMode(lp, model)
                }

                override fun onGetHwF() {
                    HwFrameworkUtils.setDisplaySideMode(lp, model)
                }
            }
        )
    }

    /**
     * Same pattern as setDisplaySideMode, forwarding lp and model to the delegates'
     * setIsMagicStyle.
     */
    fun setIsMagicStyle(lp: WindowManager.LayoutParams?, model: Int) {
        SafelyUtil.setFActionSafely(
            object : IGetFAction<Unit> {
                override fun onGetHonorF() {
                    HonorFrameworkUtils.setIsMagicStyle(lp, model)
                }

                override fun onGetHwF() {
                    HwFrameworkUtils.setIsMagicStyle(lp, model)
                }
            }
        )
    }

    /**
     * Answers false whenever SafelyUtil yields null, since false is also passed as its default.
     */
    fun isInMultiWindowMode(): Boolean {
        return SafelyUtil.getFActionSafely(
            "isInMultiWindowMode",
            object : IGetFAction<Boolean> {
                override fun onGetHonorF(): Boolean {
                    return HonorFrameworkUtils.isInMultiWindowMode()
                }

                override fun onGetHwF(): Boolean {
                    return HwFrameworkUtils.isInMultiWindowMode()
                }
            },
            false
        )
            ?: false
    }

    /**
     * All four arguments are forwarded unchanged to the chosen delegate's initScreen;
     * screenWindowInsetsCallback defaults to null, so a caller passing only three arguments
     * forwards null for it.
     */
    fun initScreen(
        activity: Activity,
        screenInitCallback: ScreenInitCallback,
        screenRotationCallback: ScreenRotationCallback,
        screenWindowInsetsCallback: ScreenWindowInsetsCallback? = null
    ) {
        SafelyUtil.setFActionSafely(
            object : IGetFAction<Unit> {
                override fun onGetHonorF() {
                    HonorFrameworkUtils.initScreen(
                        activity,
                        screenInitCallback,
                        screenRotationCallback,
                        screenWindowInsetsCallback
                    )
                }

                override fun onGetHwF() {
                    HwFrameworkUtils.initScreen(
                        activity,
                        screenInitCallback,
                        screenRotationCallback,
                        screenWindowInsetsCallback
                    )
                }
            }
        )
    }

    /**
     * Uses getFBitmapSafely, which takes no key or default, and returns its result as is, so
     * callers must handle a null Bitmap.
     */
    fun getBitmap(manager: WallpaperManager): Bitmap? {
        return SafelyUtil.getFBitmapSafely(
            object : IGetFAction<Bitmap?> {
                override fun onGetHonorF(): Bitmap? {
                    return HonorFrameworkUtils.getBitmap(manager)
                }

                override fun onGetHwF(): Bitmap? {
                    return HwFrameworkUtils.getBitmap(manager)
                }
            }
        )
    }

    /**
     * Routed through getFBitmapSafely with path passed unchanged; a null result becomes false.
     */
    fun scanInstallApk(path: String): Boolean {
        return SafelyUtil.getFBitmapSafely(
            object : IGetFAction<Boolean> {
                override fun onGetHonorF(): Boolean {
                    return HonorFrameworkUtils.scanInstallApk(path)
                }

                override fun onGetHwF(): Boolean {
                    return HwFrameworkUtils.scanInstallApk(path)
                }
            }
        ) ?: false
    }

    /**
     * Recomputed on each read through getFBitmapSafely; unlike most queries here it has no
     * fallback, so both the list and its entries can be null.
     */
    val scanInstallList: List<String?>?
        get() = SafelyUtil.getFBitmapSafely(
            object : IGetFAction<List<String?>?> {
                override fun onGetHonorF(): List<String?>? {
                    return HonorFrameworkUtils.getScanInstallList()
                }

                override fun onGetHwF(): List<String?>? {
                    return HwFrameworkUtils.getScanInstallList()
                }
            }
        )

    /**
     * Falls back to false, both as SafelyUtil's default and when SafelyUtil yields null.
     */
    fun isVerticalInwardFoldDevice(): Boolean {
        return SafelyUtil.getFActionSafely(
            "isVerticalInwardFoldDevice",
            object : IGetFAction<Boolean> {
                override fun onGetHonorF(): Boolean {
                    return HonorFrameworkUtils.isVerticalInwardFoldDevice()
                }

                override fun onGetHwF(): Boolean {
                    return HwFrameworkUtils.isVerticalInwardFoldDevice()
                }
            },
            false
        )
            ?: false
    }

    /**
     * Recomputed on each read; it passes the same key string as isVerticalInwardFoldDevice but
     * calls the delegates' isFoldable, and falls back to false.
     */
    val isFoldable: Boolean
        get() = SafelyUtil.getFActionSafely(
            "isVerticalInwardFoldDevice",
            object : IGetFAction<Boolean> {
                override fun onGetHonorF(): Boolean {
                    return HonorFrameworkUtils.isFoldable()
                }

                override fun onGetHwF(): Boolean {
                    return HwFrameworkUtils.isFoldable()
                }
            },
            false
        )
            ?: false

    /**
     * Forwards lp and the Int flag to the delegates' addHwFlags, with nothing returned.
     */
    fun addHwFlags(lp: WindowManager.LayoutParams?, flag: Int) {
        SafelyUtil.setFActionSafely(
            object : IGetFAction<Unit> {
                override fun onGetHonorF() {
                    HonorFrameworkUtils.addHwFlags(lp, flag)
                }

                override fun onGetHwF() {
                    HwFrameworkUtils.addHwFlags(lp, flag)
                }
            }
        )
    }

    /**
     * Takes an Intent and a Long flag, unlike addHwFlags, and forwards both to the delegates'
     * addHnFlags.
     */
    fun addHnFlags(intent: Intent, flag: Long) {
        SafelyUtil.setFActionSafely(
            object : IGetFAction<Unit> {
                override fun onGetHonorF() {
                    HonorFrameworkUtils.addHnFlags(intent, flag)
                }

                override fun onGetHwF() {
                    HwFrameworkUtils.addHnFlags(intent, flag)
                }
            }
        )
    }

    /**
     * Handed through initScreen to the chosen delegate, which receives the width and height
     * through onScreenInit; nothing in this object invokes it directly.
     */
    interface ScreenInitCallback {
        fun onScreenInit(width: Int, height: Int)
    }

    /**
     * Also forwarded through initScreen, carrying the rotation value to onScreenRotationInit.
     */
    interface ScreenRotationCallback {
        fun onScreenRotationInit(rotation: Int)
    }

    /**
     * The optional third callback of initScreen, which receives WindowInsets and may be null when
     * the caller omits it.
     */
    interface ScreenWindowInsetsCallback {
        fun onScreenWindowInsetsCallback(windowInsets: WindowInsets)
    }
}

/*
 * Base for the app's activities. In onCreate it lets the window extend into the display cutout,
 * hooks screen-init and rotation callbacks from FrameworkUtils to pad notch areas, then calls the
 * subclass's initViews. On every resume, updateStatusBar picks fullscreen or a visible status bar
 * from the device type and orientation. immersiveMode, set through setImmersiveMode, additionally
 * toggles the layout-fullscreen flag and enables the action bar's up button. Selecting the home
 * item is routed to onBackPressed.
 */
package com.hihonor.servicerecommend.base.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.hihonor.servicecore.utils.FrameworkUtils
import com.hihonor.servicecore.utils.extension.screenDirection
import com.hihonor.smartservice.utils.HonorFrameworkUtil
import com.hihonor.smartservice.utils.L
import com.hihonor.smartservice.utils.isNotch
import com.hihonor.smartservice.utils.isTablet
import com.hihonor.smartservice.utils.isTahiti
import unnamed.NotchAdapter

abstract class BaseActivity : FragmentActivity() {

    // 为true时调整系统UI标志并显示返回按钮
    private var immersiveMode = false

    /**
     * Never changed in this class, so screen-init padding depends only on isSupportedScreen.
     */
    private var screenInitEnabled = true

    open fun enterFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (immersiveMode) {
            // Adds the layout-fullscreen bit so content lays out under the status bar; other bits
            // are kept by the OR.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Tablets keep the window flags as they are. Phones in portrait, or on a Tahiti device, show
     * the status bar; phones in landscape go fullscreen.
     */
    open fun updateStatusBar() {
        if (isTablet()) {
            L.d("setStatusBar tablet doesn't set status bar")
        } else {
            if (screenDirection() == Configuration.ORIENTATION_PORTRAIT) {
                exitFullScreen()
                L.d("setStatusBar PORTRAIT clearFlags")
            } else {
                if (isTahiti()) {
                    exitFullScreen()
                    L.d("setStatusBar tahiti expand clearFlags")
                } else {
                    enterFullScreen()
                    L.d("setStatusBar phone addFlags")
                }
            }
        }
    }

    open fun exitFullScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (immersiveMode) {
            window.decorView.apply {
                // Clears only the layout-fullscreen bit and keeps every other flag.
                systemUiVisibility =
                    window.decorView.systemUiVisibility and
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
                // Lets the view take padding for the now-visible status bar instead of drawing
                // under it.
                fitsSystemWindows = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        L.d("onConfigurationChanged")
        super.onConfigurationChanged(newConfig)

    }

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        L.d("onCreate ${javaClass.simpleName}")
        // 适配挖孔屏
        val layoutParams = window.attributes
        try {
            // The short-edges cutout mode is set only above API 28.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Writes to window.attributes directly; a Throwable from either call is logged and the
            // rest of onCreate continues.
            HonorFrameworkUtil.setDisplaySideMode(window.attributes, 1)
        } catch (e: Throwable) {
            L.e(e)
        }
        // The attributes are assigned back to the window so it applies the changed fields.
        window.attributes = layoutParams
        FrameworkUtils.initScreen(this, object : FrameworkUtils.ScreenInitCallback {
            override fun onScreenInit(state: Int, direction: Int) {
                // Padding is applied only for supported layouts; a null from getTargetViewIds
                // skips it.
                if (isScreenInitEnabled() && isSupportedScreen(state, direction)) {
                    getTargetViewIds()?.let { NotchAdapter.applyPaddingToViews(this@BaseActivity, it, direction) }
                }
            }
        }, object : FrameworkUtils.ScreenRotationCallback {
            override fun onScreenRotationInit(direction: Int) {
                // Subclasses get rotation events only on notch devices.
                if (isNotch()) {
                    onNotchRotation(direction)
                }
            }
        })
        initViews()
        // Checked after initViews, so a subclass can still call setImmersiveMode from there.
        if (immersiveMode) {
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setHomeButtonEnabled(true)
        }
    }

    /**
     * No-op by default, for subclasses to override.
     */
    open fun onNotchRotation(direction: Int) {

    }

    /**
     * By default the whole content root is padded.
     */
    open fun getTargetViewIds(): IntArray? {
        return intArrayOf(android.R.id.content)
    }

    fun isSupportedScreen(state: Int, direction: Int): Boolean {
        // True if any of the three holds. For example, a normal-size layout with direction 0
        // returns false, while the same layout with portrait direction 1 returns true.
        return (state == Configuration.SCREENLAYOUT_SIZE_LARGE) ||
                (direction == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ||
                (direction == 3)
    }

    fun isScreenInitEnabled(): Boolean {
        return screenInitEnabled
    }

    fun setImmersiveMode(immersiveMode: Boolean) {
        this.immersiveMode = immersiveMode
    }

    override fun onDestroy() {
        super.onDestroy()
        L.i("onDestroy")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        L.i("onOptionsItemSelected :${item.itemId}")
        var consumed = false
        when (item.itemId) {
            // Home is consumed and treated as back; other items go to the framework.
            android.R.id.home -> {
                onBackPressed()
                consumed = true
            }

            else -> consumed = super.onOptionsItemSelected(item)
        }
        return consumed
    }

    override fun onResume() {
        // Runs on every resume, so the status bar matches the orientation after returning to the
        // activity.
        updateStatusBar()
        super.onResume()
    }

}

/*
 * Wraps a Context so that startActivity goes through a bound, live Activity with slide animations.
 * When no such activity exists, it falls back to the wrapped context's normal startActivity.
 */
package com.hihonor.smartservice.utils.link.utils.wechat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.hihonor.servicecore.utils.Logger
import java.lang.ref.WeakReference

class HonorWXContext(val context: Context) : ContextWrapper(context) {
    /**
     * A weak reference keeps the wrapper from holding a finished activity in memory.
     */
    private var activityWR: WeakReference<Activity>? = null

    fun bindActivity(activity: Activity) {
        // The reference is replaced only when a different activity is bound.
        if (activityWR?.get() != activity) {
            activityWR = WeakReference(activity)
        }
    }

    @SuppressLint("ActivityDetector")
    override fun startActivity(intent: Intent?) {
        (if (activityWR?.get()?.isFinishing == false) {
            activityWR?.get()?.apply {
                // A null intent is replaced with WeChat's launch intent from the package manager.
                val realIntent = intent ?: packageManager.getLaunchIntentForPackage(WechatUtils.Const.W_X_PKG)
                WechatUtils.startActivityWithAnimation(
                    this,
                    realIntent,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
                Logger.d("WechatUtils", "startActivity: ${realIntent?.component?.shortClassName}}")
            }
        } else {
            null
        }) ?: run {
            super.startActivity(intent)
        }
    }
}

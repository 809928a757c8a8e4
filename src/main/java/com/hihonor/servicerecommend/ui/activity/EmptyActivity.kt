/*
 * Invisible trampoline page. It opens AboutActivity, with about_source "about", when the agreement
 * is already accepted, and AgreementActivity otherwise, then finishes itself; it does this on
 * creation and again on every new intent.
 */
package com.hihonor.servicerecommend.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.smartservice.utils.L
import unnamed.AppEnvironment

/**
 * @className EmptyActivity
 * @description 根据协议状态跳转到关于页面或协议页面的空页面
 */
internal class EmptyActivity : FragmentActivity() {

    private fun navigateToTarget() {
        val agreed: Boolean = AppEnvironment.agreementHelperManager.isAgreed()
        L.d("AgreementHelperManager state: $agreed")

        val nextIntent = Intent()
        if (agreed) {
            nextIntent.setClass(this, AboutActivity::class.java)
            nextIntent.putExtra("about_source", "about")
        } else {
            nextIntent.setClass(this, AgreementActivity::class.java)
        }
        // CLEAR_TOP removes activities above an existing instance of the target in the task, so
        // repeated launches do not stack copies.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivitySafely(nextIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
        navigateToTarget()
        // Finishing right after the launch keeps this page out of the back stack.
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navigateToTarget()
        finish()
    }
}

/*
 * Base for title-less, translucent activities that only route the user by agreement state and then
 * finish at once. When the agreement is accepted, onCreate first reports launch tracking data. It
 * then lets the window draw into the display cutout and finishes early if the class name fails the
 * valid-action check. Otherwise it calls exactly one subclass hook. If the user agreed and a popup
 * is needed, showPrivacyChangePopup runs; if the user agreed and no popup is needed,
 * onAgreedWithoutPopup runs; if not agreed, onNotAgreed runs. It finishes on every path.
 */
package com.hihonor.smartservice.biz

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.hos.api.operation.model.CommonReport
import com.hihonor.servicecore.utils.HonorFrameworkUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.utils.ValidActionUtil
import unnamed.ApiReporter
import unnamed.AppEnvironment
import unnamed.EventRequestBuilder
import unnamed.IntentDataExtractor
import unnamed.ReportParams

/**
 * 基础普通Activity
 */
abstract class BaseEmptyActivity : ComponentActivity() {
    companion object {}

    /**
     * Bundle from which reportTrackData extracts both its tracking map and its event data; it may
     * be null.
     */
    abstract fun getLaunchBundle(): Bundle?

    abstract fun onBeforePopup()

    /**
     * 用户已同意协议且无需弹出隐私变更弹窗时执行的操作
     */
    abstract fun onAgreedWithoutPopup()

    /**
     * 用户未同意隐私协议才执行的操作
     */
    abstract fun onNotAgreed()

    /**
     * Opens the agreement activity in another package as a new task, clearing anything above it
     * there; any throwable is only logged, so a failed launch does not break the caller.
     */
    fun startAgreementPage() {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                "com.hihonor.servicerecommend",
                "com.hihonor.servicerecommend.ui.activity.AgreementActivity"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivitySafely(this, intent)
            Logger.i("BaseEmptyActivity->doStartAgreementPage success")
        } catch (err: Throwable) {
            Logger.e("BaseEmptyActivity->doStartAgreementPage->has Throwable:" + err.message)
            Logger.e("BaseEmptyActivity",err)
        }
    }

    /**
     * onBeforePopup runs before the launch attempt, so it runs even when starting the dialog
     * activity fails.
     */
    fun showPrivacyChangePopup() {
        onBeforePopup()
        try {
            val intent = Intent()
            intent.component = ComponentName(
                "com.hihonor.servicerecommend",
                "com.hihonor.servicerecommend.ui.activity.RecommendDialogActivity"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivitySafely(this, intent)
            Logger.i("BaseEmptyActivity->doShowPrivacyChangePopup success")
        } catch (err: Throwable) {
            Logger.e("BaseEmptyActivity->doShowPrivacyChangePopup->has Throwable:" + err.message)
            Logger.e("BaseEmptyActivity",err)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate sets up the content, which is
        // why these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)

        val isAgreed = AppEnvironment.instance.getAgreement().isAgreed()
        // Tracking is only sent once the agreement is accepted, and it is sent before the
        // valid-action check below.
        if (isAgreed) {
            reportTrackData()
        }

        Logger.i("BaseEmptyActivity->onCreate ${this::class.java.simpleName}")

        val lp = window.attributes
        try {
            // The check is strictly greater than P, so this field is set only from API 29 on.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The framework helper shares the try with the standard cutout setting, so if it
            // throws, the error is only logged and the cutout mode already set on API 29 and later
            // still applies.
            HonorFrameworkUtils.setDisplaySideMode(window.attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        } catch (e: Throwable) {
            Logger.e("BaseEmptyActivity",e)
        }
        window.attributes = lp

        // An activity whose class name is not accepted finishes here, before any hook runs.
        if (!ValidActionUtil.isValidAction(this::class.java.name)) {
            finish()
            return
        }

        if (isAgreed) {
            Logger.i("BaseEmptyActivity->doSomeWithAgreement start")
            val needsPopup = AppEnvironment.instance.getAgreement().needsPopup()
            if (needsPopup) {
                showPrivacyChangePopup()
            } else {
                onAgreedWithoutPopup()
            }
        } else {
            Logger.i("BaseEmptyActivity->doSomeWithUnAgreement end")
            onNotAgreed()
        }
        // Every path through onCreate ends in finish, so hooks should not rely on this activity
        // staying alive after they return.
        finish()
    }

    /**
     * Returns an empty string when no source can be extracted from the intent.
     */
    fun getIntentSource(): String = IntentDataExtractor.instance.extractSource(intent) ?: ""

    /**
     * 统计数据
     */
    fun reportTrackData() {
        // Two independent reports come from the same launch bundle: a tracking map sent through
        // the app reporter and event data sent as a common event, each skipped when its extraction
        // returns null.
        val launchBundle = getLaunchBundle()
        val trackData = IntentDataExtractor.instance.extractMapData(launchBundle)
        if (trackData != null) {
            val request = EventRequestBuilder()
                .withReporter(
                    ApiReporter(
                        AppEnvironment.instance.getAppId(),
                        ReportParams(
                            true, 0,
                        "882700112", trackData.toMap()
                        )
                    )
                )
            AppEnvironment.instance.getReporter().send(request)
        }

        val opsTrackData = IntentDataExtractor.instance.extractEventData(launchBundle)
        if (opsTrackData != null) {
            HosGlobal.commonEvent(
                CommonReport(
                    "recommendService",
                    "1", toJson(opsTrackData)
                )
            )
        }

    }

    /**
     * When this instance is reused for a new intent, no routing or tracking is done; it only
     * finishes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.i("BaseEmptyActivity->onNewIntent start")
        finish()
    }
}

/*
 * Shows a one-button privacy notice as a dialog over a translucent, title-less activity, but only
 * while the app is in the foreground; otherwise the activity closes at once. The dialog text is
 * rendered from HTML, and the privacy-statement phrase inside it becomes a clickable span that
 * opens PrivacyActivity. Button clicks, link clicks and the time between onResume and onPause are
 * reported through the track manager on IO coroutines. Every way out of the dialog (the button,
 * the back key, a uiMode or font scale change) finishes the activity, and onDestroy dismisses a
 * dialog that is still showing.
 */
package com.hihonor.servicerecommend.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicecore.utils.DialogUtils
import com.hihonor.servicecore.utils.HtmlUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ProcessUtils
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.servicerecommend.R
import com.hihonor.servicerecommend.base.ui.BaseActivity
import com.hihonor.smartservice.utils.L
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApiService
import unnamed.TrackServiceProvider

class RecommendDialogActivity : BaseActivity() {
    private var alertDialog: AlertDialog? = null
    private var popSource: String? = null
    /**
     * Captured in onCreate and compared in onConfigurationChanged to detect theme or font-size
     * changes.
     */
    private lateinit var oldConfig: Configuration
    /**
     * Set on every onResume; onPause subtracts it from the current time, e.g. resume at 1000 ms
     * and pause at 4500 ms give 3500 ms.
     */
    private var resumeTime = 0L
    private var exposureDuration = 0L
    private val trackManager: ApiService by lazy { TrackServiceProvider.getTrackManager() }

    /**
     * Handles the only dialog button: reports a click with btn_name "knew", then closes both the
     * dialog and the activity so no empty activity stays behind.
     */
    private fun onPositiveClick(dialog: DialogInterface?, which: Int) {
        // 执行点击统计
        val trackCallback = createClickTrackCallback("knew")
        trackCallback.invoke()
        dialog?.dismiss()
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.i("RecommendDialogActivity:onConfigurationChanged")
        // Only a uiMode change (such as dark mode) or a fontScale change closes the activity;
        // other configuration changes leave the dialog as it is.
        if (oldConfig.uiMode != newConfig.uiMode || oldConfig.fontScale != newConfig.fontScale) {
            oldConfig = newConfig
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and the translucent status flag are set before super.onCreate; the
        // zero transition suppresses the opening animation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        popSource = intent.getStringExtra("popsourcefordialog")
        // Stored before the foreground check, so onConfigurationChanged never reads an
        // uninitialised lateinit.
        oldConfig = resources.configuration
        // finish() does not stop execution, so onCreate returns right after it when the app is
        // not in the foreground.
        if (!ProcessUtils.isRunningForeground(this)) {
            finish()
            return
        }
        showDialog()
        // Marks the dialog as shown, then posts true on the "privacyState" event channel off the
        // main thread.
        trackManager.setDialogShown(true)
        CoroutineScope(Dispatchers.IO).launch {
            LiveEventBus.get("privacyState", Boolean::class.java).post(true)
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving its activity, e.g. after finish()
        // from a configuration change.
        if (null != alertDialog && alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stored in a field that trackExposure's coroutine reads when it runs.
        exposureDuration = System.currentTimeMillis() - resumeTime
        trackExposure()
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    private fun buildPrivacyText(context: Context): CharSequence {
        // link text of the privacy statement
        val instructions = context.getString(2131624108)
        // dialog content that embeds the link text
        val sentence = context.getString(2131624008, instructions)
        val spannable = HtmlUtils.fromHtml(context, sentence)
        val instLen = instructions.length
        // The link text is searched in the rendered text, not the HTML source. E.g. rendered "Read
        // the Privacy Statement." with link "Privacy Statement" gives index 9 and a span from 9 to
        // 26. Only the first occurrence is linked; if the link text is absent, no span is added.
        val instIndex = spannable.toString().indexOf(instructions)
        if (instIndex >= 0) {
            val clickSpan = PrivacyClickSpan("privacy", this, createClickTrackCallback("privacy"))
            spannable.setSpan(clickSpan, instIndex, instIndex + instLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun showDialog() {
        // Inflated without a parent because the dialog hosts the view; LinkMovementMethod lets
        // taps reach the clickable span's onClick.
        val contentView = LayoutInflater.from(this).inflate(R.layout.rec_dialog_privacy, null).apply {
            val contentText = findViewById<HwTextView>(R.id.message)
            contentText.text = buildPrivacyText(this@RecommendDialogActivity)
            contentText.movementMethod = LinkMovementMethod.getInstance()
        }

        // system dialog theme resource id
        alertDialog = AlertDialog.Builder(this, 33951760)
            .setTitle(R.string.rec_privacypermissionsdialogtitle)
            .setView(contentView)
            .setPositiveButton(R.string.rec_privacypermissionsdialogsure) { dialog, which ->
                onPositiveClick(dialog, which)
            }.create().apply {
                // Outside touches cannot close the dialog, so it ends only through the button or
                // the back key, and both also finish the activity.
                setCanceledOnTouchOutside(false)
                // Back consumes the event after dismissing and finishing; other keys return false
                // and keep their default handling.
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        alertDialog?.dismiss()
                        finish()
                        return@setOnKeyListener true
                    } else {
                        return@setOnKeyListener false
                    }
                }
            }
        DialogUtils.showDialog(alertDialog)
    }

    override fun initViews() {
        // The dialog content is created in showDialog()
    }

    /**
     * Each call of the returned lambda launches a separate IO coroutine that sends one click event
     * with tp_id "R02" and the given btn_name. The trailing Unit makes the lambda return Unit
     * rather than the Job.
     */
    private fun createClickTrackCallback(btnName: String): () -> Unit {
        return {
            CoroutineScope(Dispatchers.IO).launch {
                val extraData: MutableMap<String, String> = mutableMapOf()
                extraData["tp_id"] = "R02"
                extraData["btn_name"] = btnName
                trackManager.trackEvent(
                    true,
                    0,
                    "882700101",
                    extraData
                )
            }
            Unit
        }
    }

    class PrivacyClickSpan(
        val clickType: String,
        val mContext: Context,
        val clickTrackEventCallBack: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            clickTrackEventCallBack()
            val intent = Intent()
            L.d("DialogClickSpan onClick $clickType")
            // For "privacy", the intent carries the same extra key and value that
            // UserAgreementActivity checks to force online loading.
            if (clickType == "privacy") {
                intent.setClass(mContext, PrivacyActivity::class.java)
                    .putExtra("intent_flag", "intent_on_line_flag")
            }
            mContext.startActivitySafely(intent)
        }

        /**
         * Overrides ClickableSpan's default link look with the functional blue, the medium font
         * family and no underline.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.color = mContext.getColor(com.hihonor.uikit.hwbutton.R.color.magic_functional_blue)
            textPaint.isUnderlineText = false
            textPaint.typeface = Typeface.create(
                mContext.getString(com.hihonor.uikit.hwbutton.R.string.magic_text_font_family_medium),
                Typeface.NORMAL
            )
        }
    }

    /**
     * Sends the duration in milliseconds as a decimal string, e.g. "3500"; this runs on each
     * onPause, so a dialog that is resumed twice is reported twice.
     */
    private fun trackExposure() {
        CoroutineScope(Dispatchers.IO).launch {
            val extraData: MutableMap<String, String> = mutableMapOf()
            extraData["tp_id"] = "R02"
            extraData["exposure_duration"] = exposureDuration.toString()
            trackManager.trackEvent(
                true,
                0,
                "882700104",
                extraData
            )
        }
    }
}

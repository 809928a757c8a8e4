/*
 * Shows the agreement screen: a license sentence whose three agreement names are tappable links, a
 * recommend checkbox, and agree/cancel buttons. buildLicenseText formats the sentence from string
 * resources, renders it from HTML and attaches an AgreementClickSpan over each name; each span
 * opens its detail page with the online flag in the intent. Agreeing passes the checkbox state to
 * the view model, notifies StartupHelper and marks the user agreement as accepted before closing,
 * while cancelling only closes. Each onResume shows or hides the child-mode view, so a mode change
 * made while the page was paused is picked up on return.
 */
package com.hihonor.servicerecommend.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.hihonor.servicecore.utils.HtmlUtils
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.servicerecommend.R
import com.hihonor.servicerecommend.ui.viewModel.AgreementViewModel
import com.hihonor.smartservice.utils.L
import com.hihonor.smartservice.utils.switches.SwitchesUtils
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityAgreementBinding
import unnamed.StartupHelper

/**
 * 同意协议页面，儿童模式下隐藏部分视图
 */
@AndroidEntryPoint
internal class AgreementActivity : Hilt_AgreementActivity<ActivityAgreementBinding, AgreementViewModel>() {

    val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(this)[AgreementViewModel::class.java]
    }

    // 数据绑定中 viewModel 变量的 id
    override fun getVariableId(): Int? = 2

    override fun getLayout(): Int {
        return R.layout.activity_agreement
    }

    override fun initViews() {
        super.initViews()
        dataBinding.viewModel = viewModel

        // 设置构建的协议文本
        dataBinding.agreementLicenseFirst.text = buildLicenseText(this)
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // agreement names would look like links but would not respond.
        dataBinding.agreementLicenseFirst.movementMethod = LinkMovementMethod.getInstance()

        val ckRecommend: HwCheckBox = dataBinding.recommendCheck
        // The recommend checkbox starts checked once; a choice the user makes later is kept across
        // resumes.
        ckRecommend.isChecked = true
        val btnConform = dataBinding.conformBtn
        val btnCancel = dataBinding.cancelBtn

        btnConform.setOnClickListener { agreeClicked(ckRecommend, it) }

        btnCancel.setOnClickListener {
            cancelClicked(it)
        }

    }

    /**
     * Each span is placed at the first occurrence of its name in the rendered text. The search
     * uses indexOf after the HTML conversion, so the offsets match what is displayed. For example,
     * if the rendered text is "Read A, B and C" and the user agreement name is "A", indexOf gives
     * 5 and the span covers [5, 6). A name that does not appear gets -1 and is left unlinked
     * rather than failing.
     */
    private fun buildLicenseText(context: Context): CharSequence {
        val userAgreement = context.getString(R.string.oobe_rec_user_agreement)
        val permission = context.getString(R.string.oobe_rec_user_permission)
        val privacy = context.getString(R.string.oobe_rec_privacy_statement)

        val licenseText = context.getString(R.string.agreement_license_first, userAgreement, permission, privacy)
        val spannable = HtmlUtils.fromHtml(context, licenseText)
        val fullText = spannable.toString()

        val userAgreementStart = fullText.indexOf(userAgreement)
        val permissionStart = fullText.indexOf(permission)
        val privacyPolicyStart = fullText.indexOf(privacy)

        if (userAgreementStart >= 0) {
            spannable.setSpan(
                AgreementClickSpan("userAgreement", this),
                userAgreementStart,
                userAgreementStart + userAgreement.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        if (permissionStart >= 0) {
            spannable.setSpan(
                AgreementClickSpan("permission", this),
                permissionStart,
                permissionStart + permission.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        if (privacyPolicyStart >= 0) {
            spannable.setSpan(
                AgreementClickSpan("privacy", this),
                privacyPolicyStart,
                privacyPolicyStart + privacy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private class AgreementClickSpan(
        private val clickType: String,
        private val context: Context
    ) : ClickableSpan() {
        /**
         * The span holds the activity as its context and starts the detail page from it; the
         * online flag tells the target page to load its remote version.
         */
        override fun onClick(widget: View) {
            val intent = Intent()
            L.d("AgreementClickSpan onClick $clickType")
            when (clickType) {
                "userAgreement" -> {
                    intent.setClass(context, UserAgreementActivity::class.java)
                        .putExtra("intent_flag", "intent_on_line_flag")
                }

                "permission" -> {
                    intent.setClass(context, PermissionShowActivity::class.java)
                        .putExtra("intent_flag", "intent_on_line_flag")
                }

                "privacy" -> {
                    intent.setClass(context, PrivacyActivity::class.java)
                        .putExtra("intent_flag", "intent_on_line_flag")
                }
            }
            context.startActivitySafely(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links are drawn in the functional blue and in bold, without the default underline.
            ds.color = context.getColor(com.hihonor.uikit.hwbutton.R.color.magic_functional_blue)
            ds.isFakeBoldText = true
            ds.isUnderlineText = false
        }
    }

    override fun getViewModelClass(): Class<AgreementViewModel> {
        return AgreementViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        // isChildMode returns a nullable Boolean; comparing with != true treats null the same as
        // false, so the child-mode view is shown unless child mode is positively on.
        if (SwitchesUtils.isChildMode() != true) {
            dataBinding.childModeView.visibility = View.VISIBLE
        } else {
            dataBinding.childModeView.visibility = View.GONE
        }
    }

    /**
     * 点击同意按钮后续操作
     * @param v  [View] 视图
     */
    fun agreeClicked(ckRecommend: HwCheckBox, v: View?) {
        // Order matters: the click is tracked and the recommend choice is stored first.
        // StartupHelper is told of the agreement and the agreement state is set next, and finish
        // comes last.
        viewModel.clickEventTrack("R00", "agree", ckRecommend.isChecked)
        viewModel.setAgreed(ckRecommend.isChecked)
        StartupHelper.onAgreed()
        viewModel.setUserAgreementState(true)
        finish()
    }

    /**
     * 点击"取消"按钮后关闭页面
     * @param v  [View] 视图
     */
    fun cancelClicked(v: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before the window content is created, hence before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

}

/*
 * Shows the app's About screen: app name and version, a switch for the recommendation agreement,
 * links to the sharing list, privacy and user agreement pages, and a stop-service dialog.
 * initViews fills appName first, then wires the switch, the hint text and the rows in setupViews.
 * onStart reads the source tag, and every click and switch change reports that tag to the view
 * model. onResume recomputes the bottom padding and the child-mode layout on each return, so
 * changes made elsewhere take effect.
 */
package com.hihonor.servicerecommend.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.DialogListener
import com.hihonor.servicecore.utils.DialogUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.HtmlUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.extension.screenDirection
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.servicerecommend.R
import com.hihonor.servicerecommend.databinding.ActivityAboutBinding
import com.hihonor.servicerecommend.ui.viewModel.AgreementViewModel
import com.hihonor.smartservice.utils.L
import com.hihonor.smartservice.utils.switches.SwitchesUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * 关于
 */
@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    /**
     * Set by bindAppInfo from the package's label resource and later inserted into the
     * stop-service dialog message.
     */
    private var appName = ""

    // 来源标识，用于埋点上报
    private var aboutSource = ""

    /**
     * Scoped to this activity, so lazy returns the same instance to the binding, the switch and
     * the dialog listener.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(this).get(AgreementViewModel::class.java)
    }

    private var currentYear = Calendar.getInstance().get(Calendar.YEAR);

    override fun getLayout() = R.layout.activity_about

    override fun getVariableId() = 1

    override fun getViewModelClass() = AgreementViewModel::class.java

    override fun initViews() {
        super.initViews()
        dataBinding.setViewModel(viewModel)
        val toolbar = dataBinding.aboutToolbar
        setActionBar(toolbar)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle(R.string.set_about_title)
        // Runs before setupViews, so appName is already filled when the dialog can first be
        // opened.
        bindAppInfo(this)

        val switchRecommend = dataBinding.switchRecommend
        // The checked state is set before the listener is attached, so this initial value triggers
        // neither setAgreed nor event tracking.
        switchRecommend.isChecked = viewModel.isAgreed()
        switchRecommend.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAgreed(isChecked)
            viewModel.clickEventTrack("R01", "recommendSwitch", isChecked, aboutSource)
        }

        val recommendHint = dataBinding.tvRecommendHint
        recommendHint.text = buildRecommendHint(this)
        // ClickableSpan regions only receive taps when the TextView uses LinkMovementMethod.
        recommendHint.movementMethod = LinkMovementMethod.getInstance()

        setupViews()

    }

    private fun setupViews() {
        val layoutSharingList = dataBinding.sharingListLayout
        val layoutStop = dataBinding.stopLayout
        val layoutPrivacy = dataBinding.privacyLayout
        val layoutUserAgreement = dataBinding.userAgreementLayout

        //停止服务弹窗
        layoutStop.setOnClickListener {
            // A repeat tap reported by DoubleClickUtils is logged and dropped. The same guard
            // protects each row below and the hint span.
            if (DoubleClickUtils.isDoubleClick()) {
                Logger.e("isFastClick")
                return@setOnClickListener
            }
            DialogUtils.showDialog(
                DialogUtils.showYesNoDialog(
                    context = this,
                    title = getString(R.string.service_stop_dialog_title),
                    message = String.format(
                        getString(R.string.about_dialog_content),
                        appName
                    ),
                    rightButtonTextRes = R.string.set_stop_service_yes,
                    leftButtonTextRes = R.string.set_stop_service_no,
                    rightButtonTextColorRes = ContextCompat.getColor(
                        this,
                        com.hihonor.uikit.hwbutton.R.color.magic_functional_red
                    ),
                    listener = StopServiceClickListener(this),
                    leftButtonTextColorRes = resources.getColor(com.hihonor.uikit.hwbutton.R.color.magic_dialog_alert_button_text, null)
                )
            )
        }

        // 查看第三方共享列表
        layoutSharingList.setOnClickListener {
            if (DoubleClickUtils.isDoubleClick()) {
                Logger.e("isFastClick")
                return@setOnClickListener
            }
            val shareIntent =
                Intent(this, InformationSharedListActivity::class.java).putExtra("intent_flag", "intent_on_line_flag")
            startActivitySafely(this, shareIntent)
        }
        //隐私政策
        layoutPrivacy.setOnClickListener {
            if (DoubleClickUtils.isDoubleClick()) {
                Logger.e("isFastClick")
                return@setOnClickListener
            }
            val privacyIntent = Intent(this, PrivacyActivity::class.java).putExtra("intent_flag", "intent_on_line_flag")
            startActivitySafely(this, privacyIntent)
        }
        //用户协议
        layoutUserAgreement.setOnClickListener {
            if (DoubleClickUtils.isDoubleClick()) {
                Logger.e("isFastClick")
                return@setOnClickListener
            }
            val userIntent = Intent(this, UserAgreementActivity::class.java).putExtra("intent_flag", "intent_on_line_flag")
            startActivitySafely(this, userIntent)
        }

        //版权所有
        dataBinding.textCopyright.text =
            String.format(resources.getString(R.string.copyright_label_new), currentYear)
        //申请号
        dataBinding.caseNumber.text = buildCaseNumberSpan()
        // Needed for the ClickableSpan set in buildCaseNumberSpan to respond to taps.
        dataBinding.caseNumber.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set on the window, which is why
        // these calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setImmersiveMode(true)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        BarUtils.updateStatusBar(this)
    }

    override fun onResume() {
        super.onResume()
        updateNavigationPadding()
        updateChildModeVisibility()
    }

    override fun onStart() {
        super.onStart()
        val bundle = intent.getStringExtra("about_source")
        // If the extra is absent, the previous value is kept, so a restart without the extra keeps
        // the earlier source tag.
        aboutSource = bundle ?: aboutSource
    }

    private fun updateNavigationPadding() {
        // The padding applies on a device where isOpenTahitiOrPad() is true and a navigation bar
        // is present. It also applies on other devices when screenDirection() returns 1 and a
        // navigation bar is present.
        val isTabletMVP = DeviceUtils.isOpenTahitiOrPad() && BarUtils.hasNavigationBar(this)
        val isFoldMVP =
            !DeviceUtils.isOpenTahitiOrPad() && screenDirection() == 1 &&
                BarUtils.hasNavigationBar(this)
        val svAbout = dataBinding.svAbout
        if (isTabletMVP || isFoldMVP) {
            svAbout.setPadding(0, 0, 0, BarUtils.getNavigationBarHeight(this))
        } else {
            // Reset explicitly so that padding from an earlier resume does not remain after the
            // device state changes.
            svAbout.setPadding(0, 0, 0, 0)
        }
    }

    private fun updateChildModeVisibility() {
        // Comparing with true treats a null result the same as false, so the switch row stays
        // visible.
        if (SwitchesUtils.isChildMode() == true) {
            dataBinding.layoutRecommendSwitch.visibility = View.GONE
            dataBinding.sharingListLayout.setCardType(0)
        } else {
            dataBinding.layoutRecommendSwitch.visibility = View.VISIBLE
            dataBinding.sharingListLayout.setCardType(3)
        }
    }

    // 停止服务弹窗点击
    private class StopServiceClickListener(private val activity: AboutActivity) : DialogListener.YesNoDialogClickListener {
        override fun performClick() {
            // The agreement is cleared first. Tracking and data clearing then run through the view
            // model after finish() has been requested; finish() does not stop the rest of this
            // method.
            activity.viewModel.setUserAgreementState(false)
            activity.finish()
            // null is passed where the switch handler passes isChecked, because no switch state
            // applies here.
            activity.viewModel.clickEventTrack("R01", "stopService", null, activity.aboutSource)
            activity.viewModel.clearDataAndExit()
        }

        /**
         * Cancelling only dismisses the dialog, so the agreement is left unchanged.
         */
        override fun performCancel() {

        }
    }

    private fun bindAppInfo(context: Context) {
        val textVersion = dataBinding.tvAppVersion
        val textAppName = dataBinding.tvAppName

        // Flags 0 request basic package info, which is enough for the label and versionName read
        // below.
        val packageInfo = context.applicationContext.packageManager.getPackageInfo(
            context.applicationContext.packageName, 0
        )

        val labelId = packageInfo.applicationInfo.labelRes
        appName = context.resources.getString(labelId)
        textAppName.text = appName
        textVersion.text = String.format(
            context.resources.getString(R.string.about_version_text),
            if (BuildConfigEx.isSSLSafe1()) packageInfo.versionName else packageInfo.versionName + "_master_ff987e28"
        )
    }

    private fun buildCaseNumberSpan(): SpannableString {
        // The span below covers the last characters of the formatted text, assuming the approval
        // content ends the template. For example, content of length 10 in a 25-character result
        // gives the range 15 to 25.
        val caseNumberlength = resources.getString(R.string.internet_approval_contont).length
        val caseNumberStr =
            String.format(resources.getString(2131624121), resources.getString(R.string.internet_approval_contont))
        val caseNumber = SpannableString(caseNumberStr)
        val textLengh = caseNumberStr.length

        caseNumber.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                // The URL comes from a string resource and opens through ACTION_VIEW.
                // FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
                intent.data = Uri.parse(resources.getString(R.string.internet_approval_url))
                intent.action = "android.intent.action.VIEW"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivitySafely(this@AboutActivity, intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Underline and shadow are removed so that the link looks like plain text in
                // color.
                ds.isUnderlineText = false
                ds.setColor(1)
                ds.clearShadowLayer()
            }
        }, textLengh - caseNumberlength, textLengh, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // This sets the link color on the same range as the clickable span.
        caseNumber.setSpan(ForegroundColorSpan(getColor(com.hihonor.uikit.hwbutton.R.color.magic_functional_blue)), textLengh - caseNumberlength, textLengh, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return caseNumber
    }

    private fun buildRecommendHint(context: Context): CharSequence {
        val thirdProvider = context.getString(2131624145)
        val hintTemplate = context.getString(R.string.about_recommend_switch_hint, thirdProvider)
        val hintSpan = HtmlUtils.fromHtml(context, hintTemplate)
        val fullText = hintSpan.toString()
        // Only the first occurrence of the provider name is searched for, and the search runs on
        // the text after HTML parsing so the indexes match the span. If the name is not found
        // (-1), the hint stays without a link.
        val startIndex = fullText.indexOf(thirdProvider)
        if (startIndex >= 0) {
            hintSpan.setSpan(
                ClickTypeSpan("thirdProvider", this),
                startIndex,
                startIndex + thirdProvider.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return hintSpan
    }

    /**
     * A link span used in the recommend hint. It opens the information sharing list only when
     * clickType is "thirdProvider"; any other type launches an intent that has no target class
     * set.
     */
    private class ClickTypeSpan(private val clickType: String, private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (DoubleClickUtils.isDoubleClick()) {
                Logger.e("isFastClick")
                return
            }
            val intent = Intent()
            L.d("AboutClickSpan onClick $clickType")
            if (clickType == "thirdProvider") {
                intent.setClass(context, InformationSharedListActivity::class.java)
            }
            startActivitySafely(context, intent)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            // Bold, blue and without underline, so the link stands out from the surrounding hint
            // text.
            textPaint.color = context.getColor(com.hihonor.uikit.hwbutton.R.color.magic_functional_blue)
            textPaint.isFakeBoldText = true
            textPaint.isUnderlineText = false
        }
    }
}

/*
 * Shows a web page (privacy statement or agreement) inside a data-bound activity and turns WebView
 * events into PrivacyViewModel actions. onCreate runs the subclass's initData, and then, only when
 * WebViewHelper reports WebView enabled, initView and initWebView. initView waits for PoSettings
 * and calls the subclass's loadPage, which can use loadPrivacyPage or loadAgreementPage. The
 * WebView clients share hasError and pageFinished to decide when to dispatch ResetAction. Vertical
 * scrolling swaps the action bar title between blank and a localized page title.
 */
package com.hihonor.servicerecommend.base.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.hihonor.servicecore.utils.HonorFrameworkUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.servicerecommend.R
import com.hihonor.servicerecommend.ui.viewModel.PrivacyViewModel
import com.hihonor.smartservice.utils.L
import com.hihonor.smartservice.utils.MainThreadUtils
import com.hihonor.smartservice.utils.globalContext
import kotlinx.coroutines.launch
import unnamed.ActivityBasePermissionBinding
import unnamed.HonorRouter
import unnamed.OnNoticeClickListener
import unnamed.PoSettings
import unnamed.ThemeUtils
import unnamed.ViewFactory
import unnamed.WebViewHelper

abstract class BasePermissionActivity : MvvmBaseActivity<ActivityBasePermissionBinding, PrivacyViewModel>() {
    /**
     * Must be set through setFileName before loadPrivacyPage or the first onReceivedTitle runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bFileName: String
    /**
     * Set by a main-frame load error and cleared after every received title, so it only affects
     * the next onReceivedTitle.
     */
    private var hasError: Boolean = false
    /**
     * Set by onPageFinished and never reset, so after the first finished load it stays true.
     */
    private var pageFinished: Boolean = false
    /**
     * When true and the agreement is not accepted, page loads and link clicks dispatch ErrorAction
     * instead; when false, long press on the WebView is disabled.
     */
    var oobeMode: Boolean = false
    private var pageTitle: String? = null
    private var url = ""

    // 跳转权限页面时baseUrl的参数
    private var baseUrlParam = ""

    fun setFileName(fileName: String) { bFileName = fileName }

    fun setOobeMode2(oobe: Boolean) { oobeMode = oobe }

    fun setBaseUrlParam(param: String) { baseUrlParam = param }

    protected abstract fun initData()

    protected abstract fun loadPage()

    override fun finish() {
        super.finish()
        overridePendingTransition(34209804, 34209806)
    }

    override fun getVariableId(): Int? {
        return 4
    }

    /**
     * Without WebView the plain layout is set, so dataBinding and baseViewModel stay
     * uninitialized; that is why onCreate and onBackPressed check isWebViewEnable before touching
     * them.
     */
    override fun initViews() {
        L.d("BasePermissionActivity->initLayout->isWebViewEnable:%s", WebViewHelper.isWebViewEnable())
        if (WebViewHelper.isWebViewEnable()) {
            super.initViews()
        } else {
            setContentView(getLayout())
        }
    }

    /**
     * Steps back through the WebView history first and only leaves the activity when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (WebViewHelper.isWebViewEnable() && dataBinding.webView.canGoBack()) {
            dataBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate so views inflated afterwards are created through
        // ViewFactory.
        layoutInflater.factory2 = ViewFactory()
        //设置状态栏和导航栏适配不避让刘海屏区域
        HonorFrameworkUtils.setDisplaySideMode(window.attributes, 1)
        setImmersiveMode(true)
        // Any failure during setup is logged and closes the activity instead of leaving a
        // half-built screen.
        try {
            super.onCreate(savedInstanceState)
            actionBar?.title = ""
            initData()
            if (WebViewHelper.isWebViewEnable()) {
                initView()
                initWebView()
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Throwable) {
            L.e("BasePermissionActivity->onCreate->e:%s", e.message.toString())
            L.e(e)
            finish()
        }
    }

    private fun initWebView() {
        L.d("initEvent")
        dataBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
                L.d("onReceivedTitle onCloseWindow title:%s,length:%s", title, title?.length)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                L.d("onReceivedTitle onProgressChanged")
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                L.d("onReceivedTitle title:%s,length:%s", title, title?.length)
                pageTitle = title
                // Resets unless the title is exactly one character while an error is pending or
                // the page has not finished; a null title also resets, since its length compares
                // as not equal to 1.
                if ((!hasError && pageFinished) || title?.length != 1) {
                    if (bFileName.contains("rec_privacy_policy")) {
                        view?.evaluateJavascript("setOobeMode()", null)
                    }
                    baseViewModel.dispatch(PrivacyViewModel.ViewAction.ResetAction)
                }
                hasError = false
            }
        }
        dataBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                L.d("onReceived onPageFinished->url:%s", url)
                super.onPageFinished(view, url)
                WebViewHelper.onPageLoaded(view, url)
                // The load functions hide the WebView, so it only becomes visible here once a page
                // has finished.
                pageFinished = true
                dataBinding.webView.visibility = View.VISIBLE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                L.i("onReceived onReceivedError isForMainFrame : %s", request?.isForMainFrame.toString())
                // Sub-resource failures such as images are ignored; only a main-frame error, or an
                // error with no request, is reported.
                if (request == null || request.isForMainFrame) {
                    baseViewModel.dispatch(PrivacyViewModel.ViewAction.ServerErrorAction)

                    hasError = true
                }
            }

            // Returning true stops the WebView from navigating itself; false lets it load the URL.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                L.d("onReceived shouldOverrideUrlLoading url %s", url)
                WebViewHelper.onPageLoaded(view, url)
                // Until the agreement is accepted in oobeMode, every link is blocked.
                if (oobeMode && !PoSettings.isAgreed()) {
                    baseViewModel.dispatch(PrivacyViewModel.ViewAction.ErrorAction)
                    return true
                }
                return when {
                    // Mail links are handed to an external app through a browsable VIEW intent; a
                    // missing handler is only logged.
                    url.startsWith("mailto") -> {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            startActivitySafely(this@BasePermissionActivity, intent)
                        } catch (e: ActivityNotFoundException) {
                            L.e("email start error:%s", e.message.toString())
                        }
                        true
                    }

                    // This marker URL opens a fixed activity of another package by explicit class
                    // name rather than loading anything.
                    url.startsWith("http://hwpps.checkmore") -> {
                        Logger.e(TAG, "checkmore start")
                        val intent = Intent()
                        intent.setClassName("com.hihonor.systemmanager", "com.hihonor.dataprivacycenter.MainActivity")
                        try {
                            startActivitySafely(this@BasePermissionActivity, intent)
                        } catch (e: Exception) {
                            Logger.e(TAG, "checkmore start error:%s", e.message)
                        }
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }

        initListener()
        // Reloads the page once the agreement becomes accepted while the checkbox state is 2.
        PoSettings.observeAgreement({
            dataBinding.agreeCheckBox.state
            if (it && dataBinding.agreeCheckBox.state == 2) {
                initView()
            }
        }, this)
        dataBinding.webView.setOnScrollChangeListener { view: View, l: Int, t: Int, oldl: Int, oldt: Int ->
            updateActionBarTitle(view, l, t, oldl, oldt)
        }
    }

    private fun initListener() {
        baseViewModel.liveEvent.clickListener.value = object : OnNoticeClickListener {
            override fun onNoticeClick(view: View, clickType: Int, state: Int) {
                // Non-negative click types leave the screen; negative ones retry by running
                // initView again.
                if (clickType >= 0) {
                    HonorRouter.back(this@BasePermissionActivity)
                } else {
                    initView()
                }
            }
        }
    }

    /**
     * Called from onCreate, the agreement observer and the retry click; each call dispatches
     * AgreeAction and triggers a fresh loadPage.
     */
    private fun initView() {
        L.d("BasePermissionActivity", "initView")
        baseViewModel.dispatch(PrivacyViewModel.ViewAction.AgreeAction)
        PoSettings.executeWhenReady(
            {
                // Runs on lifecycleScope, so the work is dropped if the activity is destroyed
                // before PoSettings becomes ready.
                lifecycleScope.launch {
                    if (oobeMode && !PoSettings.isAgreed()) {
                        baseViewModel.dispatch(PrivacyViewModel.ViewAction.ErrorAction)
                    } else {
                        // Configure the WebView on the main thread, the only one a WebView takes calls on.
                        WebViewHelper.configure(dataBinding.webView)
                        if (!oobeMode) {
                            // Disable long press for the WebView.
                            dataBinding.webView.setOnLongClickListener { true }
                        }
                        loadPage()
                    }
                }
            },
            false
        )
    }

    private fun updateActionBarTitle(view: View?, l: Int, t: Int, oldl: Int, oldt: Int) {
        // t is the vertical scroll offset: at t = 400 the localized title appears, at t = 360 or
        // less the bar is blank.
        if (t > 360) {
            actionBar?.title = getLocalizedTitle(dataBinding.webView.title, globalContext)
            Logger.d(TAG, "interceptOnScrollChange：：" + actionBar?.title.toString())
        } else {
            actionBar?.title = ""
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_base_permission
    }

    override fun getViewModelClass(): Class<PrivacyViewModel> {
        return PrivacyViewModel::class.java
    }

    // 返回 View 的 ID 数组
    override fun getTargetViewIds(): IntArray? {
        return intArrayOf(android.R.id.content)
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun loadPrivacyPage() {
        MainThreadUtils.launch {
            val theme: String = if (ThemeUtils.isDarkMode()) {
                "themeName=dark"
            } else {
                "themeName=blue"
            }
            // For example, a built URL ending in policy.htm becomes policy.htm?themeName=dark in
            // dark mode.
            url = baseViewModel.buildLicenseUrl(bFileName)
            dataBinding.webView.loadUrl("$url?$theme")
            dataBinding.webView.settings.javaScriptEnabled = true
            dataBinding.webView.visibility = View.GONE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun loadAgreementPage() {
        MainThreadUtils.launch {
            val theme: String = if (ThemeUtils.isDarkMode()) {
                "themeName=dark"
            } else {
                "themeName=blue"
            }
            // Parameters are appended with '&', so the result is only a well-formed query when
            // baseUrlParam already contains a '?'.
            dataBinding.webView.loadUrl("$baseUrlParam&$theme&fromType=app")
            dataBinding.webView.settings.javaScriptEnabled = true
            dataBinding.webView.visibility = View.GONE
        }
    }

    /**
     * Maps the WebView title to a string resource by the agreement markers it contains; a null
     * title or null context yields an empty string, and unmatched titles are returned unchanged.
     */
    private fun getLocalizedTitle(title: String?, context: Context?): String {
        var titleTemp: String? = title ?: return ""
        titleTemp = when {
            context == null -> {
                return ""
            }

            titleTemp?.contains("agrNo=1339") == true || titleTemp?.contains("rec_privacy_policy.htm") == true -> {
                context.getString(R.string.oobe_rec_privacy_statement)
            }

            titleTemp?.contains("agrNo=1338") == true || titleTemp?.contains("rec_user_agreement.htm") == true -> {
                context.getString(R.string.oobe_rec_user_agreement)
            }

            titleTemp?.contains("agrNo=1340") == true -> {
                context.getString(R.string.personal_information_sharing_list_title)
            }

            // A title containing the agreement URL itself is shown as blank instead of the raw
            // URL.
            title?.contains(baseUrlParam) == true -> {
                ""
            }

            else -> {
                titleTemp
            }
        }
        return titleTemp ?: ""
    }

    companion object {
        private const val TAG = "BasePermissionActivity"
    }
}

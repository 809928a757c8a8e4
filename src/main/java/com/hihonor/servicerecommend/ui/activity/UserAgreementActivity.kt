/*
 * Chooses between an online user agreement page and the bundled local file
 * "rec_user_agreement.htm". onCreate decides the mode from the intent flag and the device setup
 * state, then hands it to the base activity before super.onCreate. loadPage then either builds the
 * online request URL or falls back to the local page. The agreement base URL is resolved from the
 * device's country code on first access.
 */
package com.hihonor.servicerecommend.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.hihonor.servicecore.grs.domain.model.GrsRequestInfo
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicerecommend.ui.viewModel.PrivacyViewModel
import com.hihonor.smartservice.utils.AGREEMENT_URL
import com.hihonor.smartservice.utils.L
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CountryCodeResolver
import unnamed.GrsManager
import unnamed.DeviceSetupUtils
import unnamed.LanguageCodeResolver

@AndroidEntryPoint
class UserAgreementActivity : Hilt_UserAgreementActivity() {

    private val viewModel5: PrivacyViewModel by lazy {
        ViewModelProvider(this)[PrivacyViewModel::class.java]
    }

    /**
     * Stays false if reading the intent throws, which selects the local page.
     */
    private var isOnline = false

    // 用户协议地址
    private val agreementUrl: String by lazy {
        // Resolved only on first access; a null result becomes an empty string, which
        // loadOnlineAgreement treats as unavailable.
        val queryInfo2 = CountryCodeResolver.resolveCountryCode(serviceCoreGlobalContext)
        val cache = GrsRequestInfo("servicerecommend", "com.hihonor.ams", "AGREEMENT", queryInfo2)
        GrsManager(serviceCoreGlobalContext, "servicerecommend").resolveUrl(cache).orEmpty()
    }

    override fun loadPage() {
        if (isOnline) {
            L.i("UserAgreementActivity load online")
            loadOnlineAgreement()
        } else {
            L.i("UserAgreementActivity load local")
            loadPrivacyPage()
        }
    }

    @SuppressLint()
    override fun initData() {
        // Names the local file that is loaded when the page is not online.
        setFileName("rec_user_agreement.htm")
        setOobeMode2(isOnline)
    }

    private fun loadOnlineAgreement() {
        // A blank resolved URL selects the local page even when AGREEMENT_URL is set; otherwise
        // AGREEMENT_URL wins, and the resolved URL is only its fallback.
        if (agreementUrl.isBlank()) {
            L.i("UserAgreementActivity load OnlineData url is empty")
            loadPrivacyPage()
        } else {
            var url = AGREEMENT_URL
            if (url.isBlank()) {
                L.i("UserAgreementActivity load AGREEMENT_URL url is empty")
                url = agreementUrl
            }
            L.d("UserAgreementActivity onLineWeb AGREEMENT_URL=%s", AGREEMENT_URL)
            // The query is appended with no separator, so a base "<base>/" yields
            // "<base>/agrFile/getHtmlFile?agrNo=1338&country=cn&branchId=0&langCode=<language>&branchid=0".
            setBaseUrlParam(
                url + "agrFile/getHtmlFile?agrNo=1338" + "&country=cn" +
                    "&branchId=0" +
                    "&langCode=" +
                    LanguageCodeResolver.language +
                    "&branchid=0"
            )
            loadAgreementPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val stringExtra = intent.getStringExtra("intent_flag")
            // Online when the flag equals "intent_on_line_flag"; any other or missing value means
            // online only once the device no longer needs the setup guide.
            isOnline = if (stringExtra.isNullOrBlank() ||
                stringExtra != "intent_on_line_flag"
            ) {
                !DeviceSetupUtils.needsSetupGuide(application)
            } else {
                true
            }
        } catch (e: Exception) {
            L.e("onLineWeb intent get data error")
        }
        // While the setup guide is still needed, the default system UI flags are applied to the
        // window.
        if (DeviceSetupUtils.needsSetupGuide(application)) {
            L.d("hide system bar")
            DeviceSetupUtils.applyDefaultSystemUiFlags(window)
        }
        L.d("onLineWeb url is UserAgreementActivity :%s", isOnline)
        // The mode and an empty base URL are set before super.onCreate, so they are in place when
        // the base class's onCreate runs.
        setOobeMode2(isOnline)
        setBaseUrlParam("")
        super.onCreate(savedInstanceState)
    }
}

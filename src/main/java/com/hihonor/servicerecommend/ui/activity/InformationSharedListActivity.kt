/*
 * Shows an agreement page in a web-based base activity, either the remote version or a local page.
 * onCreate decides the mode from the intent flag and the device setup state and hands it to the
 * base class before super.onCreate. loadPage later picks the remote URL or the local page
 * according to that mode. The remote base address comes from a GRS lookup by country code, and the
 * local page is used when the lookup yields nothing.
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
import unnamed.DeviceSetupUtils
import unnamed.GrsManager
import unnamed.LanguageCodeResolver

@AndroidEntryPoint
internal class InformationSharedListActivity : Hilt_InformationSharedListActivity() {

    private var isOnlineMode: Boolean = false

    private val viewModel: PrivacyViewModel by lazy {
        ViewModelProvider(this@InformationSharedListActivity)
            .get(PrivacyViewModel::class.java)
    }

    /**
     * Resolved once, on first access; a null GRS result becomes an empty string, which
     * loadOnlineUrl treats as having no remote address.
     */
    private val agreementUrl: String by lazy {
        val code = CountryCodeResolver.resolveCountryCode(serviceCoreGlobalContext)
        val grs = GrsManager(
            serviceCoreGlobalContext,
            "servicerecommend"
        ).resolveUrl(
            GrsRequestInfo(
                "servicerecommend",
                "com.hihonor.ams",
                "AGREEMENT",
                code
            )
        )
        grs.orEmpty()
    }

    override fun loadPage() {
        if (isOnlineMode) {
            loadOnlineUrl()
        } else {
            loadPrivacyPage()
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun initData() {
        if (isOnlineMode) {
            val fileNameStr = ""
            setFileName(fileNameStr)
        } else {
            val fileNameStr = ""
            setFileName(fileNameStr)
        }
        setOobeMode2(isOnlineMode)
    }

    private fun loadOnlineUrl() {
        if (agreementUrl.isBlank()) {
            loadPrivacyPage()
        } else {
            val paramUrl = AGREEMENT_URL
            // A non-blank AGREEMENT_URL overrides the GRS address; the agreement path, number and
            // current language code are then appended to whichever base was chosen.
            val efUrl = if (paramUrl.isBlank()) {
                agreementUrl
            } else {
                paramUrl
            }
            val url = efUrl.plus(
                "agrFile/getHtmlFile?agrNo=1340&country=cn&branchId=0&langCode="
                    .plus(LanguageCodeResolver.language).plus("&branchid=0")
            )
            setBaseUrlParam(url)
            loadAgreementPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val intentFlag: String? = intent.getStringExtra("intent_flag")

            // The explicit online flag forces online mode. Any other value, including a missing
            // one, means online only when the device does not need its setup guide. If reading the
            // intent throws, the mode stays false.
            isOnlineMode = if (intentFlag == null || intentFlag.isBlank() ||
                intentFlag != "intent_on_line_flag"
            ) {
                !DeviceSetupUtils.needsSetupGuide(application)
            } else {
                true
            }
        } catch (e: Exception) {
            L.e("onLineWeb intent get data error")
        }

        if (DeviceSetupUtils.needsSetupGuide(application)) {
            L.d("hide system bar")
            DeviceSetupUtils.applyDefaultSystemUiFlags(window)
        }
        L.d("onLineWeb url is UserAgreementActivity :%s", isOnlineMode)
        setOobeMode2(isOnlineMode)
        setBaseUrlParam("")
        super.onCreate(savedInstanceState)
    }
}

/*
 * Shows the privacy statement either online or from the local file rec_privacy_policy.htm.
 * onCreate chooses the mode from the intent flag and the device setup state, then passes it and an
 * empty base URL to the base class before super.onCreate. loadPage then loads either the remote
 * page or the local one. The remote address comes from AGREEMENT_URL when that is non-blank and
 * from a GRS lookup by country code otherwise; a blank GRS result falls back to the local page.
 */
package com.hihonor.servicerecommend.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.hihonor.servicecore.grs.domain.model.GrsRequestInfo
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicerecommend.ui.viewModel.PrivacyViewModel
import com.hihonor.smartservice.utils.AGREEMENT_URL
import com.hihonor.smartservice.utils.L
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CountryCodeResolver
import unnamed.DeviceSetupUtils
import unnamed.GrsManager
import unnamed.LanguageCodeResolver

/**
 * 隐私协议页面， 在线模式和离线模式
 */
@AndroidEntryPoint
internal class PrivacyActivity : Hilt_PrivacyActivity() {

    private var isOnlineMode: Boolean = false

    private val viewModel: PrivacyViewModel by lazy {
        ViewModelProvider(this@PrivacyActivity)
            .get(PrivacyViewModel::class.java)
    }

    override fun loadPage() {
        if (isOnlineMode) {
            Logger.i(TAG, "PrivacyActivity load online")
            loadOnlineUrl()
        } else {
            Logger.i(TAG, "PrivacyActivity load local")
            loadPrivacyPage()
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun initData() {
        if (isOnlineMode) {
            val fileNameStr = "rec_privacy_policy.htm"
            setFileName(fileNameStr)
        } else {
            val fileNameStr = "rec_privacy_policy.htm"
            setFileName(fileNameStr)
        }
        setOobeMode2(isOnlineMode)
    }

    private fun loadOnlineUrl() {
        // The fallback checks only the GRS address, so a blank GRS result loads the local page
        // even when AGREEMENT_URL is set.
        if (privacyUrl.isBlank()) {
            loadPrivacyPage()
        } else {
            val paramUrl = AGREEMENT_URL
            val efUrl = if (paramUrl.isBlank()) {
                privacyUrl
            } else {
                paramUrl
            }
            // The current language code goes between langCode= and the trailing branch parameter,
            // after this page's own agreement number.
            val url = efUrl.plus(
                "agrFile/getHtmlFile?agrNo=1339&country=cn&branchId=0&langCode="
                    .plus(LanguageCodeResolver.language).plus("&branchid=0")
            )
            setBaseUrlParam(url)
            loadAgreementPage()
        }
    }

    /**
     * Lazy, so the GRS lookup runs only when online mode actually needs the URL; a null result
     * becomes an empty string.
     */
    private val privacyUrl: String by lazy {
        val code =CountryCodeResolver.resolveCountryCode(serviceCoreGlobalContext)
        val grs = GrsManager(serviceCoreGlobalContext, "servicerecommend").resolveUrl(
            GrsRequestInfo(
                "servicerecommend",
                "com.hihonor.ams",
                "AGREEMENT",
                code
            )
        )
        grs.orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val intentFlag: String? = intent.getStringExtra("intent_flag")
            // Only the exact online flag forces online mode; otherwise online mode requires that
            // the device no longer needs its setup guide. An exception while reading the intent
            // leaves the mode false.
            isOnlineMode = if (
                intentFlag == null ||
                    intentFlag.isBlank() ||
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
            L.d("onLineWeb hide system bar")
            DeviceSetupUtils.applyDefaultSystemUiFlags(window)
        }

        L.d("onLineWeb url is privacy :%s", isOnlineMode)
        setOobeMode2(isOnlineMode)
        setBaseUrlParam("")
        super.onCreate(savedInstanceState)
    }

    private companion object {
        private const val TAG = "PrivacyActivity:"
    }
}

/*
 * ViewModel over the agreement manager that writes and reads the agreement state, broadcasts each
 * change on the "privacyState" event bus channel, and reports click events with extra fields. It
 * can also clear cached preferences and end the process after a delay on the main-thread handler.
 */
package com.hihonor.servicerecommend.ui.viewModel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.PrefsCacheUtils
import com.hihonor.smartservice.utils.getGlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppEnvironment
import kotlinx.coroutines.Dispatchers
import kotlin.system.exitProcess

/**
 * 协议数据操作类
 */
class AgreementViewModel : ViewModel() {

    /**
     * The manager is fetched on first use, not at construction.
     */
    private val agreementManager by lazy {
        AppEnvironment.agreementManager()
    }

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * If clearing throws, exitProcess is skipped and the process keeps running with only a log
     * line.
     */
    private fun clearApplicationUserData(duration: Long) {
        Logger.i("clearApplicationUserData duration:$duration")
        try {
            // A null global context skips clearing, but the process still exits.
            getGlobalContext()?.let { PrefsCacheUtils.clearPrefsCache(it) }
            exitProcess(0)
        } catch (e: Throwable) {
            Logger.e("AgreementViewModel exception: ${e.message}")
        }
    }

    private fun scheduleExit(onBefore: (() -> Unit)? = null, delay: Long = EXIT_DELAY) {
        onBefore?.invoke()
        // All pending messages are removed, so repeated calls restart the 600 ms wait and only the
        // last scheduled exit runs.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ clearApplicationUserData(delay) }, delay)
    }

    fun clearDataAndExit(onBefore: (() -> Unit)? = null) {
        Logger.i("clearDataAndExit")
        scheduleExit(onBefore)
    }

    fun setUserAgreementState(value: Boolean) {
        try {
            Logger.i("setUserAgreementState start")
            agreementManager.updateAgreement(value)
            // The event is posted only after updateAgreement returns. If it throws, nothing is
            // broadcast.
            CoroutineScope(Dispatchers.IO).launch {
                LiveEventBus.get("privacyState", Boolean::class.java).post(value)
            }
        } catch (e: Throwable) {
            Logger.e("setUserAgreementState error:${e.message}")
        }
    }

    fun clickEventTrack(
        tpId: String,
        buttonName: String,
        switchState: Boolean? = null,
        aboutSource: String? = null,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Insertion order is kept. For example, switchState true with no aboutSource gives
            // tp_id, btn_name, switch_state "1" and _hasAgree "1".
            val ext = LinkedHashMap<String, String>().apply {
                put("tp_id", tpId)
                put("btn_name", buttonName)
                switchState?.let { put("switch_state", if (it) "1" else "0") }
                aboutSource?.let { put("about_source", it) }
                put("_hasAgree", "1")
            }
            agreementManager.reportEvent(
                isUserClick = true,
                eventType = 0,
                eventPointID = EVENT_POINT_ID_ABOUT,
                ext = ext
            )
        }
    }

    /**
     * The answer comes from the recommend switch state of the manager.
     */
    fun isAgreed(): Boolean {
        return agreementManager.isRecommendSwitchOn()
    }

    fun setAgreed(agreement: Boolean) {
        agreementManager.setAgreed(agreement)
    }

    companion object {
        private const val EXIT_DELAY = 600L
        private const val EVENT_POINT_ID_ABOUT = "882700101"
    }
}

/*
 * Keeps the agreement state as an Int in DeviceStorageUtil under KEY_AGREEMENT_STATE. Reads use
 * that stored value once it exists; before that they read a Settings.Global value. Both reads and
 * writes run inside SafelyUtil.doActionSafely. A null result on read becomes
 * DEFAULT_AGREEMENT_STATE. Writes touch only device storage, so after the first save the global
 * setting is no longer consulted.
 */
package com.hihonor.smartservice.utils.agreement

import android.annotation.SuppressLint
import android.provider.Settings
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.DeviceStorageUtil
import com.hihonor.smartservice.utils.SafelyUtil
import com.hihonor.smartservice.utils.application

object AgreementUtils {
    const val TAG = "AgreementUtils"

    private const val DEFAULT_AGREEMENT_STATE = 0

    @SuppressLint("HardCodeDetector")
    const val KEY_AGREEMENT_STATE = "keyAgreementState"

    /**
     * 获取协议当前勾选状态
     * @return 协议状态，获取失败时返回 [DEFAULT_AGREEMENT_STATE]
     */
    fun getAgreementStateByCache(): Int {
        // If doActionSafely yields null, the elvis below makes the result 0.
        val agreementState = SafelyUtil.doActionSafely("getAgreementStateByCache") {
            if (DeviceStorageUtil.contains(application, KEY_AGREEMENT_STATE)) {
                DeviceStorageUtil.getInt(
                    application,
                    KEY_AGREEMENT_STATE,
                    DEFAULT_AGREEMENT_STATE
                )
            } else {
                // Reached only while no state has been saved locally. A missing global setting
                // also gives 0.
                @Suppress("DEPRECATION")
                Settings.Global.getInt(
                    application.contentResolver,
                    "service_rec_agreement_state",
                    DEFAULT_AGREEMENT_STATE
                )
            }
        } ?: DEFAULT_AGREEMENT_STATE
        Logger.i("${TAG}->getAgreementStateByCache->agreementState:$agreementState")
        return agreementState
    }

    fun setAgreementStateByCache(state: Int) {
        // The log runs before the save, so it shows the requested state even if the save does not
        // take effect.
        Logger.i("${TAG}->setAgreementStateByCache->agreementState:$state")
        SafelyUtil.doActionSafely("setAgreementStateByCache") {
            DeviceStorageUtil.save(application, KEY_AGREEMENT_STATE, state)
        }

    }
}

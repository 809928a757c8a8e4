/*
 * Keeps user switch states and a child-mode flag. The recommendation switch is read from and
 * written to shared preferences under one key, and other switch types are only logged. Child mode
 * is read once from a secure system setting and cached until setChildMode replaces it.
 */
package com.hihonor.smartservice.utils.switches

import android.annotation.SuppressLint
import android.provider.Settings
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.SafelyUtil
import com.hihonor.smartservice.utils.SharePrefUtil
import com.hihonor.smartservice.utils.getApplication

object SwitchesUtils {

    @SuppressLint("HardCodeDetector")
    private const val KEY_INTELLIGENT_RECOMMEND_STATE = "keySwitchRecommend"

    /**
     * -1 is returned for unrecognized switch types. 0 is both the stored default and the fallback
     * when the wrapper yields null.
     */
    const val SWITCH_STATE_UNKNOW = -1

    const val DEFAULT_SWITCH_STATE = 0
    const val SWITCH_STATE_ON = 1

    const val SWITCH_STATE_OFF = 2

    const val SWITCH_INTELLIGENT_RECOMMEND = 1

    const val TAG = "SwitchesUtils"

    /**
     * Null means the setting has not been read yet; isChildMode fills it lazily.
     */
    private var isChildMode: Boolean? = null

    fun getSwitchStateByCache(switchType: Int): Int {
        val switchState = (SafelyUtil.doActionSafely("getSwitchStateByCache") {
            when (switchType) {
                SWITCH_INTELLIGENT_RECOMMEND -> {
                    SharePrefUtil.getInt(
                        "service_recommend_sp",
                        KEY_INTELLIGENT_RECOMMEND_STATE,
                        DEFAULT_SWITCH_STATE
                    )
                }
                else -> {
                    Logger.i("SwitchesUtils->getSwitchStateByCache->unKnow switch")
                    SWITCH_STATE_UNKNOW
                }
            }
        })
        // A null result from the wrapper falls back to DEFAULT_SWITCH_STATE, so callers always get
        // an Int.
        return (switchState?:DEFAULT_SWITCH_STATE).also {
            Logger.i("SwitchesUtils->getSwitchStateByCache->switchState: $it")
        }
    }

    fun setSwitchStateByCache(switchType: Int, switchState: Int) {
        Logger.i("SwitchesUtils->setSwitchStateByCache->switchState:$switchState")
        SafelyUtil.doActionSafely("setSwitchStateByCache") {
            when (switchType) {
                SWITCH_INTELLIGENT_RECOMMEND -> {
                    SharePrefUtil.save(
                        "service_recommend_sp",
                        KEY_INTELLIGENT_RECOMMEND_STATE,
                        switchState
                    )
                }
                else -> {
                    Logger.i("SwitchesUtils->setSwitchStateByCache->unKnow switch")
                }
            }
        }
    }


    fun isChildMode(): Boolean? {
        if (isChildMode == null) {
            Logger.i(TAG, "isChildMode is null")
            isChildMode = getChildMode()
        }
        return isChildMode
    }

    /**
     * Passing null clears the cache, so the next isChildMode call reads the setting again.
     */
    fun setChildMode(isChildMode: Boolean?) {
        this.isChildMode = isChildMode
    }

    private fun getChildMode(): Boolean {
        // A missing setting reads as -1, so only a stored 1 counts as child mode.
        val childMode = Settings.Secure.getInt(
            getApplication().contentResolver,
            "childmode_status", -1
        ) == 1
        Logger.i(TAG, "isChildMode: $childMode")
        return childMode
    }
}

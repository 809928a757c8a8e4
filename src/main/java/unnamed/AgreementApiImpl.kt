/*
 * Keeps a recommendation switch state and an agreement state, each cached in an AtomicInteger that
 * starts null. On the first read, the cache is filled from SwitchesUtils or AgreementUtils, and
 * each write overwrites it. resolveState posts the new value to a LiveData, caches the converted
 * switch value and writes it through SwitchesUtils. resolveStateWith does the same for the
 * agreement state and, when asked, also sends the signed flag to a settings content provider.
 * isEnabled is true only when the agreement state is 1, and isVisible also needs the switch state
 * to be 0. The write methods return an int status: 0 when they finish locally, 104 when they catch
 * an exception, or the provider's code when the provider is called.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.agreement.AgreementUtils
import com.hihonor.smartservice.utils.agreement.toAgreementState
import com.hihonor.smartservice.utils.switches.SwitchesUtils
import com.hihonor.smartservice.utils.switches.toSwitchStateState
import java.util.concurrent.atomic.AtomicInteger

/**
 * 推荐能力推荐开关实现
 *
 */
class AgreementApiImpl(private val builder: ContextLoaderBuilder) : StateProvider {

    /**
     * Null until first used; getCachedSwitchState fills it from SwitchesUtils key 1, and
     * resolveState replaces its value.
     */
    var cachedSwitchState: AtomicInteger? = null

    /**
     * Filled the same way by isEnabled from AgreementUtils, and overwritten by resolveStateWith.
     */
    var cachedAgreementState: AtomicInteger? = null
    /**
     * The LiveData is created only when mutableLiveData is first touched, through
     * getVisibleLiveData or resolveState.
     */
    private val liveDataHolder = lazy { MutableLiveData<Boolean>() }

    val mutableLiveData: MutableLiveData<Boolean> by liveDataHolder

    override fun getVisibleLiveData(): LiveData<Boolean> {
        return mutableLiveData
    }

    // 100: provider call failed or gave no result, 104: exception
    private fun changeAgreementSignedState(signed: Boolean): Int {
        // Sends the flag as 1 or 0 in a Bundle to the provider's updateServiceAgreementState
        // method and returns the resultCode from the reply; a missing context also gives 100,
        // without calling the provider.
        Logger.i("changeAgreementSignedState start")
        try {
            val contentResolver = builder.context?.contentResolver
            val bundle = Bundle()
            val stateInSettings: Int
            return if (contentResolver == null) {
                Logger.e("AgreementApiImpl->changeAgreementSignedState is fail with builder has not context")
                100
            } else {
                //key为"service_rec_agreement_state"，value为"signed:1  unsign：0"
                bundle.putInt("service_rec_agreement_state", if (signed) 1 else 0)
                // ContentResolver.call runs synchronously on the calling thread and may throw; the
                // catch below turns any such error into 104.
                val result = contentResolver.call(
                    Uri.parse("content://com.hihonor.android.launcher.settings"),
                    "updateServiceAgreementState", null, bundle
                )
                stateInSettings =
                    if (result != null) {
                        result.getInt("resultCode", 100)
                    } else {
                        100
                    }
                Logger.i("AgreementApiImpl->changeAgreementSignedState->stateInSettings:$stateInSettings")
                stateInSettings
            }
        } catch (e: Throwable) {
            Logger.e("AgreementApiImpl", e)
            return 104
        }
    }

    override fun isActive(): Boolean {
        // Child mode takes priority over the switch, so the switch cache is not read at all in
        // that case.
        if (SwitchesUtils.isChildMode() == true) {
            return false
        }
        // Uses the cached value, loading it from SwitchesUtils only while the cache is still null.
        val stateInSettings = getCachedSwitchState()
        Logger.i("AgreementApiImpl->doRecommendSwitchHasAgreed->stateInSettings:$stateInSettings")
        // states 2 and -1 count as not agreed
        return !(stateInSettings == 2 || stateInSettings == -1)
    }

    /**
     * The value is posted first, so observers see it even if a later step throws; any failure is
     * logged and reported as 104, otherwise 0.
     */
    override fun resolveState(newValue: Boolean): Int {
        return runCatching {
            mutableLiveData.postValue(newValue)

            val switchValue = newValue.toSwitchStateState()
            // Updates the existing holder in place or creates it on the first write; the cache
            // changes before the persistent write below.
            cachedSwitchState?.set(switchValue) ?: run { cachedSwitchState = AtomicInteger(switchValue) }
            SwitchesUtils.setSwitchStateByCache(1, switchValue)
            0
        }.onFailure { error ->
            Logger.e("AgreementApiImpl->doUpdateRecommendSwitchAgreeState-> error ${error.message}")
        }
            .getOrElse { 104 }
    }

    /**
     * The cache and AgreementUtils are updated before any provider call, so isEnabled reflects the
     * new state even if that call fails; without needCallerUser the result is always 0.
     */
    override fun resolveStateWith(agreementState: Boolean, needCallerUser:Boolean): Int {
        Logger.i("AgreementApiImpl->doUpdateAgreementSignedState->hasSigned:$agreementState,needCallerUser:$needCallerUser")

        val cacheStateValue = agreementState.toAgreementState()
        cachedAgreementState?.set(cacheStateValue) ?: run { cachedAgreementState = AtomicInteger(cacheStateValue) }
        AgreementUtils.setAgreementStateByCache(cacheStateValue)

        return if (needCallerUser) {
            changeAgreementSignedState(agreementState)
        } else 0
    }
    /**
     * Example: agreement 1 and switch 0 give true; agreement 1 with switch 2 gives false, as does
     * any agreement state other than 1.
     */
    override fun isVisible(): Boolean {
        val switchState = getCachedSwitchState()
        val isEnabled = isEnabled()
        return isEnabled && (switchState == 0)
    }

    override fun isEnabled(): Boolean {
        val stateInSettings = try {
            // When the cache is null, AgreementUtils is read once and stored; an exception from
            // that read yields 0 below, so nothing is cached and isEnabled returns false.
            cachedAgreementState?.get() ?: AgreementUtils.getAgreementStateByCache().also { cachedAgreementState = AtomicInteger(it) }
        } catch (error: Exception) {
            Logger.e("AgreementApiImpl->doAgreementHasSigned error ${error.message}")
            0
        }
        Logger.i("AgreementApiImpl->doAgreementHasSigned->stateInSettings:$stateInSettings")
        return stateInSettings == 1
    }

    private fun getCachedSwitchState(): Int {
        // Shared by isActive and isVisible; the first call reads SwitchesUtils key 1, and later
        // calls return the cached value until resolveState changes it.
        return cachedSwitchState?.get() ?: SwitchesUtils.getSwitchStateByCache(1).also { cachedSwitchState = AtomicInteger(it) }
    }

    companion object

}

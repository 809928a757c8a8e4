package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.hihonor.servicecore.liveeventbus.LiveEventBus

/**
 * The user's consent: the signed privacy agreement and the intelligent-recommendation switch,
 * kept by the [StateProvider]. Agreement changes are announced on the "privacyState" bus.
 */
object AgreementState {
    private val provider: StateProvider get() = AppContainer.stateProvider()

    /** Whether the privacy agreement is signed. */
    fun isAgreed(): Boolean = provider.isEnabled()

    /** Sets the recommendation switch. */
    fun setAgreed(on: Boolean) {
        provider.resolveState(on)
    }

    /** Signs or withdraws the agreement, telling the launcher too. */
    fun updateAgreement(signed: Boolean) {
        provider.resolveStateWith(signed, true)
    }

    /** Agreed, but the recommendation switch was never decided: the recommendation notice is due. */
    fun needsPopup(): Boolean = provider.isVisible()

    fun isRecommendSwitchOn(): Boolean = provider.isActive()

    fun recommendSwitchLiveData(): LiveData<Boolean> = provider.getVisibleLiveData()

    /**
     * These three names read the agreement. The ad, HonorO and login names below read the
     * recommendation switch instead.
     */
    fun isEnabled() = isAgreed()

    fun isStatementAccepted() = isAgreed()

    fun isConfigSwitchOn() = isAgreed()

    fun isAdSwitchOn() = isRecommendSwitchOn()

    fun isAdEnabled() = isRecommendSwitchOn()

    fun isHonorOEnabled() = isRecommendSwitchOn()

    fun isLogin() = isHonorOEnabled()

    /**
     * Returns this object, so reads through the result go to the same provider.
     */
    fun getSwitches() = this

    fun reportEvent(isUserClick: Boolean, eventType: Int, eventPointID: String, ext: Map<String, String>) =
        AppContainer.apiService().report(isUserClick, eventType, eventPointID, ext)

    /** Calls [onChange] with each later agreement change while [owner] is alive. */
    fun observeAgreement(onChange: (Boolean) -> Unit, owner: LifecycleOwner) {
        val bus = LiveEventBus.get("privacyState", Boolean::class.java)
        val observer = Observer<Boolean> { onChange(it) }
        // observeForever delivers changes whatever the owner's state. Only the ON_DESTROY observer
        // removes it, so an owner that is never destroyed keeps it.
        bus.observeForever(observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) bus.removeObserver(observer)
        })
    }

    /** Runs [action] now, or, when [waitForAgreement] is set and nothing is agreed yet, on the agreement. */
    fun executeWhenReady(action: () -> Unit, waitForAgreement: Boolean) {
        // Without waitForAgreement the action runs at once, even when nothing is agreed.
        if (!waitForAgreement || isAgreed()) {
            action()
            return
        }
        val bus = LiveEventBus.get("privacyState", Boolean::class.java)
        bus.observeForever(object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // A false value keeps waiting. The observer is removed before the action, so each
                // call runs its action at most once.
                if (value) {
                    bus.removeObserver(this)
                    action()
                }
            }
        })
    }
}

/**
 * Other names for the same object, with no separate state.
 */
typealias AgreementStore = AgreementState
typealias PoSettings = AgreementState

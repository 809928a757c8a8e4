/*
 * Sets up the process when the application is attached: it optionally turns on strict mode,
 * registers this instance as the global application and context, and initializes AppContainer. If
 * the agreement is already accepted, startup and initialization run at once. Otherwise a
 * "privacyState" observer waits for a true value, runs the initializer, and then unregisters
 * itself so that later events do not run it again. A ChildModeObserver mirrors changes to the
 * secure "childmode_status" setting into SwitchesUtils.
 */
package com.hihonor.servicerecommend

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.Observer
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.getApplication
import com.hihonor.smartservice.utils.setApplication
import com.hihonor.smartservice.utils.setGlobalContext
import com.hihonor.smartservice.utils.switches.SwitchesUtils
import unnamed.AgreementState
import unnamed.AppContainer
import unnamed.DebugConfig
import unnamed.StartupHelper

class ServiceRecommendApplication : Hilt_ServiceRecommendApplication() {

    companion object {

    }

    class ChildModeObserver(handler: Handler) : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            // Only the value 1 enables child mode; the -1 default for a missing setting, and any
            // other value, count as disabled.
            val childModeEnable = Settings.Secure.getInt(
                getApplication().contentResolver,
                "childmode_status",
                -1
            ) == 1
            SwitchesUtils.setChildMode(childModeEnable)
        }

    }

    /**
     * Bound to the main looper, so onChange runs on the main thread.
     */
    val childModeObserver = ChildModeObserver(Handler(Looper.getMainLooper()))


    override fun attachBaseContext(base: Context?) {
        if (DebugConfig.strictMode.isEnabled()) {
            Log.d("ServiceRecommendApplication", "StrictMode.enableDefaults")
            StrictMode.enableDefaults()
        }
        // Must run before the calls below, since contentResolver and the global context need the
        // base context attached.
        super.attachBaseContext(base)
        setApplication(this)
        setGlobalContext(this)
        AppContainer.init(this)
        // StartupHelper.start runs only on this path; the deferred path through privacyObserver
        // runs only the initializer.
        if (AgreementState.isAgreed()) {
            StartupHelper.start()
            AppContainer.getInitializer().initialize()
        } else {
            registerPrivacyObserver()
        }
        // Registered whatever the agreement state, with descendant URIs included; it reacts only
        // to later changes, not the current value.
        contentResolver.registerContentObserver(
            Settings.Secure.getUriFor("childmode_status"),
            true,
            childModeObserver
        )
    }

    fun registerPrivacyObserver() {
        try {
            // observeForever has no lifecycle owner, so the observer stays active until
            // unregisterPrivacyObserver removes it.
            LiveEventBus.get("privacyState", Boolean::class.java)
                .observeForever(privacyObserver)
        } catch (e: Throwable) {
            Logger.e("ServiceRecommendApplication", " registerGameData,Throwable:" + e)
        }
    }

    fun unregisterPrivacyObserver() {
        try {
            val liveDataBus = LiveEventBus.get("privacyState", Boolean::class.java)
            liveDataBus.removeObserver(privacyObserver)
        } catch (e: Exception) {
            Logger.e("ServiceRecommendApplication", "unregisterShoppingLiveData,Throwable:" + e)
        }
    }

    /**
     * Lazy, so the same instance is passed to observeForever and removeObserver; a fresh lambda
     * would not be removed.
     */
    val privacyObserver: Observer<Boolean> by lazy {
        Observer<Boolean> { privacyState ->
            Logger.i("ServiceRecommendApplication", "agreement is $privacyState")
            // A false state is only logged, and the observer stays registered for a later true.
            if (privacyState) {
                AppContainer.getInitializer().initialize()
                unregisterPrivacyObserver()
            }
        }
    }

    /**
     * Returns the application itself rather than the base context.
     */
    override fun getApplicationContext(): Context {
        return this
    }
}

/*
 * Bound service whose binder forwards card requests to the injected RecommendCardApi. Every remote
 * and report request first reads the agreement from AgreementStore. If it is denied, the request
 * answers code 1 through the callback on the UI thread. The local-card request skips that check.
 * bindTime is set in onBind and read in onUnbind, only to log how long the service stayed bound.
 */
package com.hihonor.servicerecommend.ui.service

import android.content.Intent
import android.os.IBinder
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicerecommend.IRecommendCallback
import com.hihonor.servicerecommend.IRecommendService
import com.hihonor.servicerecommend.IReportRecommendCallback
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AgreementStore
import unnamed.RecommendCardApi
import unnamed.UiDispatchers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
internal class RecommendService : Hilt_RecommendService() {
    companion object {
        private const val TAG = "RecommendService"
    }

    @Inject
    lateinit var recommendCardManager: RecommendCardApi

    private var bindTime = 0L

    /**
     * Incoming requests run here. With a null callback, the early-exit paths report nothing.
     */
    private val binder: IRecommendService.Stub = object : IRecommendService.Stub() {
        override fun getRemoteRecommendCards(callback: IRecommendCallback?, pkgName: String?) {
            // Without the user's agreement the request fails
            if (isAgreementDenied()) {
                UiDispatchers.runOnUiThread {
                    callback?.recommendServiceFail(1)
                }
                return
            }
            recommendCardManager.loadRecommendCards(pkgName, callback)
        }

        // No agreement check applies here, so local cards are served even when the agreement is
        // denied.
        override fun getLocalRecommendCards(callback: IRecommendCallback?) {
            recommendCardManager.getLocalRecommendCards(callback)
        }

        override fun getNewRemoteRecommendCards(
            callback: IRecommendCallback?,
            pkgName: String?,
            moduleIds: List<String>?
        ) {
            if (isAgreementDenied()) {
                UiDispatchers.runOnUiThread {
                    callback?.recommendServiceFail(1)
                }
                return
            }
            // With null or empty module ids, the answer is an empty string given on the calling
            // thread, not posted to the UI thread like the failure codes.
            if (moduleIds.isNullOrEmpty()) {
                callback?.recommendNewCards("")
            } else {
                recommendCardManager.loadRemoteRecommendCards(pkgName, moduleIds, callback)
            }
        }

        override fun reportRemoteRecommendCards(
            cardType: String?,
            callback: IReportRecommendCallback?
        ) {
            if (isAgreementDenied()) {
                UiDispatchers.runOnUiThread {
                    callback?.reportRecommendResult(1)
                }
                return
            }
            // An empty card type is reported with result 2
            if (cardType.isNullOrEmpty()) {
                UiDispatchers.runOnUiThread {
                    callback?.reportRecommendResult(2)
                }
                return
            }
            // Here cardType is known to be non-null and non-empty.
            recommendCardManager.reportRemoteRecommendCards(cardType, callback)
        }
    }

    /**
     * The store is read on every call, so a switch written through the provider applies to the
     * next request.
     */
    private fun isAgreementDenied(): Boolean {
        val isAgreed = AgreementStore.isAgreed()
        val denied = !isAgreed
        return denied
    }

    override fun onBind(intent: Intent): IBinder {
        bindTime = System.nanoTime()
        Logger.v(TAG, "onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Logger.v(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.v(TAG, "onDestroy")
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        Logger.v(TAG, "onRebind")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Elapsed time is converted from nanoseconds, so 2,500,000,000 ns logs as 2500 ms.
        Logger.v(TAG, "onUnbind bind time:" + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - bindTime))
        bindTime = 0L
        return super.onUnbind(intent)
    }
}

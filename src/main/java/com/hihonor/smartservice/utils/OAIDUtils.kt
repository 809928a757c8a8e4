/*
 * Caches one OAID per process and hands it out through getHonorOAID. That call runs under a mutex,
 * so concurrent callers reach OAIDApi one at a time and later waiters reuse what the first one
 * stored. A cached value is reused until checkOaIdInfoEffective reports it stale: flagged for
 * update, still the "undefined" default, EXC_OA_ID for a minute or more, or any value for 24
 * hours. Widget states posted to widgetStatus are observed on the main thread and set the cached
 * entry's needUpdate flag, so SHOW or UPDATE forces the next call to refetch.
 */
package com.hihonor.smartservice.utils

import androidx.annotation.IntDef
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.hihonor.servicecore.utils.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import unnamed.OAIDApi

object OAIDUtils {
    private const val TAG = "OAIDUtils"

    /**
     * widget 状态
     */
    val widgetStatus by lazy {
        MutableLiveData<Int>()
    }

    private const val EXC_OA_ID = "00000000-0000-0000-0000-000000000000"

    /**
     * oaid 24小时更新一次
     */
    private const val OA_ID_UPDATE_TIME = 24 * 60 * 60 * 1000L

    /**
     * 异常 oaid 60秒更新一次
     */
    private const val EXC_OA_ID_UPDATE_TIME = 60 * 1000L

    /**
     * 缓存当前oaid的内存实体
     */
    @Volatile
    private var honorOaIdInfo: OAIDInfo? = null

    /**
     * 进程独立锁，防止同一时间大量获取OAID
     */
    private val honorOaIdMutex by lazy {
        Mutex()
    }

    init {
        MainThreadUtils.launch {
            widgetStatus.distinctUntilChanged().observeForever {
                // A later HIDE writes false into the same flag, so a SHOW followed by a HIDE
                // before the next getHonorOAID call causes no refetch.
                val needUpdateOaId = needUpdateOaId(it)
                // Sets needUpdate on the cached info so the next getHonorOAID call refetches; when
                // no info is cached, nothing is marked.
                honorOaIdInfo?.needUpdate?.set(needUpdateOaId) ?: run {
                    honorOaIdInfo?.needUpdate = AtomicBoolean(needUpdateOaId)
                }
            }
        }
    }

    /**
     * SHOW and UPDATE return true; HIDE and any other value return false.
     */
    private fun needUpdateOaId(widgetState: Int): Boolean {
        return when (widgetState) {
            WidgetStateType.WIDGET_STATE_SHOW -> {
                true
            }
            WidgetStateType.WIDGET_STATE_UPDATE -> {
                true
            }
            else -> { false }
        }
    }

    /**
     * 获取honor oaid 接口
     */
    @WorkerThread
    suspend fun getHonorOAID(
        api: OAIDApi
    ) = mutexInvoke(honorOaIdMutex) {
        // The body runs inside mutexInvoke, so a caller that waited on the lock sees the entry the
        // previous holder cached and normally returns it without fetching again.
        Logger.i("$TAG getHonorOAID() start cache is null?=${honorOaIdInfo == null}")
        honorOaIdInfo?.let {
            val oaidCheckResult = checkOaIdInfoEffective(it)
            Logger.i("$TAG getHonorOAID checkOaIdInfoEffective result=$oaidCheckResult")
            when (oaidCheckResult) {
                OAIDCheckResult.SUCCESS_RESULT -> {
                    // This returns from the lambda and skips the fetch below.
                    return@mutexInvoke it.oaId
                }
                else -> { /*need to update oaid*/ }
            }
        }
        // An exception from fetchOaId reaches the caller, the previous cache entry is kept, and
        // mutexInvoke's finally still releases the lock.
        val oaIdResponse = api.fetchOaId()
        // A null id becomes an empty string, not the "undefined" default, so isDefault does not
        // match it and it is kept for the 24-hour window; a null limit becomes false.
        val oaIdInfo = OAIDInfo(
            oaId = oaIdResponse.oaId ?: "",
            limit = oaIdResponse.limit ?: false,
            lastTime = System.currentTimeMillis()
        )
        updateInfo(oaIdInfo)
        return@mutexInvoke oaIdInfo.oaId
    }

    /**
     * 缓存oaidinfo
     */
    private fun updateInfo(oaidInfo: OAIDInfo) {
        this.honorOaIdInfo = oaidInfo
    }

    /**
     * 检查OAID是否有效
     */
    private fun checkOaIdInfoEffective(
        oaIdInfo: OAIDInfo
    ): Int {
        // getAndSet clears the flag while reading it, so one widget signal causes exactly one
        // refetch; it is tested first, so it takes precedence over every other rule.
        if (oaIdInfo.needUpdate?.getAndSet(false) == true) {
            return OAIDCheckResult.NEED_UPDATE_RESULT
        }

        if (oaIdInfo.isDefault()) {
            return OAIDCheckResult.DEFAULT_OA_ID_INFO_RESULT
        }

        // For example, an EXC_OA_ID entry fetched 30 000 ms ago is under the 60 000 ms limit,
        // falls through to the 24-hour test and gets SUCCESS_RESULT; at 61 000 ms it gets
        // EXC_OA_ID_INFO_RESULT.
        val currentTime = System.currentTimeMillis()
        val inEffectiveTime = currentTime - oaIdInfo.lastTime

        if (oaIdInfo.oaId == EXC_OA_ID && inEffectiveTime >= EXC_OA_ID_UPDATE_TIME) {
            return OAIDCheckResult.EXC_OA_ID_INFO_RESULT
        }

        // The limit is 86 400 000 ms, so a normal id fetched 25 hours ago gets
        // TIME_OUT_OA_ID_INFO_RESULT.
        if (inEffectiveTime >= OA_ID_UPDATE_TIME) {
            return OAIDCheckResult.TIME_OUT_OA_ID_INFO_RESULT
        }
        return OAIDCheckResult.SUCCESS_RESULT
    }

    /**
     * Unlocking in finally frees the mutex even when block throws or is cancelled; Mutex is not
     * reentrant, so block must not call getHonorOAID.
     */
    private suspend fun mutexInvoke(mutex: Mutex, block: suspend () -> String): String {
        mutex.lock()
        return try {
            block()
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Allowed values for widgetStatus; only SHOW and UPDATE mark the cache for refresh.
     */
    @IntDef(
        WidgetStateType.WIDGET_STATE_SHOW,
        WidgetStateType.WIDGET_STATE_HIDE,
        WidgetStateType.WIDGET_STATE_UPDATE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class WidgetStateType {
        companion object {
            const val WIDGET_STATE_SHOW = 1
            const val WIDGET_STATE_HIDE = 2
            const val WIDGET_STATE_UPDATE = 3
        }
    }

    /**
     * Codes from checkOaIdInfoEffective; getHonorOAID refetches on every code except
     * SUCCESS_RESULT.
     */
    @IntDef(
        OAIDCheckResult.SUCCESS_RESULT,
        OAIDCheckResult.EMPTY_OA_ID_INFO_RESULT,
        OAIDCheckResult.DEFAULT_OA_ID_INFO_RESULT,
        OAIDCheckResult.EXC_OA_ID_INFO_RESULT,
        OAIDCheckResult.TIME_OUT_OA_ID_INFO_RESULT,
        OAIDCheckResult.NEED_UPDATE_RESULT,
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class OAIDCheckResult {
        companion object {
            const val SUCCESS_RESULT = 0
            const val EMPTY_OA_ID_INFO_RESULT = 1
            const val DEFAULT_OA_ID_INFO_RESULT = 2
            const val EXC_OA_ID_INFO_RESULT = 3
            const val TIME_OUT_OA_ID_INFO_RESULT = 4
            const val NEED_UPDATE_RESULT = 5
        }
    }

    /**
     * @param oaId oaid value
     * @param limit isLimit tracking
     * @param lastTime 上一次更新oaid时间戳
     * @param needUpdate 需要更新oaid
     */
    data class OAIDInfo(
        val oaId: String = "undefined",
        val limit: Boolean = false,
        val lastTime: Long,
        var needUpdate: AtomicBoolean? = null
    ) {
        /**
         * True only when oaId kept its "undefined" placeholder; such an entry is always refetched.
         */
        fun isDefault(): Boolean {
            return oaId == "undefined"
        }
    }
}

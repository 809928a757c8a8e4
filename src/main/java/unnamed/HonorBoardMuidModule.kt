/*
 * Supplies the widget muid from three tiers: a bean held in memory, a JSON bean in shared
 * preferences, and a content-provider call. Each bean pairs the muid with the time it was saved,
 * and a tier is used only while that time is under 24 hours old. A provider answer, even a null
 * one, is saved with the current time to both the preferences and the in-memory field, so later
 * reads within 24 hours skip the provider.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.base.data.muid.bean.HonorBoardMUIDBean
import com.hihonor.smartservice.utils.SharePrefUtil

/**
 * 小部件muid模块
 */
class HonorBoardMuidModule(
    private val context: Context,
    override val moduleId: Int
) : CardModule {

    /**
     * Set only after the preferences copy passes the check or after a provider query, so it stays
     * null until the first fetch gets past the in-memory tier.
     */
    private var cachedBean: HonorBoardMUIDBean? = null

    /**
     * Recomputed on every read, so each access reruns the tier checks and may reach the provider.
     */
    override val muid: String? get() = fetchMuid()

    fun fetchMuid(): String? {
        val checkResult = checkCache(cachedBean, "cache")
        if (checkResult.first) {
            return checkResult.second
        }
        // The in-memory bean is missing or stale, so the stored copy is checked, and it is kept in
        // memory only if it passes.
        val muidBean = readCachedBean()
        val checkResult2 = checkCache(muidBean, "SP")
        if (checkResult2.first) {
            cachedBean = muidBean
            return checkResult2.second
        }

        // Both tiers failed; the answer is saved even when null, and because a null uuid with a
        // fresh timestamp passes the check, that null is returned without a new query for 24
        // hours.
        val queryMuid = queryFromRemote()
        val muidBean2 = saveMuid(queryMuid)
        cachedBean = muidBean2
        return queryMuid
    }

    /**
     * Returns (usable, muid), where the muid only matters when usable is true; a fresh bean with a
     * null uuid is usable with a null muid, and a stale bean carries its uuid but is unusable.
     */
    private fun checkCache(muidBean: HonorBoardMUIDBean?, tag: String): Pair<Boolean, String?> {
        if (muidBean == null) {
            Logger.i(
                TAG, "card_muid_tag HonorBoardMUIDModule checkCache Invalid: from=$tag cache null"
            )
            return Pair(false, null)
        }
        val uuid = muidBean.uuid
        val timestamp = muidBean.timestamp
        if (uuid == null && timestamp == null) {
            Logger.i(
                TAG, "card_muid_tag HonorBoardMUIDModule checkCache Invalid: from=$tag uuid is null & timestamp null"
            )
            return Pair(false, null)
        } else if (uuid == null && timestamp != null) {
            val valid = isTimestampValid(timestamp)
            Logger.i(
                TAG, "card_muid_tag HonorBoardMUIDModule checkCache Invalid: from=$tag uuid is null & timestamp valid: $valid"
            )
            return Pair(valid, null)
        } else if (timestamp == null) {
            Logger.i(
                TAG, "card_muid_tag HonorBoardMUIDModule checkCache Invalid: from=$tag timestamp null"
            )
            return Pair(false, null)
        } else if (isTimestampValid(timestamp)) { //合法，返回uuid
            Logger.i(
                TAG, "card_muid_tag HonorBoardMUIDModule checkCache Invalid: from=$tag timestamp less 24h"
            )
            return Pair(true, uuid)
        } else { //timestamp超过24h,非法
            Logger.i(
                TAG, "card_muid_tag HonorBoardMUIDModule checkCache Invalid: from=$tag timestamp more 24h"
            )
            return Pair(false, uuid)
        }
    }

    /**
     * Example: a bean saved 23 hours ago gives 82,800,000 ms, below 86,400,000, so it is valid; at
     * exactly 24 hours it is not, and a timestamp ahead of the clock gives a negative difference
     * and passes.
     */
    private fun isTimestampValid(timestamp: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - timestamp < HONOR_BOARD_MUID_EXPIRE_TIME
    }

    private fun readCachedBean(): HonorBoardMUIDBean? {
        val json = SharePrefUtil.getString(
            HONOR_BOARD_CARD_MUID_FILE, HONOR_BOARD_CARD_MUID_KEY, null
        )
        val muidBean = json?.let {
            MoshiUtils.fromJson(json, HonorBoardMUIDBean::class.java)
        }
        return muidBean
    }

    /**
     * A code of "0", a null Bundle, or a missing or empty result all yield null.
     */
    private fun queryFromRemote(): String? {
        var result: String? = null
        try {
            val authority = "com.hihonor.hiboard.provider.info"
            val uri = Uri.parse("content://$authority")
            val call = context.contentResolver
                ?.call(uri, "hiboard_query_muid", null, null)
            val code = call?.getString("bundle_code_key")
            if (code != null) {
                Logger.i(
                    TAG, "card_muid_tag HonorBoardMUIDModule queryFromRemote code=$code"
                )
            }
            if (code == "0") {
                return null
            }
            result = call?.getString("bundle_result_key")
            if (result != null) {
                Logger.i(
                    TAG, "card_muid_tag HonorBoardMUIDModule queryFromRemote result=$result"
                )
            }
            if (result == null || result!!.isEmpty()) {
                Logger.i(
                    TAG, "card_muid_tag HonorBoardMUIDModule queryFromRemote result null or empty"
                )
                return null
            }
            return result
        } catch (exception: Exception) {
            Logger.e(
                TAG, "card_muid_tag HonorBoardMUIDModule queryFromRemote exception: $exception"
            )
            return result
        }
    }

    private fun saveMuid(muid: String?): HonorBoardMUIDBean {
        val bean = HonorBoardMUIDBean(muid, System.currentTimeMillis())
        // A null from serialization still writes, storing an empty string.
        val json = MoshiUtils.toJson(bean) ?: ""
        SharePrefUtil.save(HONOR_BOARD_CARD_MUID_FILE, HONOR_BOARD_CARD_MUID_KEY, json)
        return bean
    }

    companion object {
        private const val TAG = "HonorBoardMUIDModule"

        private const val HONOR_BOARD_CARD_MUID_FILE = "honor_board_card_muid_file"
        private const val HONOR_BOARD_CARD_MUID_KEY = "honor_board_card_muid_key"

        //24h 超过则为非法,需要发起binder进行muid的申请
        private const val HONOR_BOARD_MUID_EXPIRE_TIME = 24 * 60 * 60 * 1000
    }

}

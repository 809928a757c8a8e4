/*
 * Supplies a random MUID for recommendation cards, cached in memory and persisted to shared
 * preferences. While the recommend switch is on outside child mode, the getter returns null. The
 * init block reads the switch once and then keeps recommendSwitchOn current through a LiveData
 * observer. Turning the switch off sets needUpdate, so the next read replaces the MUID.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.utils.MainThreadUtils
import com.hihonor.smartservice.utils.SharePrefUtil
import com.hihonor.smartservice.utils.switches.SwitchesUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class RecommendMuidModule(override val moduleId: Int): CardModule {
    private var cachedMuid: String? = null

    private val recommendSwitchOn: AtomicBoolean = AtomicBoolean()
    private val needUpdate = AtomicBoolean(false)
    override val muid: String?
        get() {
            // A null isChildMode() result counts as not child mode, so the MUID is withheld.
            if (SwitchesUtils.isChildMode() != true && recommendSwitchOn.get()) {
                Logger.i(TAG, "$NAME getMUID failed: recommend switch on, is not ChildMode")
                return null
            }
            // getAndSet clears the flag in the same step, so one switch-off causes only one
            // regeneration.
            if (needUpdate.getAndSet(false)) {
                cachedMuid = createMuid()
                Logger.i(TAG, "$NAME need update uuid")
            }

            // On the first read, the persisted value is reused if present, and a new one is
            // created otherwise.
            if (cachedMuid == null) {
                Logger.i(TAG, "$NAME cache is null & create new muid")
                loadMuid()
            }
            Logger.i(TAG, "$NAME cache uuid")
            return cachedMuid
        }

    init {
        observeSwitch()
    }

    fun loadMuid() {
        cachedMuid = SharePrefUtil.getString(RECOMMEND_MUID_FILE, RECOMMEND_MUID_KEY, null) ?: createMuid()
    }

    fun observeSwitch() {
        val recommendSwitchStatus = AppEnvironment.getRepository().isRecommendSwitchOn()
        Logger.i(TAG, "$NAME recommend switch status=$recommendSwitchStatus")
        recommendSwitchOn.set(recommendSwitchStatus)
        // observeForever must run on the main thread, so registration is posted there, after the
        // synchronous read above.
        MainThreadUtils.launch {
            AppEnvironment.getRepository().recommendSwitchLiveData().observeForever {
                Logger.i(TAG, "$NAME recommend switch: $it")
                recommendSwitchOn.set(it)
                // switching recommendations off makes the next read generate a fresh MUID
                if (it.not()) {
                    needUpdate.set(true)
                }
            }
        }
    }

    fun createMuid(): String {
        // A 36-character UUID loses its four dashes and becomes 32 hex characters, which are saved
        // before returning so loadMuid reuses them.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        SharePrefUtil.save(RECOMMEND_MUID_FILE, RECOMMEND_MUID_KEY, uuid)
        return uuid
    }

    companion object {
        private const val TAG = "RecommendMUIDModule"
        private const val NAME = "card_muid_tag RecommendMUIDModule"

        private const val RECOMMEND_MUID_FILE = "recommend_card_muid_file"
        private const val RECOMMEND_MUID_KEY = "recommend_card_muid_key"
    }
}

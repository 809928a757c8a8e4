package unnamed

import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.smartservice.utils.getApplication

/**
 * Keeps the MUID last used for the search card's action reports.
 */
object MuIdStore {
    fun save(muId: String) {
        // Each save overwrites the previous value under the same file and key.
        SPUtils.save(getApplication(), "Search_data_keys", "muid", muId)
    }
}

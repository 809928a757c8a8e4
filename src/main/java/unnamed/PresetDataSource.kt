/*
 * Reads the bundled asset and parses it again on every call, then filters the parsed items by data
 * type. getPresetData returns only the operation items.
 */
package unnamed

import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.smartservice.biz.search.domain.model.SearchAggContentModel
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import com.hihonor.smartservice.biz.search.domain.model.toItemBeanList
import com.hihonor.smartservice.utils.getApplication

/**
 * The search card's bundled fallback content (asset search_preset_data.json, in the server's
 * aggregation format), marked as preset data.
 */
class PresetDataSource {
    private fun presetItems(): List<SearchItemBean> {
        // use closes the reader even when reading fails. A missing asset makes open throw, and
        // nothing here catches that.
        val json = getApplication().assets.open("search_preset_data.json").bufferedReader().use { it.readText() }
        // A null parse result becomes an empty list, so both filters then return empty.
        return MoshiUtils.fromJson(json, SearchAggContentModel::class.java)?.toItemBeanList(true).orEmpty()
    }

    fun getPresetHotWords(): List<SearchItemBean> = presetItems().filter { it.dataType == DataType.SEARCH_WORD }

    fun getPresetOperationData(): List<SearchItemBean> = presetItems().filter { it.dataType == DataType.SEARCH_OPERATION }

    fun getPresetData(): List<SearchItemBean> = getPresetOperationData()
}

/*
 * Converts search items between the shared SearchItemBean model and per-type database entities,
 * and sends every operation to one repository that is created on first use. Each write picks a
 * converter by DataType for the four search kinds and passes null for any other type. queryData
 * converts back using unchecked casts and turns any conversion failure into an empty list.
 */
package unnamed

import com.hihonor.servicecore.utils.Logger
import com.hihonor.smartservice.biz.search.data.enetity.SearchAdEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchHotWordEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchOpMgrEntity
import com.hihonor.smartservice.biz.search.data.enetity.adEntityListToItemBeanList
import com.hihonor.smartservice.biz.search.data.enetity.hotWordListToItemBeanList
import com.hihonor.smartservice.biz.search.data.enetity.itemBeanListToAdEntityList
import com.hihonor.smartservice.biz.search.data.enetity.itemBeanListToHotWordList
import com.hihonor.smartservice.biz.search.data.enetity.itemBeanListToOpMegEntityList
import com.hihonor.smartservice.biz.search.data.enetity.newsEntityToItemBeanList
import com.hihonor.smartservice.biz.search.data.enetity.newsItemBeanToEntityList
import com.hihonor.smartservice.biz.search.data.enetity.opMgrEntityListToItemBeanList
import com.hihonor.smartservice.biz.search.data.impl.SearchDBRepositoryImpl as SearchDbRepositoryImpl
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean

class SearchDbUseCase {
    /**
     * The repository is not built until getHelper first reads it. Kotlin's default synchronized
     * lazy then gives the same instance to every caller.
     */
    private val helper = lazy {
        SearchDbRepositoryImpl()
    }

    suspend fun replaceData(type: DataType, data: List<SearchItemBean>) {
        // The beans go to the repository without conversion, unlike in insertData and deleteData.
        getHelper().upDateDataList(type, data)
    }

    /**
     * Deletes the rows of the given items; with none given it empties the type's table.
     */
    suspend fun deleteData(type: DataType, data: List<SearchItemBean>?) {
        val list = when (type) {
            DataType.SEARCH_AD -> itemBeanListToAdEntityList(data)
            DataType.SEARCH_OPERATION -> itemBeanListToOpMegEntityList(data)
            // Hot words use an extension converter that takes the nullable list as its receiver.
            DataType.SEARCH_WORD -> data.itemBeanListToHotWordList()
            DataType.SEARCH_NEWS -> newsItemBeanToEntityList(data)
            else -> null
        }
        getHelper().delData(type, list)
    }

    /**
     * Uses the same type-to-entity conversion as deleteData; unknown types pass null on.
     */
    suspend fun insertData(type: DataType, data: List<SearchItemBean>) {
        val list = when (type) {
            DataType.SEARCH_AD -> itemBeanListToAdEntityList(data)
            DataType.SEARCH_OPERATION -> itemBeanListToOpMegEntityList(data)
            DataType.SEARCH_WORD -> data.itemBeanListToHotWordList()
            DataType.SEARCH_NEWS -> {
                newsItemBeanToEntityList(data)
            }

            else -> null
        }
        getHelper().insertDataList(type, list)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun queryData(type: DataType): List<SearchItemBean> {
        // The query runs outside the try, so repository exceptions reach the caller. Only cast and
        // conversion failures are caught below.
        val data = getHelper().queryData(type)
        return try {
            when (type) {
                DataType.SEARCH_AD -> {
                    // With the recommend switch off, the result is empty even though the ad rows
                    // were already queried.
                    if (!SearchRecommendManager.isRecommendSwitchOn()) {
                        return emptyList()
                    }
                    // The cast checks only that data is a List. An element of the wrong type fails
                    // later, when the converter reads it, and both cases end in the catch.
                    adEntityListToItemBeanList(data as List<SearchAdEntity>)
                }
                DataType.SEARCH_OPERATION -> opMgrEntityListToItemBeanList(data as List<SearchOpMgrEntity>)
                DataType.SEARCH_WORD -> hotWordListToItemBeanList(data as List<SearchHotWordEntity>)
                DataType.SEARCH_NEWS -> newsEntityToItemBeanList(data as List<SearchNewsEntity>)
                else -> emptyList()
            }
        } catch (e: Throwable) {
            // Catching Throwable logs and swallows every failure, so callers get the same empty
            // list for a failed conversion as for an empty table.
            Logger.e("SEARCH_TAG_SEARCH_DATA_DB query data error: ${e.message}")
            emptyList()
        }
    }

    /**
     * Writes the bean's model back to its row; the field read depends on the type, other types pass null.
     */
    suspend fun updateResource(type: DataType, bean: SearchItemBean) {
        val model = when (type) {
            DataType.SEARCH_AD -> bean.adResourceModel
            DataType.SEARCH_OPERATION -> bean.opMgrModel
            DataType.SEARCH_WORD -> bean.hotWordModel
            DataType.SEARCH_NEWS -> bean.newsData
            else -> null
        }
        getHelper().updateData(type, model)
    }

    fun getHelper(): SearchDbRepositoryImpl {
        return helper.value
    }

    companion object
}

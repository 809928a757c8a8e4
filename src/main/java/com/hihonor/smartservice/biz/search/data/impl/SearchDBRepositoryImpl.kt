/*
 * Routes search-card storage requests to one of four DAOs from SearchCardDataBase, picking the DAO
 * from a SearchDataType value. The database and each DAO are created lazily on first use. The
 * write methods take untyped data and cast it to the entity class for the chosen type. Most write
 * failures are caught and logged rather than passed to the caller, and an unknown type is logged
 * and otherwise ignored. Callers must send elements that match dbType, and upDateDataList expects
 * SearchItemBean wrappers rather than bare entities.
 */
package com.hihonor.smartservice.biz.search.data.impl

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.smartservice.biz.search.data.SearchDbRepository
import com.hihonor.smartservice.biz.search.data.db.SearchCardDataBase
import com.hihonor.smartservice.biz.search.data.enetity.SearchAdEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchHotWordEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchOpMgrEntity
import com.hihonor.smartservice.biz.search.domain.model.SearchItemBean
import unnamed.SearchAdDao as AdDao
import unnamed.SearchDataType
import unnamed.SearchHotWordDao as WordDao
import unnamed.SearchLogger
import unnamed.SearchNewsDao as NewsDao
import unnamed.SearchOpMgrDao as OperationDao

class SearchDBRepositoryImpl : SearchDbRepository {
    /**
     * The database is opened with serviceCoreGlobalContext on the first DAO access. Kotlin's
     * default lazy is synchronized, so each repository instance opens it once.
     */
    private val database: SearchCardDataBase by lazy {
        SearchCardDataBase.getDatabase(serviceCoreGlobalContext)
    }
    /**
     * Each DAO is fetched from the database once and reused, and the first fetch of any DAO opens
     * the database.
     */
    private val operationDao: OperationDao by lazy { database.opMgrDao() }
    private val adDao: AdDao by lazy { database.adDao() }
    private val wordDao: WordDao by lazy { database.hotWordDao() }
    private val newsDao: NewsDao by lazy { database.newsDao() }

    override suspend fun delData(
        dbType: SearchDataType,
        dataList: List<Any>?
    ) {
        // A null or empty list means "clear the whole table for this type", not "delete nothing".
        // For example, delData(SEARCH_NEWS, emptyList()) empties the news table. These delete-all
        // calls are outside the try block, so their exceptions reach the caller.
        if (dataList.isNullOrEmpty()) {
            when (dbType) {
                SearchDataType.SEARCH_AD -> adDao.deleteAll()
                SearchDataType.SEARCH_OPERATION -> operationDao.deleteAll()
                SearchDataType.SEARCH_WORD -> wordDao.deleteAllHotWords()
                SearchDataType.SEARCH_NEWS -> newsDao.deleteAll()
                else -> Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} delete all data error: unknown dataType")
            }
            return
        }
        // The list casts below are unchecked because of type erasure. A wrongly typed element
        // fails only when the DAO reads it, and that failure is caught and logged here.
        try {
            when (dbType) {
                SearchDataType.SEARCH_AD -> adDao.deleteList(dataList as List<SearchAdEntity>)
                SearchDataType.SEARCH_OPERATION -> operationDao.deleteList(dataList as List<SearchOpMgrEntity>)
                SearchDataType.SEARCH_WORD -> wordDao.deleteHotWords(dataList as List<SearchHotWordEntity>)
                SearchDataType.SEARCH_NEWS -> newsDao.deleteMultiple(dataList as List<SearchNewsEntity>)
                else -> Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} delete data error: unknown dataType")
            }
        } catch (t: Throwable) {
            Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} delete data error: ${t.message}")
        }
    }

    override suspend fun insertDataList(
        dbType: SearchDataType,
        dataList: List<Any>?
    ) {
        // Only null is rejected. An empty list goes on to the DAO.
        if (dataList == null) {
            Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} insert data list error: dataList is null")
            return
        }
        try {
            when (dbType) {
                SearchDataType.SEARCH_AD -> adDao.insertList(dataList as List<SearchAdEntity?>?)
                SearchDataType.SEARCH_OPERATION -> operationDao.insertList(dataList as List<SearchOpMgrEntity?>?)
                SearchDataType.SEARCH_WORD -> wordDao.insertHotWords(dataList as MutableList<SearchHotWordEntity>?)
                SearchDataType.SEARCH_NEWS -> newsDao.insertAll(dataList as List<SearchNewsEntity>)
                else -> Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} insert dataList error: unknown dataType")
            }
        } catch (t: Throwable) {
            Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} insert dataList error: ${t.message}")
        }
    }

    /**
     * Unlike the write methods, this has no try block, so query exceptions reach the caller. The
     * elvis turns a null DAO result into an empty list. An unknown type also yields an empty list,
     * so callers cannot tell "no rows" from "unsupported type".
     */
    override suspend fun queryData(dbType: SearchDataType): List<Any> = when (dbType) {
        SearchDataType.SEARCH_AD -> adDao.queryAll()
        SearchDataType.SEARCH_OPERATION -> operationDao.queryAll()
        SearchDataType.SEARCH_WORD -> wordDao.getHotWords()
        SearchDataType.SEARCH_NEWS -> newsDao.queryAll()
        else -> emptyList()
    } ?: emptyList()

    override suspend fun upDateDataList(
        dbType: SearchDataType,
        dataList: List<Any>?
    ) {
        // An empty list is refused here, while delData treats an empty list as delete-all.
        if (dataList.isNullOrEmpty()) {
            Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} update data error: data is null")
            return
        }
        (dataList as List<SearchItemBean>).map { it.getRealData() }.let {
            try {
                when (dbType) {
                    SearchDataType.SEARCH_AD -> adDao.updateList(it as List<SearchAdEntity>)
                    SearchDataType.SEARCH_OPERATION -> operationDao.updateList(it as List<SearchOpMgrEntity>)
                    SearchDataType.SEARCH_WORD -> wordDao.updateHotWords(it as List<SearchHotWordEntity>)
                    // news entries are written back through the insert query
                    SearchDataType.SEARCH_NEWS -> newsDao.insertAll(it as List<SearchNewsEntity>)
                    else -> Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} update data error: unknown dataType")
                }
            } catch (t: Throwable) {
                Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} update data error: ${t.message}")
            }
        }
    }

    override suspend fun updateData(
        dbType: SearchDataType,
        data: Any?
    ) {
        // One entity is written, not a list, and its class must match dbType.
        if (data == null) {
            Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} update data error: data is null")
            return
        }
        try {
            when (dbType) {
                SearchDataType.SEARCH_AD -> adDao.updateSingle(data as SearchAdEntity)
                SearchDataType.SEARCH_OPERATION -> operationDao.updateSingle(data as SearchOpMgrEntity)
                SearchDataType.SEARCH_WORD -> wordDao.updateHotWord(data as SearchHotWordEntity)
                // For news, only the exposure and click status columns are written, through the
                // entity's contentId. Other fields of the passed entity are not saved.
                SearchDataType.SEARCH_NEWS -> (data as SearchNewsEntity).run {
                    SearchLogger.log(
                        SEARCH_TAG_DATA_NEWS_DB,
                        "SearchDBRepositoryImpl updateData updateExposeCountByInfoId: " +
                                "contentId:${data.contentId}" +
                                " exposeCount:${data.exposeCount}" +
                                "  clickCount:${data.clickCount}" +
                                ", exposureStartTime:${data.exposureStartTime}" +
                                " exposeDuration:${data.exposeDuration}"
                    )

                    newsDao.updateStatus(
                        data.contentId,
                        data.exposeCount,
                        data.clickCount,
                        data.isShowing,
                        data.exposureStartTime,
                        data.exposeDuration
                    )
                }

                else -> Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} update data error: unknown dataType")
            }
        } catch (t: Throwable) {
            Logger.e("${SEARCH_TAG_SEARCH_DATA_DB} update data error: ${t.message}")
        }
    }

    /**
     * These are used only as log tags.
     */
    companion object {
        private const val SEARCH_TAG_SEARCH_DATA_DB = "SEARCH_TAG_SEARCH_DATA_DB"
        private const val SEARCH_TAG_DATA_NEWS_DB = "SEARCH_TAG_DATA_NEWS_DB"
    }
}

/*
 * Declares suspend reads and writes on the search_news_list table. Each call suspends until its
 * SQL has finished.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity

/**
 * 搜索资讯，数据库SQL操作
 */
@Dao
interface SearchNewsDao {
    /**
     * A news item that clashes with a stored one replaces it rather than failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<SearchNewsEntity>)

    @Query("DELETE FROM search_news_list")
    suspend fun deleteAll()

    @Delete
    suspend fun deleteMultiple(entities: List<SearchNewsEntity>)

    /**
     * Changes only the five display and exposure columns of the row with this contentId; values
     * bind by parameter name, not order. An unknown contentId updates nothing.
     */
    @Query("UPDATE search_news_list SET  isShowing= :isShowing, clickCount= :clickCount, exposeCount = :exposeCount, exposureStartTime = :exposureStartTime, exposeDuration = :exposeDuration WHERE contentId =:contentId")
    suspend fun updateStatus(
        contentId: String,
        exposeCount: Int,
        clickCount: Int,
        isShowing: Boolean,
        exposureStartTime: Long,
        exposeDuration: Long
    )

    @Query("SELECT * FROM search_news_list")
    suspend fun queryAll(): List<SearchNewsEntity>
}

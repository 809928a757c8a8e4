/*
 * Declares suspend reads and writes on search_ad_list. Inserts and updates replace a row they
 * collide with instead of failing. deleteAll and queryAll act on the whole table.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.hihonor.smartservice.biz.search.data.enetity.SearchAdEntity

/**
 * 搜索广告，数据库SQL操作
 */
@Dao
interface SearchAdDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<SearchAdEntity?>?)

    @Delete
    suspend fun deleteList(list: List<SearchAdEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(list: List<SearchAdEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSingle(entity: SearchAdEntity)

    /**
     * Declared nullable, though an empty table gives an empty list.
     */
    @Query("SELECT * FROM search_ad_list")
    suspend fun queryAll(): List<SearchAdEntity>?

    @Query("DELETE FROM search_ad_list")
    suspend fun deleteAll()
}

/*
 * Declares suspend reads and writes on the search_opmgr_list table; SearchOpMgrDaoImpl carries
 * them out, each write in its own transaction.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.hihonor.smartservice.biz.search.data.enetity.SearchOpMgrEntity

/**
 * 搜索运营位，数据库SQL操作
 */
@Dao
interface SearchOpMgrDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<SearchOpMgrEntity?>?)

    @Delete
    suspend fun deleteList(list: List<SearchOpMgrEntity>)

    /**
     * Rows are matched by uniqueId, and entities without a stored row are not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(list: List<SearchOpMgrEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSingle(entity: SearchOpMgrEntity)

    /**
     * Declared nullable, but SearchOpMgrDaoImpl always returns a list, which is empty when the
     * table is.
     */
    @Query("SELECT * FROM search_opmgr_list")
    suspend fun queryAll(): List<SearchOpMgrEntity>?

    @Query("DELETE FROM search_opmgr_list")
    suspend fun deleteAll()
}

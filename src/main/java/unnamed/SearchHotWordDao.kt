package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.hihonor.smartservice.biz.search.data.enetity.SearchHotWordEntity

/**
 * 搜索热词，数据库SQL操作
 *
 */
@Dao
interface SearchHotWordDao {
    /**
     * 新增热词-列表
     * @param hotWord hotWord
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHotWords(hotWord: MutableList<SearchHotWordEntity>?)

    /**
     * 查询热词列表
     */
    @Query("SELECT * FROM search_hot_word_list")
    suspend fun getHotWords(): MutableList<SearchHotWordEntity>

    /**
     * 删除全部热词
     */
    @Query("DELETE FROM search_hot_word_list")
    suspend fun deleteAllHotWords()

    /**
     * 删除热词-列表
     * @param hotWords hotWords
     */
    @Delete
    suspend fun deleteHotWords(hotWords: List<SearchHotWordEntity>)

    /**
     * 更新单个热词
     * @param hotWord hotWord
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateHotWord(hotWord: SearchHotWordEntity)

    /**
     * 批量更新热词
     * @param hotWords hotWords
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateHotWords(hotWords: List<SearchHotWordEntity>)
}

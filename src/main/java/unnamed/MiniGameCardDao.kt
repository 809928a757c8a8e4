/*
 * Room DAO over mini_game_card in which every call suspends, so callers need a coroutine. Inserts
 * replace a row that clashes on the table's key, the two updates rewrite one counter of the row
 * with the given uniqueId, and the remaining reads and deletes select by miniGameType.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity

/**
 * Room access to the mini_game_card table (the cached ad cards, keyed by uniqueId).
 */
@Dao
interface MiniGameCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCards(cards: List<GameCardEntity>)

    @Delete
    suspend fun deleteCards(cards: List<GameCardEntity>)

    @Query("UPDATE mini_game_card SET exposeDuration = :exposeDuration WHERE uniqueId =:uniqueId")
    suspend fun updateExposeDuration(uniqueId: String, exposeDuration: Long)

    @Query("UPDATE mini_game_card SET clickCount = :clickCount WHERE uniqueId =:uniqueId")
    suspend fun updateClickCount(uniqueId: String, clickCount: Long)

    @Query("DELETE FROM mini_game_card WHERE miniGameType = :miniGameType")
    suspend fun deleteByType(miniGameType: String)

    @Query("SELECT * FROM mini_game_card WHERE miniGameType = :miniGameType")
    suspend fun getCardsByType(miniGameType: String): List<GameCardEntity>

    /**
     * A card counts as unexposed only while exposeDuration is exactly 0. Once updateExposeDuration
     * stores any other value, the card drops out of this query.
     */
    @Query("SELECT * FROM mini_game_card WHERE miniGameType = :miniGameType AND exposeDuration = 0")
    suspend fun getUnexposedCardsByType(miniGameType: String): List<GameCardEntity>
}

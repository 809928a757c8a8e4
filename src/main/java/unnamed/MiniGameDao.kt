package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hihonor.smartservice.biz.game.data.database.model.GameCardContentEntity

/**
 * Room access to the mini_game table: the last card body of each kind ("mini_game", "obs_game").
 */
@Dao
interface MiniGameDao {
    /**
     * Saving the same kind again replaces its earlier body.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveContent(content: GameCardContentEntity)

    /**
     * Null when that kind was never saved.
     */
    @Query("SELECT * FROM mini_game WHERE miniGame = :miniGame")
    suspend fun getContent(miniGame: String): GameCardContentEntity?
}

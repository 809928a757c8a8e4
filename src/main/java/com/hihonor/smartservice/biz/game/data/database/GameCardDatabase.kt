/*
 * Room database over the mini_game and mini_game_card tables that hands out two DAOs. getDatabase
 * builds a single process-wide instance from the application context, with double-checked locking.
 */
package com.hihonor.smartservice.biz.game.data.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.hihonor.smartservice.biz.game.data.database.model.GameCardContentEntity
import com.hihonor.smartservice.biz.game.data.database.model.GameCardEntity
import com.hihonor.smartservice.utils.getApplication
import unnamed.MiniGameCardDao
import unnamed.MiniGameDao

@Database(entities = [GameCardContentEntity::class, GameCardEntity::class], version = 4, exportSchema = false)
internal abstract class GameCardDatabase: RoomDatabase() {
    abstract fun contentDao(): MiniGameDao
    abstract fun cardDao(): MiniGameCardDao

    companion object {
        // 单例模式，确保数据库实例唯一
        @Volatile
        private var INSTANCE: GameCardDatabase? = null

        /**
         * The volatile field lets later calls skip the lock, and the second check stops racing
         * threads from each building a database. If the version changes without a migration, the
         * tables are dropped and the cached data is lost.
         */
        fun getDatabase(): GameCardDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    getApplication(),
                    GameCardDatabase::class.java,
                    "miniGame.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}

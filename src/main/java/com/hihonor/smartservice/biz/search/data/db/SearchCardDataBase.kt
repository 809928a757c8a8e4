/*
 * A Room database keeps the ad, hot word, operation and news tables in one file, search_card.db,
 * at schema version 8. It exposes one DAO getter per table. getDatabase lazily builds a single
 * shared instance under a class lock. That instance registers the stepwise migrations and falls
 * back to dropping the tables when no migration path exists.
 */
package com.hihonor.smartservice.biz.search.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.hihonor.smartservice.biz.search.data.enetity.SearchAdEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchHotWordEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchNewsEntity
import com.hihonor.smartservice.biz.search.data.enetity.SearchOpMgrEntity
import unnamed.SearchAdDao
import unnamed.SearchDatabaseMigrations
import unnamed.SearchHotWordDao
import unnamed.SearchNewsDao
import unnamed.SearchOpMgrDao

/**
 * @类名 SearchCardDataBase
 * @描述 使用Room 创建库，这里将table合并到一个db中
 */
@Database(
    entities = [
        SearchAdEntity::class,
        SearchHotWordEntity::class,
        SearchOpMgrEntity::class,
        SearchNewsEntity::class],
    version = 8,
    exportSchema = false
)
/**
 * Room generates the implementation of this class and of each abstract DAO getter. The version
 * must be raised whenever an entity changes. Any upgrade without a registered migration path wipes
 * the cached tables because of the destructive fallback.
 */
abstract class SearchCardDataBase : RoomDatabase() {
    abstract fun adDao(): SearchAdDao
    abstract fun hotWordDao(): SearchHotWordDao
    abstract fun opMgrDao(): SearchOpMgrDao
    abstract fun newsDao(): SearchNewsDao

    companion object {
        /**
         * Once set, this instance is reused by every later getDatabase call.
         */
        private var instance: SearchCardDataBase? = null

        // 定义迁移策略
        private val MIGRATIONS = SearchDatabaseMigrations()

        fun getDatabase(context: Context): SearchCardDataBase {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, makes a thread that was waiting return the instance another thread just
            // built instead of building a second database.
            return instance ?: synchronized(SearchCardDataBase::class.java) {
                // Versions 1 to 3 migrate step by step to 8; upgrading from any other older
                // version drops and recreates the tables, losing cached data.
                instance ?: Room.databaseBuilder(
                    context,
                    SearchCardDataBase::class.java,
                    "search_card.db"
                )
                    // 启用破坏性迁移，数据会丢失
                    .fallbackToDestructiveMigration()
                    // 添加迁移策略
                    .addMigrations(
                        MIGRATIONS.getMigration1To2(),
                        MIGRATIONS.getMigration2To3(),
                        MIGRATIONS.getMigration3To8(),
                    )
                    // 构建并保存实例
                    .build()
                    .also { instance = it }
            }
        }
    }
}

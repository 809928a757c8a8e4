/*
 * Room database holding the video_data table of VideoLocalEntity rows, with item objects stored
 * through VideoConvert; callers share one instance from getDailyVideoDataDb and reach the table
 * via videoDataDao.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * 推荐视频卡片数据库
 */
@Database(
    entities = [VideoLocalEntity::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(VideoConvert::class)
abstract class DailyVideoDatabase : RoomDatabase() {
    abstract val videoDataDao: VideoDataDao

    companion object {
        private var instance: DailyVideoDatabase? = null

        fun getDailyVideoDataDb(context: Context): DailyVideoDatabase {
            // The first check skips the lock once the database is built; the second check, inside
            // the lock, stops two threads from each building one.
            return instance ?: synchronized(DailyVideoDatabase::class.java) {
                // An upgrade from version 1 runs migration1to2; any other version change without a
                // migration drops and recreates the tables.
                instance ?: Room.databaseBuilder(
                    context,
                    DailyVideoDatabase::class.java,
                    "daily_video.db"
                ).addMigrations(VideoDataBaseMigration().migration1to2)
                    .fallbackToDestructiveMigration().build()
                    .also { instance = it }
            }
        }
    }
}

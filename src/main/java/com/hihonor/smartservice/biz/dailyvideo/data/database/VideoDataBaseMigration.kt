/*
 * Defines the version 1 to 2 schema step that DailyVideoDatabase registers; it drops the old
 * daily_video_data table and creates video_data, so rows stored under version 1 are not carried
 * over.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 视频数据库迁移类
 */
class VideoDataBaseMigration {
    val migration1to2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE daily_video_data")
            database.execSQL(CREATE_VIDEO_DATA_TABLE)
        }
    }

    companion object {
        /**
         * Room checks the migrated schema against VideoLocalEntity, so columns must match it:
         * non-null Int, Long and Boolean fields are NOT NULL, booleans are INTEGER, and videoItem
         * is JSON TEXT.
         */
        private const val CREATE_VIDEO_DATA_TABLE =
            "CREATE TABLE IF NOT EXISTS video_data (" +
                    "contentId TEXT NOT NULL, " +
                    "dataType TEXT, " +
                    "clickCount INTEGER NOT NULL," +
                    "exposeCount INTEGER, " +
                    "exposeDuration INTEGER NOT NULL, " +
                    "startExposeTime INTEGER NOT NULL," +
                    "isCurrentShow INTEGER NOT NULL, " +
                    "handoffCount INTEGER NOT NULL, " +
                    "videoItem TEXT, " +
                    "PRIMARY KEY(contentId));"
    }
}

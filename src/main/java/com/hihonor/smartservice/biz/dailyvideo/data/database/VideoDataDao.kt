/*
 * Suspend Room queries on video_data that read and delete rows by dataType, upsert single rows or
 * lists, and bulk-set the isCurrentShow flag.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 视频数据库操作Dao
 */
@Dao
interface VideoDataDao {
    @Query("SELECT * FROM video_data WHERE dataType = :dataType")
    suspend fun getVideoDataFromType(dataType: String): List<VideoLocalEntity>

    /**
     * REPLACE overwrites a row with the same contentId, so its counters take the inserted values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoData(videoData: VideoLocalEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoDataList(videoData: List<VideoLocalEntity>)

    /**
     * Sets the flag on every row clicked at least once or exposed at least exposeCount times; a
     * row with null exposeCount matches only through clickCount, since SQL comparisons with NULL
     * are not true.
     */
    @Query("UPDATE video_data SET isCurrentShow = :isCurrentShow WHERE clickCount > 0 OR exposeCount >=:exposeCount")
    suspend fun updateCurrentShows(isCurrentShow: Boolean, exposeCount: Int)

    @Query("DELETE FROM video_data WHERE dataType = :dataType")
    suspend fun deleteVideoFromType(dataType: String)
}

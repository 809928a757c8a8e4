package com.hihonor.smartservice.biz.dailyvideo.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity

/**
 * 推荐视频本地实体
 */
@Entity(tableName = "video_data")
class VideoLocalEntity(
    @PrimaryKey val contentId: String,
    var dataType: String? = null,
    var clickCount: Int = 0,
    var exposeCount: Int? = null,
    var exposeDuration: Long = 0L,
    var startExposeTime: Long = 0L,
    var isCurrentShow: Boolean = false,
    var handoffCount: Int = 0,
    val videoItem: VideoItemEntity? = null
)

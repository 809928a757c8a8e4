/*
 * Room type converter that stores a VideoItemEntity column as JSON text and reads it back through
 * MoshiUtils.
 */
package com.hihonor.smartservice.biz.dailyvideo.data.database

import androidx.room.TypeConverter
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.toJson
import com.hihonor.smartservice.biz.dailyvideo.model.VideoItemEntity

/**
 * 视频实体转换器
 */
class VideoConvert {
    @TypeConverter
    fun objectToString(data: VideoItemEntity): String {
        return data.toJson()
    }

    @TypeConverter
    fun stringToObject(data: String): VideoItemEntity? {
        // The nullable return type lets a parse that yields no item map to a null videoItem.
        return MoshiUtils.fromJson(data, VideoItemEntity::class.java)
    }
}

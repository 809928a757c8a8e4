/*
 * Room row for the mini_game_card table, with one row per uniqueId. It holds the type, area,
 * space, resource, exposure, click and cache-time values. displayExpirationTime defaults to -1,
 * while the other numbers default to 0.
 */
package com.hihonor.smartservice.biz.game.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mini_game_card")
data class GameCardEntity(
    //唯一id
    @PrimaryKey var uniqueId: String,
    //小游戏类型
    var miniGameType: String,
    //区域
    var areaCode: String = "",
    //空间
    var spaceCode: String = "",
    //资源
    var resource: String,
    //曝光时间
    var exposeDuration: Long =0,
    //点击数
    var clickCount: Long =0,
    //缓存时间
    var cacheTime: Long = 0,
    //数据过期时间
    var displayExpirationTime: Long = -1
)

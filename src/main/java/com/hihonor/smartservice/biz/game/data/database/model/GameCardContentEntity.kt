/*
 * Room row for the mini_game table, storing cached content text under a unique string key.
 */
package com.hihonor.smartservice.biz.game.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mini_game")
data class GameCardContentEntity(
    //缓存key
    @PrimaryKey var miniGame: String,
    var content: String? = null
)

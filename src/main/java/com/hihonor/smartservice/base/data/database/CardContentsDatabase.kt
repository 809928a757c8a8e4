package com.hihonor.smartservice.base.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.hihonor.smartservice.biz.game.data.database.model.GameCardContentEntity as CardContentEntity

/**
 * Room database.
 *
 */
@Database(entities = [CardContentEntity::class], version = 1, exportSchema = false)
abstract class CardContentsDatabase : RoomDatabase()

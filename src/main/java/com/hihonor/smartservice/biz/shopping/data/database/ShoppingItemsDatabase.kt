/*
 * Room database with one table built from ShoppingItemsEntity at schema version 2, without
 * exporting the schema; callers reach its rows through shoppingItemsDao.
 */
package com.hihonor.smartservice.biz.shopping.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity
import unnamed.ShoppingItemDao

@Database(entities = [ShoppingItemsEntity::class], version = 2, exportSchema = false)
abstract class ShoppingItemsDatabase : RoomDatabase() {
    abstract fun shoppingItemsDao(): ShoppingItemDao
}

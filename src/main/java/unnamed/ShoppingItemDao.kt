/*
 * Declares the shoppingItems table's reads and writes. Each call is its own transaction, so
 * deleteAll followed by insertAll is not one atomic replacement.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hihonor.smartservice.biz.shopping.data.database.model.ShoppingItemsEntity

/**
 * 购物热词，数据库SQL操作
 */
@Dao
interface ShoppingItemDao {
    @Query("SELECT * FROM shoppingItems")
    suspend fun getAll(): List<ShoppingItemsEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<ShoppingItemsEntity>)

    @Query("DELETE FROM shoppingItems")
    suspend fun deleteAll()
}

/*
 * Moves the Room schema from version 2 to 3 by adding a nullable originalInputJson text column to
 * search_card.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class AddOriginalInputJsonMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE search_card ADD COLUMN originalInputJson TEXT")
    }
}

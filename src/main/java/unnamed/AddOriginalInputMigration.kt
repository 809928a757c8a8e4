/*
 * Room migration from version 1 to 2 that adds a nullable originalInput text column to
 * search_card; existing rows read null.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class AddOriginalInputMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE search_card ADD COLUMN originalInput TEXT")
    }
}

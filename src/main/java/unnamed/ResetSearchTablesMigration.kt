/*
 * Takes the Room schema straight from version 3 to 8 by dropping the five search tables and
 * rebuilding four of them empty, so every cached row is discarded. search_card is dropped but not
 * recreated in this migration. Room checks the resulting schema against its entities after
 * migrating, so these column definitions must match them exactly.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class ResetSearchTablesMigration : Migration(3, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Drops run before the creates, so the IF NOT EXISTS clauses below always build the new
        // layout instead of keeping an older table.
        database.execSQL("DROP TABLE IF EXISTS search_card")
        database.execSQL("DROP TABLE IF EXISTS search_ad_list")
        database.execSQL("DROP TABLE IF EXISTS search_hot_word_list")
        database.execSQL("DROP TABLE IF EXISTS search_opmgr_list")
        database.execSQL("DROP TABLE IF EXISTS search_news_list")

        // Keyed by uniqueId; exposeDuration and exposureStartTime are required, while clickType,
        // cacheTime and displayExpirationTime may be null.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS search_ad_list ( " +
                    "uniqueId TEXT NOT NULL, " +
                    "resource TEXT NOT NULL, " +
                    "exposeDuration INTEGER NOT NULL, " +
                    "clickType INTEGER, " +
                    "cacheTime INTEGER, " +
                    "displayExpirationTime INTEGER, " +
                    "requestId TEXT, " +
                    "muid TEXT, " +
                    "exposureStartTime INTEGER NOT NULL, " +
                    "PRIMARY KEY ( uniqueId ));"
        )

        // Keyed by hotWordId; every other column may be null.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS search_hot_word_list ( " +
                    "hotWordId TEXT NOT NULL, " +
                    "baseInfoStr TEXT, " +
                    "presentInfoStr TEXT, " +
                    "serviceListStr TEXT, " +
                    "title TEXT, " +
                    "startPageUrl TEXT, " +
                    "h5Url TEXT, " +
                    "PRIMARY KEY ( hotWordId ));"
        )

        // Holds only a key and a nullable resource.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS search_opmgr_list ( " +
                    "uniqueId TEXT NOT NULL, " +
                    "resource TEXT, " +
                    "PRIMARY KEY ( uniqueId ));"
        )

        // Keyed by contentId; every column is NOT NULL except requestId, muid and uuidType, and
        // isShowing is an INTEGER because SQLite has no boolean type.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS search_news_list ( " +
                    "contentId TEXT NOT NULL, " +
                    "infoId  TEXT NOT NULL, " +
                    "title TEXT NOT NULL, " +
                    "tag TEXT NOT NULL, " +
                    "appDeepLink TEXT NOT NULL, " +
                    "logInfo TEXT NOT NULL, " +
                    "cpId TEXT NOT NULL, " +
                    "cpRequestId TEXT NOT NULL, " +
                    "appMinVersion TEXT NOT NULL, " +
                    "appName TEXT NOT NULL, " +
                    "appPkgName TEXT NOT NULL, " +
                    "categoryId TEXT NOT NULL, " +
                    "exposeCount INTEGER NOT NULL, " +
                    "clickCount INTEGER NOT NULL, " +
                    "cacheTime INTEGER NOT NULL, " +
                    "requestId TEXT, " +
                    "muid TEXT, " +
                    "uuidType TEXT, " +
                    "isShowing INTEGER NOT NULL, " +
                    "exposeDuration INTEGER NOT NULL, " +
                    "exposureStartTime INTEGER NOT NULL, " +
                    "PRIMARY KEY ( contentId ));"
        )
    }
}

/*
 * Creates one instance of each search migration at construction and returns it as a Room
 * Migration, covering versions 1 to 2, 2 to 3 and 3 to 8.
 */
package unnamed

import androidx.room.migration.Migration

/**
 * Holds the search database migrations.
 */
internal class SearchDatabaseMigrations {
    /**
     * Each getter returns this same instance on every call.
     */
    private val migration1To2 = AddOriginalInputMigration()
    private val migration2To3 = AddOriginalInputJsonMigration()
    private val migration3To8 = ResetSearchTablesMigration()

    fun getMigration1To2(): Migration = migration1To2

    fun getMigration2To3(): Migration = migration2To3

    fun getMigration3To8(): Migration = migration3To8

    companion object
}

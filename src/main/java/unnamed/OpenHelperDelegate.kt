/*
 * Gives Room the schema of the database. createAllTables runs the CREATE statements and records
 * the identity hash in room_master_table, dropAllTables drops every table listed in TABLE_COLUMNS,
 * and onValidateSchema compares each table's live columns with that map. CREATE_STATEMENTS and
 * TABLE_COLUMNS must be kept in step: creation uses one list, while dropping and validation use
 * the other. onOpen passes the connection to the database's invalidation tracker, and the create
 * and migration hooks do nothing.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import org.zalsarel.mobile.data.ZalsaRelDatabase_Impl

/**
 * Creates, checks and opens the schema of ZalsaRelDatabase: version 10, eight tables. Migrations
 * from older versions are the Constants.*Migration objects.
 */
class OpenHelperDelegate(private val database: ZalsaRelDatabase_Impl) :
    RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * Every statement uses IF NOT EXISTS. On a database that already has some of the tables, those
     * tables stay as they are and only the missing ones are created.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        for (statement in CREATE_STATEMENTS) connection.execSQL(statement)
        // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding a second one, so the stored hash always equals IDENTITY_HASH after
        // creation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')",
        )
    }

    /**
     * Tables are dropped in TABLE_COLUMNS order. SQLite drops the indexes on notes together with
     * the table. room_master_table is not in the map, so it survives this call.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        for (table in TABLE_COLUMNS.keys) connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    /**
     * Nothing is seeded after the tables are created.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    /**
     * Both migration hooks are empty, so the migration steps alone change the data.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /** Valid when every table exists with at least the columns the DAOs read and write. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Tables are checked in map order, and the first table with missing columns decides the
        // result. Extra columns, column types, nullability and indexes are not checked.
        for ((table, columns) in TABLE_COLUMNS) {
            val found = TableInfo.read(connection, table).columns.keys
            // A set difference in the order of the expected columns. For example, if notes lacked
            // favorite and localRevision, the message would read "notes lacks favorite,
            // localRevision (found: ...)".
            val missing = columns - found
            if (missing.isNotEmpty()) {
                return ValidationResult(false, "$table lacks ${missing.joinToString()} (found: ${found.joinToString()})")
            }
        }
        // Reached only when every table has all of its listed columns.
        return ValidationResult(true, null)
    }

    companion object {
        /**
         * Room compares this number with the database file's version to choose between creating
         * the schema and migrating it.
         */
        const val VERSION = 10
        /**
         * Passed to the constructor as both the identity hash and the legacy hash, and written
         * into room_master_table by createAllTables.
         */
        const val IDENTITY_HASH = "5d1e0a3c9b7f4e28a6c2d8f0b1e4a7c9"

        /**
         * Each index statement comes after the notes table it indexes. The unique index lets an
         * account hold a given remoteId only once. SQLite treats NULL values as distinct in a
         * unique index, so any number of notes with a null remoteId can share an account.
         * sync_diagnostics and pending_tag_operations use AUTOINCREMENT, so their ids are never
         * reused after a delete.
         */
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `displayName` TEXT NOT NULL, " +
                "`serverUrl` TEXT NOT NULL, `ssoAccountName` TEXT NOT NULL, `userId` TEXT NOT NULL, " +
                "`apiVersion` TEXT, `collectionEtag` TEXT, `lastModifiedEpochSeconds` INTEGER NOT NULL, " +
                "`lastSyncError` TEXT, `apiBasePath` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `notes` (`localId` TEXT NOT NULL, `accountId` TEXT NOT NULL, " +
                "`remoteId` INTEGER, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `category` TEXT NOT NULL, " +
                "`modifiedAtEpochSeconds` INTEGER NOT NULL, `remoteEtag` TEXT, `readOnly` INTEGER NOT NULL, " +
                "`favorite` INTEGER NOT NULL, `syncState` TEXT NOT NULL, `lastSyncedTitle` TEXT, " +
                "`lastSyncedContent` TEXT, `lastSyncedCategory` TEXT, `lastSyncedFavorite` INTEGER, " +
                "`lastSyncError` TEXT, `localRevision` INTEGER NOT NULL, PRIMARY KEY(`localId`))",
            "CREATE INDEX IF NOT EXISTS `index_notes_accountId` ON `notes` (`accountId`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_notes_accountId_remoteId` ON `notes` (`accountId`, `remoteId`)",
            "CREATE TABLE IF NOT EXISTS `sync_diagnostics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`accountId` TEXT NOT NULL, `occurredAtEpochSeconds` INTEGER NOT NULL, `source` TEXT NOT NULL, " +
                "`category` TEXT NOT NULL, `details` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `note_conflicts` (`localId` TEXT NOT NULL, `remoteId` INTEGER NOT NULL, " +
                "`remoteTitle` TEXT NOT NULL, `remoteContent` TEXT NOT NULL, `remoteCategory` TEXT NOT NULL, " +
                "`remoteModifiedAtEpochSeconds` INTEGER NOT NULL, `remoteEtag` TEXT NOT NULL, " +
                "`remoteReadOnly` INTEGER NOT NULL, `remoteFavorite` INTEGER NOT NULL, PRIMARY KEY(`localId`))",
            "CREATE TABLE IF NOT EXISTS `note_tags` (`accountId` TEXT NOT NULL, `id` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, " +
                "PRIMARY KEY(`accountId`, `id`))",
            "CREATE TABLE IF NOT EXISTS `note_tag_links` (`accountId` TEXT NOT NULL, `tagId` INTEGER NOT NULL, " +
                "`fileName` TEXT NOT NULL, `subFolderPath` TEXT NOT NULL, " +
                "PRIMARY KEY(`accountId`, `tagId`, `fileName`, `subFolderPath`))",
            "CREATE TABLE IF NOT EXISTS `pending_tag_operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`accountId` TEXT NOT NULL, `operationType` TEXT NOT NULL, `fileName` TEXT NOT NULL, " +
                "`subFolderPath` TEXT NOT NULL, `path` TEXT, `targetFileName` TEXT, `targetSubFolderPath` TEXT)",
            "CREATE TABLE IF NOT EXISTS `tag_files` (`accountId` TEXT NOT NULL, `state` TEXT NOT NULL, " +
                "`etag` TEXT, `writable` INTEGER NOT NULL, `error` TEXT, PRIMARY KEY(`accountId`))",
        )

        /** The columns each table must have. */
        val TABLE_COLUMNS: Map<String, Set<String>> = linkedMapOf(
            "accounts" to setOf(
                "id", "displayName", "serverUrl", "ssoAccountName", "userId", "apiVersion", "collectionEtag",
                "lastModifiedEpochSeconds", "lastSyncError", "apiBasePath",
            ),
            "notes" to setOf(
                "localId", "accountId", "remoteId", "title", "content", "category", "modifiedAtEpochSeconds",
                "remoteEtag", "readOnly", "favorite", "syncState", "lastSyncedTitle", "lastSyncedContent",
                "lastSyncedCategory", "lastSyncedFavorite", "lastSyncError", "localRevision",
            ),
            "sync_diagnostics" to setOf("id", "accountId", "occurredAtEpochSeconds", "source", "category", "details"),
            "note_conflicts" to setOf(
                "localId", "remoteId", "remoteTitle", "remoteContent", "remoteCategory",
                "remoteModifiedAtEpochSeconds", "remoteEtag", "remoteReadOnly", "remoteFavorite",
            ),
            "note_tags" to setOf("accountId", "id", "name", "parentId", "color", "priority"),
            "note_tag_links" to setOf("accountId", "tagId", "fileName", "subFolderPath"),
            "pending_tag_operations" to setOf(
                "id", "accountId", "operationType", "fileName", "subFolderPath", "path", "targetFileName",
                "targetSubFolderPath",
            ),
            "tag_files" to setOf("accountId", "state", "etag", "writable", "error"),
        )
    }
}

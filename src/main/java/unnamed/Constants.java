package unnamed;

import androidx.room.migration.Migration;

import java.util.List;

/**
 * The migrations of ZalsaRelDatabase, from version 1 (accounts and notes) to version 10.
 */
public abstract class Constants {
    private static final List<String> CREATE = OpenHelperDelegate.Companion.getCREATE_STATEMENTS();

    /** Notes can be read-only on the server. */
    public static final Migration firstMigration = new SchemaMigration(1, 2,
            "ALTER TABLE notes ADD COLUMN readOnly INTEGER NOT NULL DEFAULT 0");

    /** Edits are counted, so an upload knows whether the note changed meanwhile. */
    public static final Migration secondMigration = new SchemaMigration(2, 3,
            "ALTER TABLE notes ADD COLUMN localRevision INTEGER NOT NULL DEFAULT 0");

    /** The server's version at the last sync, the base of a three-way merge. */
    public static final Migration thirdMigration = new SchemaMigration(3, 4,
            "ALTER TABLE notes ADD COLUMN lastSyncedTitle TEXT",
            "ALTER TABLE notes ADD COLUMN lastSyncedContent TEXT",
            "ALTER TABLE notes ADD COLUMN lastSyncedCategory TEXT",
            "ALTER TABLE notes ADD COLUMN lastSyncedFavorite INTEGER");

    /** The server's side of a conflict. */
    public static final Migration fourthMigration = new SchemaMigration(4, 5, CREATE.get(5));

    /** The notes API version the server offers. */
    public static final Migration fifthMigration = new SchemaMigration(5, 6,
            "ALTER TABLE accounts ADD COLUMN apiVersion TEXT");

    /** Sync diagnostics. */
    public static final Migration sixthMigration = new SchemaMigration(6, 7, CREATE.get(4));

    /** The notes API base path, and one note per remote id. */
    public static final Migration seventhMigration = new SchemaMigration(7, 8,
            "ALTER TABLE accounts ADD COLUMN apiBasePath TEXT", CREATE.get(3));

    /** The mirror of the desktop tag file. */
    public static final Migration eighthMigration = new SchemaMigration(8, 9, CREATE.get(6), CREATE.get(7), CREATE.get(9));

    /** Tag changes waiting to be written to the tag file. */
    public static final Migration ninthMigration = new SchemaMigration(9, 10, CREATE.get(8));
}

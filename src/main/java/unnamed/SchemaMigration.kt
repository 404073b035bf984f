/*
 * Room calls migrate on the open database when upgrading between the two versions given to the
 * constructor.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** A migration that runs [statements] in order. */
class SchemaMigration(startVersion: Int, endVersion: Int, private vararg val statements: String) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // With no statements the schema is left as it is.
        for (statement in statements) db.execSQL(statement)
    }
}

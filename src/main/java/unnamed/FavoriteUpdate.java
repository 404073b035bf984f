/*
 * Sets one note's favorite flag in a single SQL UPDATE and returns the number of changed rows. The
 * update bumps the local revision and marks the row for upload.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Sets the favorite flag of one note and returns the changed row count. (R8 had merged it as kind 3
 * into BackgroundTaskLambda and SwitchFilter.)
 */
public final class FavoriteUpdate implements Function1<SQLiteConnection, Object> {
    public final String localId;
    public final boolean favorite;

    public FavoriteUpdate(String localId, boolean favorite) {
        this.localId = localId;
        this.favorite = favorite;
    }

    @Override
    public final Object invoke(SQLiteConnection obj) {
        String localId = this.localId;
        SQLiteConnection connection = obj;
        // Never-uploaded rows in FAILED keep their state and error; others become LOCALLY_CREATED
        // (no remoteId) or LOCALLY_MODIFIED with the error cleared. Conflict-like rows, and rows
        // already holding the flag, are left alone, so 0 changes means no update happened.
        SQLiteStatement statement = connection.prepare("UPDATE notes SET favorite = ?,\n           localRevision = localRevision + 1,\n           syncState = CASE\n             WHEN syncState = 'FAILED' AND remoteId IS NULL THEN syncState\n             WHEN remoteId IS NULL THEN 'LOCALLY_CREATED' ELSE 'LOCALLY_MODIFIED' END,\n           lastSyncError = CASE WHEN syncState = 'FAILED' AND remoteId IS NULL\n             THEN lastSyncError ELSE NULL END\n           WHERE localId = ?\n             AND syncState NOT IN ('CONFLICT', 'REMOTE_MISSING', 'READ_ONLY_CONFLICT')\n             AND favorite != ?");
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        long favorite = this.favorite ? 1 : 0;
        int changes;
        try {
            statement.bindLong(1, favorite);
            statement.bindText(2, localId);
            // The same value goes to the final "favorite != ?" test.
            statement.bindLong(3, favorite);
            statement.step();
            changes = SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            // The statement is closed even when binding or stepping throws.
            statement.close();
        }
        return changes;
    }
}

/*
 * Runs a single SQL statement on a Room SQLiteConnection, chosen by the opcode fixed at
 * construction, with key bound as the statement's only parameter or its last one. invoke is the
 * Function1 entry point: each case prepares, binds, steps and then closes its statement in a
 * finally block. It returns a mapped row or null, a list, a changed-row count, or Unit, depending
 * on the case. Any Throwable leaves through sneakyThrow unchanged, so callers see the original
 * exception, not a wrapper. The constructor that takes only NoteTransactions and key fixes opcode
 * 28.
 */
package unnamed;

import java.util.ArrayList;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zalsarel.mobile.core.SyncState;

/**
 * Runs the account, note or conflict statement selected by {@code opcode} for {@code key}. (The
 * semantics updates and work-spec queries R8 merged in here are SemanticsTextTask.)
 */
public final class DaoQueryTask implements Function1<SQLiteConnection, Object> {
    /**
     * The opcode fixes the meaning of key: 0 and 1 take an account id, 21 to 28 and every unlisted
     * value a note localId, except 25 and 27, which take an accountId filter.
     */
    public final byte opcode;
    /**
     * Depending on opcode, key is an account id, a note localId, or an accountId filter (opcodes 25
     * and 27).
     */
    public final String key;

    /**
     * Fixes opcode 28, so invoke marks the note whose localId is key as missing on the server.
     */
    public DaoQueryTask(NoteTransactions noteDao, String key) {
        this.opcode = 28;
        SyncState state = SyncState.SYNCHRONIZED;
        this.key = key;
    }

    @Override
    public final Object invoke(SQLiteConnection receiver) {
        // The try covers the whole switch, so an exception from prepare, bind, step or row mapping
        // reaches sneakyThrow after the case's finally has closed its statement.
        try {
            byte opcode = this.opcode;
            // Cases whose statement produces no result return Unit.INSTANCE, Kotlin's value for
            // "nothing", which satisfies the Object return of Function1.
            Unit unit = Unit.INSTANCE;
            String key = this.key;
            switch (opcode) {
                case 0: {
                    SQLiteConnection connection = receiver;
                    // Case 0 loads one account by id and returns null when no row matches.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM accounts WHERE id = ?");
                    Account account;
                    try {
                        statement.bindText(1, key);
                        // Every column index is resolved by name before the first step, so a
                        // result set that lacks one of these columns throws before any row is
                        // read.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "displayName");
                        int serverUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serverUrl");
                        int ssoAccountNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ssoAccountName");
                        int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                        int apiVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "apiVersion");
                        int collectionEtagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collectionEtag");
                        int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastModifiedEpochSeconds");
                        int lastSyncErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncError");
                        int apiBasePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "apiBasePath");
                        // Only the first matching row is mapped; any further rows are not read.
                        if (statement.step()) {
                            String id = statement.getText(idIndex);
                            String displayName = statement.getText(displayNameIndex);
                            String serverUrl = statement.getText(serverUrlIndex);
                            String ssoAccountName = statement.getText(ssoAccountNameIndex);
                            String userId = statement.getText(userIdIndex);
                            // apiVersion, collectionEtag, lastSyncError and apiBasePath are
                            // checked with isNull first, so a SQL NULL becomes Java null; the
                            // other text columns are read directly.
                            String apiVersion = statement.isNull(apiVersionIndex) ? null : statement.getText(apiVersionIndex);
                            String collectionEtag = statement.isNull(collectionEtagIndex) ? null : statement.getText(collectionEtagIndex);
                            long lastModified = statement.getLong(lastModifiedIndex);
                            String lastSyncError = statement.isNull(lastSyncErrorIndex) ? null : statement.getText(lastSyncErrorIndex);
                            String apiBasePath = statement.isNull(apiBasePathIndex) ? null : statement.getText(apiBasePathIndex);
                            account = new Account(id, displayName, serverUrl, ssoAccountName, userId, apiVersion, collectionEtag, lastModified, lastSyncError, apiBasePath);
                        } else {
                            account = null;
                        }
                    } finally {
                        // Closing in finally releases the prepared statement even when binding or
                        // reading throws; without it the statement would stay open on the
                        // connection.
                        statement.close();
                    }
                    return account;
                }
                case 1: {
                    SQLiteConnection connection = receiver;
                    // Case 1 deletes the account by id and returns Unit whether or not a row
                    // matched.
                    SQLiteStatement statement = connection.prepare("DELETE FROM accounts WHERE id = ?");
                    try {
                        statement.bindText(1, key);
                        // One step executes the DELETE; the number of deleted rows is not read.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 21: {
                    SQLiteConnection connection = receiver;
                    // Case 21 removes the stored conflict record for the note key.
                    SQLiteStatement statement = connection.prepare("DELETE FROM note_conflicts WHERE localId = ?");
                    try {
                        statement.bindText(1, key);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 22: {
                    SQLiteConnection connection = receiver;
                    // Case 22 loads the stored remote version of a conflicting note, or null when
                    // the note has no conflict row.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM note_conflicts WHERE localId = ?");
                    NoteConflictEntity conflictEntity;
                    try {
                        statement.bindText(1, key);
                        int localIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localId");
                        int remoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteId");
                        int remoteTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteTitle");
                        int remoteContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteContent");
                        int remoteCategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteCategory");
                        int remoteModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteModifiedAtEpochSeconds");
                        int remoteEtagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteEtag");
                        int remoteReadOnlyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteReadOnly");
                        int remoteFavoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteFavorite");
                        if (statement.step()) {
                            String localId = statement.getText(localIdIndex);
                            long remoteId = statement.getLong(remoteIdIndex);
                            String remoteTitle = statement.getText(remoteTitleIndex);
                            String remoteContent = statement.getText(remoteContentIndex);
                            String remoteCategory = statement.getText(remoteCategoryIndex);
                            long remoteModified = statement.getLong(remoteModifiedIndex);
                            String remoteEtag = statement.getText(remoteEtagIndex);
                            // The flags are stored as integers and any non-zero value maps to
                            // true, e.g. 1 gives true and 0 gives false.
                            boolean remoteReadOnly = (int) statement.getLong(remoteReadOnlyIndex) != 0;
                            boolean remoteFavorite = (int) statement.getLong(remoteFavoriteIndex) != 0;
                            conflictEntity = new NoteConflictEntity(localId, remoteId, remoteTitle, remoteContent, remoteCategory, remoteModified, remoteEtag, remoteReadOnly, remoteFavorite);
                        } else {
                            conflictEntity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return conflictEntity;
                }
                case 23: {
                    SQLiteConnection connection = receiver;
                    // Case 23 records a local edit: localRevision goes up by one and syncState
                    // becomes LOCALLY_CREATED when remoteId is NULL, otherwise LOCALLY_MODIFIED.
                    // Example: a SYNCHRONIZED note with remoteId 7 and readOnly 0 ends as
                    // LOCALLY_MODIFIED with its revision plus one. Read-only notes, notes in
                    // CONFLICT, REMOTE_MISSING or READ_ONLY_CONFLICT, and FAILED notes without a
                    // remoteId are left as they are.
                    SQLiteStatement statement = connection.prepare("UPDATE notes SET localRevision = localRevision + 1,\n           syncState = CASE WHEN remoteId IS NULL THEN 'LOCALLY_CREATED' ELSE 'LOCALLY_MODIFIED' END\n           WHERE localId = ? AND readOnly = 0\n              AND syncState NOT IN ('CONFLICT', 'REMOTE_MISSING', 'READ_ONLY_CONFLICT')\n              AND NOT (syncState = 'FAILED' AND remoteId IS NULL)");
                    int changed;
                    try {
                        statement.bindText(1, key);
                        statement.step();
                        // The count is read after step and before close, so it reflects this
                        // UPDATE. A result of 0 means the filter excluded the note or no note has
                        // that localId.
                        changed = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    // The int is boxed to an Integer, because invoke returns Object.
                    return changed;
                }
                case 24: {
                    SQLiteConnection connection = receiver;
                    // Case 24 retries a failed note: only a FAILED note changes, going back to
                    // LOCALLY_CREATED or LOCALLY_MODIFIED by the same remoteId rule, with its
                    // error cleared. Example: FAILED with remoteId 42 becomes LOCALLY_MODIFIED,
                    // while a SYNCHRONIZED note is untouched and the count is 0.
                    SQLiteStatement statement = connection.prepare("UPDATE notes SET\n           syncState = CASE WHEN remoteId IS NULL THEN 'LOCALLY_CREATED' ELSE 'LOCALLY_MODIFIED' END,\n           lastSyncError = NULL\n           WHERE localId = ? AND syncState = 'FAILED'");
                    int changed;
                    try {
                        statement.bindText(1, key);
                        statement.step();
                        changed = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changed;
                }
                case 25: {
                    SQLiteConnection connection = receiver;
                    // Case 25 takes an account id and deletes only that account's SYNCHRONIZED
                    // notes, so notes with pending local changes, conflicts or failures survive.
                    SQLiteStatement statement = connection.prepare("DELETE FROM notes WHERE accountId = ? AND syncState = 'SYNCHRONIZED'");
                    try {
                        statement.bindText(1, key);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 27: {
                    SQLiteConnection connection = receiver;
                    // Case 27 lists the account's notes that already have a server id. Its columns
                    // are read by position 0 to 3 in this SELECT order, so reordering the column
                    // list would break the mapping.
                    SQLiteStatement statement = connection.prepare("SELECT localId, remoteId, category, syncState FROM notes WHERE accountId = ? AND remoteId IS NOT NULL");
                    ArrayList<NoteSyncInfo> syncInfos;
                    try {
                        statement.bindText(1, key);
                        // The list is created before stepping, so an account with no matching
                        // notes yields an empty list, not null.
                        syncInfos = new ArrayList<>();
                        while (statement.step()) {
                            String localId = statement.getText(0);
                            long remoteId = statement.getLong(1);
                            String category = statement.getText(2);
                            // The stored text must exactly match a SyncState constant name;
                            // otherwise valueOf throws IllegalArgumentException, which propagates
                            // after the statement is closed.
                            SyncState syncState = SyncState.valueOf(statement.getText(3));
                            syncInfos.add(new NoteSyncInfo(localId, remoteId, category, syncState));
                        }
                    } finally {
                        statement.close();
                    }
                    return syncInfos;
                }
                case 28: {
                    SyncState state = SyncState.SYNCHRONIZED;
                    SQLiteConnection connection = receiver;
                    // Case 28 flags the note as gone from the server.
                    SQLiteStatement statement = connection.prepare("UPDATE notes SET readOnly = ?, syncState = ?, lastSyncError = ? WHERE localId = ?");
                    try {
                        // readOnly is cleared to 0, syncState becomes REMOTE_MISSING and the error
                        // text is set. key goes to index 4, the WHERE placeholder.
                        statement.bindLong(1, 0L);
                        statement.bindText(2, "REMOTE_MISSING");
                        statement.bindText(3, "The note no longer exists on the server");
                        statement.bindText(4, key);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                // Any opcode without its own case lands here and deletes the note row whose
                // localId is key; for example, opcode 2 or 26 deletes a note.
                default: {
                    SQLiteConnection connection = receiver;
                    SQLiteStatement statement = connection.prepare("DELETE FROM notes WHERE localId = ?");
                    try {
                        statement.bindText(1, key);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws before it can return, so the throw keyword here only marks this
            // path as ending for the language's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the opcode explicitly. The invoke cases show which kind of key each opcode implies.
     */
    public DaoQueryTask(String key, byte opcode) {
        this.opcode = opcode;
        this.key = key;
    }

    public DaoQueryTask(String key, NoteTransactions noteDao, byte opcode) {
        this.opcode = opcode;
        this.key = key;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original throwable, checked
        // or not, leaves as is; callers need not catch or declare it.
        throw (T) thrown;
    }
}

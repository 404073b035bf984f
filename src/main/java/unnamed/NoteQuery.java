/*
 * Reads notes from the notes table through a connection passed to invoke, choosing one of four
 * queries by kind. Every query binds the single string held in accountId as its only parameter,
 * steps through the rows and maps them into Note or NoteSummary objects. The stored sync state
 * text is converted through store.converters. Each prepared statement is closed in a finally
 * block, so it is released whether mapping succeeds or throws. Any throwable raised inside is
 * passed on unchanged through rethrow, so callers see the original exception type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import org.zalsarel.mobile.core.SyncState;

/** Runs one of the note queries, picked by {@code kind}, on the connection it is applied to. */
public final class NoteQuery implements Function1<SQLiteConnection, Object> {
    /**
     * Any kind other than these three runs the summary-list query in the default branch of invoke.
     */
    static final byte LOAD_NOTE = 0;
    /**
     * These are case labels in invoke; each value must differ or the switch will not compile.
     */
    static final byte DIRTY_NOTES = 2;
    static final byte PENDING_DELETIONS = 1;

    /**
     * Picks the query in invoke; it never changes after construction.
     */
    public final byte kind;
    /**
     * Bound as parameter 1 of whichever query runs. It must hold an account id for the list kinds
     * and a note's local id for LOAD_NOTE.
     */
    public final String accountId;
    /**
     * Used only for its converters, which turn the syncState column text into a SyncState value.
     */
    public final NoteTransactions store;

    /**
     * Nothing is queried here; the connection arrives later, in invoke.
     */
    public NoteQuery(String accountId, NoteTransactions store, byte kind) {
        this.kind = kind;
        this.accountId = accountId;
        this.store = store;
    }

    @Override
    public final Object invoke(SQLiteConnection param) {
        // The try covers every branch, so errors from prepare also pass through rethrow.
        try {
            // Each case returns from inside its own try, so no branch falls through to the next.
            switch (kind) {
                case LOAD_NOTE: {
                    // Only the first row is read below, even if more rows match.
                    SQLiteStatement statement = param.prepare("SELECT * FROM notes WHERE localId = ?");
                    try {
                        // for a single note the id argument is the note's local id
                        statement.bindText(1, accountId);
                        // Columns are looked up by name because SELECT * gives the table's own
                        // column order. getColumnIndexOrThrow throws if a column is absent, before
                        // any row is read.
                        int localIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localId");
                        int accountIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
                        int remoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteId");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int modifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedAtEpochSeconds");
                        int etagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteEtag");
                        int readOnlyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readOnly");
                        int favoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favorite");
                        int syncStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncState");
                        int syncedTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedTitle");
                        int syncedContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedContent");
                        int syncedCategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedCategory");
                        int syncedFavoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedFavorite");
                        int syncErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncError");
                        int revisionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localRevision");
                        // When step finds no row, null is returned instead of a Note. Nullable
                        // columns go through isNull first, and integer flags count as true when
                        // nonzero. lastSyncedFavorite stays null, true or false, so an unset value
                        // is kept apart from false.
                        Note note = statement.step() ? new Note(statement.getText(localIdIndex), statement.getText(accountIdIndex), statement.isNull(remoteIdIndex) ? null : Long.valueOf(statement.getLong(remoteIdIndex)), statement.getText(titleIndex), statement.getText(contentIndex), statement.getText(categoryIndex), statement.getLong(modifiedIndex), statement.isNull(etagIndex) ? null : statement.getText(etagIndex), ((int)statement.getLong(readOnlyIndex)) != 0, ((int)statement.getLong(favoriteIndex)) != 0 , store.converters.toSyncState(statement.getText(syncStateIndex)), statement.isNull(syncedTitleIndex) ? null : statement.getText(syncedTitleIndex), statement.isNull(syncedContentIndex) ? null : statement.getText(syncedContentIndex), statement.isNull(syncedCategoryIndex) ? null : statement.getText(syncedCategoryIndex), statement.isNull(syncedFavoriteIndex) ? null : (int)statement.getLong(syncedFavoriteIndex) !=0, statement.isNull(syncErrorIndex) ? null : statement.getText(syncErrorIndex), statement.getLong(revisionIndex)) : null;
                        return note;
                    } finally {
                        // Runs after the return value is computed, and also when a lookup or read
                        // throws.
                        statement.close();
                    }
                }

                case DIRTY_NOTES: {
                    // Only notes in one of the two local change states for this account are
                    // returned. They are ordered by localId so the list order repeats between
                    // calls.
                    SQLiteStatement statement = param.prepare("SELECT * FROM notes WHERE accountId = ? AND syncState IN ('LOCALLY_CREATED', 'LOCALLY_MODIFIED') ORDER BY localId");
                    try {
                        statement.bindText(1, accountId);
                        // Index lookups repeat on every call because each branch prepares its own
                        // statement.
                        int localIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localId");
                        int accountIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
                        int remoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteId");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int modifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedAtEpochSeconds");
                        int etagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteEtag");
                        int readOnlyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readOnly");
                        int favoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favorite");
                        int syncStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncState");
                        int syncedTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedTitle");
                        int syncedContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedContent");
                        int syncedCategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedCategory");
                        int syncedFavoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedFavorite");
                        int syncErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncError");
                        int revisionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localRevision");
                        // An account with no matching rows yields an empty list, not null.
                        ArrayList notes = new ArrayList();
                        while (statement.step()) {
                            // Maps each row exactly as the single-note case does, so a change to
                            // one mapping must be copied into all three.
                            notes.add(new Note(statement.getText(localIdIndex), statement.getText(accountIdIndex), statement.isNull(remoteIdIndex) ? null : Long.valueOf(statement.getLong(remoteIdIndex)), statement.getText(titleIndex), statement.getText(contentIndex), statement.getText(categoryIndex), statement.getLong(modifiedIndex), statement.isNull(etagIndex) ? null : statement.getText(etagIndex), ((int)statement.getLong(readOnlyIndex)) != 0, ((int)statement.getLong(favoriteIndex)) != 0, store.converters.toSyncState(statement.getText(syncStateIndex)), statement.isNull(syncedTitleIndex) ? null : statement.getText(syncedTitleIndex), statement.isNull(syncedContentIndex) ? null : statement.getText(syncedContentIndex), statement.isNull(syncedCategoryIndex) ? null : statement.getText(syncedCategoryIndex), statement.isNull(syncedFavoriteIndex) ? null : (int)statement.getLong(syncedFavoriteIndex) != 0, statement.isNull(syncErrorIndex) ? null : statement.getText(syncErrorIndex), statement.getLong(revisionIndex)));
                        }
                        return notes;
                    } finally {
                        statement.close();
                    }
                }

                case PENDING_DELETIONS: {
                    // Selects the rows waiting in PENDING_DELETION for this account, again in
                    // localId order.
                    SQLiteStatement statement = param.prepare("SELECT * FROM notes WHERE accountId = ? AND syncState = 'PENDING_DELETION' ORDER BY localId");
                    try {
                        statement.bindText(1, accountId);
                        int localIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localId");
                        int accountIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
                        int remoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteId");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int modifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedAtEpochSeconds");
                        int etagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteEtag");
                        int readOnlyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readOnly");
                        int favoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favorite");
                        int syncStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncState");
                        int syncedTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedTitle");
                        int syncedContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedContent");
                        int syncedCategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedCategory");
                        int syncedFavoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncedFavorite");
                        int syncErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncError");
                        int revisionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localRevision");
                        ArrayList notes = new ArrayList();
                        while (statement.step()) {
                            notes.add(new Note(statement.getText(localIdIndex), statement.getText(accountIdIndex), statement.isNull(remoteIdIndex) ? null : Long.valueOf(statement.getLong(remoteIdIndex)), statement.getText(titleIndex), statement.getText(contentIndex), statement.getText(categoryIndex), statement.getLong(modifiedIndex), statement.isNull(etagIndex) ? null : statement.getText(etagIndex), ((int)statement.getLong(readOnlyIndex)) != 0, ((int)statement.getLong(favoriteIndex)) != 0, store.converters.toSyncState(statement.getText(syncStateIndex)), statement.isNull(syncedTitleIndex) ? null : statement.getText(syncedTitleIndex), statement.isNull(syncedContentIndex) ? null : statement.getText(syncedContentIndex), statement.isNull(syncedCategoryIndex) ? null : statement.getText(syncedCategoryIndex), statement.isNull(syncedFavoriteIndex) ? null : (int)statement.getLong(syncedFavoriteIndex) != 0, statement.isNull(syncErrorIndex) ? null : statement.getText(syncErrorIndex), statement.getLong(revisionIndex)));
                        }
                        return notes;
                    } finally {
                        statement.close();
                    }
                }

                // Reached for any kind other than 0, 1 and 2, including negative byte values.
                default: {
                    // Reads only eleven columns and trims content to its first 500 characters as
                    // excerpt; SQLite substr counts from 1. Rows in PENDING_DELETION are left out.
                    // Favorites come first, then the most recently modified, with localId breaking
                    // ties.
                    SQLiteStatement statement = param.prepare("SELECT localId, accountId, remoteId, title, category, modifiedAtEpochSeconds, favorite, syncState, substr(content, 1, 500) AS excerpt, lastSyncedTitle, lastSyncedCategory FROM notes WHERE accountId = ? AND syncState != 'PENDING_DELETION' ORDER BY favorite DESC, modifiedAtEpochSeconds DESC, localId ASC");
                    try {
                        statement.bindText(1, accountId);
                        ArrayList summaries = new ArrayList();
                        // Builds one NoteSummary per row, so the list keeps the ORDER BY order.
                        while (statement.step()) {
                            // Columns are read by position 0 to 10 in SELECT order, so reordering
                            // the SELECT list means renumbering these reads. Column 6 is the
                            // favorite flag and column 7 the sync state text.
                            summaries.add(new NoteSummary(statement.getText(0), statement.getText(1), statement.isNull(2) ? null : Long.valueOf(statement.getLong(2)), statement.getText(3), statement.getText(4), statement.getLong(5), ((int)statement.getLong(6)) != 0, store.converters.toSyncState(statement.getText(7)), statement.getText(8), statement.isNull(9) ? null : statement.getText(9), statement.isNull(10) ? null : statement.getText(10)));
                        }
                        return summaries;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // The original Throwable, checked or not, leaves invoke unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions need no throws
     * clause. The unchecked cast is erased and the same object is thrown. The declared return type
     * only lets callers write throw rethrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

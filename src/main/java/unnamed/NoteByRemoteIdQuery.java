/*
 * Runs one SQL lookup on a SQLiteConnection and returns the matching row of the notes table as a
 * Note, or null when no row matches. Callers use an instance wherever a Function1 over a
 * connection is expected. invoke delegates to runQuery and rethrows any failure without wrapping
 * it. runQuery binds the account and remote id, resolves the column indexes by name, reads at most
 * one row, and closes the statement in a finally block whatever happens.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import org.zalsarel.mobile.core.SyncState;

/**
 * Reads a note by account and remote id.
 */
public final class NoteByRemoteIdQuery implements Function1<SQLiteConnection, Object> {
    /**
     * Selects the branch in runQuery. The only constructor sets it to 0; any other value would
     * make runQuery return null without touching the connection.
     */
    public final byte variant;
    public final String accountId;
    public final long remoteId;

    /**
     * The NoteTransactions argument is accepted but not stored.
     */
    public NoteByRemoteIdQuery(String accountId, long remoteId, NoteTransactions dao) {
        this.variant = 0;
        this.accountId = accountId;
        this.remoteId = remoteId;
    }

    private final Object runQuery(SQLiteConnection aVar) throws Exception {
        Note noteEntity;
        switch (this.variant) {
            case 0:
                aVar.getClass();
                SQLiteStatement b = aVar.prepare("SELECT * FROM notes WHERE accountId = ? AND remoteId = ?");
                try {
                    // Both use 1-based indices.
                    b.bindText(1, this.accountId);
                    b.bindLong(2, this.remoteId);
                    // Column positions are looked up by name rather than assumed, so reads stay
                    // correct if the column order differs. A missing column throws here.
                    int k = SQLiteStatementUtil.getColumnIndexOrThrow(b, "localId");
                    int k2 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "accountId");
                    int k3 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "remoteId");
                    int k4 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "title");
                    int k5 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "content");
                    int k6 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "category");
                    int k7 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "modifiedAtEpochSeconds");
                    int k8 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "remoteEtag");
                    int k9 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "readOnly");
                    int k10 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "favorite");
                    int k11 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "syncState");
                    int k12 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "lastSyncedTitle");
                    int k13 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "lastSyncedContent");
                    int k14 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "lastSyncedCategory");
                    int k15 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "lastSyncedFavorite");
                    int k16 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "lastSyncError");
                    int k17 = SQLiteStatementUtil.getColumnIndexOrThrow(b, "localRevision");
                    // Only the first row is read; any further matching rows are ignored.
                    if (b.step()) {
                        String e = b.getText(k);
                        String e2 = b.getText(k2);
                        // Nullable columns are checked with isNull first, so SQL NULL becomes a
                        // Java null rather than 0 or an empty value.
                        Long valueOf = b.isNull(k3) ? null : Long.valueOf(b.getLong(k3));
                        String e3 = b.getText(k4);
                        String e4 = b.getText(k5);
                        String e5 = b.getText(k6);
                        long j = b.getLong(k7);
                        String e6 = b.isNull(k8) ? null : b.getText(k8);
                        // Booleans are stored as integers: 0 reads as false, and any other value,
                        // such as 1, reads as true.
                        boolean z = ((int) b.getLong(k9)) != 0;
                        boolean z2 = ((int) b.getLong(k10)) != 0;
                        SyncState m = SyncState.valueOf(b.getText(k11));
                        String e7 = b.isNull(k12) ? null : b.getText(k12);
                        String e8 = b.isNull(k13) ? null : b.getText(k13);
                        String e9 = b.isNull(k14) ? null : b.getText(k14);
                        // lastSyncedFavorite has three values: NULL stays null, 0 becomes FALSE
                        // and any other integer becomes TRUE, converted in the constructor call
                        // below.
                        Integer valueOf2 = b.isNull(k15) ? null : Integer.valueOf((int) b.getLong(k15));
                        noteEntity = new Note(e, e2, valueOf, e3, e4, e5, j, e6, z, z2, m, e7, e8, e9, valueOf2 != null ? Boolean.valueOf(valueOf2.intValue() != 0) : null, b.isNull(k16) ? null : b.getText(k16), b.getLong(k17));
                    } else {
                        noteEntity = null;
                    }
                    return noteEntity;
                } finally {
                    b.close();
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(SQLiteConnection obj) {
        try {
            // Checked exceptions from runQuery reach the caller unchanged, because
            // Function1.invoke cannot declare them.
            return runQuery(obj);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package unnamed;

import org.zalsarel.mobile.core.SyncState;

/**
 * Runs one of three SQLite actions chosen by variant: 0 reads a note by account and remote id, 1
 * sets workspec last_enqueue_time, and any other value sets schedule_requested_at.
 */
public final class NoteByRemoteIdQuery implements Callback {
    public final byte variant;
    public final String accountId;
    public final long remoteId;

    /**
     * Always builds the note lookup (variant 0). The dao argument is not stored.
     */
    public NoteByRemoteIdQuery(String accountId, long remoteId, NoteDao dao) {
        this.variant = 0;
        this.accountId = accountId;
        this.remoteId = remoteId;
    }

    /**
     * For the workspec updates, str is bound as the row id and j as the time value.
     */
    public NoteByRemoteIdQuery(long j, String str, byte b) {
        this.variant = b;
        this.remoteId = j;
        this.accountId = str;
    }

    private final Object runQuery(androidx.sqlite.driver.a aVar) throws Exception {
        NoteEntity noteEntity;
        switch (this.variant) {
            case 0:
                aVar.getClass();
                SqlStatement b = aVar.b("SELECT * FROM notes WHERE accountId = ? AND remoteId = ?");
                try {
                    // bindText takes value then index, while bindLong takes index then value. Both
                    // use 1-based indices.
                    b.bindText(this.accountId, 1);
                    b.bindLong(2, this.remoteId);
                    // Columns are resolved by name, so the column order of SELECT * does not
                    // matter.
                    int k = ShapeOutline.columnIndex(b, "localId");
                    int k2 = ShapeOutline.columnIndex(b, "accountId");
                    int k3 = ShapeOutline.columnIndex(b, "remoteId");
                    int k4 = ShapeOutline.columnIndex(b, "title");
                    int k5 = ShapeOutline.columnIndex(b, "content");
                    int k6 = ShapeOutline.columnIndex(b, "category");
                    int k7 = ShapeOutline.columnIndex(b, "modifiedAtEpochSeconds");
                    int k8 = ShapeOutline.columnIndex(b, "remoteEtag");
                    int k9 = ShapeOutline.columnIndex(b, "readOnly");
                    int k10 = ShapeOutline.columnIndex(b, "favorite");
                    int k11 = ShapeOutline.columnIndex(b, "syncState");
                    int k12 = ShapeOutline.columnIndex(b, "lastSyncedTitle");
                    int k13 = ShapeOutline.columnIndex(b, "lastSyncedContent");
                    int k14 = ShapeOutline.columnIndex(b, "lastSyncedCategory");
                    int k15 = ShapeOutline.columnIndex(b, "lastSyncedFavorite");
                    int k16 = ShapeOutline.columnIndex(b, "lastSyncError");
                    int k17 = ShapeOutline.columnIndex(b, "localRevision");
                    // Only the first matching row is read. With no match the result is null.
                    if (b.step()) {
                        String e = b.getText(k);
                        String e2 = b.getText(k2);
                        // remoteId, remoteEtag and the lastSynced* columns may be NULL and stay
                        // null here.
                        Long valueOf = b.isNull(k3) ? null : Long.valueOf(b.getLong(k3));
                        String e3 = b.getText(k4);
                        String e4 = b.getText(k5);
                        String e5 = b.getText(k6);
                        long j = b.getLong(k7);
                        String e6 = b.isNull(k8) ? null : b.getText(k8);
                        // Booleans are stored as integers: any nonzero value is true.
                        boolean z = ((int) b.getLong(k9)) != 0;
                        boolean z2 = ((int) b.getLong(k10)) != 0;
                        SyncState m = EmptyKey.toSyncState(b.getText(k11));
                        String e7 = b.isNull(k12) ? null : b.getText(k12);
                        String e8 = b.isNull(k13) ? null : b.getText(k13);
                        String e9 = b.isNull(k14) ? null : b.getText(k14);
                        // lastSyncedFavorite keeps three states: NULL stays null, 0 is false, and
                        // any other value is true.
                        Integer valueOf2 = b.isNull(k15) ? null : Integer.valueOf((int) b.getLong(k15));
                        noteEntity = new NoteEntity(e, e2, valueOf, e3, e4, e5, j, e6, z, z2, m, e7, e8, e9, valueOf2 != null ? Boolean.valueOf(valueOf2.intValue() != 0) : null, b.isNull(k16) ? null : b.getText(k16), b.getLong(k17));
                    } else {
                        noteEntity = null;
                    }
                    return noteEntity;
                } finally {
                    // The statement is closed on every path, including when reading a column
                    // throws.
                    b.close();
                }
            case 1:
                String str2 = this.accountId;
                aVar.getClass();
                SqlStatement b2 = aVar.b("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                try {
                    b2.bindLong(1, this.remoteId);
                    b2.bindText(str2, 2);
                    b2.step();
                    // Returns unit whether or not any row matched the id.
                    return unit.INSTANCE;
                } finally {
                    b2.close();
                }
            default:
                String str3 = this.accountId;
                aVar.getClass();
                SqlStatement b3 = aVar.b("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                try {
                    b3.bindLong(1, this.remoteId);
                    b3.bindText(str3, 2);
                    b3.step();
                    // Reports the connection's changed-row count after the update, for example 0
                    // when no workspec has that id.
                    return Integer.valueOf(PackageSorter.changedRowCount(aVar));
                } finally {
                    b3.close();
                }
        }
    }

    @Override
    public final Object execute(Object obj) {
        try {
            return runQuery((androidx.sqlite.driver.a) obj);
        } catch (Throwable thrown) {
            // Checked exceptions from the query are rethrown as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

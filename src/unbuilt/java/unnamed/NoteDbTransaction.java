package unnamed;

import org.zalsarel.mobile.core.SyncState;

/**
 * One callback type for several jobs, chosen by mode. Modes 0 to 2 take a DatabaseConnection, and
 * the default mode takes DrawUtils.
 */
public final class NoteDbTransaction implements Filter {
    public final long longValue;
    public final Object value;
    public final byte mode;

    public NoteDbTransaction(long j, Object obj, byte b) {
        this.mode = b;
        this.longValue = j;
        this.value = obj;
    }

    /**
     * Mode 0 constructor: account id in value, remote id in longValue. The database argument is
     * not stored.
     */
    public NoteDbTransaction(String str, long j, NoteDatabase database) {
        this.mode = 0;
        this.value = str;
        this.longValue = j;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            long j = this.longValue;
            Object obj2 = this.value;
            switch (mode) {
                case 0:
                    final String str2 = (String) obj2;
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    final String str4 = "SELECT * FROM notes WHERE accountId = ? AND remoteId = ?";
                    Statement statementPrepare = connection.prepare(str4);
                    try {
                        // bindText takes the value first and the index second, the reverse of
                        // bindLong.
                        statementPrepare.bindText(str2, 1);
                        statementPrepare.bindLong(2, j);
                        // Columns are located by name and throw if missing, so the mapping does
                        // not depend on column order in "SELECT *".
                        int iColumnIndexOrThrow = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "localId");
                        int iColumnIndexOrThrow2 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "accountId");
                        int iColumnIndexOrThrow3 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "remoteId");
                        int iColumnIndexOrThrow4 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "title");
                        int iColumnIndexOrThrow5 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "content");
                        int iColumnIndexOrThrow6 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "category");
                        int iColumnIndexOrThrow7 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "modifiedAtEpochSeconds");
                        int iColumnIndexOrThrow8 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "remoteEtag");
                        int iColumnIndexOrThrow9 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "readOnly");
                        int iColumnIndexOrThrow10 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "favorite");
                        int iColumnIndexOrThrow11 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "syncState");
                        int iColumnIndexOrThrow12 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "lastSyncedTitle");
                        int iColumnIndexOrThrow13 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "lastSyncedContent");
                        int iColumnIndexOrThrow14 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "lastSyncedCategory");
                        int iColumnIndexOrThrow15 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "lastSyncedFavorite");
                        int iColumnIndexOrThrow16 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "lastSyncError");
                        int iColumnIndexOrThrow17 = ComposeUtils.getColumnIndexOrThrow(statementPrepare, "localRevision");
                        Note note = null;
                        // Only the first matching row is read. When there is no row, the result is
                        // null.
                        if (statementPrepare.step()) {
                            String text = statementPrepare.getText(iColumnIndexOrThrow);
                            String text2 = statementPrepare.getText(iColumnIndexOrThrow2);
                            // Nullable columns are checked with isNull first, so a NULL remoteId
                            // stays null instead of becoming 0.
                            Long lValueOf = statementPrepare.isNull(iColumnIndexOrThrow3) ? null : Long.valueOf(statementPrepare.getLong(iColumnIndexOrThrow3));
                            String text3 = statementPrepare.getText(iColumnIndexOrThrow4);
                            String text4 = statementPrepare.getText(iColumnIndexOrThrow5);
                            String text5 = statementPrepare.getText(iColumnIndexOrThrow6);
                            long j2 = statementPrepare.getLong(iColumnIndexOrThrow7);
                            String text6 = statementPrepare.isNull(iColumnIndexOrThrow8) ? null : statementPrepare.getText(iColumnIndexOrThrow8);
                            // Booleans are stored as integers; any nonzero value reads as true.
                            boolean z = ((int) statementPrepare.getLong(iColumnIndexOrThrow9)) != 0;
                            boolean z2 = ((int) statementPrepare.getLong(iColumnIndexOrThrow10)) != 0;
                            SyncState syncStateFromValue = SyncStateConverter.fromValue(statementPrepare.getText(iColumnIndexOrThrow11));
                            String text7 = statementPrepare.isNull(iColumnIndexOrThrow12) ? null : statementPrepare.getText(iColumnIndexOrThrow12);
                            String text8 = statementPrepare.isNull(iColumnIndexOrThrow13) ? null : statementPrepare.getText(iColumnIndexOrThrow13);
                            String text9 = statementPrepare.isNull(iColumnIndexOrThrow14) ? null : statementPrepare.getText(iColumnIndexOrThrow14);
                            Integer lValueOf2 = statementPrepare.isNull(iColumnIndexOrThrow15) ? null : Integer.valueOf((int) statementPrepare.getLong(iColumnIndexOrThrow15));
                            // lastSyncedFavorite has three states: null stays null, 0 is false,
                            // and any other value is true.
                            Boolean z3 = lValueOf2 != null ? Boolean.valueOf(lValueOf2.intValue() != 0) : null;
                            note = new Note(text, text2, lValueOf, text3, text4, text5, j2, text6, z, z2, syncStateFromValue, text7, text8, text9, z3, statementPrepare.isNull(iColumnIndexOrThrow16) ? null : statementPrepare.getText(iColumnIndexOrThrow16), statementPrepare.getLong(iColumnIndexOrThrow17));
                        }
                        return note;
                    } finally {
                        // The statement is closed even when reading or mapping the row throws.
                        statementPrepare.close();
                    }
                case 1:
                    final String str6 = (String) obj2;
                    DatabaseConnection connection2 = (DatabaseConnection) obj;
                    final String str7 = "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
                    Statement statementPrepare2 = connection2.prepare(str7);
                    try {
                        statementPrepare2.bindLong(1, j);
                        statementPrepare2.bindText(str6, 2);
                        // The step result is ignored; only the row whose id matches is updated.
                        statementPrepare2.step();
                    } finally {
                        statementPrepare2.close();
                    }
                    return unit;
                case 2:
                    final String str9 = (String) obj2;
                    DatabaseConnection connection3 = (DatabaseConnection) obj;
                    final String str10 = "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
                    Statement statementPrepare3 = connection3.prepare(str10);
                    try {
                        statementPrepare3.bindLong(1, j);
                        statementPrepare3.bindText(str9, 2);
                        statementPrepare3.step();
                        // The version is read on the same connection before the finally block
                        // closes the statement.
                        return Integer.valueOf(SortIconCache.nextVersion(connection3));
                    } finally {
                        statementPrepare3.close();
                    }
                default:
                    BeforeChangeListener listener = (BeforeChangeListener) obj2;
                    DrawUtils drawUtils = (DrawUtils) obj;
                    // Reads the listener's current value at call time, not when this callback was
                    // created.
                    float fFloatValue = ((Number) listener.get()).floatValue();
                    DrawUtils.applyValue(drawUtils, this.longValue, 0L, fFloatValue, 118);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Exceptions, checked ones included, leave unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from closing statements propagate unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

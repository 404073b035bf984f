/*
 * Runs one of three small jobs on the argument passed to invoke, using the captured long and
 * value. Two jobs update a timestamp column in a workspec row. The third applies a float read from
 * a listener to a DrawUtils. Any mode other than 1 or 2, including 0, takes the default branch.
 */
package unnamed;

/**
 * One callback type for several jobs, chosen by mode. Modes 1 and 2 take a DatabaseConnection, and
 * the default mode takes DrawUtils. (The note-by-remote-id lookup, once mode 0, is
 * NoteByRemoteIdQuery.)
 */
public final class NoteDbTransaction implements Filter {
    /**
     * Holds the timestamp written by the update modes, and the value passed to applyValue in the
     * default mode.
     */
    public final long longValue;
    public final Object value;
    public final byte mode;

    public NoteDbTransaction(long j, Object obj, byte b) {
        this.mode = b;
        this.longValue = j;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            long j = this.longValue;
            Object obj2 = this.value;
            switch (mode) {
                case 1:
                    final String str6 = (String) obj2;
                    DatabaseConnection connection2 = (DatabaseConnection) obj;
                    final String str7 = "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
                    Statement statementPrepare2 = connection2.prepare(str7);
                    try {
                        // Binds the time to the first placeholder and the row id to the second;
                        // note that bindText takes the value before the index.
                        statementPrepare2.bindLong(1, j);
                        statementPrepare2.bindText(str6, 2);
                        statementPrepare2.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or step
                        // throws.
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
                        // The return value is computed before the finally block closes the
                        // statement. This mode therefore returns nextVersion's result on the same
                        // connection, as an Integer, instead of Unit.
                        return Integer.valueOf(SortIconCache.nextVersion(connection3));
                    } finally {
                        statementPrepare3.close();
                    }
                default:
                    BeforeChangeListener listener = (BeforeChangeListener) obj2;
                    DrawUtils drawUtils = (DrawUtils) obj;
                    // Reads the listener's current value as a Number, so any numeric type works; a
                    // non-numeric value throws ClassCastException.
                    float fFloatValue = ((Number) listener.get()).floatValue();
                    DrawUtils.applyValue(drawUtils, this.longValue, 0L, fFloatValue, 118);
                    return unit;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from closing statements propagate unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Puts two kinds of statement behind one SqliteStatementBase, and the constructor chosen fixes the
 * mode for the object's life. Mode 0 wraps an existing SqliteStatement and forwards every call,
 * but its step also switches write-ahead logging on the connection's database. Mode 1 prepares a
 * RawStatement from the SQL and runs it only for its effect. In mode 1, every bind, read and step
 * calls ensureOpen first, no row is ever exposed, and close records the closed state in the base
 * class.
 */
package unnamed;

import java.io.IOException;

public final class SqliteStatementWrapper extends SqliteStatementBase {
    /**
     * Holds a SqliteStatement in mode 0 and a RawStatement in mode 1; each method casts it
     * according to the mode.
     */
    public final AutoCloseable delegate;
    public final byte mode;

    public SqliteStatementWrapper(SqliteConnection sqliteConnection, String str) {
        super(sqliteConnection, str);
        mode = 1;
        // The SQL is prepared here, so anything prepare throws comes out of this constructor.
        this.delegate = sqliteConnection.prepare(str);
    }

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindBlob(i, bArr);
                return;
            default:
                // In mode 1, each bind checks that the statement is open before touching the raw
                // statement; mode 0 relies on the wrapped statement.
                ensureOpen();
                ((RawStatement) this.delegate).bindBlob(i, bArr);
                return;
        }
    }

    @Override
    public final void bindLong(int i, long j) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindLong(i, j);
                return;
            default:
                ensureOpen();
                ((RawStatement) this.delegate).bindLong(i, j);
                return;
        }
    }

    @Override
    public final void bindNull(int i) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindNull(i);
                return;
            default:
                ensureOpen();
                ((RawStatement) this.delegate).bindNull(i);
                return;
        }
    }

    @Override
    public final void bindText(String str, int i) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindText(str, i);
                return;
            default:
                ensureOpen();
                ((RawStatement) this.delegate).bindText(str, i);
                return;
        }
    }

    @Override
    public final void clearBindings() {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).clearBindings();
                return;
            default:
                ensureOpen();
                ((RawStatement) this.delegate).clearBindings();
                return;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).close();
                return;
            default:
                ((RawStatement) this.delegate).close();
                // Only mode 1 sets the base closed flag. Mode 0 leaves the closed state to the
                // wrapped statement, which isClosed asks in that mode.
                this.closed = true;
                return;
        }
    }

    @Override
    public final byte[] getBlob(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getBlob(i);
            default:
                ensureOpen();
                // Mode 1 never produces a row, so each column getter reports the "no row" error
                // with code 21 after the open check.
                CursorUtil.throwError("no row", 21);
                throw null;
        }
    }

    @Override
    public final int getColumnCount() {
        byte b = this.mode;
        AutoCloseable autoCloseable = this.delegate;
        switch (b) {
            case 0:
                return ((SqliteStatement) autoCloseable).getColumnCount();
            default:
                ensureOpen();
                // Mode 1 reports zero columns, which matches its never yielding a row.
                return 0;
        }
    }

    @Override
    public final String getColumnName(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getColumnName(i);
            default:
                ensureOpen();
                CursorUtil.throwError("no row", 21);
                throw null;
        }
    }

    @Override
    public final long getLong(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getLong(i);
            default:
                ensureOpen();
                CursorUtil.throwError("no row", 21);
                throw null;
        }
    }

    @Override
    public final String getText(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getText(i);
            default:
                ensureOpen();
                CursorUtil.throwError("no row", 21);
                throw null;
        }
    }

    @Override
    public boolean isClosed() {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).isClosed();
            default:
                // Mode 1 reads the base class state, which close sets.
                return super.isClosed();
        }
    }

    @Override
    public final boolean isNull(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).isNull(i);
            default:
                ensureOpen();
                CursorUtil.throwError("no row", 21);
                throw null;
        }
    }

    @Override
    public void reset() {
        byte b = this.mode;
        AutoCloseable autoCloseable = this.delegate;
        switch (b) {
            case 0:
                ((SqliteStatement) autoCloseable).reset();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final boolean step() {
        byte b = this.mode;
        AutoCloseable autoCloseable = this.delegate;
        switch (b) {
            case 0:
                boolean step = ((SqliteStatement) autoCloseable).step();
                SqliteStatement sqliteStatement = (SqliteStatement) autoCloseable;
                // The first column reports the journal mode; mirror it on the database.
                String text = sqliteStatement.getText(0);
                // The match ignores case, so "WAL" also enables write-ahead logging; any other
                // text disables it.
                boolean z = text.equalsIgnoreCase("wal");
                SqliteConnection sqliteConnection = this.connection;
                if (z) {
                    sqliteConnection.database.enableWriteAheadLogging();
                    return step;
                }
                sqliteConnection.database.disableWriteAheadLogging();
                return step;
            default:
                ensureOpen();
                RawStatement statement = (RawStatement) autoCloseable;
                // Executes the prepared statement once and returns false, so callers see no row to
                // read.
                statement.statement.execute();
                return false;
        }
    }

    public SqliteStatementWrapper(SqliteConnection sqliteConnection, String str, SqliteStatement sqliteStatement) {
        super(sqliteConnection, str);
        // Mode 0 takes a statement that is already prepared, so this constructor prepares nothing.
        mode = 0;
        this.delegate = sqliteStatement;
    }
}

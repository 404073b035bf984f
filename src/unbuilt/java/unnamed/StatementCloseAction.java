/*
 * Binary action over SQL statements: a compiles a statement string through the database holder,
 * and b closes a replaced statement. Failures while closing escape unchanged, even checked ones.
 */
package unnamed;

public final class StatementCloseAction extends AbstractBinaryAction {
    public final SqlDatabaseHolder holder;

    public StatementCloseAction(SqlDatabaseHolder sqlDatabaseHolder) {
        super(25);
        this.holder = sqlDatabaseHolder;
    }

    @Override
    public Object a(Object obj) {
        String statement = (String) obj;
        // Compilation goes through the holder's c field, so that field must be set before a is
        // called.
        return this.holder.c.K(statement);
    }

    @Override
    public void b(Object key, Object oldValue, Object newValue) {
        try {
            // The old value must be a SqlStatement or the cast throws; the key and new value are
            // not used.
            AutoCloseable closeable = (SqlStatement) oldValue;
            closeable.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable is thrown as is and this
        // method never returns.
        throw (T) thrown;
    }
}

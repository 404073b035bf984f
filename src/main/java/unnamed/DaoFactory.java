package unnamed;

import kotlin.jvm.functions.Function0;

import org.zalsarel.mobile.data.SyncDiagnosticDao_Impl;
import org.zalsarel.mobile.data.ZalsaRelDatabase;

/**
 * Builds one DAO of the database when its lazy holder is first read. The kind byte picks it: 0
 * account, 1 note, 2 sync diagnostics, 3 tag, 4 tag file.
 */
public final class DaoFactory implements Function0<Object> {
    public final ZalsaRelDatabase database;
    public final byte kind;

    public DaoFactory(ZalsaRelDatabase database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new DatabaseHelper(database);
            case 1:
                return new NoteTransactions(database);
            case 2:
                return new SyncDiagnosticDao_Impl(database);
            case 3:
                return new TagDao(database);
            default:
                return new TagFileDao(database);
        }
    }
}

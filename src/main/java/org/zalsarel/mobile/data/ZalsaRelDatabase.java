package org.zalsarel.mobile.data;

import androidx.room.RoomDatabase;

import unnamed.AccountDao;
import unnamed.TagDao;
import unnamed.TagFileDao;

/**
 * Room database that exposes one accessor per DAO. The generated implementation supplies the
 * instances.
 */
public abstract class ZalsaRelDatabase extends RoomDatabase {
    /**
     * The callback the builder gets; the schema needs nothing done on create or open beyond what
     * the open delegate does.
     */
    public static final RoomDatabase.Callback typeConverters = new RoomDatabase.Callback() {
    };
    public abstract AccountDao accountDao();
    public abstract TagDao tagDao();
    public abstract NoteDao noteDao();
    public abstract TagFileDao tagFileDao();
    public abstract SyncDiagnosticDao syncDiagnosticsDao();
}

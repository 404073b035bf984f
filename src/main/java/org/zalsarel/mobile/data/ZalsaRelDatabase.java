package org.zalsarel.mobile.data;

import unnamed.DatabaseCompanion;
import unnamed.TagDao;
import unnamed.TagFileDao;
import unnamed.TransferFailureFormatter;

/**
 * Room database that exposes one accessor per DAO. The generated implementation supplies the
 * instances.
 */
public abstract class ZalsaRelDatabase extends androidx.room.d {
    public static final DatabaseCompanion companion = new DatabaseCompanion();
    public abstract TransferFailureFormatter accountDao();
    public abstract TagDao tagDao();
    public abstract NoteDao noteDao();
    public abstract TagFileDao tagFileDao();
    public abstract SyncDiagnosticsDao syncDiagnosticsDao();
}

package org.zalsarel.mobile.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import unnamed.DaoFactory;
import unnamed.OpenHelper;
import unnamed.OpenHelperDelegate;
import unnamed.TagDao;
import unnamed.TagFileDao;
import unnamed.ToggleState;
import unnamed.TransferFailureFormatter;
import unnamed.qd2;

/**
 * Each DAO comes from its holder. The holders are built once in the constructor, one per accessor.
 */
public final class ZalsaRelDatabase_Impl extends ZalsaRelDatabase {
    public final ToggleState accountDaoHolder;
    public final ToggleState noteDaoHolder;
    public final ToggleState syncDiagnosticsDaoHolder;
    public final ToggleState tagDaoHolder;
    public final ToggleState tagFileDaoHolder;

    @Override
    public final List c(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final androidx.room.a d() {
        // Lists all eight table names. Keep this list in step with the schema when a table is
        // added or renamed.
        return new androidx.room.a(this, new LinkedHashMap(), new LinkedHashMap(), "accounts", "notes", "sync_diagnostics", "note_conflicts", "note_tags", "note_tag_links", "pending_tag_operations", "tag_files");
    }

    @Override
    public final OpenHelper e() {
        return new OpenHelperDelegate(this);
    }

    @Override
    public final Set h() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap i() {
        // Each of the five DAO types is registered with an empty list. The keys must match the
        // accessors below.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(qd2.a(TransferFailureFormatter.class), EmptyList.INSTANCE);
        linkedHashMap.put(qd2.a(NoteDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(qd2.a(SyncDiagnosticsDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(qd2.a(TagDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(qd2.a(TagFileDao.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }

    public ZalsaRelDatabase_Impl() {
        // The byte tells the factory which DAO to build: 0 account, 1 note, 2 sync diagnostics, 3
        // tag, 4 tag file. The cast in each accessor relies on this pairing.
        this.accountDaoHolder = kotlin.a.a(new DaoFactory(this, (byte) 0));
        this.noteDaoHolder = kotlin.a.a(new DaoFactory(this, (byte) 1));
        this.syncDiagnosticsDaoHolder = kotlin.a.a(new DaoFactory(this, (byte) 2));
        this.tagDaoHolder = kotlin.a.a(new DaoFactory(this, (byte) 3));
        this.tagFileDaoHolder = kotlin.a.a(new DaoFactory(this, (byte) 4));
    }

    @Override
    public final TransferFailureFormatter accountDao() {
        // A holder paired with the wrong factory byte fails here with ClassCastException.
        return (TransferFailureFormatter) this.accountDaoHolder.getValue();
    }

    @Override
    public final TagDao tagDao() {
        return (TagDao) this.tagDaoHolder.getValue();
    }

    @Override
    public final NoteDao noteDao() {
        return (NoteDao) this.noteDaoHolder.getValue();
    }

    @Override
    public final TagFileDao tagFileDao() {
        return (TagFileDao) this.tagFileDaoHolder.getValue();
    }

    @Override
    public final SyncDiagnosticsDao syncDiagnosticsDao() {
        return (SyncDiagnosticsDao) this.syncDiagnosticsDaoHolder.getValue();
    }
}

/*
 * Room's concrete database: it tells Room which tables exist, how to open and clear them, and
 * hands out one lazily built DAO of each kind. The open delegate receives this instance so it can
 * start invalidation tracking on each new connection. The table list appears twice, in the tracker
 * and in clearAllTables, and the two must stay the same eight names. Each DAO accessor casts the
 * value of its lazy holder, so the object the factory builds for a holder must be of that DAO's
 * type.
 */
package org.zalsarel.mobile.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AccountDao;
import unnamed.DaoFactory;
import unnamed.OpenHelperDelegate;
import unnamed.TagDao;
import unnamed.TagFileDao;

public final class ZalsaRelDatabase_Impl extends ZalsaRelDatabase {
    /**
     * Each holder builds its DAO on the first getValue and returns that same instance on every
     * later call.
     */
    public final Lazy accountDaoHolder;
    public final Lazy noteDaoHolder;
    public final Lazy syncDiagnosticsDaoHolder;
    public final Lazy tagDaoHolder;
    public final Lazy tagFileDaoHolder;

    @Override
    public final List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> linkedHashMap) {
        // The list is empty, so Room has no auto-migrations to apply.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views to track. The names that
        // follow are the tables whose changes notify observers.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "accounts", "notes", "sync_diagnostics", "note_conflicts", "note_tags", "note_tag_links", "pending_tag_operations", "tag_files");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // The delegate is given this database so it can call initInvalidationTracker once a
        // connection is open.
        return new OpenHelperDelegate(this);
    }

    /**
     * Lets the open delegate start the invalidation tracker on a newly opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final void clearAllTables() {
        // Clears the same eight tables the tracker watches, so a new table has to be added to both
        // lists.
        performClear(false, "accounts", "notes", "sync_diagnostics", "note_conflicts", "note_tags", "note_tag_links", "pending_tag_operations", "tag_files");
    }

    @Override
    public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Every DAO maps to an empty list, meaning none of them needs a type converter.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(AccountDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(NoteDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SyncDiagnosticDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(TagDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(TagFileDao.class), CollectionsKt.emptyList());
        return linkedHashMap;
    }

    public ZalsaRelDatabase_Impl() {
        // Each holder gets a DaoFactory with a distinct selector byte from 0 to 4. A byte that
        // builds the wrong DAO would fail only at the cast in the matching accessor.
        this.accountDaoHolder = LazyKt.lazy(new DaoFactory(this, (byte) 0));
        this.noteDaoHolder = LazyKt.lazy(new DaoFactory(this, (byte) 1));
        this.syncDiagnosticsDaoHolder = LazyKt.lazy(new DaoFactory(this, (byte) 2));
        this.tagDaoHolder = LazyKt.lazy(new DaoFactory(this, (byte) 3));
        this.tagFileDaoHolder = LazyKt.lazy(new DaoFactory(this, (byte) 4));
    }

    @Override
    public final AccountDao accountDao() {
        return (AccountDao) this.accountDaoHolder.getValue();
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
    public final SyncDiagnosticDao syncDiagnosticsDao() {
        return (SyncDiagnosticDao) this.syncDiagnosticsDaoHolder.getValue();
    }
}

package unnamed;

import java.util.ArrayList;

import org.zalsarel.mobile.core.SyncState;

/**
 * Runs the database statement or semantics update selected by {@code opcode} for {@code key}.
 */
public final class DaoQueryTask implements Filter {
    /**
     * The opcode fixes both the receiver type invoke expects and the meaning of key. Opcodes 0, 1,
     * 10 to 12, 21 to 28 and every unlisted value need a DbConnection. Opcodes 2 to 9 and 13 to 20
     * need a SemanticsReceiver. A receiver of the other type fails with ClassCastException.
     */
    public final byte opcode;
    /**
     * Depending on opcode, key is an account id, a note localId, a work spec or prerequisite id,
     * an accountId filter (opcodes 25 and 27), or the text for a semantics property.
     */
    public final String key;

    /**
     * Always selects opcode 28, which flags the note named by key as missing on the server.
     */
    public DaoQueryTask(NoteDao noteDao, String key) {
        this.opcode = 28;
        SyncState state = SyncState.SYNCHRONIZED;
        this.key = key;
    }

    /**
     * Every prepared statement is closed in a finally block, so it is released even when binding,
     * stepping or reading a column throws. Any throwable leaves through sneakyThrow unchanged and
     * unwrapped.
     */
    @Override
    public final Object invoke(Object receiver) {
        try {
            byte opcode = this.opcode;
            UnitResult unit = UnitResult.INSTANCE;
            String key = this.key;
            switch (opcode) {
                case 0: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("SELECT * FROM accounts WHERE id = ?");
                    AccountEntity account;
                    try {
                        // bindText takes the value first and the 1-based parameter index second,
                        // the reverse of bindLong.
                        statement.bindText(key, 1);
                        // Column positions are looked up by name, so the mapping holds whatever
                        // column order SELECT * returns. They are resolved once before step and
                        // reused for the row.
                        int idIndex = StatementColumns.indexOf(statement, "id");
                        int displayNameIndex = StatementColumns.indexOf(statement, "displayName");
                        int serverUrlIndex = StatementColumns.indexOf(statement, "serverUrl");
                        int ssoAccountNameIndex = StatementColumns.indexOf(statement, "ssoAccountName");
                        int userIdIndex = StatementColumns.indexOf(statement, "userId");
                        int apiVersionIndex = StatementColumns.indexOf(statement, "apiVersion");
                        int collectionEtagIndex = StatementColumns.indexOf(statement, "collectionEtag");
                        int lastModifiedIndex = StatementColumns.indexOf(statement, "lastModifiedEpochSeconds");
                        int lastSyncErrorIndex = StatementColumns.indexOf(statement, "lastSyncError");
                        int apiBasePathIndex = StatementColumns.indexOf(statement, "apiBasePath");
                        // Only the first row is read. When nothing matches, the result is null
                        // rather than an exception.
                        if (statement.step()) {
                            String id = statement.getText(idIndex);
                            String displayName = statement.getText(displayNameIndex);
                            String serverUrl = statement.getText(serverUrlIndex);
                            String ssoAccountName = statement.getText(ssoAccountNameIndex);
                            String userId = statement.getText(userIdIndex);
                            // Nullable columns are checked with isNull first. The other text
                            // columns are read directly and are expected to hold values.
                            String apiVersion = statement.isNull(apiVersionIndex) ? null : statement.getText(apiVersionIndex);
                            String collectionEtag = statement.isNull(collectionEtagIndex) ? null : statement.getText(collectionEtagIndex);
                            long lastModified = statement.getLong(lastModifiedIndex);
                            String lastSyncError = statement.isNull(lastSyncErrorIndex) ? null : statement.getText(lastSyncErrorIndex);
                            String apiBasePath = statement.isNull(apiBasePathIndex) ? null : statement.getText(apiBasePathIndex);
                            account = new AccountEntity(id, displayName, serverUrl, ssoAccountName, userId, apiVersion, collectionEtag, lastModified, lastSyncError, apiBasePath);
                        } else {
                            account = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return account;
                }
                case 1: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("DELETE FROM accounts WHERE id = ?");
                    try {
                        statement.bindText(key, 1);
                        // Deleting an id that does not exist changes nothing and still returns
                        // unit.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 2: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 3: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setLiveMode(semantics, 1);
                    SemanticsHelpers.setTag(semantics, key);
                    return unit;
                }
                case 4: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setLiveMode(semantics, 0);
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 5: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    AnnotatedText text = new AnnotatedText(key);
                    PropertyRef[] properties = SemanticsHelpers.delegatedProperties;
                    // The text property holds a one-element list wrapping key.
                    semantics.set(SemanticsKeys.TEXT, Lists.of(text));
                    SemanticsHelpers.setRole(semantics, 0);
                    return unit;
                }
                case 6: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    AnnotatedText text = new AnnotatedText(key);
                    PropertyRef[] properties = SemanticsHelpers.delegatedProperties;
                    semantics.set(SemanticsKeys.TEXT, Lists.of(text));
                    SemanticsHelpers.setRole(semantics, 0);
                    return unit;
                }
                case 7:
                    SemanticsHelpers.setTag((SemanticsReceiver) receiver, key);
                    return unit;
                case 8: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setLiveMode(semantics, 0);
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 9:
                    SemanticsHelpers.setTag((SemanticsReceiver) receiver, key);
                    return unit;
                case 10: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    ArrayList<String> workSpecIds;
                    try {
                        statement.bindText(key, 1);
                        workSpecIds = new ArrayList<>();
                        while (statement.step()) {
                            // Column 0 is work_spec_id, the only selected column. With no
                            // dependents the result is an empty list, never null.
                            workSpecIds.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return workSpecIds;
                }
                case 11: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    boolean result;
                    try {
                        statement.bindText(key, 1);
                        // An aggregate always yields one row, holding 1 or 0. Three matching rows
                        // give true; none gives false.
                        if (statement.step() && (int) statement.getLong(0) != 0) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 12: {
                    DbConnection connection = (DbConnection) receiver;
                    // True when no prerequisite of this work spec is in a state other than 2. A
                    // work spec with no dependency rows also gives true.
                    DbStatement statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    boolean result;
                    try {
                        statement.bindText(key, 1);
                        if (statement.step() && (int) statement.getLong(0) != 0) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } finally {
                        statement.close();
                    }
                    return result;
                }
                case 13: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 14: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 15: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    SemanticsHelpers.setRole(semantics, 5);
                    return unit;
                }
                case 16: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    SemanticsHelpers.setRole(semantics, 5);
                    return unit;
                }
                case 17: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 18: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 19: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 20: {
                    SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                    SemanticsHelpers.setDescription(semantics, key);
                    return unit;
                }
                case 21: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("DELETE FROM note_conflicts WHERE localId = ?");
                    try {
                        statement.bindText(key, 1);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 22: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("SELECT * FROM note_conflicts WHERE localId = ?");
                    NoteConflictEntity conflictEntity;
                    try {
                        statement.bindText(key, 1);
                        int localIdIndex = StatementColumns.indexOf(statement, "localId");
                        int remoteIdIndex = StatementColumns.indexOf(statement, "remoteId");
                        int remoteTitleIndex = StatementColumns.indexOf(statement, "remoteTitle");
                        int remoteContentIndex = StatementColumns.indexOf(statement, "remoteContent");
                        int remoteCategoryIndex = StatementColumns.indexOf(statement, "remoteCategory");
                        int remoteModifiedIndex = StatementColumns.indexOf(statement, "remoteModifiedAtEpochSeconds");
                        int remoteEtagIndex = StatementColumns.indexOf(statement, "remoteEtag");
                        int remoteReadOnlyIndex = StatementColumns.indexOf(statement, "remoteReadOnly");
                        int remoteFavoriteIndex = StatementColumns.indexOf(statement, "remoteFavorite");
                        if (statement.step()) {
                            // Unlike account and note rows, no column here is checked with isNull.
                            String localId = statement.getText(localIdIndex);
                            long remoteId = statement.getLong(remoteIdIndex);
                            String remoteTitle = statement.getText(remoteTitleIndex);
                            String remoteContent = statement.getText(remoteContentIndex);
                            String remoteCategory = statement.getText(remoteCategoryIndex);
                            long remoteModified = statement.getLong(remoteModifiedIndex);
                            String remoteEtag = statement.getText(remoteEtagIndex);
                            // Flags are stored as integers; any non-zero value reads as true.
                            boolean remoteReadOnly = (int) statement.getLong(remoteReadOnlyIndex) != 0;
                            boolean remoteFavorite = (int) statement.getLong(remoteFavoriteIndex) != 0;
                            conflictEntity = new NoteConflictEntity(localId, remoteId, remoteTitle, remoteContent, remoteCategory, remoteModified, remoteEtag, remoteReadOnly, remoteFavorite);
                        } else {
                            conflictEntity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return conflictEntity;
                }
                case 23: {
                    DbConnection connection = (DbConnection) receiver;
                    // Records a local edit. It bumps localRevision and marks the note
                    // LOCALLY_CREATED if it has no remoteId, otherwise LOCALLY_MODIFIED. Read-only
                    // notes are left alone. So are notes in CONFLICT, REMOTE_MISSING or
                    // READ_ONLY_CONFLICT, and FAILED notes that never got a remoteId.
                    DbStatement statement = connection.prepare("UPDATE notes SET localRevision = localRevision + 1,\n           syncState = CASE WHEN remoteId IS NULL THEN 'LOCALLY_CREATED' ELSE 'LOCALLY_MODIFIED' END\n           WHERE localId = ? AND readOnly = 0\n              AND syncState NOT IN ('CONFLICT', 'REMOTE_MISSING', 'READ_ONLY_CONFLICT')\n              AND NOT (syncState = 'FAILED' AND remoteId IS NULL)");
                    int changed;
                    try {
                        statement.bindText(key, 1);
                        statement.step();
                        // Read on the same connection right after step and before any other
                        // statement, so the count belongs to this UPDATE. It is 0 when no row
                        // passed the filter.
                        changed = SortIconCache.changedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changed;
                }
                case 24: {
                    DbConnection connection = (DbConnection) receiver;
                    // Only FAILED notes are requeued. The state returns to LOCALLY_CREATED or
                    // LOCALLY_MODIFIED depending on whether remoteId is set, and lastSyncError is
                    // cleared. The result is 0 if the note was not FAILED.
                    DbStatement statement = connection.prepare("UPDATE notes SET\n           syncState = CASE WHEN remoteId IS NULL THEN 'LOCALLY_CREATED' ELSE 'LOCALLY_MODIFIED' END,\n           lastSyncError = NULL\n           WHERE localId = ? AND syncState = 'FAILED'");
                    int changed;
                    try {
                        statement.bindText(key, 1);
                        statement.step();
                        changed = SortIconCache.changedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changed;
                }
                case 25: {
                    DbConnection connection = (DbConnection) receiver;
                    // Here key is an accountId. Only SYNCHRONIZED notes are removed, so notes with
                    // pending edits, conflicts or errors remain.
                    DbStatement statement = connection.prepare("DELETE FROM notes WHERE accountId = ? AND syncState = 'SYNCHRONIZED'");
                    try {
                        statement.bindText(key, 1);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 26: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("SELECT * FROM notes WHERE localId = ?");
                    Note note;
                    try {
                        statement.bindText(key, 1);
                        int localIdIndex = StatementColumns.indexOf(statement, "localId");
                        int accountIdIndex = StatementColumns.indexOf(statement, "accountId");
                        int remoteIdIndex = StatementColumns.indexOf(statement, "remoteId");
                        int titleIndex = StatementColumns.indexOf(statement, "title");
                        int contentIndex = StatementColumns.indexOf(statement, "content");
                        int categoryIndex = StatementColumns.indexOf(statement, "category");
                        int modifiedIndex = StatementColumns.indexOf(statement, "modifiedAtEpochSeconds");
                        int remoteEtagIndex = StatementColumns.indexOf(statement, "remoteEtag");
                        int readOnlyIndex = StatementColumns.indexOf(statement, "readOnly");
                        int favoriteIndex = StatementColumns.indexOf(statement, "favorite");
                        int syncStateIndex = StatementColumns.indexOf(statement, "syncState");
                        int lastSyncedTitleIndex = StatementColumns.indexOf(statement, "lastSyncedTitle");
                        int lastSyncedContentIndex = StatementColumns.indexOf(statement, "lastSyncedContent");
                        int lastSyncedCategoryIndex = StatementColumns.indexOf(statement, "lastSyncedCategory");
                        int lastSyncedFavoriteIndex = StatementColumns.indexOf(statement, "lastSyncedFavorite");
                        int lastSyncErrorIndex = StatementColumns.indexOf(statement, "lastSyncError");
                        int localRevisionIndex = StatementColumns.indexOf(statement, "localRevision");
                        if (statement.step()) {
                            String localId = statement.getText(localIdIndex);
                            String accountId = statement.getText(accountIdIndex);
                            // remoteId is boxed so a note without a server id keeps null instead
                            // of 0.
                            Long remoteId = statement.isNull(remoteIdIndex) ? null : Long.valueOf(statement.getLong(remoteIdIndex));
                            String title = statement.getText(titleIndex);
                            String content = statement.getText(contentIndex);
                            String category = statement.getText(categoryIndex);
                            long modifiedAt = statement.getLong(modifiedIndex);
                            String remoteEtag = statement.isNull(remoteEtagIndex) ? null : statement.getText(remoteEtagIndex);
                            boolean readOnly = (int) statement.getLong(readOnlyIndex) != 0;
                            boolean favorite = (int) statement.getLong(favoriteIndex) != 0;
                            // syncState is stored as text and mapped back through
                            // PreferenceKeys.toSyncState.
                            SyncState syncState = PreferenceKeys.toSyncState(statement.getText(syncStateIndex));
                            String lastSyncedTitle = statement.isNull(lastSyncedTitleIndex) ? null : statement.getText(lastSyncedTitleIndex);
                            String lastSyncedContent = statement.isNull(lastSyncedContentIndex) ? null : statement.getText(lastSyncedContentIndex);
                            String lastSyncedCategory = statement.isNull(lastSyncedCategoryIndex) ? null : statement.getText(lastSyncedCategoryIndex);
                            Number lastSyncedFavoriteFlag;
                            if (statement.isNull(lastSyncedFavoriteIndex)) {
                                lastSyncedFavoriteFlag = null;
                            } else {
                                lastSyncedFavoriteFlag = (int) statement.getLong(lastSyncedFavoriteIndex);
                            }
                            // Three states. NULL stays null, 0 becomes FALSE, and 1 or any other
                            // non-zero value becomes TRUE.
                            Boolean lastSyncedFavorite = lastSyncedFavoriteFlag != null ? Boolean.valueOf(lastSyncedFavoriteFlag.intValue() != 0) : null;
                            String lastSyncError = statement.isNull(lastSyncErrorIndex) ? null : statement.getText(lastSyncErrorIndex);
                            long localRevision = statement.getLong(localRevisionIndex);
                            note = new Note(localId, accountId, remoteId, title, content, category, modifiedAt, remoteEtag, readOnly, favorite, syncState, lastSyncedTitle, lastSyncedContent, lastSyncedCategory, lastSyncedFavorite, lastSyncError, localRevision);
                        } else {
                            note = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return note;
                }
                case 27: {
                    DbConnection connection = (DbConnection) receiver;
                    // Here key is an accountId. Only notes with a remoteId are listed, so getLong
                    // on column 1 never meets NULL. Columns are read by position in the SELECT
                    // order.
                    DbStatement statement = connection.prepare("SELECT localId, remoteId, category, syncState FROM notes WHERE accountId = ? AND remoteId IS NOT NULL");
                    ArrayList<NoteSyncInfo> syncInfos;
                    try {
                        statement.bindText(key, 1);
                        syncInfos = new ArrayList<>();
                        while (statement.step()) {
                            String localId = statement.getText(0);
                            long remoteId = statement.getLong(1);
                            String category = statement.getText(2);
                            SyncState syncState = PreferenceKeys.toSyncState(statement.getText(3));
                            syncInfos.add(new NoteSyncInfo(localId, remoteId, category, syncState));
                        }
                    } finally {
                        statement.close();
                    }
                    return syncInfos;
                }
                case 28: {
                    SyncState state = SyncState.SYNCHRONIZED;
                    DbConnection connection = (DbConnection) receiver;
                    // readOnly is cleared to 0 and the state is set to REMOTE_MISSING with a fixed
                    // error text. Opcode 23 skips REMOTE_MISSING notes, so later edits recorded
                    // through it leave this state in place.
                    DbStatement statement = connection.prepare("UPDATE notes SET readOnly = ?, syncState = ?, lastSyncError = ? WHERE localId = ?");
                    try {
                        // Parameter indexes 1 to 4 follow the placeholder order: readOnly,
                        // syncState, lastSyncError, localId.
                        statement.bindLong(1, 0L);
                        statement.bindText("REMOTE_MISSING", 2);
                        statement.bindText("The note no longer exists on the server", 3);
                        statement.bindText(key, 4);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                // Any opcode not listed above, including negative values and values above 28,
                // deletes the note whose localId is key.
                default: {
                    DbConnection connection = (DbConnection) receiver;
                    DbStatement statement = connection.prepare("DELETE FROM notes WHERE localId = ?");
                    try {
                        statement.bindText(key, 1);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the database layer pass through without invoke declaring or
            // wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the opcode explicitly. The invoke cases show which receiver and which kind of key each
     * opcode implies.
     */
    public DaoQueryTask(String key, byte opcode) {
        this.opcode = opcode;
        this.key = key;
    }

    /**
     * Same effect as the (key, opcode) constructor.
     */
    public DaoQueryTask(String key, NoteDao noteDao, byte opcode) {
        this.opcode = opcode;
        this.key = key;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable be thrown here undeclared. The return
        // type exists only so callers can write throw.
        throw (T) thrown;
    }
}

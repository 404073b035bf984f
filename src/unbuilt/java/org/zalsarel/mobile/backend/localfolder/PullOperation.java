package org.zalsarel.mobile.backend.localfolder;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

import unnamed.Account;
import unnamed.ComposeFunction2;
import unnamed.EqualityKt;
import unnamed.FileEntry;
import unnamed.FileNameUtils;
import unnamed.FileStamp;
import unnamed.FileSystem;
import unnamed.ListUtils;
import unnamed.PulledFile;
import unnamed.PullRequest;
import unnamed.PullResult;
import unnamed.Tree;

/**
 * Pulls the folder's note files. When the catalog still matches the one cached for the caller's
 * token, nothing is rebuilt and nothing advances.
 */
public final class PullOperation implements ComposeFunction2 {
    public final PullRequest request;
    public final LocalFolderBackend backend;
    public final Account selector;

    public PullOperation(final PullRequest request, final LocalFolderBackend backend, final Account selector) {
        this.request = request;
        this.backend = backend;
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final PullRequest request = this.request;
        final LocalFolderBackend backend = this.backend;
        final Account selector = this.selector;
        final FileSystem folderSource = (FileSystem) p1;
        final FolderState state = (FolderState) p2;
        folderSource.checkAccess();
        final ListBuilder listed = folderSource.listed(new LocalFolderBackend$pull$2$listed$1(1, LocalFolderBackend.paths,
                FileNameUtils.class, "isListedDirectory", "isListedDirectory$backend_localfolder(Ljava/lang/String;)Z", 0));
        final ArrayList<FileEntry> currentEntries = new ArrayList<>();
        final ListIterator iterator = listed.listIterator(0);
        while (iterator.hasNext()) {
            final FileEntry entry = (FileEntry) iterator.next();
            // Only files with a known extension take part; all others are left out of both the
            // path map and the catalog.
            if (FileNameUtils.hasKnownExtension(entry.path)) {
                currentEntries.add(entry);
            }
        }
        // Runs before the unchanged check, so node id lookups follow the folder even on a pull
        // that reports nothing.
        state.refreshPaths(currentEntries);
        final int capacity = kotlin.collections.b.Y(ListUtils.sizeOrDefault(currentEntries));
        final Map<String, FileStamp> currentCatalog = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FileEntry entry : currentEntries) {
            currentCatalog.put(entry.path, new FileStamp(entry));
        }
        // The cached catalog only counts when it belongs to the token the caller synced against
        Tree cached = state.cachedSnapshot;
        if (cached == null || !((String) cached.key).equals(request.folderId)) {
            cached = null;
        }
        // Unchanged folder: no notes, and the caller's own token and time come back. The revision
        // counter is not bumped.
        if (cached != null && ((LinkedHashMap) cached.value).equals(currentCatalog)) {
            return new PullResult(EmptyList.INSTANCE, request.folderId, request.sinceEpoch, true);
        }
        final Set favorites = backend.favoritesFor(selector.name).names();
        final ArrayList<PulledFile> notes = new ArrayList<>();
        for (FileEntry entry : currentEntries) {
            // Null when there is no usable cache or the path is new, so new files always compare
            // as changed.
            FileStamp cachedStamp = cached != null ? (FileStamp) ((LinkedHashMap) cached.value).get(entry.path) : null;
            PulledFile note;
            if (EqualityKt.areEqual(cachedStamp, kotlin.collections.b.X(entry.path, currentCatalog))) {
                // Unchanged files carry only the path-hashed id, with every content field null.
                note = new PulledFile(FileNameUtils.hashToLong(entry.path), null, null, null, null, null, false, false);
            } else {
                note = null;
                try {
                    note = backend.toNote(entry, folderSource.revisionOf(entry.path), favorites.contains(entry.path));
                } catch (Exception e) {
                    // FileNotFoundException arrives undeclared from Kotlin code; a vanished file is skipped
                    if (!(e instanceof FileNotFoundException)) {
                        throw e;
                    }
                }
            }
            // Null here only when the file vanished between listing and reading.
            if (note != null) {
                notes.add(note);
            }
        }
        String instance = backend.instanceId;
        // Each pull that finds a change bumps the revision. The token is
        // "<instanceId>:<revision>", e.g. "<instanceId>:7".
        long newRevision = backend.revision.incrementAndGet();
        final StringBuilder sb = new StringBuilder();
        sb.append(instance);
        sb.append(":");
        sb.append(newRevision);
        String newToken = sb.toString();
        // The catalog is stored under the new token, so a later pull that sends this token can
        // detect no change.
        final Tree newCatalog = new Tree(newToken, currentCatalog, (byte) 24);
        state.cachedSnapshot = newCatalog;
        // Sync time is in epoch seconds from the backend's clock.
        return new PullResult(notes, newToken, backend.clock.instant().getEpochSecond(), false);
    }
}

/*
 * Runs one pull of a local folder: given a FileSystem and its FolderState, it lists files,
 * refreshes the path cache and builds a catalog of path to FileStamp. That catalog is compared
 * with the one cached under the caller's collection etag; when both match, an empty result marked
 * unchanged is returned. Otherwise each file whose stamp differs is read into a note and each
 * unchanged file yields an id-only note. The catalog is then stored under a freshly minted token,
 * which the result carries.
 */
package org.zalsarel.mobile.backend.localfolder;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.Account;
import unnamed.FileEntry;
import unnamed.FileNameUtils;
import unnamed.FileStamp;
import unnamed.FileSystem;
import unnamed.RemoteNote;
import unnamed.PullRequest;
import unnamed.PullResult;

public final class PullOperation implements Function2<Object, Object, Object> {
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
        // Runs before listing, so a failed access ends the pull with no state changed.
        folderSource.checkAccess();
        final List<FileEntry> listed = folderSource.listFiles(FileNameUtils::isSafeFolderName);
        final ArrayList<FileEntry> currentEntries = new ArrayList<>();
        final ListIterator iterator = listed.listIterator(0);
        while (iterator.hasNext()) {
            final FileEntry entry = (FileEntry) iterator.next();
            if (FileNameUtils.hasKnownExtension(entry.path)) {
                currentEntries.add(entry);
            }
        }
        state.refreshPaths(currentEntries);
        final int capacity = currentEntries.size() * 4 / 3 + 1;
        final Map<String, FileStamp> currentCatalog = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FileEntry entry : currentEntries) {
            currentCatalog.put(entry.path, new FileStamp(entry));
        }
        // The cached catalog only counts when it belongs to the token the caller synced against
        Pair<String, Map<String, FileStamp>> cached = state.cachedSnapshot;
        // A catalog saved under another token is ignored, so every file is read: a cached token
        // X:5 against a request etag X:4 forces a full read.
        if (cached == null || !cached.getFirst().equals(request.getCollectionEtag())) {
            cached = null;
        }
        if (cached != null && cached.getSecond().equals(currentCatalog)) {
            // Nothing changed: the caller's etag and last-modified time are echoed back and the
            // revision counter is not bumped.
            return new PullResult(CollectionsKt.emptyList(), request.getCollectionEtag(), request.getLastModifiedEpochSeconds(), true);
        }
        // Favorite names are fetched once per pull and matched against each file's path.
        final Set<String> favorites = backend.favoritesFor(selector.getId()).names();
        final ArrayList<RemoteNote> notes = new ArrayList<>();
        for (FileEntry entry : currentEntries) {
            FileStamp cachedStamp = cached != null ? cached.getSecond().get(entry.path) : null;
            RemoteNote note;
            // A new path or a missing cache gives a null cachedStamp, which never equals the
            // freshly built listed stamp, so such files are always read.
            if (Intrinsics.areEqual(cachedStamp, currentCatalog.get(entry.path))) {
                // Only the path's hash id is set, so unchanged files stay in the result without
                // being read.
                note = new RemoteNote(FileNameUtils.hashToLong(entry.path), null, null, null, null, null, false, false);
            } else {
                note = null;
                try {
                    note = backend.toNote(entry, folderSource.read(entry.path), favorites.contains(entry.path));
                } catch (Exception e) {
                    // FileNotFoundException arrives undeclared from Kotlin code; a vanished file is skipped
                    if (!(e instanceof FileNotFoundException)) {
                        throw sneakyThrow(e);
                    }
                }
            }
            // A note is null here only when its file vanished before it could be read.
            if (note != null) {
                notes.add(note);
            }
        }
        String instance = backend.getInstanceId();
        // Each pull that finds a change bumps the revision: with instance id X moving from
        // revision 6 to 7, the token is X:7.
        long newRevision = backend.getRevision().incrementAndGet();
        final StringBuilder sb = new StringBuilder();
        sb.append(instance);
        sb.append(":");
        sb.append(newRevision);
        String newToken = sb.toString();
        final Pair<String, Map<String, FileStamp>> newCatalog = new Pair<>(newToken, currentCatalog);
        // Stored only after every read has succeeded, so a pull that throws leaves the old catalog
        // in place and the next pull rereads.
        state.cachedSnapshot = newCatalog;
        return new PullResult(notes, newToken, backend.getClock().instant().getEpochSecond(), false);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable; the return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Caches, per folder, the path behind each node id (the long hash FileNameUtils.hashToLong gives a
 * path), alongside the folder source and two snapshot pairs. refreshPaths replaces the cached
 * paths with a listing. pathOf answers from the cache and relists the given source once on a miss.
 * The map is concurrent and the other fields are volatile, so writes from one thread are seen by
 * others.
 */
package org.zalsarel.mobile.backend.localfolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import unnamed.FileEntry;
import unnamed.FileNameUtils;
import unnamed.FileStamp;
import unnamed.FileSystem;

public final class FolderState {
    public final String folderId;
    public final ConcurrentHashMap<Long, String> pathByNodeId = new ConcurrentHashMap<>();
    public volatile FileSystem folderSource;
    /** The digest of notes.sqlite last read, with the file's stamp then. */
    public volatile Pair<String, FileStamp> snapshot;
    /** The catalog (path to stamp) of the last pull that found a change, under its token. */
    public volatile Pair<String, Map<String, FileStamp>> cachedSnapshot;

    public FolderState(String folderId) {
        this.folderId = folderId;
    }

    public final void refreshPaths(final ArrayList<FileEntry> entries) {
        // Leaves room for all entries under the 0.75 load factor: 30 entries give 41, while 6 give
        // 9, which is raised to 16.
        final int capacity = entries.size() * 4 / 3 + 1;
        final LinkedHashMap<Long, String> mapping = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FileEntry entry : entries) {
            mapping.put(FileNameUtils.hashToLong(entry.path), entry.path);
        }
        // Stale ids are dropped before new ones are put, so the map is never emptied midway. If
        // two paths share one hash, the later path is kept.
        pathByNodeId.keySet().retainAll(mapping.keySet());
        pathByNodeId.putAll(mapping);
    }

    /**
     * Returns null if the id is still absent after relisting.
     */
    public final String pathOf(final FileSystem source, final long nodeId) {
        final String cached = pathByNodeId.get(nodeId);
        if (cached != null) return cached;
        final List<FileEntry> snapshot = source.listFiles(FileNameUtils::isSafeFolderName);
        final ArrayList<FileEntry> currentEntries = new ArrayList<>();
        final ListIterator iterator = snapshot.listIterator(0);
        while (iterator.hasNext()) {
            final FileEntry entry = (FileEntry) iterator.next();
            if (FileNameUtils.hasKnownExtension(entry.path)) {
                currentEntries.add(entry);
            }
        }
        refreshPaths(currentEntries);
        return pathByNodeId.get(nodeId);
    }
}

package org.zalsarel.mobile.backend.localfolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.builders.ListBuilder;

import unnamed.FileEntry;
import unnamed.FileNameUtils;
import unnamed.FileSystem;
import unnamed.ListUtils;
import unnamed.Tree;

/**
 * Per-folder state. Fields are volatile or concurrent so that other threads see the latest writes.
 */
public final class FolderState {
    public final String folderId;
    public final ConcurrentHashMap<Long, String> pathByNodeId = new ConcurrentHashMap<>();
    public volatile FileSystem folderSource;
    public volatile Tree snapshot;
    public volatile Tree cachedSnapshot;

    public FolderState(String folderId) {
        this.folderId = folderId;
    }

    /**
     * Makes the id-to-path map match the given entries. Ids are hashes of the paths.
     */
    public final void refreshPaths(final ArrayList<FileEntry> entries) {
        final int capacity = kotlin.collections.b.Y(ListUtils.sizeOrDefault(entries));
        final LinkedHashMap<Long, String> mapping = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FileEntry entry : entries) {
            mapping.put(FileNameUtils.hashToLong(entry.path), entry.path);
        }
        // Stale ids are dropped first, then current ones are written. A path still present is
        // never missing from the map at any point, even to concurrent readers.
        pathByNodeId.keySet().retainAll(mapping.keySet());
        pathByNodeId.putAll(mapping);
    }

    /**
     * Answers from the map when possible. Otherwise it relists the folder once and tries again,
     * returning null if the id is still unknown.
     */
    public final String pathOf(final FileSystem source, final long nodeId) {
        final String cached = pathByNodeId.get(nodeId);
        if (cached != null) return cached;
        final ListBuilder snapshot = source.listed(new LocalFolderBackend$FolderState$pathOf$1$1(1, LocalFolderBackend.paths,
                FileNameUtils.class, "isListedDirectory", "isListedDirectory$backend_localfolder(Ljava/lang/String;)Z", 0));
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

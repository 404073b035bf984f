/*
 * Maps slash-separated relative paths onto a Storage Access Framework document tree through
 * content resolver queries and DocumentsContract calls under the granted tree URI. Reads, writes,
 * entries and forget go through withDocument, which tries the ID cached in pathCache and otherwise
 * falls back to resolvePath. resolvePath, resolveOrCreateFolder and collect each walk the tree
 * with listChildren, and resolvePath, collect and createFile record the IDs they learn in
 * pathCache for later calls. Cursor rows become DocumentEntry values through toEntry, which reads
 * columns by their position in COLUMNS. Checked exceptions escape undeclared through sneakyThrow,
 * and a SecurityException in createFile, delete, ensureFolder, resolvePath, withDocument or
 * checkAccess is rethrown as FolderAccessException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import android.util.Log;

import org.zalsarel.mobile.backend.localfolder.FolderAccessException;

/**
 * [FileSystem] backed by a Storage Access Framework folder tree. Relative paths are resolved to document IDs
 * through a cache; a path that is not cached is resolved by listing the children of each folder on the way.
 * A cached ID that no longer resolves is dropped and looked up again. Lost access to the folder is reported as
 * [FolderAccessException].
 */
public final class SafFileSystem implements FileSystem {
    public final ContentResolver resolver;
    public final Uri treeUri;
    /**
     * Document ID of the tree root; the empty relative path resolves to it, and every path walk
     * and listing starts from it.
     */
    public final String rootDocumentId;
    /**
     * Maps relative paths, spelled with the names the provider reports, to document IDs; filled by
     * resolvePath, collect and createFile, and pruned by withDocument and delete.
     */
    public final ConcurrentHashMap<String, String> pathCache;

    public SafFileSystem(ContentResolver resolver, Uri treeUri) {
        this.resolver = resolver;
        this.treeUri = treeUri;
        // getTreeDocumentId reads the root ID out of a tree URI, so the constructor expects a tree
        // URI rather than a single document URI.
        String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
        this.rootDocumentId = treeDocumentId;
        this.pathCache = new ConcurrentHashMap<>();
    }

    @Override
    public FileEntry getEntry(String path) {
        // withDocument returns null when the path cannot be resolved, so a missing path gives a
        // null entry rather than an exception.
        return (FileEntry) withDocument(path, new DocumentFileSource(this, path, (byte) 1));
    }

    @Override
    public List<FileEntry> listFiles(Function1<String, Boolean> filter) {
        List<FileEntry> builder = new ArrayList<>();
        // The walk starts at the root with an empty prefix, so top-level entries come back as bare
        // names and nested ones as folder/name.
        collect(this, filter, builder, this.rootDocumentId, "");
        return builder;
    }

    @Override
    public String createFile(String path, byte[] content) {
        try {
            // Splits at the last slash: notes/daily/a.md gives parent notes/daily and name a.md,
            // while a.md with no slash gives an empty parent and name a.md, which places the file
            // in the root.
            String parent = StringsKt.substringBeforeLast(path, '/', "");
            String name = StringsKt.substringAfterLast(path, '/', path);

            try {
                // Missing parent folders are created one level at a time before the document
                // itself.
                String parentId = resolveOrCreateFolder(parent);
                Uri uri = DocumentsContract.createDocument(this.resolver, documentUri(parentId), "application/octet-stream", name);

                if (uri == null) {
                    throw new IOException(path + " could not be created");
                }

                String documentId = DocumentsContract.getDocumentId(uri);

                OutputStream stream;
                try {
                    stream = this.resolver.openOutputStream(uri, "w");

                    if (stream == null) {
                        throw new IOException(path + " could not be written");
                    }

                    // On a failed write, closeFinally closes the stream and keeps the write error
                    // as the one thrown, which then reaches the catch below.
                    try {
                        stream.write(content);
                    } catch (Throwable write) {
                        try {
                            throw write;
                        } catch (Throwable wrapped) {
                            CloseableKt.closeFinally(stream, write);
                            throw wrapped;
                        }
                    }

                    stream.close();
                } catch (Exception write) {
                    // Remove the half-written document before reporting the failure
                    try {
                        // A failure while deleting is swallowed so that the write error, not the
                        // cleanup error, reaches the caller.
                        DocumentsContract.deleteDocument(this.resolver, uri);
                    } catch (Throwable ignored) {
                        new Result.Failure(ignored);
                    }

                    throw write;
                }

                // The returned path is built from the display name the provider reports, and the
                // requested name is used only when the query finds no row, so the caller gets the
                // name actually stored.
                DocumentEntry entry = queryDocument(documentId);
                String displayName;

                if (entry != null) {
                    displayName = entry.name;
                } else {
                    displayName = name;
                }

                // For parent notes and display name a.md this gives notes/a.md; with an empty
                // parent it is just a.md.
                String relativePath = parent.length() == 0 ? displayName : parent + "/" + displayName;
                // Caching the new ID lets an immediate read or write skip listing the folders.
                this.pathCache.put(relativePath, documentId);
                return relativePath;
            } catch (SecurityException e) {
                throw new FolderAccessException("Access to the note folder was revoked", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte[] read(String path) {
        try {
            Object result = withDocument(path, new DocumentFileSource(this, path, (byte) 0));

            // A null from withDocument means the path did not resolve, or the freshly resolved ID
            // also threw FileNotFoundException; both end as FileNotFoundException naming the path.
            if (result != null) {
                return (byte[]) result;
            } else {
                throw new FileNotFoundException(path);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(String path, byte[] content) throws FileNotFoundException {
        Object result = withDocument(path, new DocumentWrite(this, path, content, (byte) 9));

        // Same contract as read: null from withDocument means not found, reported here as a
        // declared FileNotFoundException.
        if (result != null) {
            return;
        } else {
            throw new FileNotFoundException(path);
        }
    }

    @Override
    public boolean delete(String path) {
        try {
            try {
                // Lookup uses exact names only, so a path that differs in case from the stored
                // folder resolves to null and is reported as already deleted.
                String documentId = resolvePath(path, false);

                if (documentId != null) {
                    DocumentEntry entry = queryDocument(documentId);

                    if (entry != null) {
                        // Only folders are removed here: a file yields false, and so does a folder
                        // that still has children.
                        if (!entry.isDirectory) {
                            return false;
                        }

                        if (!listChildren(documentId).isEmpty()) {
                            return false;
                        }

                        DocumentsContract.deleteDocument(this.resolver, documentUri(documentId));
                        Set<String> keys = this.pathCache.keySet();
                        // Drops the path and everything under it: deleting a also removes a/b.md,
                        // while the added slash keeps the sibling ab cached.
                        keys.removeIf(key -> key.equals(path) || key.startsWith(path + "/"));
                        return true;
                    }
                }

                // An unresolved path, or an ID whose query finds no row, counts as already
                // deleted.
                return true;
            } catch (SecurityException e) {
                throw new FolderAccessException("Access to the note folder was revoked", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void ensureFolder(String relativePath) {
        try {
            try {
                // The resulting ID is discarded; a segment that is a file still surfaces as the
                // IOException thrown inside resolveOrCreateFolder.
                resolveOrCreateFolder(relativePath);
            } catch (SecurityException e) {
                throw new FolderAccessException("Access to the note folder was revoked", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void forget(String path) {
        withDocument(path, new DocumentFileSource(this, path, (byte) 2));
    }

    @Override
    public final boolean exists(String path) {
        // Passing ignoreCase true skips the cache and accepts case-insensitive matches, so exists
        // on Notes/a.md is true when only notes/a.md is stored, even though read of that same
        // spelling resolves nothing.
        return resolvePath(path, true) != null;
    }

    @Override
    public void checkAccess() {
        try {
            // Access counts only if a persisted permission for exactly this tree URI grants read;
            // an empty list or no such entry ends in the revoked error.
            List permissions = this.resolver.getPersistedUriPermissions();

            if (!permissions.isEmpty()) {
                Iterator iterator = permissions.iterator();

                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    UriPermission permission = (UriPermission) next;

                    if (Intrinsics.areEqual(permission.getUri(), this.treeUri) && permission.isReadPermission()) {
                        try {
                            // A matching permission is not enough: the root is queried too, and a
                            // returned row is the only outcome that returns normally.
                            Cursor cursor = this.resolver.query(documentUri(this.rootDocumentId), new String[]{"document_id"}, null, null);

                            if (cursor != null) {
                                boolean canRead;

                                try {
                                    canRead = cursor.moveToFirst();
                                } catch (Throwable checkedAccess) {
                                    try {
                                        throw checkedAccess;
                                    } catch (Throwable rethrown) {
                                        CloseableKt.closeFinally(cursor, checkedAccess);
                                        throw rethrown;
                                    }
                                }

                                cursor.close();
                                if (canRead) {
                                    return;
                                }
                            }

                            // A null cursor or an empty result means the root document is gone
                            // although the permission remains.
                            throw new FolderAccessException("The note folder no longer exists", null);
                        } catch (SecurityException e) {
                            throw new FolderAccessException("Access to the note folder was revoked", e);
                        }
                    }
                }
            }

            throw new FolderAccessException("Access to the note folder was revoked", null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final List<DocumentEntry> listChildren(String documentId) {
        try {
            // Children are listed through the tree-based children URI, which the grant on treeUri
            // covers.
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.treeUri, documentId);
            Cursor cursor = this.resolver.query(childrenUri, COLUMNS, null, null);

            if (cursor != null) {
                List<DocumentEntry> result;

                try {
                    List<DocumentEntry> entries = new ArrayList<>();

                    // Rows keep the provider's order, and resolvePath and resolveOrCreateFolder
                    // take the first match, so when two children share a name the earlier row
                    // wins.
                    while (cursor.moveToNext()) {
                        entries.add(toEntry(cursor));
                    }

                    result = entries;
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } finally {
                        CloseableKt.closeFinally(cursor, failure);
                    }
                }

                cursor.close();

                if (result != null) {
                    return result;
                }
            }

            // A null cursor is treated as a folder that cannot be listed rather than an empty one.
            throw new FolderAccessException("The note folder cannot be listed", null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Uri documentUri(String documentId) {
        Uri uri = DocumentsContract.buildDocumentUriUsingTree(this.treeUri, documentId);
        return uri;
    }

    public final String resolveOrCreateFolder(String relativePath) throws FileNotFoundException {
        try {
            // The empty path returns the root without any query.
            if (relativePath.length() == 0) {
                return this.rootDocumentId;
            }

            String parentId = this.rootDocumentId;

            // Kotlin's split keeps empty segments, so a leading, trailing or doubled slash yields
            // an empty name that is looked up like any other.
            for (String name : StringsKt.split(relativePath, new char[]{'/'}, false, 0)) {
                // Each segment costs one listing of its parent, and nothing found here is written
                // to pathCache.
                List<DocumentEntry> children = listChildren(parentId);
                ListIterator iterator = children.listIterator(0);
                DocumentEntry entry;

                while (true) {
                    ListIterator builderIterator = iterator;

                    if (!builderIterator.hasNext()) {
                        entry = null;
                        break;
                    }

                    Object next = builderIterator.next();
                    DocumentEntry candidate = (DocumentEntry) next;

                    if (candidate.name.equals(name)) {
                        entry = (DocumentEntry) next;
                        break;
                    }
                }

                DocumentEntry found = entry;

                // Fall back to a case-insensitive match
                if (found == null) {
                    iterator = children.listIterator(0);

                    while (true) {
                        ListIterator builderIterator = iterator;

                        if (!builderIterator.hasNext()) {
                            found = null;
                            break;
                        }

                        Object next = builderIterator.next();
                        DocumentEntry candidate = (DocumentEntry) next;

                        if (candidate.name.equalsIgnoreCase(name)) {
                            found = (DocumentEntry) next;
                            break;
                        }
                    }
                }

                DocumentEntry match = found;

                if (match == null) {
                    Uri parentUri = documentUri(parentId);
                    // A missing segment is created as a folder and the walk continues inside it,
                    // so for a/b/c with only a present, b and then c are created.
                    Uri created = DocumentsContract.createDocument(this.resolver, parentUri, "vnd.android.document/directory", name);

                    String createdId;
                    if (created != null) {
                        createdId = DocumentsContract.getDocumentId(created);
                    } else {
                        createdId = null;
                    }

                    String childId = createdId;

                    if (childId != null) {
                        parentId = childId;
                        continue;
                    }

                    // When the provider returns no URI the method gives up with null rather than
                    // an exception, leaving folders created so far in place.
                    Log.w("SafFileSystem", "The folder " + name + " could not be created");
                    return null;
                }

                if (match.isDirectory) {
                    parentId = match.documentId;
                } else {
                    // A file standing where a folder is needed stops the walk with an IOException
                    // that sneakyThrow passes on unchecked.
                    throw new IOException(name + " is a file, not a folder");
                }
            }

            return parentId;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves a relative path to a document ID, or null if it does not exist. With [ignoreCase] the cache is
     * bypassed and a name that only matches case-insensitively is accepted.
     */
    public final String resolvePath(String relativePath, boolean ignoreCase) {
        try {
            try {
                int pathLength = relativePath.length();

                if (pathLength == 0) {
                    return this.rootDocumentId;
                }

                // The cache is consulted only for exact lookups, since its keys carry the stored
                // spelling.
                if (!ignoreCase) {
                    String cached = (String) this.pathCache.get(relativePath);

                    if (cached != null) {
                        return cached;
                    }
                }

                String parentId = this.rootDocumentId;
                String built = "";

                // Walks from the root one segment at a time, taking the first exact name match and
                // otherwise the first case-insensitive one.
                for (String name : StringsKt.split(relativePath, new char[]{'/'}, false, 0)) {
                    List<DocumentEntry> children = listChildren(parentId);
                    ListIterator iterator = children.listIterator(0);
                    Object next;

                    while (true) {
                        ListIterator builderIterator = iterator;

                        if (!builderIterator.hasNext()) {
                            next = null;
                            break;
                        }

                        next = builderIterator.next();

                        if (((DocumentEntry) next).name.equals(name)) {
                            break;
                        }
                    }

                    DocumentEntry entry = (DocumentEntry) next;

                    if (entry == null) {
                        iterator = children.listIterator(0);

                        while (true) {
                            ListIterator builderIterator = iterator;

                            if (!builderIterator.hasNext()) {
                                next = null;
                                break;
                            }

                            next = builderIterator.next();

                            if (((DocumentEntry) next).name.equalsIgnoreCase(name)) {
                                break;
                            }
                        }

                        entry = (DocumentEntry) next;

                        // A case-insensitive hit is kept only when ignoreCase is set; otherwise
                        // the segment counts as missing and the whole lookup returns null.
                        if (entry != null) {
                            if (!ignoreCase) {
                                entry = null;
                            }
                        } else {
                            entry = null;
                        }

                        if (entry == null) {
                            return null;
                        }
                    }

                    parentId = entry.documentId;
                    String entryName = entry.name;

                    // The key is rebuilt from stored names, so a lookup of Notes/a.md that matched
                    // notes caches notes and notes/a.md, not the spelling that was asked for.
                    if (built.length() == 0) {
                        built = entryName;
                    } else {
                        built = built + "/" + entryName;
                    }

                    this.pathCache.put(built, parentId);
                }

                return parentId;
            } catch (SecurityException e) {
                throw new FolderAccessException("Access to the note folder was revoked", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final DocumentEntry queryDocument(String documentId) {
        try {
            Uri documentUri = documentUri(documentId);
            Cursor cursor = this.resolver.query(documentUri, COLUMNS, null, null);

            // Null comes back both when the provider gives no cursor and when the cursor has no
            // row.
            if (cursor != null) {
                DocumentEntry result;
                try {
                    if (cursor.moveToFirst()) {
                        result = toEntry(cursor);
                    } else {
                        result = null;
                    }
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } finally {
                        CloseableKt.closeFinally(cursor, failure);
                    }
                }

                cursor.close();
                return result;
            } else {
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Object withDocument(String relativePath, Function1<String, Object> block) {
        try {
            Object result;

            try {
                String documentId = (String) this.pathCache.get(relativePath);

                // A cached ID is tried first; a FileNotFoundException or IllegalArgumentException
                // from the block marks it stale, so the entry is dropped and the path resolved
                // afresh.
                if (documentId != null) {
                    try {
                        return block.invoke(documentId);
                    } catch (Exception e) {
                        // The callback may throw FileNotFoundException without declaring it
                        if (!(e instanceof FileNotFoundException) && !(e instanceof IllegalArgumentException)) {
                            throw e;
                        }
                        this.pathCache.remove(relativePath);
                    }
                }

                // With the stale entry gone, resolvePath walks the folders and re-caches the ID;
                // on this second try only FileNotFoundException is absorbed, and it leads to the
                // null result.
                String resolvedId = resolvePath(relativePath, false);

                if (resolvedId != null) {
                    try {
                        return block.invoke(resolvedId);
                    } catch (Exception e) {
                        if (!(e instanceof FileNotFoundException)) {
                            throw e;
                        }
                        this.pathCache.remove(relativePath);
                    }
                }

                // Null tells callers the document was not found; read and write turn it into
                // FileNotFoundException.
                result = null;
            } catch (SecurityException e) {
                throw new FolderAccessException("Access to the note folder was revoked", e);
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Depth-first walk that appends every file it meets and descends into a folder only when
     * filter returns true for the folder's path; files are never passed to filter. For a root
     * holding folder notes with file a.md, filter sees notes, and on true the list gets
     * notes/a.md.
     */
    public static final void collect(SafFileSystem fileSystem, Function1<String, Boolean> filter, List<FileEntry> builder, String documentId, String prefix) {
        List<DocumentEntry> children = fileSystem.listChildren(documentId);
        ListIterator iterator = children.listIterator(0);

        while (true) {
            ListIterator builderIterator = iterator;

            if (!builderIterator.hasNext()) {
                return;
            }

            Object element = builderIterator.next();
            DocumentEntry entry = (DocumentEntry) element;
            String name = entry.name;
            String childId = entry.documentId;
            String relativePath = prefix + name;
            // Every child seen is cached, file or folder, including a folder whose contents are
            // then skipped.
            fileSystem.pathCache.put(relativePath, childId);

            if (entry.isDirectory) {
                boolean visit = (Boolean) filter.invoke(relativePath);

                if (visit) {
                    collect(fileSystem, filter, builder, childId, relativePath + "/");
                }
            } else {
                FileEntry fileEntry = new FileEntry(relativePath, entry.size, entry.lastModified, entry.writable);
                builder.add(fileEntry);
            }
        }
    }

    /**
     * Reads by column position, so the indices must follow COLUMNS: 0 ID, 1 name, 2 MIME type, 3
     * size, 4 flags, 5 last modified.
     */
    public static final DocumentEntry toEntry(Cursor cursor) {
        String documentId = cursor.getString(0);

        String name = cursor.getString(1);

        // A missing display name becomes empty, and a null size or modification time becomes 0, so
        // name, size and time are never null.
        if (name == null) {
            name = "";
        }

        // A document counts as a folder only when its MIME type is exactly the directory type that
        // DocumentsContract defines.
        boolean isDirectory = Intrinsics.areEqual(cursor.getString(2), "vnd.android.document/directory");
        long size;

        if (cursor.isNull(3)) {
            size = 0L;
        } else {
            size = cursor.getLong(3);
        }

        long lastModified;

        if (cursor.isNull(5)) {
            lastModified = 0L;
        } else {
            lastModified = cursor.getLong(5);
        }

        long lastModified2 = lastModified;
        // Flag 2 marks a document that supports writing
        boolean writable = (cursor.getInt(4) & 2) != 0;
        return new DocumentEntry(documentId, name, isDirectory, size, lastModified2, writable);
    }

    /**
     * toEntry depends on this order; reordering or inserting a column shifts every index it reads.
     */
    public static final String[] COLUMNS = {"document_id", "_display_name", "mime_type", "_size", "flags", "last_modified"};

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged whether
        // checked or not; the return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}

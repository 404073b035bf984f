/*
 * Performs one of three operations on a document reached through the SafFileSystem's content
 * resolver, and is called as a one-argument function that takes a document id. The mode byte set
 * at construction picks the operation. Mode 0 reads the whole document into a byte array, and mode
 * 1 turns the queried metadata into a FileEntry for the stored path. Any other mode deletes the
 * document and removes the path and its descendants from the resolver's pathCache. Any throwable,
 * checked or not, is rethrown unchanged.
 */
package unnamed;

import android.provider.DocumentsContract;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.Set;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

public final class DocumentFileSource implements Function1<String, Object> {
    public final byte mode;
    public final SafFileSystem resolver;
    public final String path;

    public DocumentFileSource(SafFileSystem resolver, String path, byte mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.path = path;
    }

    @Override
    public final Object invoke(String argument) {
        try {
            switch (mode) {
                case 0: { // read the document's bytes
                    String documentId = (String) argument;
                    InputStream input = resolver.resolver
                            .openInputStream(resolver.documentUri(documentId));
                    // openInputStream may return null, and that case is reported as a
                    // FileNotFoundException carrying the stored path rather than the document id.
                    if (input == null) {
                        throw new FileNotFoundException(path);
                    }
                    byte[] bytes;
                    try {
                        bytes = ByteStreamsKt.readBytes(input);
                    } catch (Throwable t) {
                        // If reading fails, closeFinally closes the stream with the failure
                        // attached, and the original throwable still propagates.
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(input, t);
                        }
                    }
                    // This close runs only on the success path, because the failure path has
                    // already closed the stream.
                    input.close();
                    return bytes; }
                case 1: { // document metadata
                    String documentId = (String) argument;
                    DocumentEntry entry = resolver.queryDocument(documentId);
                    // A null entry means the query found no document for this id.
                    if (entry == null) {
                        throw new FileNotFoundException(path);
                    }
                    return new FileEntry(path, entry.size, entry.lastModified, entry.writable); }
                default: { // delete the document and drop its cached entries
                    String documentId = (String) argument;
                    DocumentsContract.deleteDocument(resolver.resolver, resolver.documentUri(documentId));
                    // The result is the boolean from removeIf. Appending "/" keeps sibling names
                    // out: for path "a/b" the keys "a/b" and "a/b/c" match, but "a/bc" does not.
                    Set<String> entryKeys = resolver.pathCache.keySet();
                    // Removes the matching keys from pathCache: this path and the paths under it.
                    return entryKeys.removeIf(key -> key.equals(path) || key.startsWith(path + "/")); }
            }
        } catch (Throwable t) {
            // The generic cast in rethrow lets checked exceptions pass through without wrapping.
            // It never returns normally, so the RuntimeException type only lets the call site
            // write throw.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}

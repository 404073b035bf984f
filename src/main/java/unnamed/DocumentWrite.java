/*
 * A write step that SafFileSystem passes a resolved document id: it opens that document's output
 * stream through the content resolver, writes every byte of content, closes the stream and returns
 * Unit. Failures reach the caller as the original exception.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

/**
 * The argument must be a document id string: replaces the document's bytes with content
 * (mode "wt", truncating), for SafFileSystem.write.
 */
public final class DocumentWrite implements Function1<String, Object> {
    public final SafFileSystem resolver;
    public final String path;
    public final byte[] content;
    public final byte mode;

    public DocumentWrite(SafFileSystem resolver, String path, byte[] content, byte mode) {
        this.resolver = resolver;
        this.path = path;
        this.content = content;
        this.mode = mode;
    }

    @Override
    public final Object invoke(String documentId) {
        try {
            // A null stream from the resolver becomes a FileNotFoundException naming path, not the
            // document id.
            OutputStream output = resolver.resolver.openOutputStream(resolver.documentUri(documentId), "wt");
            if (output == null) {
                throw new FileNotFoundException(path);
            }
            // If the write fails, closeFinally closes the stream and attaches any close failure to
            // the write failure as suppressed, so the write error is the one thrown.
            try {
                output.write(content);
            } catch (Throwable t) {
                CloseableKt.closeFinally(output, t);
                throw t;
            }
            output.close();
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // rethrow throws the caught Throwable unchanged, checked ones included, without
            // wrapping; its RuntimeException return type exists only so that "throw rethrow(t)"
            // compiles.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}

/*
 * Downloads the notes.sqlite file kept in the same folder as a given note path, sending the stored
 * ETag as If-None-Match when there is one. invoke turns the outcome into DownloadedNotes,
 * NotesNotModified, NotesNotFound or null. Any other HTTP error status is mapped to a backend
 * exception.
 */
package org.zalsarel.mobile.backend.nextcloud;

import com.nextcloud.android.sso.aidl.NextcloudRequest;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.DownloadedNotes;
import unnamed.ErrorReporter;
import unnamed.NotesNotFound;
import unnamed.NotesNotModified;

/**
 * Conditional download of the notes.sqlite tag database beside the notes. (R8 had merged it into
 * ComposeContentLambda4 as case 11.)
 */
public final class NotesDatabaseDownload implements Function2<WebDavClient, String, Object> {
    /**
     * Holds the ETag handed to the constructor, or null for an unconditional download.
     */
    public final String remotePath;

    public NotesDatabaseDownload(String etag) {
        this.remotePath = etag;
    }

    @Override
    public final Object invoke(WebDavClient composer, String changed) {
                WebDavClient webDavClient;
                String remotePath2;
                webDavClient = composer;
                remotePath2 = changed;
                // Calling getClass on each argument makes a null client or a null path fail here
                // with NullPointerException.
                webDavClient.getClass();
                remotePath2.getClass();
                Map headers;
                String etag = remotePath;
                if (etag != null) {
                    // The ETag is validated before it is placed in a header.
                    NextcloudNoteHelpers.validateEtag(etag);
                    headers =
                            MapsKt.mapOf(
                                    new Pair<>(
                                            "If-None-Match",
                                            CollectionsKt.listOf(etag)));
                } else {
                    headers = null;
                }
                Map fallback = headers;
                // With no ETag the request carries an empty header map rather than null.
                if (fallback == null) {
                    fallback = MapsKt.emptyMap();
                }
                Map headers2 = fallback;
                try {
                    // Lets the catch below compile; execute() may throw this without declaring it.
                    if (false) {
                        throw (WebDavStatusException) null;
                    }
                    // Keeps everything before the last slash, or the whole string when there is
                    // none. Example: a/b/note.md gives a/b, so the URL becomes a/b/notes.sqlite.
                    String folder = StringsKt.substringBeforeLast(remotePath2, '/', remotePath2);
                    NextcloudRequest.Builder builder = new NextcloudRequest.Builder();
                    builder.setMethod("GET");
                    builder.setUrl(folder + "/notes.sqlite");
                    builder.setHeader(headers2);
                    NextcloudRequest request = builder.build();
                    request.getClass();
                    WebDavResponse response =
                            webDavClient.execute(
                                    request, 33554432);
                    byte[] body = response.body;
                    // A null body fails (IllegalStateException) rather than giving an empty download.
                    if (body == null) {
                        ErrorReporter.report("notes.sqlite download was empty", null);
                        return null;
                    }
                    String etag2 = response.etag;
                    // A blank ETag in the response becomes null, the same as having none.
                    if (etag2 != null && StringsKt.isBlank(etag2)) {
                        etag2 = null;
                    }
                    return new DownloadedNotes(body, etag2);
                } catch (WebDavStatusException e) {
                    switch (e.getStatusCode()) {
                        // 304 is expected only after an etag was sent. Without one, it fails
                        // (IllegalStateException).
                        case 304: {
                            // Uses the constructor's ETag, the one sent as If-None-Match, to
                            // decide whether 304 is a valid answer.
                            String str = etag;
                            if (str != null) {
                                return NotesNotModified.INSTANCE;
                            }
                            ErrorReporter.report("Unexpected HTTP 304 for notes.sqlite", null);
                            return null;
                        }

                        case 404: {
                            // A missing database file is a normal result, not an error.
                            return NotesNotFound.INSTANCE;
                        }

                        default: {
                            // Every other status goes through fromHttpStatus and leaves invoke
                            // through sneakyThrow without a checked declaration.
                            throw sneakyThrow(NextcloudNoteHelpers.fromHttpStatus(e.getStatusCode(), e));
                        }
                    }
                }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

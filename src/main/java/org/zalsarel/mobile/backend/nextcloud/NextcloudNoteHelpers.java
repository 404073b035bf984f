/*
 * Maps Nextcloud failures onto BackendException subclasses and checks server responses for a notes
 * backend. Thrown exceptions go through unwrapToBackendException and mapToBackendException, while
 * failed HTTP responses in requireResponseBody and parseRemoteNote go through fromHttpStatus.
 * loadNotesSettings and checkAppCompatibility fetch DTOs through requireResponseBody, and
 * buildRemotePath builds the app-info path from the notes path, checking each segment with
 * validatePathSegment. collectChunkedNotes follows continuation cursors across pages, readLimited
 * bounds a stream read, and validateEtag checks ETag strings. Errors leave as unchecked throws
 * through sneakyThrow, or as an ErrorReporter.report call followed by a null return.
 */
package org.zalsarel.mobile.backend.nextcloud;

import android.os.ParcelFileDescriptor;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.nextcloud.android.sso.exceptions.NextcloudApiNotRespondingException;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppAccountNotFoundException;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppAccountPermissionNotGrantedException;
import com.nextcloud.android.sso.exceptions.NextcloudHttpRequestFailedException;
import com.nextcloud.android.sso.exceptions.NextcloudNetworkException;
import com.nextcloud.android.sso.exceptions.TokenMismatchException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.zalsarel.mobile.core.BackendException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import retrofit2.Response;

import unnamed.ChunkPage;
import unnamed.PullRequest;
import unnamed.PullResult;
import unnamed.RemoteNote;
import unnamed.ErrorReporter;
import unnamed.NoteSettings;

public abstract class NextcloudNoteHelpers {
    /**
     * These extensions have no leading dot, unlike the entries in dottedExtensions.
     */
    public static final List<String> supportedExtensions = CollectionsKt.listOf("md", "txt", "org", "markdown", "note");

    public static final Set<String> dottedExtensions = SetsKt.setOf(".md", ".txt");

    /**
     * Unwraps plain RuntimeException wrappers and maps the cause to a
     * BackendException, while still rethrowing cancellation.
     */
    public static final BackendException unwrapToBackendException(Throwable th) {
        // Only an exact RuntimeException with a cause is peeled, not a subclass. For example,
        // RuntimeException(RuntimeException(IOException)) unwraps twice to the IOException, which
        // then maps to Retryable, while an IllegalStateException stops the loop at once.
        while (th.getClass() == RuntimeException.class && th.getCause() != null) {
            th = th.getCause();
            th.getClass();
        }
        // Cancellation is rethrown as itself so it is never turned into a backend error.
        if (th instanceof CancellationException) {
            throw sneakyThrow(th);
        }
        return mapToBackendException(th);
    }

    /**
     * Order matters: status-carrying exceptions come first, and the JSON checks precede the
     * IOException check because Gson's MalformedJsonException is an IOException and would
     * otherwise become Retryable. Anything unmatched becomes Protocol with its own message or a
     * default text.
     */
    public static final BackendException mapToBackendException(Throwable th) {
        if (th instanceof BackendException) {
            return (BackendException) th;
        }
        if (th instanceof NotesHttpException) {
            return fromHttpStatus(((NotesHttpException) th).getStatusCode(), th);
        }
        if (th instanceof NextcloudHttpRequestFailedException) {
            return fromHttpStatus(((NextcloudHttpRequestFailedException) th).getStatusCode(), th);
        }
        if (th instanceof TokenMismatchException) {
            return new BackendException.Authentication(th);
        }
        if (th instanceof NextcloudFilesAppAccountPermissionNotGrantedException) {
            return new BackendException.AuthorizationRequired(th);
        }
        if (th instanceof NextcloudFilesAppAccountNotFoundException) {
            return new BackendException.AccountRemoved(th);
        }
        if (th instanceof NextcloudApiNotRespondingException) {
            return new BackendException.FilesAppUnavailable("Can't reach Nextcloud Files. Open the Files app and retry sync.",
                    th);
        }
        if (th instanceof NextcloudNetworkException) {
            return new BackendException.Retryable("The server could not be reached", th);
        }
        if ((th instanceof JsonParseException) ||
                (th instanceof MalformedJsonException)) {
            return new BackendException.Protocol("Nextcloud returned malformed JSON", th);
        }
        if (th instanceof IOException) {
            return new BackendException.Retryable("The server could not be reached", th);
        }
        String message = th.getMessage();
        return new BackendException.Protocol(message != null ? message : "Nextcloud request failed", th);
    }

    /**
     * Several statuses get dedicated types. Code 900, which is outside the HTTP range, is treated
     * like an unreachable Files app.
     */
    public static final BackendException fromHttpStatus(int i, Throwable th) {
        if (i == 401) {
            return new BackendException.Authentication(th);
        }
        if (i == 403) {
            return new BackendException.Permission(th);
        }
        if (i == 507) {
            return new BackendException.InsufficientStorage(th);
        }
        if (i == 900) {
            return new BackendException.FilesAppUnavailable("Can't reach Nextcloud Files. Open the Files app and retry sync.",
                    th);
        }
        boolean z = true;
        // Retryable covers 408, 423, 429 and the 5xx range except 507, which returns earlier. For
        // example, 502 falls in 500–506 and becomes Retryable, 550 falls in 508–599 and becomes
        // Retryable, and 404 matches nothing and becomes Protocol "Nextcloud returned HTTP 404".
        if (i != 423 && i != 429 && i != 408 && i != 503 && ((500 > i || i >= 507) && (508 > i || i >= 600))) {
            z = false;
        }
        if (z) {
            return new BackendException.Retryable("The server could not be reached", th);
        }
        return new BackendException.Protocol("Nextcloud returned HTTP " + i, th);
    }

    /**
     * The call runs synchronously, and requireResponseBody throws on a failed status or an empty
     * body. The suffix passed on may be null when validateFileSuffix rejects it.
     */
    public static final NoteSettings loadNotesSettings(NotesApi notesApi) throws IOException {
        NotesSettingsDto notesSettingsDto = (NotesSettingsDto) requireResponseBody(notesApi.getSettings().execute(),
                "settings", false);
        return new NoteSettings(notesSettingsDto.getNotesPath(), validateFileSuffix(notesSettingsDto));
    }

    /**
     * Returns the suffix unchanged when valid, so ".md" passes, while "md", "  " and ".a/b" are
     * reported and give null.
     */
    public static final String validateFileSuffix(NotesSettingsDto notesSettingsDto) {
        String fileSuffix = notesSettingsDto.getFileSuffix();
        // The suffix must be non-blank, start with '.', and contain no path separator. Anything
        // else fails as a protocol error.
        if (StringsKt.isBlank(fileSuffix) ||
                !StringsKt.startsWith(fileSuffix, '.', false) ||
                StringsKt.contains(fileSuffix, '/', false) || StringsKt.contains(fileSuffix, '\\', false)) {
            ErrorReporter.report("Nextcloud returned an invalid note file suffix", null);
            return null;
        }
        return fileSuffix;
    }

    /**
     * The app info is requested for the notes root, since buildRemotePath with "" yields "/" plus
     * the notes path segments. Checks run in order: version, notes folder, then either the
     * versioning flags when z is true or the trash app when z is false. A 404 on this request
     * throws the install message because requireResponseBody gets true.
     */
    public static final void checkAppCompatibility(ZalsaRelApi zalsaRelApi, NotesSettingsDto notesSettingsDto, boolean z) throws IOException {
        ZalsaRelAppInfoDto zalsaRelAppInfoDto = (ZalsaRelAppInfoDto) requireResponseBody(zalsaRelApi.getAppInfo(buildRemotePath(notesSettingsDto, "")).execute(),
                "ZalsaRelAPI app info", true);
        String appVersion = zalsaRelAppInfoDto.getAppVersion();
        if (appVersion == null) {
            appVersion = "";
        }
        // A missing version becomes "" and fails as blank. A negative compareVersions result, for
        // example for "0.4.3", is treated as older than 0.4.4.
        if (StringsKt.isBlank(appVersion) ||
                NextcloudVersions.compareVersions(appVersion, "0.4.4") < 0) {
            throw sneakyThrow(new BackendException.FeatureUnavailable("ZalsaRelAPI 0.4.4 or newer is required", null));
        }
        if (!zalsaRelAppInfoDto.getNotesPathExists()) {
            throw sneakyThrow(new BackendException.FeatureUnavailable("The configured Nextcloud notes folder was not found",
                    null));
        }
        if (z) {
            if (!zalsaRelAppInfoDto.getVersioning() ||
                    !zalsaRelAppInfoDto.getVersionsApp()) {
                throw sneakyThrow(new BackendException.FeatureUnavailable("Enable the Nextcloud Versions app to access note versions",
                        null));
            }
            return;
        }
        if (!zalsaRelAppInfoDto.getTrashApp()) {
            throw sneakyThrow(new BackendException.FeatureUnavailable("Enable the Nextcloud Deleted files app to access trashed notes",
                    null));
        }
    }

    /**
     * Pages are fetched with a cursor that starts as null. Their notes are appended in order, and
     * the ETag and modified time are overwritten by any page that supplies them. Cursors A, B,
     * then null give three fetches and one combined result, while cursors A, then A again, stop
     * after two fetches because the repeat fails to enter the seen set.
     */
    public static final PullResult collectChunkedNotes(PullRequest chunkedFetchState, Function1<String, ChunkPage> chunkPageFetcher) {
        chunkedFetchState.getClass();
        String str = null;
        ArrayList arrayList = new ArrayList();

        Set hashSet = new LinkedHashSet();
        // These starting values from the request survive when no page supplies its own.
        String etag = chunkedFetchState.getCollectionEtag();
        long modified = chunkedFetchState.getLastModifiedEpochSeconds();
        do {
            ChunkPage chunkPage = chunkPageFetcher.invoke(str);

            CollectionsKt.addAll(arrayList, chunkPage.notes);

            String str2 = chunkPage.etag;
            if (str2 != null) {
                etag = str2;
            }

            Long l = chunkPage.modified;
            if (l != null) {
                modified = l.longValue();
            }

            str = chunkPage.nextCursor;
            // A blank cursor counts as the end of the sequence, just like a missing one.
            if (str != null &&
                    StringsKt.isBlank(str)) {
                str = null;
            }

            String pendingHeader = chunkPage.pendingHeader;
            // A missing header skips both consistency checks below, but a present non-numeric
            // value such as "abc" ends the pull.
            Long l2 = pendingHeader != null ? StringsKt.toLongOrNull(pendingHeader) : null;

            if (pendingHeader != null && l2 == null) {
                ErrorReporter.report("Invalid X-Notes-Chunk-Pending header", null);
                return null;
            }
            // A final page that still reports pending notes, or a continued page that reports
            // none, is inconsistent. Both fail with IllegalStateException, and the notes
            // collected so far are dropped.
            if (str == null &&
                    l2 != null &&
                    (l2.longValue() > 0)) {
                ErrorReporter.report("Chunked response is missing its continuation cursor", null);
                return null;
            }
            if (str != null && l2 !=
                    null && (l2.longValue() <= 0)) {
                ErrorReporter.report("Chunked response has an inconsistent pending count", null);
                return null;
            }
            if (str == null) {
                // This is the only successful exit, reached once a page has no usable cursor and
                // passes the checks above.
                return new PullResult(arrayList, etag, modified, false);
            }
        } while (hashSet.add(str));
        ErrorReporter.report("Chunked response repeated a continuation cursor", null);
        return null;
    }

    /**
     * Copies in blocks of at most 8192 bytes and checks the limit after each write, so exactly i
     * bytes are accepted. With i = 10000 and a 12000-byte stream, the second read brings the size
     * to 12000, which exceeds the limit and gives a report and null. The stream is not closed
     * here.
     */
    public static final byte[] readLimited(java.io.InputStream autoCloseInputStream, int i, String str) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[8192];
        while (true) {
            int read = autoCloseInputStream.read(bArr);
            if (read < 0) {
                byte[] bArrByteArray = byteArrayOutputStream.toByteArray();
                bArrByteArray.getClass();
                return bArrByteArray;
            }
            byteArrayOutputStream.write(bArr, 0, read);
            if (byteArrayOutputStream.size() > i) {
                ErrorReporter.report(str, null);
                return null;
            }
        }
    }

    public static final String buildRemotePath(NotesSettingsDto notesSettingsDto, String str) {
        // Both the notes path and str are split into segments, and those from str are also
        // validated under the "notes path" label.
        List<String> iterableW = CollectionsKt.listOf(notesSettingsDto.getNotesPath(), str);
        ArrayList arrayList = new ArrayList();
        for (String obj : iterableW) {
            char[] cArr = new char[1];
            cArr[0] = '/';
            // For example, "/Notes//Work/" trims to "Notes//Work" and splits into "Notes", "",
            // "Work". The empty piece is dropped below, and with str "a.md" the result is
            // "/Notes/Work/a.md".
            Iterable iterableH0 = StringsKt.split(StringsKt.trim(obj, cArr), new char[]{'/'}, false, 0);
            ArrayList arrayList2 = new ArrayList();
            Iterator it = iterableH0.iterator();
            while (true) {
                boolean z2 = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((String) next).length() <= 0) {
                    z2 = false;
                }
                if (z2) {
                    arrayList2.add(next);
                }
            }
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                String str2 = (String) it2.next();
                validatePathSegment(str2, "notes path");
                arrayList3.add(str2);
            }
            CollectionsKt.addAll(arrayList, (Iterable) arrayList3);
        }
        // When both inputs give no segments, the result is "/".
        return "/".concat(String.join("/", arrayList));
    }

    /**
     * A failed response is mapped from its status with a NotesHttpException as the cause, so 401
     * becomes Authentication. A successful response with a null body becomes Protocol "Nextcloud
     * returned empty " followed by the label in str.
     */
    public static final Object requireResponseBody(Response nextcloudResponse, String str, boolean z) {
        int statusCode = nextcloudResponse.code();
        if (!nextcloudResponse.isSuccessful()) {
            // Only the app-info request passes z = true. For that request a 404 means the
            // ZalsaRelAPI app is missing rather than a server fault.
            if (z && statusCode == 404) {
                throw sneakyThrow(new BackendException.FeatureUnavailable("Install and enable the ZalsaRelAPI app on Nextcloud",
                        null));
            }
            throw sneakyThrow(fromHttpStatus(statusCode, new NotesHttpException(statusCode)));
        }
        Object body = nextcloudResponse.body();
        if (body != null) {
            return body;
        }
        throw sneakyThrow(new BackendException.Protocol("Nextcloud returned empty " + str, null));
    }

    /**
     * Rejects blank, ".", "..", and any segment with a slash or backslash. The label in str2
     * completes the message, as in "Nextcloud returned an invalid notes path".
     */
    public static final void validatePathSegment(String str, String str2) {
        if (StringsKt.isBlank(str) ||
                (str.equals(".")) ||
                (str.equals("..")) || StringsKt.contains(str, '/', false) || StringsKt.contains(str, '\\', false)) {
            throw sneakyThrow(new BackendException.Protocol("Nextcloud returned an invalid ".concat(str2), null));
        }
    }

    /**
     * Statuses 404, 412 and 507 get note-specific exceptions without a cause before any generic
     * mapping. Every other failure goes through fromHttpStatus. A successful response with no body
     * is reported and gives null instead of a note.
     */
    public static final RemoteNote parseRemoteNote(Response nextcloudResponse) {
        int statusCode = nextcloudResponse.code();
        if (nextcloudResponse.isSuccessful()) {
            RemoteNoteDto remoteNoteDto = (RemoteNoteDto) nextcloudResponse.body();
            if (remoteNoteDto != null) {
                return remoteNoteDto.toCanonicalRemote();
            }

            ErrorReporter.report("Nextcloud returned an empty response", null);
            return null;
        }
        if (statusCode == 404) {
            throw sneakyThrow(new BackendException.RemoteMissing());
        }
        if (statusCode == 412) {
            throw sneakyThrow(new BackendException.Conflict());
        }
        if (statusCode == 507) {
            throw sneakyThrow(new BackendException.InsufficientStorage());
        }
        throw sneakyThrow(fromHttpStatus(statusCode, new NotesHttpException(statusCode)));
    }

    public static final void validateEtag(String str) {
        // An ETag that is blank or contains CR or LF is rejected (IllegalStateException), because
        // those characters cannot appear in a header value.
        if (!StringsKt.isBlank(str)) {
            // Reports at most once, returning at the first CR or LF found.
            for (int i = 0; i < str.length(); i++) {
                char cCharAt = str.charAt(i);
                if (cCharAt == '\r' || cCharAt == '\n') {
                    ErrorReporter.report("Invalid notes.sqlite ETag", null);
                    return;
                }
            }
            return;
        }
        ErrorReporter.report("Invalid notes.sqlite ETag", null);
    }

    // Throws any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable escapes unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(x)"; the method
        // never returns normally.
        throw (T) thrown;
    }
}

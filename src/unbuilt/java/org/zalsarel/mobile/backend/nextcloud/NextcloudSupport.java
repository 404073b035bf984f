/*
 * Shared static helpers for the Nextcloud backend, mostly for turning failures into
 * BackendException subtypes and for checking data sent by the server. toBackendException unwraps
 * plain RuntimeException wrappers and hands the rest to mapException. mapException sends HTTP
 * status codes to backendExceptionForStatus, and unwrapBody and toRemoteNote also use that status
 * mapping for unsuccessful responses. fetchAllChunks walks a cursor-paged notes list and checks
 * cursor and pending-count consistency so paging ends. The path, name, ETag and suffix validators
 * reject values that would not form a single safe path segment or header value.
 * checkAppCapabilities combines buildRemotePath and unwrapBody to check the server app's version
 * and features.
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

import unnamed.ApiResponse;
import unnamed.ArrayCopy;
import unnamed.CollectionUtil;
import unnamed.ErrorReporter;
import unnamed.ExecutableCall;
import unnamed.KeyFormat;
import unnamed.ListUtils;
import unnamed.NotesChunk;
import unnamed.NotesListResult;
import unnamed.NotesListState;
import unnamed.ObjectEquality;
import unnamed.RawResponse;
import unnamed.RemoteNote;
import unnamed.StringRepeater;
import unnamed.StringUtil;

/**
 * Declares only static members and constants.
 */
public abstract class NextcloudSupport {
    /**
     * Extensions here have no leading dot, unlike the entries of FILE_SUFFIXES.
     */
    public static final List NOTE_EXTENSIONS = ObjectEquality.listOf(new String[]{"md", "txt", "org", "markdown", "note"});
    public static final Set FILE_SUFFIXES = ArrayCopy.setOf(new String[]{".md", ".txt"});

    public static final BackendException toBackendException(Throwable error) {
        try {
            // Unwrap plain RuntimeException wrappers to reach the real cause
            while (error.getClass() == RuntimeException.class && error.getCause() != null) {
                error = error.getCause();
                error.getClass();
            }
            // CancellationException is rethrown instead of mapped, so cancellation keeps
            // propagating as cancellation rather than as a backend error.
            if (error instanceof CancellationException) {
                throw error;
            }
            return mapException(error);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Checks run in order, so 507 becomes InsufficientStorage before the 5xx ranges are tested.
     * For example, 502 and 429 give Retryable, 900 gives FilesAppUnavailable, and 404 or 600 fall
     * through to a Protocol error naming the status.
     */
    public static final BackendException backendExceptionForStatus(int i, Throwable error) {
        if (i == 401) {
            return new BackendException.Authentication(error);
        }
        if (i == 403) {
            return new BackendException.Permission(error);
        }
        if (i == 507) {
            return new BackendException.InsufficientStorage(error);
        }
        if (i == 900) {
            return new BackendException.FilesAppUnavailable("Can't reach Nextcloud Files. Open the Files app and retry sync.", error);
        }
        if (i == 423 || i == 429 || i == 408 || i == 503 || (500 <= i && i < 507)) {
            return new BackendException.Retryable("The server could not be reached", error);
        }
        if (508 <= i && i < 600) {
            return new BackendException.Retryable("The server could not be reached", error);
        }
        return new BackendException.Protocol(KeyFormat.concat("Nextcloud returned HTTP ", i), error);
    }

    /**
     * The fetcher is first called with a null cursor, then with each cursor a chunk returns, until
     * a chunk returns none. Notes from all chunks are appended in order. The ETag and lastModified
     * start from the given state and are overwritten by every chunk that carries a non-null value,
     * so the last non-null value wins.
     */
    public static final NotesListResult fetchAllChunks(NotesListState start, FetchNotesChunk fetcher) {
        start.getClass();
        ArrayList notes = new ArrayList();
        LinkedHashSet seenCursors = new LinkedHashSet();
        String etag = start.etag;
        long lastModified = start.lastModified;
        String cursor = null;
        do {
            NotesChunk chunk = (NotesChunk) fetcher.invoke(cursor);
            CollectionUtil.addAll(notes, chunk.notes);
            String chunkEtag = chunk.etag;
            if (chunkEtag != null) {
                etag = chunkEtag;
            }
            Long chunkLastModified = chunk.lastModified;
            if (chunkLastModified != null) {
                lastModified = chunkLastModified.longValue();
            }
            cursor = chunk.cursor;
            // A blank cursor is treated like a missing one and ends paging.
            if (cursor == null || StringUtil.isBlank(cursor)) {
                cursor = null;
            }
            String pendingHeader = chunk.pendingHeader;
            // A present but non-numeric pending header, such as "x", is reported as invalid rather
            // than ignored.
            Long pending = pendingHeader != null ? StringRepeater.toLongOrNull(pendingHeader) : null;
            if (pendingHeader != null && pending == null) {
                ErrorReporter.fail("Invalid X-Notes-Chunk-Pending header", null);
                return null;
            }
            // Trace: cursor "a" with pending "3" continues. A null cursor with pending "5" fails.
            // Cursor "b" with pending "0" fails. A null cursor with pending "0" or no header ends
            // normally.
            if (cursor == null && pending != null && pending.longValue() > 0) {
                ErrorReporter.fail("Chunked response is missing its continuation cursor", null);
                return null;
            }
            if (cursor != null && pending != null && pending.longValue() <= 0) {
                ErrorReporter.fail("Chunked response has an inconsistent pending count", null);
                return null;
            }
            // All earlier cursors are remembered, not just the previous one, so a server cycling
            // a, b, a is caught before paging loops forever.
            if (cursor != null && !seenCursors.add(cursor)) {
                ErrorReporter.fail("Chunked response repeated a continuation cursor", null);
                return null;
            }
        } while (cursor != null);
        return new NotesListResult(notes, etag, lastModified, false);
    }

    /**
     * Reads in 8192-byte blocks and reports failure with the given message once the total exceeds
     * limit. The check runs after each write, so with limit 1001 a 1001-byte stream is returned
     * and a 1002-byte stream fails.
     */
    public static final byte[] readLimited(ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream, int limit, String message) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (true) {
            int read = autoCloseInputStream.read(buffer);
            if (read < 0) {
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArray.getClass();
                return byteArray;
            }
            byteArrayOutputStream.write(buffer, 0, read);
            if (byteArrayOutputStream.size() > limit) {
                ErrorReporter.fail(message, null);
                return null;
            }
        }
    }

    /**
     * The notes path and the relative path are each trimmed of '/', split on '/', stripped of
     * empty segments and checked with validateName. For example, "/Notes/" and "a//b.md" yield
     * segments Notes, a and b.md, and "." or ".." anywhere raises Protocol.
     */
    public static final String buildRemotePath(NotesSettingsDto notesSettingsDto, String relativePath) throws BackendException.Protocol {
        Iterable parts = ObjectEquality.listOf(new String[]{notesSettingsDto.getNotesPath(), relativePath});
        ArrayList result = new ArrayList();
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            Iterable segments = StringUtil.split(StringUtil.trim((String) it.next(), new char[]{'/'}), new char[]{'/'});
            ArrayList nonEmpty = new ArrayList();
            for (Object segment : segments) {
                if (((String) segment).length() > 0) {
                    nonEmpty.add(segment);
                }
            }
            ArrayList validated = new ArrayList(ListUtils.sizeOrDefault(nonEmpty));
            Iterator it2 = nonEmpty.iterator();
            while (it2.hasNext()) {
                String segment = (String) it2.next();
                validateName(segment, "notes path");
                validated.add(segment);
            }
            CollectionUtil.addAll(result, validated);
        }
        return "/".concat(kotlin.collections.a.p0(result, "/", null, null, null, 62));
    }

    /**
     * Returns the body of a successful response. With appApi, a 404 means the ZalsaRelAPI app is
     * missing; other failures map by status. A success without a body is a Protocol error naming
     * what.
     */
    public static final Object unwrapBody(ApiResponse response, String what, boolean appApi) {
        try {
            RawResponse rawResponse = response.raw;
            int i = rawResponse.code;
            if (!rawResponse.successful) {
                if (appApi && i == 404) {
                    throw new BackendException.FeatureUnavailable("Install and enable the ZalsaRelAPI app on Nextcloud", null);
                }
                throw backendExceptionForStatus(i, new NotesHttpException(rawResponse.code));
            }
            Object body = response.body;
            if (body != null) {
                return body;
            }
            throw new BackendException.Protocol("Nextcloud returned empty ".concat(what), null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Each value must be a single non-blank segment other than "." and "..", with no '/' or '\'. A
     * failure is reported as Protocol, with what naming the field in the message.
     */
    public static final void validateName(String name, String what) throws BackendException.Protocol {
        if (StringUtil.isBlank(name) || name.equals(".") || name.equals("..") || StringUtil.contains(name, '/') || StringUtil.contains(name, '\\')) {
            throw new BackendException.Protocol("Nextcloud returned an invalid ".concat(what), null);
        }
    }

    /**
     * Order matters: Gson's MalformedJsonException extends IOException, so its check must come
     * before the IOException branch, or malformed JSON would be reported as Retryable. Any other
     * throwable becomes Protocol, using its message or, when the message is null, a default text.
     */
    public static final BackendException mapException(Throwable error) {
        if (error instanceof BackendException) {
            return (BackendException) error;
        }
        if (error instanceof NotesHttpException) {
            return backendExceptionForStatus(((NotesHttpException) error).getStatusCode(), error);
        }
        if (error instanceof NextcloudHttpRequestFailedException) {
            return backendExceptionForStatus(((NextcloudHttpRequestFailedException) error).getStatusCode(), error);
        }
        if (error instanceof TokenMismatchException) {
            return new BackendException.Authentication(error);
        }
        if (error instanceof NextcloudFilesAppAccountPermissionNotGrantedException) {
            return new BackendException.AuthorizationRequired(error);
        }
        if (error instanceof NextcloudFilesAppAccountNotFoundException) {
            return new BackendException.AccountRemoved(error);
        }
        if (error instanceof NextcloudApiNotRespondingException) {
            return new BackendException.FilesAppUnavailable("Can't reach Nextcloud Files. Open the Files app and retry sync.", error);
        }
        if (error instanceof NextcloudNetworkException) {
            return new BackendException.Retryable("The server could not be reached", error);
        }
        if (error instanceof JsonParseException) {
            return new BackendException.Protocol("Nextcloud returned malformed JSON", error);
        }
        if (error instanceof MalformedJsonException) {
            return new BackendException.Protocol("Nextcloud returned malformed JSON", error);
        }
        if (error instanceof IOException) {
            return new BackendException.Retryable("The server could not be reached", error);
        }
        String message = error.getMessage();
        if (message == null) {
            message = "Nextcloud request failed";
        }
        return new BackendException.Protocol(message, error);
    }

    /**
     * Unsuccessful responses map 404 to RemoteMissing, 412 to Conflict and 507 to
     * InsufficientStorage, each with no cause; other statuses use backendExceptionForStatus. A
     * successful DTO is converted through toCanonicalRemote, and a successful empty body is
     * reported as a failure.
     */
    public static final RemoteNote toRemoteNote(ApiResponse response) {
        try {
            RawResponse rawResponse = response.raw;
            if (!rawResponse.successful) {
                int i = rawResponse.code;
                if (i == 404) {
                    throw new BackendException.RemoteMissing(null);
                }
                if (i == 412) {
                    throw new BackendException.Conflict(null);
                }
                if (i == 507) {
                    throw new BackendException.InsufficientStorage(null);
                }
                throw backendExceptionForStatus(i, new NotesHttpException(rawResponse.code));
            }
            RemoteNoteDto remoteNoteDto = (RemoteNoteDto) response.body;
            if (remoteNoteDto != null) {
                return remoteNoteDto.toCanonicalRemote();
            }
            ErrorReporter.fail("Nextcloud returned an empty response", null);
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * An ETag is accepted only when it is non-blank and contains no carriage return or line feed;
     * both failing cases report the same message.
     */
    public static final void validateEtag(String etag) {
        if (!StringUtil.isBlank(etag)) {
            for (int i = 0; i < etag.length(); i++) {
                char charAt = etag.charAt(i);
                if (charAt == '\r' || charAt == '\n') {
                    ErrorReporter.fail("Invalid notes.sqlite ETag", null);
                    return;
                }
            }
            return;
        }
        ErrorReporter.fail("Invalid notes.sqlite ETag", null);
    }

    /**
     * The suffix must be non-blank, start with '.', and contain no '/' or '\'. For example, ".md"
     * passes, while "md" and ".a/b" are reported as invalid.
     */
    public static final String validatedFileSuffix(NotesSettingsDto notesSettingsDto) {
        String fileSuffix = notesSettingsDto.getFileSuffix();
        if (!StringUtil.isBlank(fileSuffix) && StringUtil.startsWith(fileSuffix, '.') && !StringUtil.contains(fileSuffix, '/') && !StringUtil.contains(fileSuffix, '\\')) {
            return fileSuffix;
        }
        ErrorReporter.fail("Nextcloud returned an invalid note file suffix", null);
        return null;
    }

    /**
     * Requires ZalsaRelAPI 0.4.4 or newer and an existing notes folder. With versions true it
     * then requires versioning and the Versions app; otherwise it requires the trash app.
     */
    public static final void checkAppCapabilities(ZalsaRelApi zalsaRelApi, NotesSettingsDto notesSettingsDto, boolean versions)
            throws BackendException.FeatureUnavailable, BackendException.Protocol {
        // Passing an empty relative path makes buildRemotePath yield just the notes folder path.
        // appApi is true so that a 404 asks the user to install the app.
        ZalsaRelAppInfoDto zalsaRelAppInfoDto = (ZalsaRelAppInfoDto) unwrapBody(((ExecutableCall) zalsaRelApi.getAppInfo(buildRemotePath(notesSettingsDto, ""))).execute(), "ZalsaRelAPI app info", true);
        String appVersion = zalsaRelAppInfoDto.getAppVersion();
        if (appVersion == null) {
            appVersion = "";
        }
        // A missing version becomes "" and is rejected, as is any version that VersionComparator
        // ranks below "0.4.4".
        if (StringUtil.isBlank(appVersion) || VersionComparator.compare(appVersion, "0.4.4") < 0) {
            throw new BackendException.FeatureUnavailable("ZalsaRelAPI 0.4.4 or newer is required", null);
        }
        if (!zalsaRelAppInfoDto.getNotesPathExists()) {
            throw new BackendException.FeatureUnavailable("The configured Nextcloud notes folder was not found", null);
        }
        // Checks stop at the first failure, so a too-old app version is reported before a missing
        // folder or a missing Versions or trash feature.
        if (versions && (!zalsaRelAppInfoDto.getVersioning() || !zalsaRelAppInfoDto.getVersionsApp())) {
            throw new BackendException.FeatureUnavailable("Enable the Nextcloud Versions app to access note versions", null);
        }
        if (!versions && !zalsaRelAppInfoDto.getTrashApp()) {
            throw new BackendException.FeatureUnavailable("Enable the Nextcloud Deleted files app to access trashed notes", null);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so checked throwables pass through undeclared and
        // nothing is actually returned.
        throw (T) thrown;
    }
}

/*
 * Turns Retrofit responses from a Nextcloud server into results or BackendException subclasses.
 * getSharedNotePath fetches a synced note by remote id and returns its internal path only after
 * checking that it is absolute with no empty, dot or backslash segment. unwrapShareResponse
 * returns a successful body, or reads the error body for a short server message under
 * ocs.meta.message and throws an exception chosen by status code. Empty or invalid data is
 * reported to ErrorReporter and becomes null instead of an exception.
 */
package org.zalsarel.mobile.backend.nextcloud;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import org.zalsarel.mobile.core.BackendException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Response;

import unnamed.ErrorReporter;
import unnamed.Note;

public abstract class ShareResponses {

    public static final Regex EMPTY_PATTERN = new Regex("");
    /**
     * Gson exception class names; a status 900 error body containing any of them is reported and
     * yields null instead of an exception.
     */
    public static final List<String> MALFORMED_ERRORS;

    static {
        new Regex("");
        MALFORMED_ERRORS = CollectionsKt.listOf(new String[]{
                "JsonSyntaxException",
                "MalformedJsonException",
                "JsonParseException"
        });
    }

    /**
     * Accepts a JSON boolean or the exact strings "true" and "false"; any other primitive, such as
     * 1 or "TRUE", a non-primitive, or a missing field gives null.
     */
    public static final Boolean getBooleanField(String name, JsonObject result) {
        JsonElement value = result.get(name);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive == null) {
            return null;
        }
        if (!primitive.isBoolean()) {
            String text = primitive.getAsString();
            return text.equals("true") ? Boolean.TRUE
                    : text.equals("false") ? Boolean.FALSE : null;
        }
        return primitive.getAsBoolean();
    }

    public static final String getSharedNotePath(NotesApi noteService, Note note) {
        try {
            Long noteId = note.getRemoteId();
            // Without a remote id there is nothing on the server to fetch, so sharing is refused
            // before any request.
            if (noteId == null) {
                throw new BackendException.FeatureUnavailable("Notes can be shared after they are synced", null);
            }
            Response response = noteService.getNote(noteId).execute();
            int statusCode = response.code();
            // 404 is checked before isSuccessful so a deleted note maps to RemoteMissing instead
            // of the generic status mapping.
            if (statusCode == 404) {
                throw new BackendException.RemoteMissing();
            }
            if (!response.isSuccessful()) {
                throw NextcloudNoteHelpers.fromHttpStatus(statusCode, new ShareHttpException(statusCode));
            }
            RemoteNoteDto remoteNote = (RemoteNoteDto) response.body();
            if (remoteNote != null) {
                String path = remoteNote.getInternalPath();
                if (path != null) {
                    // "/Notes/a.md" splits into ["", "Notes", "a.md"]; dropping the leading empty
                    // piece leaves segments that must each be non-blank, not "." or "..", and free
                    // of backslashes, so "/a//b" and "/a/../b" are rejected.
                    if (StringsKt.startsWith(path, '/', false) && !StringsKt.endsWith(path, '/', false)) {
                        List<String> parts = CollectionsKt.drop(StringsKt.split(path, new char[]{'/'}, false, 0), 1);
                        for (String part : parts) {
                            if (!StringsKt.isBlank(part)
                                    && !part.equals(".")
                                    && !part.equals("..")
                                    && !StringsKt.contains(part, '\\', false)) {
                                continue;
                            }
                            ErrorReporter.report("Nextcloud returned an invalid note path", null);
                            return null;
                        }
                        return path;
                    }
                    ErrorReporter.report("Nextcloud returned an invalid note path", null);
                    return null;
                }
            }
            ErrorReporter.report("Nextcloud note is missing its internal path", null);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the field only when it is a JSON object, else null, so chained lookups like ocs then
     * meta stop at null.
     */
    public static final JsonObject getObjectField(String name, JsonObject result) {
        JsonElement value = result.get(name);
        JsonObject obj = value instanceof JsonObject ? (JsonObject) value : null;
        return obj != null ? obj.getAsJsonObject() : null;
    }

    public static final Object unwrapShareResponse(Response response) {
        try {
            String message = null;
            // A successful response with no body is reported and returns null instead of throwing.
            if (response.isSuccessful()) {
                Object body = response.body();
                if (body != null) {
                    return body;
                }
                ErrorReporter.report("Nextcloud returned an empty response", null);
                return null;
            }

            int statusCode = response.code();
            ResponseBody errorBody = response.errorBody();
            // The error body is read once into a string here; it may be null when the response
            // carries none.
            String rawBody = errorBody != null ? errorBody.string() : null;
            if (statusCode == 900 && rawBody != null) {
                for (String error : MALFORMED_ERRORS) {
                    if (StringsKt.contains(rawBody, error, false)) {
                        ErrorReporter.report("Nextcloud returned a malformed sharing response", null);
                        return null;
                    }
                }
            }
            if (rawBody != null) {
                // Parsing starts at the first '{', skipping any text before the JSON; a parse
                // failure or wrong shape is caught below and leaves message null.
                int jsonStart = rawBody.indexOf('{');
                if (jsonStart >= 0) {
                    try {
                        JsonObject root = ShareResponses.getObjectField(
                                "ocs",
                                JsonParser.parseString(rawBody.substring(jsonStart)).getAsJsonObject()
                        );
                        if (root != null) {
                            JsonObject meta = ShareResponses.getObjectField("meta", root);
                            if (meta != null) {
                                JsonElement value = meta.get("message");
                                if (value instanceof JsonPrimitive) {
                                    String detail = value.getAsString();
                                    if (detail != null) {
                                        // Drop control characters before showing the server's message.
                                        StringBuilder builder = new StringBuilder();
                                        for (int index = 0; index < detail.length(); index++) {
                                            char character = detail.charAt(index);
                                            if (!Character.isISOControl(character)) {
                                                builder.append(character);
                                            }
                                        }
                                        String trimmed = StringsKt.trim((CharSequence) builder.toString()).toString();
                                        // The cleaned message is capped at 300 characters, and an
                                        // empty result keeps message null.
                                        String limited = StringsKt.take(trimmed, 300);
                                        if (limited.length() > 0) {
                                            message = limited;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (RuntimeException ignored) {
                    }
                }
            }
            ShareHttpException error = new ShareHttpException(statusCode);
            // 400 always becomes Rejected, even with a null message; 403 becomes Rejected only
            // when the server gave a message, otherwise it falls to the generic status mapping.
            if (statusCode == 400) {
                throw new BackendException.Rejected(message, error);
            } else if (statusCode == 403 && message != null) {
                throw new BackendException.Rejected(message, error);
            } else if (statusCode == 404) {
                throw new BackendException.RemoteMissing(error);
            } else {
                throw NextcloudNoteHelpers.fromHttpStatus(statusCode, error);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable unchanged, including checked ones like the IOException
     * errorBody().string() can throw, without declaring them; the BackendException instances
     * thrown above pass through as they are.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package org.zalsarel.mobile.backend.nextcloud;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import org.zalsarel.mobile.core.BackendException;

import unnamed.ApiResponse;
import unnamed.ArrowUpIcons;
import unnamed.ErrorReporter;
import unnamed.HttpResult;
import unnamed.JsonElement;
import unnamed.JsonObject;
import unnamed.JsonPrimitive;
import unnamed.ListBuilders;
import unnamed.NextcloudRequestCall;
import unnamed.Request;
import unnamed.ResponseBody;
import unnamed.StringUtils;

public abstract class ShareResponses {

    public static final Regex EMPTY_PATTERN = new Regex("");
    public static final List<String> MALFORMED_ERRORS;

    static {
        new Regex("");
        MALFORMED_ERRORS = ListBuilders.listOf(new String[]{
                "JsonSyntaxException",
                "MalformedJsonException",
                "JsonParseException"
        });
    }

    public static final Boolean getBooleanField(String name, JsonObject result) {
        JsonElement value = (JsonElement) result.get(name);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive == null) {
            return null;
        }
        if (!(primitive.value instanceof Boolean)) {
            String text = primitive.getAsString();
            return text.equals("true") ? Boolean.TRUE
                    : text.equals("false") ? Boolean.FALSE : null;
        }
        return primitive.getAsBoolean();
    }

    public static final String getSharedNotePath(NotesApi noteService, ApiResponse note) {
        try {
            Long noteId = note.noteId;
            if (noteId == null) {
                throw new BackendException.FeatureUnavailable("Notes can be shared after they are synced", null);
            }
            HttpResult response = ((NextcloudRequestCall) noteService.getNote(noteId)).execute();
            Request request = response.request;
            int statusCode = request.statusCode;
            if (statusCode == 404) {
                throw new BackendException.RemoteMissing(null, 3);
            }
            if (!request.successful) {
                throw NextcloudNoteHelpers.fromHttpStatus(statusCode, new ShareHttpException(statusCode));
            }
            RemoteNoteDto remoteNote = (RemoteNoteDto) response.body;
            if (remoteNote != null) {
                String path = remoteNote.getInternalPath();
                if (path != null) {
                    if (StringUtils.startsWith(path, '/') && !StringUtils.endsWith(path, '/')) {
                        List<String> parts = CollectionsKt.drop(StringUtils.split(path, new char[]{}, 6), 1);
                        for (String part : parts) {
                            if (!StringUtils.isBlank(part)
                                    && !part.equals(".")
                                    && !part.equals("..")
                                    && !StringUtils.containsChar(part, '\\')) {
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

    public static final JsonObject getObjectField(String name, JsonObject result) {
        JsonElement value = (JsonElement) result.get(name);
        JsonObject obj = value instanceof JsonObject ? (JsonObject) value : null;
        return obj != null ? obj.getAsJsonObject() : null;
    }

    public static final Object unwrapShareResponse(HttpResult response) {
        try {
            Request request = response.request;
            String message = null;
            if (request.successful) {
                Object body = response.body;
                if (body != null) {
                    return body;
                }
                ErrorReporter.report("Nextcloud returned an empty response", null);
                return null;
            }

            int statusCode = request.statusCode;
            ResponseBody errorBody = response.errorBody;
            String rawBody = errorBody != null ? errorBody.string() : null;
            if (statusCode == 900 && rawBody != null) {
                for (String error : MALFORMED_ERRORS) {
                    if (StringUtils.contains(rawBody, error, false)) {
                        ErrorReporter.report("Nextcloud returned a malformed sharing response", null);
                        return null;
                    }
                }
            }
            if (rawBody != null) {
                int jsonStart = StringUtils.indexOf(rawBody, '{', 0, 6);
                if (jsonStart >= 0) {
                    try {
                        JsonObject root = ShareResponses.getObjectField(
                                "",
                                ArrowUpIcons.parseJson(rawBody.substring(jsonStart)).getAsJsonObject()
                        );
                        if (root != null) {
                            JsonObject meta = ShareResponses.getObjectField("meta", root);
                            if (meta != null) {
                                JsonElement value = (JsonElement) meta.get("message");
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
                                        String trimmed = StringUtils.trim(builder.toString()).toString();
                                        String limited = StringUtils.take(trimmed, 300);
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
            if (statusCode == 400) {
                throw new BackendException.Rejected(message, error);
            } else if (statusCode == 403 && message != null) {
                throw new BackendException.Rejected(message, error);
            } else if (statusCode == 404) {
                throw new BackendException.RemoteMissing(error, 2);
            } else {
                throw NextcloudNoteHelpers.fromHttpStatus(statusCode, error);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

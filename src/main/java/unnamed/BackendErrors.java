/*
 * Formats backend accounts and failures as text for display and logs, and downloads an attachment
 * through the Nextcloud single sign-on API. fetchAttachmentStream resolves the named account,
 * splits the path into a URL and decoded query parameters, sends a GET and holds the whole
 * response body in memory. categorizeFailure maps BackendException subtypes to short labels. The
 * two cause-chain methods walk getCause() links with the same eight-entry and repeat limits, and
 * the sanitized one also masks credentials using the two regexes built once in the static
 * initializer.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.nextcloud.android.sso.AccountImporter;
import com.nextcloud.android.sso.QueryParam;
import com.nextcloud.android.sso.aidl.NextcloudRequest;
import com.nextcloud.android.sso.api.NextcloudAPI;
import com.nextcloud.android.sso.model.SingleSignOnAccount;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.core.BackendException;

public abstract class BackendErrors {
    /**
     * Matches a credential-like key, then ':' or '=' with optional spaces, then a double-quoted,
     * single-quoted or bare value. Group 1 is the key and group 2 the separator, and the redaction
     * keeps both.
     */
    public static final Regex sensitiveParamRegex;
    public static final Regex bearerTokenRegex;

    public static final String describeAccount(SingleSignOnAccount singleSignOnAccount) {
        String str = singleSignOnAccount.url;
        String host = StringsKt.removePrefix(str, "https://");
        return singleSignOnAccount.userId + " @ " + StringsKt.substringBefore(host, '/', host);
    }

    /**
     * Returns null when the account is not found or when any Exception is thrown while building
     * the client or running the request, and logs the path in both failure cases. Throwables that
     * are not Exceptions are caught by neither handler, so they propagate.
     */
    public static final ByteArrayInputStream fetchAttachmentStream(Context context, String path, String accountName) {
        NextcloudAPI client;
        try {
            SingleSignOnAccount account = AccountImporter.getSingleSignOnAccount(context, accountName);
            if (account == null) {
                return null;
            }
            client = new NextcloudAPI(context, account, new GsonBuilder().create());
        } catch (Exception e) {
            Log.w("ZalsaRel", "Failed to fetch attachment: ".concat(path), e);
            return null;
        }
        try {
            byte[] bytes;
            try {
                // Split the path into the request URL and its decoded query parameters
                int queryStart = path.indexOf('?');
                // For example, "files/a.png?x=1&&y=%20" gives the URL "files/a.png" and the parts
                // "x=1", "" and "y=%20". The blank part is dropped below. With no '?', the query
                // is "", which splits into one blank part, so no parameters are sent.
                String url = queryStart >= 0 ? path.substring(0, queryStart) : path;
                Iterable<?> parts = StringsKt.split(queryStart >= 0 ? path.substring(queryStart + 1) : "", new char[]{'&'}, false, 0);
                ArrayList<String> nonBlankParts = new ArrayList<>();
                for (Object part : parts) {
                    String value = (String) part;
                    if (!StringsKt.isBlank(value)) {
                        nonBlankParts.add(value);
                    }
                }
                ArrayList<QueryParam> params = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankParts, 10));
                for (String pair : nonBlankParts) {
                    int separator = pair.indexOf('=');
                    QueryParam param;
                    // Only the first '=' splits a part, so "k=a=b" gives the value "a=b", and both
                    // sides are URL-decoded as UTF-8. A part with no '=' is used verbatim as the
                    // name, with an empty value.
                    if (separator >= 0) {
                        param = new QueryParam(URLDecoder.decode(pair.substring(0, separator), StandardCharsets.UTF_8.name()),
                                URLDecoder.decode(pair.substring(separator + 1), StandardCharsets.UTF_8.name()));
                    } else {
                        param = new QueryParam(pair, "");
                    }
                    params.add(param);
                }
                NextcloudRequest.Builder builder = new NextcloudRequest.Builder();
                builder.setMethod("GET");
                builder.setUrl(url);
                builder.setParameter(params);
                // The body is read to the end into a byte array, so both the stream and the client
                // can be closed before the caller sees the data.
                InputStream stream = client.performNetworkRequestV2(builder.build()).getBody();
                try {
                    bytes = ByteStreamsKt.readBytes(stream);
                } catch (Throwable t) {
                    // closeFinally closes the stream while keeping the read failure as the one
                    // thrown, and it attaches any close failure to that read failure instead of
                    // replacing it.
                    CloseableKt.closeFinally(stream, t);
                    throw t;
                }
                stream.close();
            } catch (Throwable t) {
                // The client is closed on both the failure path and the success path. Rethrowing
                // lets the outer handler log the failure and return null when it is an Exception.
                client.close();
                throw t;
            }
            client.close();
            return new ByteArrayInputStream(bytes);
        } catch (Exception e) {
            Log.w("ZalsaRel", "Failed to fetch attachment: ".concat(path), e);
            return null;
        }
    }

    /**
     * The first matching type, in this order, decides the label. A null argument matches none of
     * the types and, like any other throwable, gives "Unexpected failure".
     */
    public static final String categorizeFailure(Throwable th) {
        if (th instanceof BackendException.Retryable) {
            return "Connectivity";
        }
        if (th instanceof BackendException.Authentication) {
            return "Authentication";
        }
        if (th instanceof BackendException.AuthorizationRequired) {
            return "Authorization";
        }
        if (th instanceof BackendException.AccountRemoved) {
            return "Account removed";
        }
        if (th instanceof BackendException.Permission) {
            return "Permission";
        }
        if (th instanceof BackendException.Conflict) {
            return "Conflict";
        }
        if (th instanceof BackendException.RemoteMissing) {
            return "Remote note missing";
        }
        if (th instanceof BackendException.InsufficientStorage) {
            return "Storage";
        }
        return th instanceof BackendException.Protocol ? "Protocol" : "Unexpected failure";
    }

    static {
        sensitiveParamRegex = new Regex("(?i)\\b(authorization|cookie|set-cookie|access[_-]?token|refresh[_-]?token|requesttoken|password|passwd|secret|session(?:id)?|api[_-]?key)(\\s*[:=]\\s*)(?:\\\"[^\\\"]*\\\"|'[^']*'|[^\\s,;]+)");
        bearerTokenRegex = new Regex("(?i)Bearer\\s+[^\\s,;]+");
    }

    /**
     * Each throwable becomes one line: its class name, plus ": " and the cleaned message when that
     * message is non-empty after trimming. The identity set ends the walk when a throwable
     * repeats. So a cycle A -> B -> A prints A, then B, then the omitted-causes line, the same
     * result as a ninth cause.
     */
    public static final String describeSanitizedCauseChain(Throwable th) {
        ArrayList<String> newListBuilder = new ArrayList<>();
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        int i = 0;
        while (th != null && i < 8 && newSetFromMap.add(th)) {
            String str = i == 0 ? "" : "Caused by: ";
            String message = th.getMessage();
            String sanitized;
            if (message != null) {
                // Drop control characters except newlines and tabs, then redact credentials
                StringBuilder sb = new StringBuilder();
                int length = message.length();
                for (int i2 = 0; i2 < length; i2++) {
                    char charAt = message.charAt(i2);
                    if (charAt == '\n' || charAt == '\t' || !Character.isISOControl(charAt)) {
                        sb.append(charAt);
                    }
                }
                // Bearer tokens are masked before the key/value pass runs, which keeps the key and
                // separator and masks the value.
                String redacted = sensitiveParamRegex.replace(bearerTokenRegex.replace(sb.toString(), "Bearer <redacted>"),
                        (MatchResult match) -> match.getGroupValues().get(1) + match.getGroupValues().get(2) + "<redacted>");
                // Trimming means that a message made only of spaces, or only of removed control
                // characters, becomes empty and gets no ": " suffix.
                sanitized = redacted != null ? StringsKt.trim((CharSequence) redacted).toString() : null;
            } else {
                sanitized = null;
            }
            if (sanitized == null) {
                sanitized = "";
            }
            String name = th.getClass().getName();
            newListBuilder.add(new StringBuilder(str).append(name).append(sanitized.length() != 0 ? ": ".concat(sanitized) : "").toString());
            th = th.getCause();
            i++;
        }
        if (th != null) {
            newListBuilder.add("Caused by: <additional causes omitted>");
        }
        String joinToString$default = String.join("\n", newListBuilder);
        // Text longer than 8192 characters keeps its first 8178 and then appends the 12-character
        // "\n<truncated>" marker, which gives 8190 characters.
        if (joinToString$default.length() <= 8192) {
            return joinToString$default;
        }
        return StringsKt.take(joinToString$default, 8178).concat("\n<truncated>");
    }

    /**
     * Uses the same walk, limits and omitted-causes line as describeSanitizedCauseChain, but lists
     * only class names, so no message text is read and no length cap applies.
     */
    public static final String describeCauseChain(Throwable th) {
        ArrayList<String> newListBuilder = new ArrayList<>();
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        int i = 0;
        while (th != null && i < 8 && newSetFromMap.add(th)) {
            newListBuilder.add((i == 0 ? "" : "Caused by: ").concat(th.getClass().getName()));
            th = th.getCause();
            i++;
        }
        if (th != null) {
            newListBuilder.add("Caused by: <additional causes omitted>");
        }
        return String.join("\n", newListBuilder);
    }
}

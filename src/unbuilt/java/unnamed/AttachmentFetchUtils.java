/*
 * Static helpers used around attachments and failures: they build an attachment location or an
 * account label, fetch attachment bytes with a GET over a single sign-on account, and map errors
 * to category labels. They also render throwables as text with secrets masked and the output
 * capped in size, and flatten a vt1 tree into a list. The fetch path parses the location into a
 * path and query parameters, sends the request, reads the whole body into memory and closes both
 * stream and client whatever happens. Each fetch failure is logged and turned into null.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.nextcloud.android.sso.QueryParam;
import com.nextcloud.android.sso.aidl.NextcloudRequest;
import com.nextcloud.android.sso.model.SingleSignOnAccount;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.builders.ListBuilder;
import kotlin.text.Regex;

import org.zalsarel.mobile.core.BackendException;

public abstract class AttachmentFetchUtils {

    public static final String attachmentLocation(Account account) {
        // A non-null account.k selects a key built by gz1.h from the fixed prefix and account.a;
        // otherwise account.d is returned as it is.
        if (account.k != null) {
            return gz1.h("local-folder-attachments:", account.a);
        }
        return account.d;
    }

    public static final String accountLabel(SingleSignOnAccount account) {
        return account.userId + " @ " + hu2.T0(hu2.B0("https://", account.url), '/');
    }

    /**
     * Returns null when x6.t finds no account for accountId, and also when any Exception occurs
     * while building the client or running the request; both failures log the location. On success
     * the whole response is held in memory.
     */
    public static final ByteArrayInputStream fetchAttachmentBytes(Context context, String location, String accountId) {
        ur1 client;
        try {
            SingleSignOnAccount account = x6.t(context, accountId);
            if (account == null) {
                return null;
            }
            bt0 factoryRegistry = new bt0();
            com.google.gson.a gson = new com.google.gson.a(factoryRegistry);
            client = new ur1(context, account, gson);
        } catch (Exception ex) {
            Log.w("ZalsaRel", "Failed to fetch attachment: ".concat(location), ex);
            return null;
        }
        try {
            byte[] bytes;
            try {
                // The location is split at its first '?': the part before it is the request path,
                // and the part after it is split on '&' into parameters. For
                // "files/a.png?x=1&flag" the path is "files/a.png" with parameters x=1 and flag.
                // Parameters for which hu2.v0 holds are dropped.
                int queryStart = hu2.s0(location, '?', 0, 6);
                String path = queryStart >= 0 ? location.substring(0, queryStart) : location;
                ArrayList params = new ArrayList();
                Iterable rawParams = hu2.H0(
                    queryStart >= 0 ? location.substring(queryStart + 1) : "",
                    new char[]{'&'},
                    6
                );
                for (Object element : rawParams) {
                    String param = (String) element;
                    if (!hu2.v0(param)) {
                        Object derived;
                        {
                            int equals = hu2.s0(param, '=', 0, 6);
                            // Only a parameter containing '=' is URL-decoded as UTF-8, splitting
                            // at its first '='. For example "a%20b=c" gives name "a b" and value
                            // "c". A bare parameter such as "flag" keeps its raw text as the name,
                            // with an empty value.
                            if (equals >= 0) {
                                derived = new QueryParam(
                                    URLDecoder.decode(param.substring(0, equals), StandardCharsets.UTF_8.name()),
                                    URLDecoder.decode(param.substring(equals + 1), StandardCharsets.UTF_8.name())
                                );
                            } else {
                                derived = new QueryParam(param, "");
                            }
                        }
                        params.add(derived);
                    }
                }

                NextcloudRequest.Builder builder = new NextcloudRequest.Builder();
                builder.d("GET");
                builder.h(path);
                builder.e(params);
                // The response's g field is cast to an auto-closing descriptor stream, so any
                // other kind of body fails here with a ClassCastException, which the outer catch
                // logs and turns into null.
                ParcelFileDescriptor.AutoCloseInputStream body =
                    (ParcelFileDescriptor.AutoCloseInputStream) client.e(builder.a()).g;
                try {
                    bytes = hp.u(body);
                } catch (Throwable readFailure) {
                    // Close the stream while keeping the read failure as the primary error.
                    tv.s(body, readFailure);
                    throw readFailure;
                }
                // This close runs only after a successful read; on a read failure the stream is
                // closed through tv.s in the catch above instead.
                body.close();
            } catch (Throwable failure) {
                // The client is closed on failure as well as on success. The failure is rethrown:
                // an Exception reaches the outer catch and the method returns null, while an Error
                // propagates to the caller.
                client.close();
                throw failure;
            }
            client.close();
            return new ByteArrayInputStream(bytes);
        } catch (Exception ex) {
            Log.w("ZalsaRel", "Failed to fetch attachment: ".concat(location), ex);
            return null;
        }
    }

    /**
     * Checks run in this order and the first matching subtype wins, so a class that is an instance
     * of two of them gets the earlier label. Null and any unlisted type both give "Unexpected
     * failure".
     */
    public static final String errorCategory(Throwable error) {
        if (error instanceof BackendException.Retryable) {
            return "Connectivity";
        }
        if (error instanceof BackendException.Authentication) {
            return "Authentication";
        }
        if (error instanceof BackendException.AuthorizationRequired) {
            return "Authorization";
        }
        if (error instanceof BackendException.AccountRemoved) {
            return "Account removed";
        }
        if (error instanceof BackendException.Permission) {
            return "Permission";
        }
        if (error instanceof BackendException.Conflict) {
            return "Conflict";
        }
        if (error instanceof BackendException.RemoteMissing) {
            return "Remote note missing";
        }
        if (error instanceof BackendException.InsufficientStorage) {
            return "Storage";
        }
        if (error instanceof BackendException.Protocol) {
            return "Protocol";
        }
        return "Unexpected failure";
    }

    /**
     * Produces one line per throwable, from the error down its cause chain: "Caused by: " for
     * causes, then the class name, then ": " and the cleaned message when there is one. At most
     * eight throwables are listed. The walk compares by identity, so a cause that repeats ends it
     * and a cyclic chain cannot loop.
     */
    public static final String describeFailure(Throwable error) {
        int MAX_REPORT_CHARS = 8192;

        ListBuilder lines = dw.n();
        Set seen = Collections.newSetFromMap(new IdentityHashMap());
        Throwable current = error;
        // The loop can stop on null, on the eighth throwable or on a repeated cause; whenever
        // current is still non-null afterwards, including after a cycle, the omitted-causes line
        // is added.
        for (int index = 0; current != null && index < 8 && seen.add(current); index++) {
            String prefix = index == 0 ? "" : "Caused by: ";
            String message = current.getMessage();
            String cleaned;
            if (message != null) {
                // Keep newlines and tabs, drop every other control character.
                StringBuilder printable = new StringBuilder();
                int length = message.length();
                for (int i = 0; i < length; i++) {
                    char ch = message.charAt(i);
                    if (ch == '\n' || ch == '\t' || !Character.isISOControl(ch)) {
                        printable.append(ch);
                    }
                }
                // Bearer tokens are masked first, then SECRET_PATTERN matches are rewritten by the
                // r72 callback; both run after control characters have been removed.
                String withoutBearer = BEARER_PATTERN.h(printable.toString(), "Bearer <redacted>");
                String redacted = SECRET_PATTERN.g(withoutBearer, new r72((byte) 7));
                if (redacted != null) {
                    cleaned = hu2.Q0(redacted).toString();
                } else {
                    cleaned = null;
                }
            } else {
                cleaned = null;
            }
            if (cleaned == null) {
                cleaned = "";
            }
            String name = current.getClass().getName();
            // A message that is null, or that is empty after cleaning, adds no ": " suffix, so the
            // line holds only the class name.
            String suffix = cleaned.length() != 0 ? ": ".concat(cleaned) : "";
            lines.add(prefix + name + suffix);
            current = current.getCause();
        }
        if (current != null) {
            lines.add("Caused by: <additional causes omitted>");
        }
        String report = kotlin.collections.a.n0(lines.i(), "\n", null, null, null, 62);
        // Only a report longer than 8192 chars is changed: it becomes hu2.P0(report, 8178)
        // followed by a newline and the "<truncated>" marker.
        if (report.length() <= MAX_REPORT_CHARS) {
            return report;
        }
        return hu2.P0(report, MAX_REPORT_CHARS - 14).concat("\n<truncated>");
    }

    /**
     * Follows the same walk as describeFailure, with the same eight-throwable limit,
     * identity-based repeat check and trailing marker, but lists class names only, without
     * messages.
     */
    public static final String causeChain(Throwable throwable) {
        int MAX_CAUSES = 8;

        ListBuilder lines = dw.n();
        Set seen = Collections.newSetFromMap(new IdentityHashMap());
        Throwable current = throwable;
        for (int index = 0; current != null && index < MAX_CAUSES && seen.add(current); index++) {
            lines.add((index == 0 ? "" : "Caused by: ").concat(current.getClass().getName()));
            current = current.getCause();
        }
        if (current != null) {
            lines.add("Caused by: <additional causes omitted>");
        }
        return kotlin.collections.a.n0(lines.i(), "\n", null, null, null, 62);
    }

    /**
     * Case-insensitive. It matches a key word, then ':' or '=' with optional spaces around it,
     * then a value that is double-quoted, single-quoted, or bare up to whitespace, a comma or a
     * semicolon. For example, refresh-token = "a b" matches as a whole, including the quoted value
     * with its space. Group 2 holds the separator.
     */
    public static final Regex SECRET_PATTERN = new Regex(
        "(?i)\\b(authorization|cookie|set-cookie|access[_-]?token|refresh[_-]?token|" +
            "requesttoken|password|passwd|secret|session(?:id)?|api[_-]?key)" +
            "(\\s*[:=]\\s*)(?:\\\"[^\\\"]*\\\"|'[^']*'|[^\\s,;]+)"
    );
    /**
     * Case-insensitive "Bearer", one or more whitespace characters, then a token running up to
     * whitespace, a comma or a semicolon.
     */
    public static final Regex BEARER_PATTERN = new Regex("(?i)Bearer\\s+[^\\s,;]+");
    public static final Set IMAGE_MIME_TYPES = si.Y(
        new String[]{
            "image/jpeg",
            "image/webp",
        }
    );

    /**
     * Builds the list depth-first, parent before children: node.a passed through dw.F comes first,
     * then each child's collected list in child order, gathered recursively. Recursion depth
     * equals the tree's depth.
     */
    public static final ArrayList collectAll(vt1 node) {
        List own = dw.F(node.a);
        ArrayList descendants = new ArrayList();
        for (vt1 child : (Iterable<vt1>) node.f) {
            iw.Y(descendants, collectAll(child));
        }

        return kotlin.collections.a.r0(own, descendants);
    }
}

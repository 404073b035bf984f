/*
 * Runs a NextcloudRequest through the client and wraps the result as a NextcloudResponse. execute
 * parses the returned stream into responseType and pairs it with the headers as a success. Any
 * failure goes to errorResponse, which builds an unsuccessful HTTP/1.1 response carrying the
 * exception, so callers get the same response type either way.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.nextcloud.android.sso.aidl.NextcloudRequest;
import com.nextcloud.android.sso.exceptions.NextcloudHttpRequestFailedException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Optional;

import okhttp3.Protocol;

public final class NextcloudRequestCall implements CopyableType {
    public final NextcloudApi client;
    public final NextcloudRequest request;
    public final Type responseType;

    public NextcloudRequestCall(NextcloudApi client, NextcloudRequest request, java.lang.reflect.Type responseType) {
        this.client = client;
        this.request = request;
        this.responseType = responseType;
    }

    // Builds an unsuccessful response that carries the given failure.
    public final NextcloudResponse errorResponse(int code, Throwable exception) {
        // The body holds the exception's toString, and the status message is its message followed
        // by its stack trace.
        ErrorBody responseBody = ResponseBodies.create(exception.toString());
        String url = (String) Optional.ofNullable(this.request.j()).orElse("");
        ArrayList headers = new ArrayList<String>(20);

        String msg = exception.getMessage() + Arrays.toString(exception.getStackTrace());
        Protocol protocol = Protocol.HTTP_1_1;
        RequestBuilder builder = new RequestBuilder((byte) 6);
        // A missing leading slash is added before joining the fixed host, so "notes" becomes
        // "/notes".
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        builder.setUrl("http://example.com" + url);
        ClassKey throwableKey = ClassKeys.of(Throwable.class);
        // The exception is stored in the builder's body under the Throwable class key, so it
        // travels with the request.
        builder.body = ((AddIcons) builder.body).addTyped(throwableKey, exception);
        RequestWrapper request = new RequestWrapper(builder);
        // Only non-negative codes are accepted; a negative code goes to ErrorReporter.fail and
        // yields null.
        if (code >= 0) {
            HeaderMap headerMap = new HeaderMap((String[]) headers.toArray(new String[0]));
            Request response = new Request(request, protocol, msg, code, null, headerMap, responseBody, null, null, null, null, 0L, 0L, null, Lists.EMPTY);

            // If the given code makes the response count as successful, the case is logged and
            // null is returned.
            if (!response.isSuccessful) {
                return new NextcloudResponse<>(response, null, responseBody);
            } else {
                Logger.e("rawResponse should not be successful response");
                return null;
            }
        } else {
            ErrorReporter.fail(HashCodeKt.format("code < 0: ", code));
            return null;
        }
    }

    public final NextcloudResponse execute() {
        NextcloudResponse response;
        NextcloudApi client = this.client;
        try {
            RawResponse rawResponse = client.perform(request);
            Object stream = rawResponse.stream;
            Object data = client.parseStream((ParcelFileDescriptor.AutoCloseInputStream) stream, this.responseType);
            Object headers = rawResponse.headers;
            HashMap headerMap = HeaderUtils.fromList((ArrayList) headers);
            response = NextcloudResponse.success(data, headerMap);
        } catch (NextcloudHttpRequestFailedException requestFailedException) {
            // HTTP failures keep the exception's status code and report its cause, or the
            // exception itself when there is no cause.
            int statusCode = requestFailedException.e();
            Throwable cause = requestFailedException.getCause();
            response = this.errorResponse(statusCode, (Throwable) Optional.ofNullable(cause).orElse(requestFailedException));
        } catch (Exception exception) {
            // Any other exception is reported with code 900.
            response = this.errorResponse(900, exception);
        }
        return response;
    }

    @Override
    public final Object clone() {
        throw new UnsupportedOperationException("Not implemented");
    }
}

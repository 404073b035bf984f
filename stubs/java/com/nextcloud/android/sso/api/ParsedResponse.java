// Stand-in for the Nextcloud SSO library: ParsedResponse, a parsed body together with the response headers.
package com.nextcloud.android.sso.api;

import java.util.Collections;
import java.util.Map;

public class ParsedResponse<T> {
    private final T response;
    private final Map<String, String> headers;

    public ParsedResponse(T response, Map<String, String> headers) {
        this.response = response;
        this.headers = headers == null ? Collections.emptyMap() : headers;
    }

    public static <T> ParsedResponse<T> of(T data) {
        return new ParsedResponse<>(data, null);
    }

    public T getResponse() {
        return response;
    }

    /** Header names as the server sent them; a repeated header keeps its last value. */
    public Map<String, String> getHeaders() {
        return headers;
    }
}

// Stand-in for the Nextcloud SSO library: exception NextcloudHttpRequestFailedException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

/** The server answered with a status outside 2xx (304, 404, 405, 412, ... included). */
public class NextcloudHttpRequestFailedException extends SSOException {
    private final int statusCode;

    public NextcloudHttpRequestFailedException(Context context, int statusCode, Throwable cause) {
        super("HTTP request failed with status " + statusCode, null, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

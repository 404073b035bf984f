// Stand-in for the Nextcloud SSO library: exception NextcloudNetworkException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

/** The server could not be reached (connection refused, timeout, broken stream). */
public class NextcloudNetworkException extends SSOException {
    public NextcloudNetworkException(Context context, Throwable cause) {
        super("The server could not be reached", null, cause);
    }
}

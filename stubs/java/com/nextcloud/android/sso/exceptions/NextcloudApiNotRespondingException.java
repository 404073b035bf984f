// Stand-in for the Nextcloud SSO library: exception NextcloudApiNotRespondingException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

/** The API object was closed (or, on a device, the Files app service did not answer). */
public class NextcloudApiNotRespondingException extends SSOException {
    public NextcloudApiNotRespondingException(Context context) {
        super("The Nextcloud API is not responding (closed)", null);
    }
}

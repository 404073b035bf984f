// Stand-in for the Nextcloud SSO library: exception NextcloudFilesAppAccountNotFoundException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

/** No single-sign-on account of this name is stored (it was never granted, or was removed). */
public class NextcloudFilesAppAccountNotFoundException extends SSOException {
    public NextcloudFilesAppAccountNotFoundException(Context context, String accountName) {
        super("Account not found: " + accountName, null);
    }
}

// Stand-in for the Nextcloud SSO library: exception NextcloudFilesAppNotSupportedException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

public class NextcloudFilesAppNotSupportedException extends SSOException {
    public NextcloudFilesAppNotSupportedException(Context context) {
        super("The installed Nextcloud Files app does not support single sign-on", null);
    }
}

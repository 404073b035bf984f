// Stand-in for the Nextcloud SSO library: exception NextcloudFilesAppAccountPermissionNotGrantedException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

public class NextcloudFilesAppAccountPermissionNotGrantedException extends SSOException {
    public NextcloudFilesAppAccountPermissionNotGrantedException(Context context) {
        super("Access to the account was not granted", null);
    }
}

// Stand-in for the Nextcloud SSO library: exception NextcloudFilesAppNotInstalledException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

public class NextcloudFilesAppNotInstalledException extends SSOException {
    public NextcloudFilesAppNotInstalledException(Context context) {
        super("The Nextcloud Files app is not installed", null);
    }
}

// Stand-in for the Nextcloud SSO library: exception AndroidGetAccountsPermissionNotGranted (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

public class AndroidGetAccountsPermissionNotGranted extends SSOException {
    public AndroidGetAccountsPermissionNotGranted(Context context) {
        super("The permission to read accounts was not granted", null);
    }

    public AndroidGetAccountsPermissionNotGranted(String message, Integer titleRes) {
        super(message, titleRes);
    }
}

// Stand-in for the Nextcloud SSO library: exception AccountImportCancelledException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

public class AccountImportCancelledException extends SSOException {
    public AccountImportCancelledException(Context context) {
        super("The account import was cancelled", null);
    }

    public AccountImportCancelledException(String message, Integer titleRes) {
        super(message, titleRes);
    }
}

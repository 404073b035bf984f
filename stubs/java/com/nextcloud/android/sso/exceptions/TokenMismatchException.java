// Stand-in for the Nextcloud SSO library: exception TokenMismatchException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import android.content.Context;

public class TokenMismatchException extends SSOException {
    public TokenMismatchException(Context context) {
        super("The single-sign-on token does not match", null);
    }
}

// Stand-in for the Nextcloud SSO library: exception SSOException (plain class, same name and package).
package com.nextcloud.android.sso.exceptions;

import androidx.annotation.Nullable;

/** Base of all sign-in exceptions; titleRes is an optional string resource for a dialog title. */
public class SSOException extends Exception {
    @Nullable
    private final Integer titleRes;

    public SSOException(String message, @Nullable Integer titleRes) {
        this(message, titleRes, null);
    }

    public SSOException(String message, @Nullable Integer titleRes, @Nullable Throwable cause) {
        super(message, cause);
        this.titleRes = titleRes;
    }

    @Nullable
    public Integer getTitleRes() {
        return titleRes;
    }
}

// Stand-in for the Nextcloud SSO library: UiExceptionManager (shows a single-sign-on failure to the user; here as a toast).
package com.nextcloud.android.sso.ui;

import android.content.Context;
import android.widget.Toast;

import com.nextcloud.android.sso.exceptions.SSOException;

public final class UiExceptionManager {
    private UiExceptionManager() {
    }

    public static void showDialogForException(Context context, SSOException exception) {
        Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}

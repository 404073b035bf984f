/*
 * Routes two kinds of results through one object: a content picker's Uri and a granted single
 * sign-on account. For a Uri it takes the activity's pending reconnect account id and clears it,
 * then either calls clearStatus on a null result or starts a local folder import with the Uri and
 * that id. For an account it passes the account to the stored function.
 */
package org.zalsarel.mobile;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.nextcloud.android.sso.AccountImporter;
import com.nextcloud.android.sso.model.SingleSignOnAccount;

import kotlin.jvm.functions.Function1;

/**
 * One object serves two callbacks. For onResult, target must be a MainActivity; for
 * accountAccessGranted, it must be the account callback. Each method casts target accordingly.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Uri>, AccountImporter.IAccountAccessGranted {
    public final Object target;

    public ActivityResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Uri result) {
        MainActivity activity = (MainActivity) this.target;
        Uri uri = result;
        // The id is read and cleared before the null check, so a cancelled pick also drops it and
        // the next pick starts with null.
        String accountId = activity.reconnectFolderAccountId;
        activity.reconnectFolderAccountId = null;
        if (uri == null) {
            activity.getAppComponent().clearStatus();
            return;
        }
        ApplicationComponent component = activity.getAppComponent();
        component.launchLocalFolderImport(uri, accountId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accountAccessGranted(SingleSignOnAccount account) {
        ((Function1<SingleSignOnAccount, ?>) target).invoke(account);
    }
}

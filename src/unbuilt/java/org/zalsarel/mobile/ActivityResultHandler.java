package org.zalsarel.mobile;

import android.net.Uri;

import com.nextcloud.android.sso.model.SingleSignOnAccount;

import unnamed.AccountGrantListener;
import unnamed.Callback;
import unnamed.CoroutineHelper;
import unnamed.ResultCallback;

/**
 * One object serves two callbacks. For onResult, target must be a MainActivity; for
 * onAccountGranted, it must be the account callback. Each method casts target accordingly.
 */
public final class ActivityResultHandler implements ResultCallback, AccountGrantListener {
    public final Object target;

    public ActivityResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        MainActivity activity = (MainActivity) this.target;
        Uri uri = (Uri) result;
        // The pending account id is taken and cleared before the uri check, so a null result also
        // discards it.
        String accountId = activity.reconnectFolderAccountId;
        activity.reconnectFolderAccountId = null;
        // With a null uri (no folder chosen), the status is cleared and no import is started.
        if (uri == null) {
            activity.getAppComponent().clearStatus();
            return;
        }
        ApplicationComponent component = activity.getAppComponent();
        component.getClass();
        CoroutineHelper.launch(component.appScope, null, null,
                new ApplicationComponent$launchLocalFolderImport$1(null, uri, accountId, component), 3);
    }

    @Override
    public final void onAccountGranted(SingleSignOnAccount account) {
        ((MainActivity$onActivityResult$1$1) (Callback) target).invoke(account);
    }
}

// Stand-in for the Nextcloud SSO library: AccountImporter (pick an account, handle the grant result, read granted accounts).
package com.nextcloud.android.sso;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.nextcloud.android.sso.exceptions.AccountImportCancelledException;
import com.nextcloud.android.sso.exceptions.AndroidGetAccountsPermissionNotGranted;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppAccountNotFoundException;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppNotInstalledException;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppAccountPermissionNotGrantedException;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppNotSupportedException;
import com.nextcloud.android.sso.exceptions.SSOException;
import com.nextcloud.android.sso.model.FilesAppType;
import com.nextcloud.android.sso.model.SingleSignOnAccount;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * Known accounts (the Files app's accounts) are the one configured in SsoStandIn. Granted accounts
 * are those stored in the "single-sign-on" SharedPreferences, key "PREF_ACCOUNT_STRING" + name,
 * value the Base64 of the Java-serialized SingleSignOnAccount.
 */
public class AccountImporter {
    public static final int CHOOSE_ACCOUNT_SSO = 4242;
    public static final int REQUEST_AUTH_TOKEN_SSO = 4243;
    public static final int REQUEST_GET_ACCOUNTS_PERMISSION = 4244;
    public static final String SSO_SHARED_PREFERENCE = "single-sign-on";
    static final String PREF_ACCOUNT_STRING = "PREF_ACCOUNT_STRING";
    private static final String TAG = "AccountImporter";
    private static final String GRANT_ACTIVITY = "com.owncloud.android.ui.activity.SsoGrantPermissionActivity";

    public interface IAccountAccessGranted {
        void accountAccessGranted(SingleSignOnAccount account);
    }

    /** Starts the account chooser for result, request code 4242. */
    public static void pickNewAccount(Activity activity)
            throws NextcloudFilesAppNotInstalledException, AndroidGetAccountsPermissionNotGranted {
        // This stub never checks the accounts permission or whether a Files app is installed, so
        // it never throws its declared exceptions. The library throws
        // NextcloudFilesAppNotInstalledException when no Files app is installed.
        Intent intent = AccountManager.newChooseAccountIntent(null, null,
                new String[]{"nextcloud", "nextcloud.qa", "nextcloud.beta"}, null, null, null, null);
        activity.startActivityForResult(intent, CHOOSE_ACCOUNT_SSO);
    }

    /** The Files app account of that name, or null when the Files app does not know it. */
    public static Account getAccountForName(Context context, String name) {
        // Only the single account configured in SsoStandIn is found. The library searches the
        // accounts of the installed Files apps.
        if (name != null && name.equals(SsoStandIn.accountName())) {
            return new Account(SsoStandIn.accountName(), SsoStandIn.accountType());
        }
        return null;
    }

    /** The granted account of that name; throws when access to it was never granted (or was removed). */
    public static SingleSignOnAccount getSingleSignOnAccount(Context context, String accountName)
            throws NextcloudFilesAppAccountNotFoundException {
        String stored = SsoStandIn.preferences(context).getString(PREF_ACCOUNT_STRING + accountName, null);
        if (stored == null) {
            throw new NextcloudFilesAppAccountNotFoundException(context, accountName);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)))) {
            return (SingleSignOnAccount) in.readObject();
        } catch (Exception e) {
            NextcloudFilesAppAccountNotFoundException notFound = new NextcloudFilesAppAccountNotFoundException(context, accountName);
            notFound.initCause(e);
            throw notFound;
        }
    }

    /**
     * 4242 OK: starts the Files app's grant screen for result (4243); 4242 cancelled: throws
     * AccountImportCancelledException. 4243 OK: stores the granted account and hands it to the
     * callback; 4243 cancelled: access was declined (logged). 4244 (accounts permission) OK: picks again.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                        IAccountAccessGranted callback) throws AccountImportCancelledException {
        switch (requestCode) {
            case CHOOSE_ACCOUNT_SSO:
                if (resultCode == Activity.RESULT_OK) {
                    String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    String type = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
                    if (name == null || type == null) {
                        Log.w(TAG, "The account chooser returned no account");
                        return;
                    }
                    Intent grant = new Intent();
                    grant.setComponent(new ComponentName(packageFor(type), GRANT_ACTIVITY));
                    grant.putExtra("account", new Account(name, type));
                    try {
                        activity.startActivityForResult(grant, REQUEST_AUTH_TOKEN_SSO);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No Files app to grant access", e);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    throw new AccountImportCancelledException(activity);
                }
                break;
            case REQUEST_AUTH_TOKEN_SSO:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getBundleExtra("NextcloudSSO");
                    String userId = extras.getString("user_id");
                    if (userId == null) {
                        userId = extras.getString("username");
                    }
                    SingleSignOnAccount account = new SingleSignOnAccount(extras.getString("authAccount"), userId,
                            extras.getString("token"), extras.getString("server_url"), extras.getString("accountType"));
                    SsoStandIn.storeAccount(activity, account);
                    callback.accountAccessGranted(account);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Log.w(TAG, "Access to the account was declined");
                }
                break;
            case REQUEST_GET_ACCOUNTS_PERMISSION:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        pickNewAccount(activity);
                    } catch (NextcloudFilesAppNotInstalledException | AndroidGetAccountsPermissionNotGranted e) {
                        Log.w(TAG, "Cannot pick an account", e);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The Files app's grant screen for the account the chooser returned in data (what the 4242
     * branch of onActivityResult starts), for apps that route the results themselves.
     */
    public static Intent createFilesAppIntent(Context context, Intent data)
            throws NextcloudFilesAppNotSupportedException, NextcloudFilesAppAccountPermissionNotGrantedException {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        String type = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
        if (name == null || type == null) {
            throw new NextcloudFilesAppAccountPermissionNotGrantedException(context);
        }
        Intent grant = new Intent();
        grant.setComponent(new ComponentName(packageFor(type), GRANT_ACTIVITY));
        grant.putExtra("account", new Account(name, type));
        return grant;
    }

    /** A cancelled grant (4243): access to the account was declined. */
    public static void handleFailedAuthRequest(Context context, Intent data) throws SSOException {
        // This stub ignores data and always throws the permission-not-granted exception. The
        // library reads the error that the Files app put in data and throws the matching
        // exception.
        throw new NextcloudFilesAppAccountPermissionNotGrantedException(context);
    }

    private static String packageFor(String accountType) {
        FilesAppType[] known = {
                new FilesAppType("com.nextcloud.client", "nextcloud", FilesAppType.Stage.PROD),
                new FilesAppType("com.nextcloud.android.qa", "nextcloud.qa", FilesAppType.Stage.QA),
                new FilesAppType("com.nextcloud.android.beta", "nextcloud.beta", FilesAppType.Stage.DEV),
        };
        for (FilesAppType type : known) {
            if (type.accountType.equalsIgnoreCase(accountType)) {
                return type.packageId;
            }
        }
        return known[0].packageId;
    }
}

/*
 * Routes activity results through a Nextcloud single sign-on import that spans three request
 * codes. When request 4242 comes back with RESULT_OK, the handler builds a Files app intent and
 * starts it under 4243. When 4243 comes back with RESULT_OK, it builds a SingleSignOnAccount from
 * the returned bundle, stores it Base64-encoded in the "single-sign-on" preferences and passes it
 * to the callback. Request 4244 covers the accounts permission prompt. Cancels and library errors
 * become dialogs, toasts or thrown exceptions. Every throwable that escapes is rethrown without a
 * throws clause.
 */
package org.zalsarel.mobile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.nextcloud.android.sso.AccountImporter;
import com.nextcloud.android.sso.exceptions.AccountImportCancelledException;
import com.nextcloud.android.sso.exceptions.AndroidGetAccountsPermissionNotGranted;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppAccountPermissionNotGrantedException;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppNotInstalledException;
import com.nextcloud.android.sso.exceptions.NextcloudFilesAppNotSupportedException;
import com.nextcloud.android.sso.exceptions.SSOException;
import com.nextcloud.android.sso.model.SingleSignOnAccount;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import com.nextcloud.android.sso.ui.UiExceptionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NextcloudSsoResultHandler {
    /**
     * Handles activity result from onActivityResult in activities
     *
     * @param context the current activity
     * @param requestCode the request code from onActivityResult
     * @param resultCode the result code from onActivityResult
     * @param data the data intent from onActivityResult
     * @param ssoCallback receives the imported account
     */
    public static void handleActivityResult(android.app.Activity context, int requestCode, int resultCode, Intent data, Function1<SingleSignOnAccount, Unit> ssoCallback) {
        // Every throwable, including the checked AccountImportCancelledException thrown below,
        // leaves through sneakyThrow, so callers get it unwrapped even though it is not declared.
        try {
            switch (requestCode) {
                case 4242:
                    // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; other result codes for
                    // 4242 fall through to the break and do nothing.
                    if (resultCode == -1) {
                        try {
                            Intent accountImportIntent = AccountImporter.createFilesAppIntent(context, data);
                            try {
                                // The Files app's answer comes back as request 4243, handled in
                                // the next case.
                                context.startActivityForResult(accountImportIntent, 4243);
                            }
                            catch (ActivityNotFoundException e) {
                                // Converted to the SSO exception so the catch just below shows the
                                // library's dialog instead of letting the activity error escape.
                                throw new NextcloudFilesAppNotSupportedException(context);
                            }
                        } catch (NextcloudFilesAppNotSupportedException | NextcloudFilesAppAccountPermissionNotGrantedException e) {
                            UiExceptionManager.showDialogForException(context, e);
                        }
                    } else if (resultCode == 0) {
                        // A cancel is thrown rather than shown; it escapes the switch and reaches
                        // the caller through sneakyThrow.
                        throw new AccountImportCancelledException(context.getString(R.string.sso_canceled_message), R.string.sso_canceled);
                    }
                    break;
                case 4243:
                    if (resultCode == -1) {

                        BaseBundle extras = data.getBundleExtra("NextcloudSSO");
                        String accName = extras.getString("authAccount");
                        String userId = extras.getString("user_id");
                        // Falls back to the username key when the bundle has no user_id.
                        if (userId == null) {
                            userId = extras.getString("username");
                        }
                        String token = extras.getString("token");
                        String serverURL = extras.getString("server_url");
                        String type = extras.getString("accountType");
                        // Mode 0 is MODE_PRIVATE. The entry key is "PREF_ACCOUNT_STRING" followed by
                        // the account name.
                        SharedPreferences sharedPref = context.getSharedPreferences("single-sign-on", 0);
                        String accountName = "PREF_ACCOUNT_STRING" + accName;

                        SingleSignOnAccount ssoAccount = new SingleSignOnAccount();
                        ssoAccount.name = accName;
                        ssoAccount.userId = userId;
                        ssoAccount.token = token;
                        ssoAccount.url = serverURL;
                        ssoAccount.type = type;

                        try {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            // The account is Java-serialized and then Base64-encoded, so its bytes
                            // can be stored as a string preference.
                            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
                            objectStream.writeObject(ssoAccount);
                            objectStream.close();
                            // apply writes asynchronously, so the callback below may run before
                            // the preference reaches disk.
                            editor.putString(accountName, new String(Base64.encode(byteStream.toByteArray(), Base64.DEFAULT))).apply();
                        } catch (IOException e) {
                            // A serialization failure is only logged; the callback still receives
                            // the account built above.
                            Log.e("cv0", "SSO failed", e);
                        }

                        ssoCallback.invoke(ssoAccount);
                        // Success ends here; otherwise control drops to the cancel check, and
                        // result codes other than -1 and 0 are ignored.
                        break;
                    }
                    if (resultCode == 0) {
                        try {
                            AccountImporter.handleFailedAuthRequest(context, data);
                        } catch (SSOException e) {
                            UiExceptionManager.showDialogForException(context, e);
                        } catch (Exception e) {
                            // Errors that are not SSO exceptions are shown as a long toast with
                            // their message and also logged.
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                            Log.e("cv0", e.getMessage());
                        }
                    }
                    break;
                case 4244:
                    // A cancel from the permission prompt shows the library's GET_ACCOUNTS
                    // permission dialog; an OK asks AccountImporter to pick an account.
                    if (resultCode == 0) {
                        UiExceptionManager.showDialogForException(
                                context,
                                new AndroidGetAccountsPermissionNotGranted(
                                        context.getString(R.string.android_get_accounts_permission_not_granted_exception_message),
                                        R.string.android_get_accounts_permission_not_granted_exception_title
                                )
                        );
                    } else if (resultCode == -1) {
                        try {
                            AccountImporter.pickNewAccount(context);
                        } catch (NextcloudFilesAppNotInstalledException | AndroidGetAccountsPermissionNotGranted e) {
                            UiExceptionManager.showDialogForException(context, e);
                        }
                    }
                    break;
                // Unknown request codes are ignored, so every activity result can be passed here.
                default:
                    break;
            }
        }
        catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // never wrapped.
        throw (T) thrown;
    }
}

// Stand-in for the Nextcloud SSO library: the one Files-app account of this machine, read from system properties
// (not a class of the real library; it replaces the Files app that would hold the account on a device).
//
// Settings (Java system properties, read at each use):
//   nextcloud.sso.url          server root URL. Default: the property nextcloud.stub.url (set by a running
//                              org.zalsarel.stubs.NextcloudStubServer), else http://127.0.0.1:8080
//   nextcloud.sso.user         login name (SingleSignOnAccount.userId). Default: alice
//   nextcloud.sso.token        password or app password, sent as HTTP Basic auth. Default: secret
//   nextcloud.sso.account      account name. Default: <user>@<host>[:<port>] of the URL
//   nextcloud.sso.accountType  Files app account type. Default: nextcloud
//
// Flow, as on a device: AccountImporter.pickNewAccount(activity) starts the account chooser for result
// (request 4242); answer it with chooseAccountResult(). AccountImporter.onActivityResult then starts the
// Files app's grant screen for result (request 4243); answer it with grantResult(). The account is then
// stored in the "single-sign-on" SharedPreferences and handed to the callback.
package com.nextcloud.android.sso;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import com.nextcloud.android.sso.model.SingleSignOnAccount;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URI;

public final class SsoStandIn {
    public static final String URL_PROPERTY = "nextcloud.sso.url";
    public static final String USER_PROPERTY = "nextcloud.sso.user";
    public static final String TOKEN_PROPERTY = "nextcloud.sso.token";
    public static final String ACCOUNT_PROPERTY = "nextcloud.sso.account";
    public static final String ACCOUNT_TYPE_PROPERTY = "nextcloud.sso.accountType";
    /** Published by a running stub server; used when nextcloud.sso.url is not set. */
    public static final String STUB_URL_PROPERTY = "nextcloud.stub.url";

    public static final String DEFAULT_USER = "alice";
    public static final String DEFAULT_TOKEN = "secret";

    private SsoStandIn() {
    }

    public static String url() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = System.getProperty(STUB_URL_PROPERTY, "http://127.0.0.1:8080");
        }
        return url;
    }

    public static String user() {
        return System.getProperty(USER_PROPERTY, DEFAULT_USER);
    }

    public static String token() {
        return System.getProperty(TOKEN_PROPERTY, DEFAULT_TOKEN);
    }

    public static String accountType() {
        return System.getProperty(ACCOUNT_TYPE_PROPERTY, "nextcloud");
    }

    public static String accountName() {
        String name = System.getProperty(ACCOUNT_PROPERTY);
        if (name != null && !name.isEmpty()) {
            return name;
        }
        URI uri = URI.create(url());
        String host = uri.getHost() == null ? "localhost" : uri.getHost();
        return user() + "@" + host + (uri.getPort() >= 0 ? ":" + uri.getPort() : "");
    }

    /** The configured account, as the Files app would grant it. */
    public static SingleSignOnAccount account() {
        return new SingleSignOnAccount(accountName(), user(), token(), url(), accountType());
    }

    /** Result data for request 4242 (account chooser), RESULT_OK: the configured account was chosen. */
    public static Intent chooseAccountResult() {
        Intent data = new Intent();
        data.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName());
        data.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType());
        return data;
    }

    /** Result data for request 4243 (Files app grant), RESULT_OK: access to the configured account granted. */
    public static Intent grantResult() {
        SingleSignOnAccount account = account();
        Bundle bundle = new Bundle();
        bundle.putString("authAccount", account.name);
        bundle.putString("user_id", account.userId);
        bundle.putString("username", account.userId);
        bundle.putString("token", account.token);
        bundle.putString("server_url", account.url);
        bundle.putString("accountType", account.type);
        Intent data = new Intent();
        data.putExtra("NextcloudSSO", bundle);
        return data;
    }

    /**
     * Stores the account as a granted single-sign-on account (what a completed grant does), so a
     * test can skip the two screens.
     */
    public static void storeAccount(Context context, SingleSignOnAccount account) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(account);
            }
            preferences(context).edit()
                    .putString(AccountImporter.PREF_ACCOUNT_STRING + account.name,
                            new String(Base64.encode(bytes.toByteArray(), Base64.DEFAULT)))
                    .commit();
        } catch (IOException e) {
            throw new IllegalStateException("Could not store the single-sign-on account", e);
        }
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(AccountImporter.SSO_SHARED_PREFERENCE, Context.MODE_PRIVATE);
    }
}

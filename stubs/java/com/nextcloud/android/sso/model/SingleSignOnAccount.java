// Stand-in for the Nextcloud SSO library: SingleSignOnAccount, the account the Files app grants (plain Serializable bean).
package com.nextcloud.android.sso.model;

import java.io.Serializable;

/**
 * A granted account: name (e.g. "alice@127.0.0.1:8080"), userId (login name), token (password or
 * app password used for Basic auth), url (server root, e.g. "http://127.0.0.1:8080") and type
 * (the Files app's account type, e.g. "nextcloud"). Stored Java-serialized (Base64) in the
 * "single-sign-on" SharedPreferences under "PREF_ACCOUNT_STRING" + name.
 */
public class SingleSignOnAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String userId;
    public String token;
    public String url;
    public String type;

    public SingleSignOnAccount() {
    }

    public SingleSignOnAccount(String name, String userId, String token, String url, String type) {
        this.name = name;
        this.userId = userId;
        this.token = token;
        this.url = url;
        this.type = type;
    }

    @Override
    public String toString() {
        return "SingleSignOnAccount{name=" + name + ", userId=" + userId + ", url=" + url + ", type=" + type + "}";
    }
}

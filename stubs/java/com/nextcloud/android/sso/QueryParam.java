// Stand-in for the Nextcloud SSO library: QueryParam, one query parameter of a NextcloudRequest.
package com.nextcloud.android.sso;

import java.io.Serializable;

public class QueryParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String key;
    public final String value;

    public QueryParam(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

// Stand-in for the Nextcloud SSO library: AidlNetworkRequest, here only its PlainHeader (one response header).
package com.nextcloud.android.sso.api;

import java.io.Serializable;

public final class AidlNetworkRequest {
    private AidlNetworkRequest() {
    }

    public static class PlainHeader implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String name;
        private final String value;

        public PlainHeader(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

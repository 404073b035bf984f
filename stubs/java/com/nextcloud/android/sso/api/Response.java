// Stand-in for the Nextcloud SSO library: Response of NextcloudAPI.performNetworkRequestV2 (body stream and headers).
package com.nextcloud.android.sso.api;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The body is the whole response body. As on a device it is a
 * ParcelFileDescriptor.AutoCloseInputStream where Android's ParcelFileDescriptor works (a device,
 * Robolectric); on a plain JVM it falls back to an in-memory stream. The caller closes it.
 */
public class Response {
    private final InputStream body;
    private final ArrayList<AidlNetworkRequest.PlainHeader> headers;

    public Response(InputStream body, ArrayList<AidlNetworkRequest.PlainHeader> headers) {
        this.body = body;
        this.headers = headers;
    }

    public InputStream getBody() {
        return body;
    }

    public ArrayList<AidlNetworkRequest.PlainHeader> getPlainHeaders() {
        return headers;
    }

    /** The first header of that name (case-insensitive), or null. */
    public AidlNetworkRequest.PlainHeader getPlainHeader(String key) {
        for (AidlNetworkRequest.PlainHeader header : headers) {
            if (header.getName().equalsIgnoreCase(key)) {
                return header;
            }
        }
        return null;
    }
}

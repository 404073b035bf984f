// Stand-in for the Nextcloud SSO library: NextcloudRequest and its Builder (a raw request for NextcloudAPI.performNetworkRequestV2).
package com.nextcloud.android.sso.aidl;

import com.nextcloud.android.sso.QueryParam;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * method: any HTTP or WebDAV method (GET, PUT, PROPFIND, MKCOL, ...); url: server-relative path,
 * already percent-encoded (e.g. "/remote.php/dav/files/alice/Notes/media"); header: name to values;
 * parameter: query parameters (encoded by the stand-in); body: a stream, read once when sent.
 */
public class NextcloudRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private String method = "GET";
    private Map<String, List<String>> header = new HashMap<>();
    private Collection<QueryParam> parameter = new ArrayList<>();
    private transient InputStream bodyAsStream;
    private String url = "";

    private NextcloudRequest() {
    }

    public String getMethod() {
        return method;
    }

    public Map<String, List<String>> getHeader() {
        return Collections.unmodifiableMap(header);
    }

    public Collection<QueryParam> getParameterV2() {
        return Collections.unmodifiableCollection(parameter);
    }

    public InputStream getBodyAsStream() {
        return bodyAsStream;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private final NextcloudRequest request = new NextcloudRequest();

        public Builder setMethod(String method) {
            request.method = method;
            return this;
        }

        public Builder setHeader(Map<String, List<String>> header) {
            request.header = header == null ? new HashMap<>() : new HashMap<>(header);
            return this;
        }

        public Builder setParameter(Collection<QueryParam> parameter) {
            request.parameter = parameter == null ? new ArrayList<>() : new ArrayList<>(parameter);
            return this;
        }

        public Builder setRequestBodyAsStream(InputStream body) {
            request.bodyAsStream = body;
            return this;
        }

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        public NextcloudRequest build() {
            return request;
        }
    }
}

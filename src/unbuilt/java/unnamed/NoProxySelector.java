/*
 * Shared proxy selector that sends every connection direct. select answers with a single-element
 * list holding Proxy.NO_PROXY, and connection failures are ignored.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {

    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List select(URI uri) {
        // A null URI is logged as an error and answered with null.
        if (uri != null) {
            return ListBuilders.singletonListOf(Proxy.NO_PROXY);
        }
        Logger.error("uri must not be null");
        return null;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress address, IOException e) {
    }
}

/*
 * matchesSocket returns false for every socket, and createAdapter ignores its argument and returns
 * a new DefaultSocketAdapter on each call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterFactory implements SocketAdapterFactoryContract {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean supported = DefaultSocketAdapter.isSupported;
        return false;
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new DefaultSocketAdapter();
    }
}

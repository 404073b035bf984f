/*
 * Applies TLS settings through Conscrypt. The static block checks once, without initialising the
 * class, whether the library is present and in a supported version. If a class is missing,
 * available stays false, and isSupported reports that flag.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okio.ByteString;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SocketAdapter {

	public static final AdapterFactory helper = new AdapterFactory();

	public static final boolean available;

	static {
		boolean z = false;
		try {
			Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptVersionCheck.class.getClassLoader());
			if (Conscrypt.isAvailable() && ConscryptVersionCheck.isSupportedVersion()) {
				z = true;
			}
		} catch (NoClassDefFoundError | ClassNotFoundException unused) {
		}
		available = z;
	}

	@Override
	public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols, ByteString publicKeyAlgorithm) {
		// Sockets from other providers are left unchanged. A Conscrypt socket gets session tickets
		// enabled and the ALPN protocol names derived from protocols.
		if (isConscrypt(socket)) {
			Conscrypt.setUseSessionTickets(socket, true);
			TlsPlatform platform = TlsPlatform.INSTANCE;
			String[] array = (String[]) Nodes.alpnProtocolNames(protocols).toArray(new String[0]);
			Conscrypt.setApplicationProtocols(socket, array);
		}
	}

	@Override
	public final boolean isConscrypt(SSLSocket socket) {
		return Conscrypt.isConscrypt(socket);
	}

	@Override
	public final String getSelectedProtocol(SSLSocket socket) {
		if (isConscrypt(socket)) {
			return Conscrypt.getApplicationProtocol(socket);
		}
		// For a socket that is not a Conscrypt socket, the result is null.
		return null;
	}

	@Override
	public final boolean isSupported() {
		return available;
	}
}

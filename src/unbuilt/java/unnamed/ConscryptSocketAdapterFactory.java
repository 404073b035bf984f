/*
 * Claims an SSL socket only when Conscrypt support is available and the socket is a Conscrypt
 * socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      boolean matches;
      // The && short-circuits, so isConscrypt is not called when support is off.
      if (ConscryptSocketAdapter.isSupported && Conscrypt.isConscrypt(socket)) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   @Override
   public final SocketAdapter createAdapter(SSLSocket socket) {
      // Returns a new adapter on every call, and the socket argument is not used.
      return new ConscryptSocketAdapter();
   }
}

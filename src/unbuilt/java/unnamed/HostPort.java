/*
 * Immutable host and port pair. The host is stored as ei3.b returns it, and a missing port
 * defaults to 443. Equality, hash and text all use both fields.
 */
package unnamed;

public final class HostPort {
  public final String host;
  public final int port;

  public HostPort(String host, int port) {
    String h = ei3.b(host);
    if (h == null) {
        t5.e("unexpected hostname: ".concat(host));

        throw null;
    } else {
      this.host = h;
      // A port of -1 means none was given and becomes 443; any result outside 1..65535, including
      // 0, goes to t5.e.
      port = (port != -1 ? port : 443);
      if (1 <= port && port < 65536) {
        this.port = port;
        return;
      } else {
        t5.e(gz1.g("unexpected port: ", port));

        throw null;
      }
    }
  }

  @Override public boolean equals(Object other) {
    boolean b = other instanceof HostPort && ((HostPort) other).host.equals(host) && ((HostPort) other).port == port;
    return b;
  }

  @Override public int hashCode() {
    int result = host.hashCode();
    result = 31 * result + port;
    return result;
  }

  @Override public String toString() {
    // Port 443 is left out of the text, so a host h on port 443 prints as "h" and on port 8080 as
    // "h:8080".
    if (port == 443) {
      return host;
    }
    StringBuilder result = new StringBuilder()
        .append(host)
        .append(':')
        .append(port);
    return result.toString();
  }
}

/*
 * Pairs a hostname, normalized to canonical form, with a resolved InetAddress. Two instances are
 * equal only when both the name and the address match, and toString prints them as name/address.
 */
package unnamed;

import java.net.InetAddress;

public final class HostAddress {
    public final InetAddress address;
    public final String hostname;

    public HostAddress(String str, InetAddress inetAddress) {
        // getClass throws NullPointerException for a null address.
        inetAddress.getClass();
        this.address = inetAddress;
        String canonical = HostNameUtil.toCanonicalHost(str);
        // A hostname with no canonical form is rejected with an error that names it, so
        // construction never completes with a null hostname.
        if (canonical == null) {
            CoroutineErrors.illegalArgument("unexpected hostname: ".concat(str));
            throw null;
        }
        this.hostname = canonical;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof HostAddress) {
            HostAddress hostAddress = (HostAddress) obj;
            if (hostAddress.hostname.equals(this.hostname) && ObjectEquality.areEqual(hostAddress.address, this.address)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a hostname hash of 1 and an address hash of 2 give 2 + 31 = 33.
        return this.address.hashCode() + (this.hostname.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.hostname);
        sb.append('/');
        sb.append(this.address.getHostAddress());
        return sb.toString();
    }
}

/*
 * Looks up the trusted certificate that issued a given certificate by calling a reflectively
 * supplied method on a trust manager, and returns null when none is found. Two instances are
 * equal, and hash alike, when they wrap equal trust managers and equal methods, so they can serve
 * as value keys.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Finds trusted certificates through a trust manager's reflective issuer-and-signature lookup. */
public final class CustomTrustRootIndex implements TrustRootIndex {

    public final X509TrustManager trustManager;

    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(
            X509TrustManager trustManager, Method findByIssuerAndSignatureMethod)
    {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public X509Certificate a(X509Certificate cert) {
        try {
            // The method receives the certificate as its single argument. A null result means no
            // anchor matched, and a non-null one is cast to TrustAnchor, so any other return type
            // fails with a ClassCastException.
            Object trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert);
            return trustAnchor != null ? ((TrustAnchor) trustAnchor).getTrustedCert() : null;
        } catch (IllegalAccessException e) {
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof CustomTrustRootIndex &&
                trustManager.equals(((CustomTrustRootIndex) o).trustManager) &&
                findByIssuerAndSignatureMethod.equals(
                        ((CustomTrustRootIndex) o).findByIssuerAndSignatureMethod);
    }

    @Override
    public int hashCode() {
        int result = trustManager.hashCode();
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return
                "CustomTrustRootIndex(" +
                        "trustManager=" + trustManager + ", " +
                        "findByIssuerAndSignatureMethod=" + findByIssuerAndSignatureMethod +
                        ")";
    }
}

/*
 * Rebuilds a presented certificate chain so it runs from the leaf up to a trusted root. clean
 * starts from the first certificate and repeatedly asks the TrustRootFinder for a trusted issuer
 * of the newest element; when there is none, it searches the remaining certificates for one that
 * signed it, using signedBy. The walk ends at a self-signed trusted certificate, or returns early
 * once a trusted issuer was seen. It throws SSLPeerUnverifiedException when no signer is found or
 * after nine steps.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends ObjectEquality {
    public final TrustRootFinder trustRootFinder;

    public CertificateChainCleaner(TrustRootFinder trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    /**
     * Returns true only when toVerify's issuer equals signingCert's subject, signingCert's
     * basic-constraints value is at least minIntermediates, and the signature verifies against
     * signingCert's public key. getBasicConstraints returns -1 for a non-CA certificate, so such
     * certificates never qualify.
     */
    public static boolean signedBy(X509Certificate toVerify, X509Certificate signingCert, int minIntermediates) {
        if (ObjectEquality.equal(toVerify.getIssuerDN(), signingCert.getSubjectDN()) && signingCert.getBasicConstraints() >= minIntermediates) {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : other instanceof CertificateChainCleaner && ObjectEquality.equal(((CertificateChainCleaner) other).trustRootFinder, this.trustRootFinder);
    }

    @Override
    public final int hashCode() {
        return this.trustRootFinder.hashCode();
    }

    @Override
    public final List clean(String hostname, List chain) {
        try {
            // Works on a copy, so removing matched certificates leaves the caller's list
            // untouched. The first element is taken as the leaf, so an empty chain throws
            // NoSuchElementException.
            ArrayDeque deque = new ArrayDeque<>(chain);
            List result = new ArrayList();
            result.add(deque.removeFirst());
            boolean foundTrustedRoot = false;

            for (int depth = 0; depth < 9; depth++) {
                X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
                X509Certificate trustedCa = this.trustRootFinder.findTrustedIssuer(toVerify);
                if (trustedCa == null) {
                    Iterator iterator = deque.iterator();
                    X509Certificate signingCert = null;

                    while (iterator.hasNext()) {
                        X509Certificate candidate = (X509Certificate) iterator.next();
                        // minIntermediates is result.size()-1. For the leaf's signer this is 0 and
                        // for the next signer it is 1, so each signer must allow as many CAs below
                        // it as the chain already holds.
                        if (CertificateChainCleaner.signedBy(toVerify, candidate, result.size() - 1)) {
                            signingCert = candidate;
                            break;
                        }
                    }
                    if (signingCert == null) {
                        if (!foundTrustedRoot) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                        }
                        return result;
                    }
                    iterator.remove();
                    result.add(signingCert);
                    continue;
                }

                // Skips adding the trusted CA only when the leaf alone is itself that certificate,
                // which avoids a duplicate entry.
                if (result.size() > 1 || !toVerify.equals(trustedCa)) {
                    result.add(trustedCa);
                }

                // For [leaf, root], size()-2 is 0. A self-signed trusted CA ends the walk;
                // otherwise the loop continues from it.
                if (CertificateChainCleaner.signedBy(trustedCa, trustedCa, result.size() - 2)) {
                    return result;
                }

                foundTrustedRoot = true;
            }

            throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
        } catch (Throwable thrown) {
            // Checked exceptions such as SSLPeerUnverifiedException pass through unchanged via
            // rethrow, which always throws.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Checks that a TLS peer's first certificate covers the host name being connected to. verify
 * rejects non-ASCII hosts and then calls matchesCertificate. That method compares a host that
 * looks like an IP literal with the certificate's IP-address alternative names, and any other host
 * with its DNS-name entries. isAsciiOnly decides whether names may be lowercased before
 * comparison. DNS matching accepts an exact name or a single leading wildcard label.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import kotlin.collections.EmptyList;

public final class CertificateHostnameVerifier implements HostnameVerifier {
   public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();
   private static final int ALT_DNS_NAME = 2;

   /**
    * Each alternative name is a list whose first item is the type number and whose second item is
    * the value. Only entries of the requested type with a non-null value are returned, and a
    * missing collection or a parse failure gives an empty list.
    */
   public static List getSubjectAltNames(X509Certificate certificate, int type) {
      try {
         Collection altNames = certificate.getSubjectAlternativeNames();
         if (altNames == null) {
            return EmptyList.INSTANCE;
         } else {
            ArrayList result = new ArrayList();
            Iterator iterator = altNames.iterator();

            while(iterator.hasNext()) {
               List entry = (List)iterator.next();
               if (entry != null && entry.size() >= 2 && Equality.areEqual(entry.get(0), type)) {
                  Object value = entry.get(1);
                  if (value != null) {
                     result.add((String)value);
                  }
               }
            }

            return result;
         }
      } catch (CertificateParsingException e) {
         return EmptyList.INSTANCE;
      }
   }

   // True when the UTF-8 size of the string equals its length, i.e. it is plain ASCII.
   public static boolean isAsciiOnly(String s) {
      int length = s.length();
      int endIndex = s.length();
      if (endIndex < 0) {
         Failures.illegalArgument(Texts.surround(endIndex, "endIndex < beginIndex: ", " < 0"));
         return false;
      }
      if (endIndex > s.length()) {
         Failures.outOfRange(endIndex, s.length(), " > ", "endIndex > string.length: ");
         return false;
      }

      // Counts the UTF-8 encoded size char by char: 1 byte below 0x80, 2 below 0x800, 4 for a
      // valid surrogate pair and 3 otherwise; "é" gives 2 bytes for length 1, so the result is
      // false.
      long byteCount = 0L;
      int i = 0;
      while (i < endIndex) {
         char c = s.charAt(i);
         if (c < '\u0080') {
            byteCount += 1L;
         } else if (c < '\u0800') {
            byteCount += 2L;
         } else if (c >= '\ud800' && c <= '\udfff') {
            int next = i + 1;
            char low = next < endIndex ? s.charAt(next) : '\0';
            if (c <= '\udbff' && low >= '\udc00' && low <= '\udfff') {
               byteCount += 4L;
               i += 2;
               continue;
            }
            // A lone surrogate counts as one byte and advances by one char.
            byteCount += 1L;
            i = next;
            continue;
         } else {
            byteCount += 3L;
         }
         i++;
      }
      return length == (int) byteCount;
   }

   public static boolean matchesCertificate(String host, X509Certificate certificate) {
      // IP literals are matched only against IP-address alternative names (type 7), with both
      // sides canonicalized; they never fall through to DNS matching.
      if (IpAddresses.PATTERN.matches(host)) {
         String hostNormalized = IpAddresses.canonicalIp(host);
         if (hostNormalized != null) {
            List ipNames = getSubjectAltNames(certificate, 7);
            if (!ipNames.isEmpty()) {
               Iterator iterator = ipNames.iterator();
               do {
                  if (!iterator.hasNext()) {
                     return false;
                  }
               } while(!hostNormalized.equals(IpAddresses.canonicalIp((String)iterator.next())));

               return true;
            }
         }
         return false;
      }

      if (isAsciiOnly(host)) {
         host = host.toLowerCase(Locale.US);
      }

      // Type 2 entries are DNS names; a certificate without any never matches a non-IP host.
      List dnsNames = getSubjectAltNames(certificate, ALT_DNS_NAME);
      if (dnsNames.isEmpty()) {
         return false;
      }

      Iterator iterator = dnsNames.iterator();
      boolean matches;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         String pattern = (String)iterator.next();
         matches = false;
         // An empty name, a leading dot or a trailing double dot on either the host or the pattern
         // makes this pattern fail, and the loop moves on to the next one.
         if (host.length() != 0 && !StringsKt.startsWith(host, ".", false) && !StringsKt.endsWith(host, "..", false)
               && pattern != null && pattern.length() != 0 && !StringsKt.startsWith(pattern, ".", false)
               && !StringsKt.endsWith(pattern, "..", false)) {
            // Both sides are made absolute with a trailing dot, so "example.com" and
            // "example.com." compare equal.
            String absoluteHost = StringsKt.endsWith(host, ".", false) ? host : host.concat(".");
            if (!StringsKt.endsWith(pattern, ".", false)) {
               pattern = pattern.concat(".");
            }

            if (isAsciiOnly(pattern)) {
               pattern = pattern.toLowerCase(Locale.US);
            }

            // Without a '*' the names must be equal. A wildcard is honoured only as a leading "*."
            // with no further '*', when the host is at least as long as the pattern and the
            // pattern is not just "*."; so for "*.example.com." the host "a.example.com." matches
            // and "b.a.example.com." does not.
            if (!PathStringsKt.contains(pattern, "*", false)) {
               matches = absoluteHost.equals(pattern);
            } else if (StringsKt.startsWith(pattern, "*.", false) && PathStringsKt.indexOf$default(pattern, '*', 1, 4) == -1
                  && absoluteHost.length() >= pattern.length() && !"*.".equals(pattern)) {
               String suffix = pattern.substring(1);
               if (StringsKt.endsWith(absoluteHost, suffix, false)) {
                  int prefixLength = absoluteHost.length() - suffix.length();
                  // The wildcard may only stand for a single label, so the prefix must not contain a dot.
                  matches = prefixLength <= 0
                        || PathStringsKt.lastIndexOf$default(absoluteHost, '.', prefixLength - 1, 4) == -1;
               }
            }
         }
      } while(!matches);

      return true;
   }

   @Override
   public final boolean verify(String host, SSLSession session) {
      if (isAsciiOnly(host)) {
         try {
            // Only the first peer certificate is checked; an SSLException while reading the chain
            // counts as a mismatch.
            Certificate certificate = session.getPeerCertificates()[0];

            return matchesCertificate(host, (X509Certificate)certificate);
         } catch (SSLException e) {
            return false;
         }
      } else {
         return false;
      }
   }
}

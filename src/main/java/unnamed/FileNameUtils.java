/*
 * Helpers for note-folder paths and hashing: strict UTF-8 decoding, SHA-256 digests rendered as
 * hex or folded to a positive long, and path checks that compare the last '/'-separated segment,
 * lowercased in Locale.ROOT, against sets held by LocalFolderBackend. The methods keep no state
 * and may be called in any order. Hashing failures are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.backend.localfolder.LocalFolderBackend;
import org.zalsarel.mobile.core.FolderPathUtils;

public final class FileNameUtils {

    /**
     * The decoder reports bad input rather than replacing it, so any malformed or unmappable
     * sequence makes the method return null; an empty array gives an empty string.
     */
    public static String decodeUtf8(final byte[] bytes) {
        try {
            Charset charset = StandardCharsets.UTF_8;
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            CharBuffer decoded =
                    charset.newDecoder()
                            .onMalformedInput(codingErrorAction)
                            .onUnmappableCharacter(codingErrorAction)
                            .decode(ByteBuffer.wrap(bytes));
            return decoded.toString();
        } catch (CharacterCodingException unused) {
            return null;
        }
    }

    /**
     * A SHA-256 digest is 32 bytes, so only the else branch below runs in practice, and the result
     * is 32 hex characters taken from the first 16 bytes.
     */
    public static String digestToString(
            final byte[] bytes) { // Compute SHA-256 of the input bytes
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            bytes.getClass();
            byte[] array = messageDigest.digest(bytes);
            array.getClass();

            // Only the first 16 bytes of the digest are used
            List<?> list;
            if (array.length <= 16) {
                if (array.length == 0) {
                    list = CollectionsKt.emptyList();
                } else if (array.length != 1) {
                    List<Byte> list2 = new ArrayList<>(array.length);
                    for (byte b : array) {
                        list2.add(b);
                    }
                    list = list2;
                } else {
                    list = java.util.Collections.singletonList(array[0]);
                }
            } else {
                List<Byte> list2 = new ArrayList<>(16);
                int i = 0;
                for (byte b : array) {
                    list2.add(b);
                    i++;
                    if (i == 16) {
                        break;
                    }
                }
                list = list2;
            }

            // With limit -1 nothing is truncated; %02x prints each Byte as unsigned, so byte -1
            // becomes "ff" and byte 5 becomes "05".
            return CollectionsKt.joinToString(list, "", "", "", -1, "...", b -> String.format("%02x", b));
        } catch (Throwable thrown) {
            // Catches everything, including the NullPointerException from a null argument, and
            // rethrows it without a checked declaration.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ByteBuffer reads big-endian, so the first digest byte becomes the top byte of the long; the
     * mask clears bit 63 and zero maps to 1, so the result always lies in 1..Long.MAX_VALUE.
     */
    public static long hashToLong(
            final String input) { // Compute the SHA-256 hash of the input string
        try {
            Charset utf8Charset = StandardCharsets.UTF_8;
            input.getClass();

            // Convert the hash (byte array) into a `long` (truncated to 64 bits)
            // This takes only the first 8 bytes of the SHA-256 hash
            long hash =
                    ByteBuffer.wrap(MessageDigest.getInstance("SHA-256").digest(input.getBytes(utf8Charset)))
                            .getLong()
                            & Long.MAX_VALUE;

            // If the computed hash is `0`, return `1` instead of `0`
            return (hash == 0) ? 1 : hash;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isSafeFolderName(String folderName) {
        folderName.getClass();
        String folderBaseName = StringsKt.substringAfterLast(folderName, '/', folderName);

        // Dot-prefixed base names are refused at any depth, e.g. "a/.cache"; names with a slash
        // then pass, and only single-segment names meet the attachmentDirs check.
        if (folderBaseName.startsWith(".")) return false;
        if (folderName.indexOf('/') >= 0) return true;

        final Set attachmentDirs = LocalFolderBackend.attachmentDirs;
        String lowerBase = folderBaseName.toLowerCase(Locale.ROOT);
        lowerBase.getClass();
        return !attachmentDirs.contains(lowerBase);
    }

    public static boolean hasKnownExtension(String name) {
        String base = StringsKt.substringAfterLast(name, '/', name);
        String dot = StringsKt.substringAfterLast(base, '.', "");
        String lowerDot = dot.toLowerCase(Locale.ROOT);
        lowerDot.getClass();
        // The length test needs a stem before the dot: for "a.md", 4 > 1 + 2 holds.
        return !base.startsWith(".")
                && LocalFolderBackend.noteExtensions.contains(lowerDot)
                && base.length() > 1 + lowerDot.length();
    }

    public static String joinPath(String prefix, String name) {
        // An empty prefix returns the name alone, so no leading slash is added.
        return prefix.length() == 0 ? name : prefix + "/" + name;
    }

    /**
     * Returns the joined path only when it keeps at least two segments and ends in an attachment
     * directory; every other outcome is null.
     */
    public static final String resolvePath(final String root, String filename) {
        // A URI path takes precedence; unparsable input is used as given
        String name;
        try {
            // getPath decodes percent escapes and returns null for opaque URIs, in which case the
            // raw filename is kept.
            name = new URI(filename).getPath();
        } catch (Throwable e) {
            name = null;
        }
        if (name != null) {
            filename = name;
        }

        if (filename.startsWith("/")
                || filename.indexOf('\\') >= 0
                || filename.indexOf('\0') >= 0) {
            return null;
        }

        List<String> segments = new ArrayList<>(StringsKt.split(root, new char[] {'/'}, false, 0));
        segments.removeIf(String::isEmpty);

        for (String segment : StringsKt.split(filename, new char[] {'/'}, false, 0)) {
            // This is a string switch on hashCode: a segment whose hash matches a case but whose
            // text differs falls through to default and is appended as an ordinary name.
            switch (segment.hashCode()) {
                case 0:
                    if (segment.equals("")) {
                        break;
                    }
                case 46:
                    if (segment.equals(".")) {
                        break;
                    }
                case 1472:
                    if (segment.equals("..")) {
                        // A ".." segment may pop root's own segments, but on an empty list it
                        // yields null; root "a/b" with "../c" leaves [a, c].
                        if (segments.isEmpty()) {
                            return null;
                        }
                        segments.remove(segments.size() - 1);
                        break;
                    }
                default:
                    segments.add(segment);
            }
        }
        // E.g. root "notes" with "./x/../img" gives [notes, img], returned as "notes/img" if
        // attachmentDirs holds "img".
        if (segments.size() < 2) return null;

        final Set attachmentDirs = LocalFolderBackend.attachmentDirs;
        String last = CollectionsKt.last(segments);
        Locale locale = Locale.ROOT;
        String lowerLast = last.toLowerCase(locale);
        lowerLast.getClass();
        return attachmentDirs.contains(lowerLast) ?
                String.join("/", segments) : null;
    }

    public static String stripExtension(String name) {
        String base = StringsKt.substringAfterLast(name, '/', name);
        // "dir/a.b.c" gives "a.b", a dotless name gives its base, and ".hidden" gives an empty
        // string.
        return StringsKt.substringBeforeLast(base, '.', base);
    }

    /**
     * The checks short-circuit left to right, so an empty name is rejected before normalize,
     * isForbidden or isSafeFolderName see it.
     */
    public static void validateFolderName(String name) {
        if (name.length() <= 0
                || !name.equals(FolderPathUtils.normalize(name))
                || FolderPathUtils.isForbidden(name)
                || !isSafeFolderName(name)) {
            throw new IllegalArgumentException("Invalid note folder");
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure drops the cast at runtime, so the original Throwable propagates unchanged;
        // callers write throw sneakyThrow(...) only so the compiler sees a throw.
        throw (T) thrown;
    }
}

package unnamed;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.core.InternalNoteLinkKind;

public abstract class LinkUtils {
    /**
     * Percent-decodes the string as UTF-8, with '+' also becoming a space; if decoding throws, for
     * example on a malformed escape such as "%G1", the input comes back unchanged. Example:
     * "My%20Note" gives "My Note".
     */
    public static final String decodeUrlSafely(String str) {
        Object decoded;
        try {
            decoded = URLDecoder.decode(str, StandardCharsets.UTF_8.name());
        } catch (Throwable th) {
            decoded = new Result.Failure(th);
        }
        return (String) (!(decoded instanceof Result.Failure) ? decoded : str);
    }

    public static final NoteLink parseLegacyNoteLink(String str) {
        if (StringsKt.startsWith(str, "note://", true)) {
            String noteName = decodeUrlSafely(StringsKt.removeSuffix(StringsKt.substringBefore(str.substring(7), '#', str.substring(7)), "@"));
            // The slash check runs after decoding, so an encoded "%2F" is rejected as well.
            if (!StringsKt.isBlank(noteName) && !StringsKt.contains((CharSequence) noteName, '/', false)) {
                // The fragment is taken after the first '#' of the whole string, and a blank one
                // becomes null. The example above gives "Top". Legacy links never carry a folder
                // or an alias.
                String decodedFragment = decodeUrlSafely(StringsKt.substringAfter(str, '#', ""));
                String fragment = StringsKt.isBlank(decodedFragment) ? null : decodedFragment;
                return new NoteLink(InternalNoteLinkKind.LEGACY, noteName, null, fragment, null);
            }
        }
        return null;
    }

    public static final NoteLink parseMarkdownNoteLink(String str) {
        Object parsed;
        try {
            parsed = new URI(str);
        } catch (Throwable th) {
            parsed = new Result.Failure(th);
        }
        boolean failed = parsed instanceof Result.Failure;
        String rawFragment = null;
        URI uri = (URI) (failed ? null : parsed);
        // Only relative references with no authority and no query are accepted, and a failed parse
        // leaves uri null, which ends in null.
        if (uri != null && !uri.isAbsolute() && uri.getRawAuthority() == null && uri.getRawQuery() == null) {
            String path = uri.getPath();
            if (path != null) {
                // getPath returns the decoded path, so "%20" is already a space here. Only one
                // leading "./" is removed.
                String trimStartChars = StringsKt.removePrefix(path, "./");
                // The extension test ignores case, so "Plan.MD" is accepted.
                if (!StringsKt.startsWith((CharSequence) trimStartChars, '/', false) && StringsKt.endsWith(trimStartChars, ".md", true)) {
                    // dropLast(3) removes ".md". Example: "notes/Plan.md#Goals" has path
                    // "notes/Plan.md", which becomes "notes/Plan" and splits into ["notes",
                    // "Plan"].
                    List split = StringsKt.split(StringsKt.dropLast(trimStartChars, 3), new char[]{'/'}, false, 0);
                    if (!split.isEmpty()) {
                        Iterator it = split.iterator();
                        while (it.hasNext()) {
                            String segment = (String) it.next();
                            // Any blank, "." or ".." segment rejects the whole link, so "a//b.md"
                            // and "../x.md" give null, and a bare ".md" leaves one empty segment
                            // and is rejected.
                            if (StringsKt.isBlank(segment) || segment.equals(".") || segment.equals("..")) {
                                return null;
                            }
                        }
                    }
                    String noteName = (String) CollectionsKt.last(split);
                    // All segments except the last, joined with "/". A single segment gives "",
                    // which becomes null below.
                    String folder = CollectionsKt.joinToString(CollectionsKt.dropLast(split, 1), "/", "", "", -1, "...", null);
                    if (StringsKt.isBlank(folder)) {
                        folder = null;
                    }
                    InternalNoteLinkKind internalNoteLinkKind = InternalNoteLinkKind.MARKDOWN;
                    String fragment = uri.getFragment();
                    // rawFragment is still null at this point, so an absent or blank fragment
                    // gives a null heading. getFragment returns the decoded form.
                    String heading = fragment != null && !StringsKt.isBlank(fragment) ? fragment : rawFragment;
                    return new NoteLink(internalNoteLinkKind, noteName, folder, heading, null);
                }
            }
        }
        return null;
    }

    public static final NoteLink parseWikiLink(String str) {
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // A bracket or line break anywhere rejects the text, so a target can neither span
            // lines nor hold another link.
            if (charAt == '[' || charAt == ']' || charAt == '\n' || charAt == '\r') {
                return null;
            }
        }
        // The target is the trimmed text before the first '|'.
        String target = StringsKt.trim((CharSequence) StringsKt.substringBefore(str, '|', str)).toString();
        int codePointCount = target.codePointCount(0, target.length());
        // Length is counted in code points, so a surrogate pair counts once; 1 to 100 inclusive is
        // allowed.
        if (1 <= codePointCount && codePointCount < 101) {
            // The alias is everything after the first '|', so any later '|' stays inside the
            // alias.
            String aliasText = StringsKt.trim((CharSequence) StringsKt.substringAfter(str, '|', "")).toString();
            String alias = aliasText.length() == 0 ? null : aliasText;
            // Example: "Projects/Plan#Goals|see plan" gives target "Projects/Plan#Goals", alias
            // "see plan", path "Projects/Plan" and heading "Goals".
            String notePath = StringsKt.trim((CharSequence) StringsKt.substringBefore(target, '#', target)).toString();
            String headingText = StringsKt.trim((CharSequence) StringsKt.substringAfter(target, '#', "")).toString();
            String heading = headingText.length() == 0 ? null : headingText;
            if (!StringsKt.startsWith((CharSequence) notePath, '/', false)) {
                // The name is the text after the last '/' and the folder is the text before it.
                // "Projects/Plan" gives "Plan" and "Projects". A trailing slash leaves an empty
                // name, which is rejected below.
                String noteName = StringsKt.trim((CharSequence) StringsKt.substringAfterLast(notePath, '/', notePath)).toString();
                int lastSlash = StringsKt.lastIndexOf((CharSequence) notePath, '/', notePath.length() - 1, false);
                String folder = StringsKt.trim((CharSequence) (lastSlash != -1 ? notePath.substring(0, lastSlash) : "")).toString();
                if (folder.length() == 0) {
                    folder = null;
                }
                if (noteName.length() != 0) {
                    if (folder != null) {
                        List segments = StringsKt.split(folder, new char[]{'/'}, false, 0);
                        if (!segments.isEmpty()) {
                            for (String segment : (List<String>) segments) {
                                if (StringsKt.isBlank(segment) || segment.equals(".") || segment.equals("..")) {
                                    return null;
                                }
                            }
                        }
                    }
                    return new NoteLink(InternalNoteLinkKind.WIKI, noteName, folder, heading, alias);
                }
            }
        }
        return null;
    }

    // Accepts a relative path only if it stays inside the note folder and ends in an attachments or media folder.
    public static final String getAttachmentPath(String str, String str2) {
        Object parsed;
        try {
            parsed = new URI(str);
        } catch (Throwable th) {
            parsed = new Result.Failure(th);
        }
        URI uri = (URI) (parsed instanceof Result.Failure ? null : parsed);
        // Unlike the Markdown parser, a fragment is also refused here.
        if (uri != null && !uri.isAbsolute() && uri.getRawAuthority() == null && uri.getRawQuery() == null && uri.getRawFragment() == null) {
            String path = uri.getPath();
            if (path != null) {
                String trimmedPath = StringsKt.removePrefix(path, "./");
                if (!StringsKt.startsWith((CharSequence) trimmedPath, '/', false) && !StringsKt.contains((CharSequence) trimmedPath, '\\', false)) {
                    int folderDepth = 0;
                    if (!StringsKt.contains((CharSequence) trimmedPath, '\0', false)) {
                        // Counts how many ".." segments lead the path, stopping at the first other
                        // segment.
                        List split = StringsKt.split(trimmedPath, new char[]{'/'}, false, 0);
                        ArrayList parentSegments = new ArrayList<>();
                        Iterator it = split.iterator();
                        while (it.hasNext()) {
                            Object segment = it.next();
                            if (!kotlin.jvm.internal.Intrinsics.areEqual((String) segment, "..")) {
                                break;
                            }
                            parentSegments.add(segment);
                        }
                        int parentCount = parentSegments.size();
                        // The folder's depth counts only its non-blank segments, so "a//b/" has
                        // depth 2 and an empty folder has depth 0.
                        List folderSegments = StringsKt.split(str2, new char[]{'/'}, false, 0);
                        if (!folderSegments.isEmpty()) {
                            Iterator it2 = folderSegments.iterator();
                            while (it2.hasNext()) {
                                if (!StringsKt.isBlank((String) it2.next()) && ++folderDepth < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // Example: with folder "notes/daily", "../../media/a.png" has two parent
                        // steps against a depth of 2 and passes, while "../../../media/a.png"
                        // gives null.
                        if (parentCount > folderDepth) {
                            return null;
                        }
                        List drop = CollectionsKt.drop(split, parentCount);
                        // After the leading parent steps, at least a folder segment and a file
                        // name must remain.
                        if (drop.size() >= 2) {
                            if (!drop.isEmpty()) {
                                for (String segment : (List<String>) drop) {
                                    // The remaining segments may not contain further "..", "." or
                                    // blank segments.
                                    if (StringsKt.isBlank(segment) || segment.equals(".") || segment.equals("..")) {
                                        return null;
                                    }
                                }
                            }
                            Set arrayToSet = SetsKt.setOf(new String[]{"attachments", "media"});
                            String folderName = (String) CollectionsKt.first(drop);
                            Locale locale = Locale.ROOT;
                            String lowerCase = folderName.toLowerCase(locale);
                            // The first remaining segment is compared in lower case with the ROOT
                            // locale, so "Media/x.png" is accepted.
                            if (!arrayToSet.contains(lowerCase)) {
                                return null;
                            }
                            // The returned path keeps its leading ".." segments unresolved, and
                            // only the "./" prefix is removed.
                            return trimmedPath;
                        }
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public static final boolean isHttpUrl(String str) {
        Object result;
        try {
            URI uri = new URI(str);
            Iterable schemes = (Iterable) SetsKt.setOf(new String[]{"http", "https"});
            String scheme = uri.getScheme();
            String lowerScheme;
            if (scheme != null) {
                Locale locale = Locale.ROOT;
                lowerScheme = scheme.toLowerCase(locale);
            } else {
                lowerScheme = null;
            }
            String host;
            boolean z;
            if (CollectionsKt.contains(schemes, lowerScheme) && (host = uri.getHost()) != null && !StringsKt.isBlank(host)) {
                z = true;
            } else {
                z = false;
            }
            result = z;
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        Object fallback = Boolean.FALSE;
        return (Boolean) (result instanceof Result.Failure ? fallback : result);
    }

    // Removes encrypted blocks from the text and counts them; the flag tells whether a block was left unterminated.
    public static final EncryptedTextResult stripEncryptedBlocks(String content) {
        int contentLength;
        // The starting capacity is the content length, capped at 65536.
        StringBuilder sb = new StringBuilder((contentLength = content.length()) > 65536 ? 65536 : contentLength);
        int i = 0;
        int i2 = 0;
        while (true) {
            // The search is case-sensitive and starts where the previous block ended. The begin
            // marker is 28 characters long.
            int indexOfString = StringsKt.indexOf((CharSequence) content, "<!-- BEGIN ENCRYPTED TEXT --", i, false);
            if (indexOfString < 0) {
                sb.append((CharSequence) content, i, content.length());
                return new EncryptedTextResult(sb.toString(), i2, false);
            }
            // Text before the marker is kept, and the block itself adds nothing to the output.
            sb.append((CharSequence) content, i, indexOfString);
            sb.append("");
            i2++;
            // The search for the end marker starts after the begin marker, so the two markers
            // cannot overlap.
            int length = indexOfString + 28;
            int indexOfString2 = StringsKt.indexOf((CharSequence) content, "-- END ENCRYPTED TEXT -->", length, false);
            // With no end marker, everything from the begin marker to the end of the content is
            // dropped, and the flag is set.
            if (indexOfString2 < 0) {
                return new EncryptedTextResult(sb.toString(), i2, true);
            }
            // Scanning resumes just past the 25-character end marker. Example: "a<!-- BEGIN
            // ENCRYPTED TEXT --x-- END ENCRYPTED TEXT -->b" gives "ab", a count of 1 and the flag
            // false.
            i = indexOfString2 + 25;
        }
    }

}

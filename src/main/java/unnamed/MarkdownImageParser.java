/*
 * Finds markdown images of the form ![description](url "title") in a text and can insert a copy of
 * one of them with a new URL. findImageLinks walks the text once and records each image's offsets
 * in a MarkdownImageSyntax built from its start, end, description bounds and URL bounds.
 * rewriteImage re-runs that scan, selects an image by index and rebuilds the text around it.
 * skipSpaces and quotePairs serve the whitespace and optional title parts, and a null from
 * skipSpaces marks a blank line, which ends any image being parsed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/** A basic parser for finding and modifying markdown image syntax. */
public abstract class MarkdownImageParser {

    /**
     * Matches, as a whole string, any run of blockquote '>' markers followed by an optional list
     * marker (-, +, * or one to nine digits with '.' or ')'), its trailing whitespace and an
     * optional task box such as [x]. Every part is optional, so an empty or whitespace-only string
     * matches too; "> 1. [ ] " is a match.
     */
    public static final Regex listItemPrefix = new Regex("(?:[ \\t]*>)*[ \\t]*(?:(?:[-+*]|\\d{1,9}[.)])[ \\t]+(?:\\[[ xX-]][ \\t]+)?)?");

    /**
     * Returns the index of the first character at or after pos that is not a space, tab or
     * newline, or text.length() if there is none. It returns null as soon as a second newline is
     * met, so "\n  \n" counts as a blank line.
     */
    public static Integer skipSpaces(String text, int pos) {
        int newLineCount = 0;
        while (pos < text.length() &&
                (text.charAt(pos) == (' ') || text.charAt(pos) == ('\t') || text.charAt(pos) == ('\n'))) {
            if (text.charAt(pos) == ('\n')) {
                newLineCount++;
                if (newLineCount > 1) {
                    // Blank line
                    return null;
                }
            }
            pos++;
        }
        return pos;
    }

    /**
     * Maps each opening title delimiter to its closer; the keys are Characters, so lookups need
     * boxed chars.
     */
    public static final Map quotePairs = MapsKt.mapOf(new Pair[] {
            new Pair('"', '"'),
            new Pair('\'', '\''),
            new Pair('(', ')')
    });

    /**
     * Finds all the images in a given text,
     * respecting nested brackets and basic escape sequences.
     */
    public static ArrayList findImageLinks(String str) {

        // Throws NullPointerException for a null str before any scanning.
        str.getClass();

        ArrayList list = new ArrayList();
        int cursor = 0;
        // Stops one short of the end because an image needs the two characters "![" to start.
        while (cursor < str.length() - 1) {

            // A backslash hides the next character, so \![a](b) is not an image.
            if (str.charAt(cursor) == ('\\')) {

                cursor += 2;
                continue;
            }

            if (str.charAt(cursor) == ('!') && str.charAt(cursor + 1) == ('[')) {

                int descriptionStart = cursor + 2;
                int pos = cursor + 2;
                // Counts the '[' of "![" itself; nested brackets raise it, so "![a [b] c](u)" ends
                // at the last ']'.
                int bracketDepth = 1;
                MarkdownImageSyntax current = null;

                // Any failure leaves this block with current still null
                findImage: {
                    findDescriptionEnd:
                    while (pos < str.length()) {

                        // A newline may appear in the description, but not when the following line
                        // is empty or whitespace only.
                        if (str.charAt(pos) == ('\n')) {

                            int nextNewLine = StringsKt.indexOf((CharSequence) str, '\n', pos + 1, false);

                            if (nextNewLine < 0) {

                                nextNewLine = str.length();
                            }

                            if (StringsKt.isBlank(str.substring(pos + 1, nextNewLine))) {

                                // Contents contained blank line, fail
                                break findImage;
                            }
                            pos++;
                            continue;
                        }

                        switch (str.charAt(pos)) {

                            case ']':
                                bracketDepth--;
                                if (bracketDepth == 0) {
                                    // pos stays on the matching ']' and becomes the exclusive end
                                    // of the description.
                                    break findDescriptionEnd;
                                }
                                pos++;
                                continue;

                            case '[':
                                bracketDepth++;
                                pos++;
                                continue;

                            // Skips the escaped character, so \] or \[ does not change the depth.
                            case '\\':
                                pos += 2;
                                continue;

                            default:
                                pos++;
                                break;
                        }
                    }

                    // pos reaches the end of the text only when no matching ']' was found.
                    if (pos < str.length()) {

                        int parenIndex = pos + 1;
                        Character maybeParen = StringsKt.getOrNull(str, parenIndex);

                        // The '(' must follow ']' directly, so "![a] (u)" is not an image.
                        if (maybeParen != null && maybeParen == ('(')) {

                            // Whitespace may follow '(', including one newline.
                            Integer urlStartIndex = skipSpaces(str, parenIndex + 1);
                            if (urlStartIndex != null) {

                                int urlStart = urlStartIndex;
                                int urlEnd;
                                int p;
                                Character maybeUrlChar = StringsKt.getOrNull(str, urlStart);

                                // For <url>, urlStart and urlEnd exclude the brackets and p
                                // continues just past '>'; an empty <> is accepted.
                                if (maybeUrlChar != null && maybeUrlChar == ('<')) {
                                    // URL is in angle brackets <url>
                                    urlStart++;
                                    p = urlStart;
                                    while (p < str.length() && str.charAt(p) != ('>')) {
                                        if (str.charAt(p) == ('\n') || str.charAt(p) == ('<')) {
                                            break findImage; // Invalid character in URL
                                        }
                                        if (str.charAt(p) == ('\\')) {
                                            p++; // Skip escaped character
                                        }
                                        p++;
                                    }
                                    if (p >= str.length()) {
                                        break findImage; // No closing '>' found
                                    }
                                    urlEnd = p;
                                    p = urlEnd + 1;
                                } else {
                                    // URL is not in angle brackets
                                    p = urlStart;
                                    // Balanced parentheses stay in the URL: in ![a](b(c)d) the
                                    // scan stops at the final ')' with depth 0, giving the URL
                                    // b(c)d.
                                    int parenDepth = 0;
                                    while (p < str.length()) {
                                        char c = str.charAt(p);
                                        if (c == '\\') {
                                            p++; // Skip escaped character
                                        } else if (c == '(') {
                                            parenDepth++;
                                        } else if (c == ')') {
                                            if (parenDepth == 0) {
                                                break;
                                            }
                                            parenDepth--;
                                        } else if (CharsKt.isWhitespace(c) || Character.isISOControl(c)) {
                                            break; // Invalid character in URL
                                        }
                                        p++;
                                    }
                                    if (parenDepth > 0) {
                                        // Contents contained unbalanced parentheses, fail
                                        break findImage;
                                    }
                                    // A trailing backslash can move p one past the end, so urlEnd
                                    // is clamped to the text length.
                                    urlEnd = Math.min(p, str.length());
                                }

                                // Title is optional
                                Integer afterUrlIndex = skipSpaces(str, p);
                                if (afterUrlIndex != null) {

                                    p = afterUrlIndex;
                                    // A title is tried only when whitespace moved p beyond the
                                    // URL; after <url>, p already sits past '>', so there a title
                                    // may follow '>' with no space.
                                    if (p > urlEnd) {

                                        Character quoteChar = StringsKt.getOrNull(str, p);

                                        // At the end of the text quoteChar is null, which is not a
                                        // key, so the title part is skipped.
                                        if (MarkdownImageParser.quotePairs.containsKey(quoteChar)) {

                                            char closeQuoteChar = (Character) MapsKt.getValue(MarkdownImageParser.quotePairs, str.charAt(p));
                                            p++;

                                            // Scans to the matching closer, skipping escaped
                                            // characters and failing on a blank line as the
                                            // description does.
                                            while (p < str.length() && str.charAt(p) != closeQuoteChar) {
                                                if (str.charAt(p) == ('\\')) {
                                                    p++; // Skip escaped character
                                                } else if (str.charAt(p) == ('\n')) {
                                                    int nextNewLine = StringsKt.indexOf((CharSequence) str, '\n', p + 1, false);
                                                    if (nextNewLine < 0) nextNewLine = str.length();
                                                    if (StringsKt.isBlank(str.substring(p + 1, nextNewLine))) {
                                                        // Contents contained blank line, fail
                                                        break findImage;
                                                    }
                                                }
                                                p++;
                                            }

                                            // An unterminated title means no image.
                                            if (p >= str.length()) {
                                                break findImage;
                                            }

                                            p++; // Skip closing quote char
                                            Integer spacedIndex = skipSpaces(str, p);
                                            if (spacedIndex == null) {
                                                break findImage;
                                            }
                                            p = spacedIndex;
                                        }
                                    }

                                    Character maybeCloseParen = StringsKt.getOrNull(str, p);

                                    // Only a ')' after the optional title completes the image; end
                                    // is exclusive, one past that ')'.
                                    if (maybeCloseParen != null && maybeCloseParen == ')') {

                                        current = new MarkdownImageSyntax(cursor, p + 1, descriptionStart, pos, urlStart, urlEnd);
                                    }
                                }
                            }
                        }
                    }
                }

                if (current != null) {

                    list.add(current);
                    // On success scanning resumes after the image. On failure it resumes inside
                    // the description, so a nested image such as the one in ![a ![b](c)] is still
                    // found.
                    cursor = current.end;
                } else {

                    cursor = descriptionStart;
                }
            } else {

                cursor++;
            }
        }

        return list;
    }

    /**
     * Returns null when imageIndex is out of range or the image there no longer has the text
     * originalImage. Otherwise it keeps the original and adds a new image with the same
     * description and newUrl, inserted as given.
     */
    public static String rewriteImage(String totalText, int imageIndex,
                                      String originalImage, String newUrl) {

        totalText.getClass();
        originalImage.getClass();

        ArrayList localImageSyntaxes = findImageLinks(totalText);
        MarkdownImageSyntax localImageSyntax = (MarkdownImageSyntax) CollectionsKt.getOrNull(localImageSyntaxes, imageIndex);

        // Comparing the text makes a mismatched index yield null instead of rewriting a different
        // image.
        if (localImageSyntax != null && !totalText.substring(localImageSyntax.start, localImageSyntax.end).equals(originalImage))
            localImageSyntax = null;

        MarkdownImageSyntax imageSyntax = localImageSyntax;

        if (imageSyntax == null) {

            return null;
        } else {

            String acceptedLocalImageLink = "![" +
                    totalText.substring(imageSyntax.descriptionStart, imageSyntax.descriptionEnd) +
                    "](" + newUrl + ")";

            // These bound the single line holding the image: lastIndexOf gives -1 when no newline
            // precedes it, and the +1 turns that into 0.
            int paragraphStart = StringsKt.lastIndexOf((CharSequence) totalText, '\n', imageSyntax.start - 1, false) + 1;
            int paragraphEnd = StringsKt.indexOf((CharSequence) totalText, '\n', imageSyntax.end, false);

            if (paragraphEnd < 0) paragraphEnd = totalText.length();

            String prefix = totalText.substring(paragraphStart, imageSyntax.start);
            String suffix = totalText.substring(imageSyntax.end, paragraphEnd);

            // The image stands alone on its line when everything before it is list or quote markup
            // and only whitespace follows it.
            if (listItemPrefix.matches(prefix) && StringsKt.isBlank(suffix)) {

                ArrayList collection = new ArrayList(prefix.length());
                for (int i = 0; i < prefix.length(); i++) {

                    char ch = prefix.charAt(i);

                    // Keeps tabs, spaces and '>' and turns every other character into a space, so
                    // "> - " becomes ">   ": the new line keeps the quote level and indentation
                    // but drops the list marker.
                    collection.add((char) ((ch == ((char) 9) || ch == ((char) 32) || ch == ('>')) ? ch : ' '));
                }

                prefix = CollectionsKt.joinToString((Iterable) collection, "", "", "", -1, "...", null);
                // prefixTrim is the prefix without outer whitespace, such as ">", or empty for a
                // plain list item; it forms the separator lines.
                String prefixTrim = StringsKt.trim((CharSequence) prefix).toString();

                // A closing line is only added when the following line has content
                boolean hasTail = paragraphEnd < totalText.length()
                        && !StringsKt.isBlank(StringsKt.substringBefore(totalText.substring(paragraphEnd + 1), '\n', totalText.substring(paragraphEnd + 1)));
                StringBuilder sb = new StringBuilder();

                // For "- ![a](x)\nnext" this builds "- ![a](x)\n\n  ![a](new)\n\nnext": the
                // original line, an empty line, the indented new image, then another separator
                // because the next line has content, then the rest, which begins with the original
                // newline.
                sb.append(totalText, 0, paragraphEnd);
                sb.append('\n');
                sb.append(prefixTrim);
                sb.append('\n');
                sb.append(prefix);
                sb.append(acceptedLocalImageLink);
                if (hasTail) {

                    sb.append(('\n'));
                    sb.append(prefixTrim);
                }
                sb.append(totalText, paragraphEnd, totalText.length());
                return sb.toString();

            } else {

                // Otherwise the new image goes on the same line right after the original,
                // separated by a space: "see ![a](x) here" becomes "see ![a](x) ![a](new) here".
                String localImageLink = totalText.substring(0, imageSyntax.end);
                String prefixAfter = totalText.substring(imageSyntax.end, totalText.length());

                return new StringBuilder(localImageLink).append(" ").append(acceptedLocalImageLink).append(prefixAfter).toString();
            }
        }
    }
}

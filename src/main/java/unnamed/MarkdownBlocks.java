/*
 * Scans markdown text line by line to find task-list lines and work out which of them form lists
 * together. parseBlocks first marks lines inside fenced code and HTML blocks in a shared flag
 * array, so those lines are neither recorded nor used to extend lists. It records every other line
 * that matches the task pattern along with its ordinal. It then measures each item's extent with
 * findListItemEnd and chains following items that have the same marker type and indent.
 * parseListMarker and indentWidth supply the marker kind, indent and content column, using tab
 * stops of 4. parseDocument reduces the result to groups of item ordinals plus the sorted start
 * lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class MarkdownBlocks {
    /**
     * Group 1 is the leading whitespace and group 2 the marker: a bullet character, or 1 to 9
     * digits followed by '.' or ')'. Group 3 is the whitespace after the marker, or the end of the
     * line.
     */
    public static final Regex listItemRegex = new Regex("^([ \\t]*)([-+*]|\\d{1,9}[.)])([ \\t]+|$)");
    public static final Regex orderedMarkerRegex = new Regex("^[ \\t]*(\\d{1,9})[.)]");
    /**
     * Tested against the tag text after '<' has been dropped, to pick out raw-text tags whose
     * block ends at a matching closing tag.
     */
    public static final Regex preBlockRegex = new Regex("^(?:script|pre|style|textarea)(?:[\\s>]|$)");
    /**
     * Matches a line that opens an HTML block: a comment, a processing instruction, a declaration,
     * CDATA, a raw-text tag, or an opening or closing block-level tag. The match is
     * case-insensitive.
     */
    public static final Regex htmlBlockRegex = new Regex("^[ \\t]*<(?:!--|\\?|![A-Za-z]|!\\[CDATA\\[|(?:script|pre|style|textarea)(?:[\\s>]|$)|/?(?:address|article|aside|blockquote|details|dialog|div|dl|fieldset|figcaption|figure|footer|form|h[1-6]|header|hr|li|main|nav|ol|p|section|summary|table|ul)(?:[\\s>]|/>|$))", RegexOption.IGNORE_CASE);
    /**
     * Matches up to three spaces followed by a heading '#', a quote '>', a run of '=' or three or
     * more of '-', '*' or '_' optionally spaced. Used to reject list markers and to stop lazy
     * continuation.
     */
    public static final Regex thematicBreakRegex = new Regex("^ {0,3}(?:#|>|=+[ \\t]*$|([-*_])(?:[ \\t]*\\1){2,}[ \\t]*$)");

    // A list item runs on over blank lines, lines indented to its content and lazy paragraph continuations.
    public static final int findListItemEnd(List lines, int startIndex, int contentIndent, boolean[] isBlockLine) {
        // Returns an exclusive end: one past the last non-blank line that belongs to the item.
        // Trailing blank lines are never included. isBlockLine must have one entry per line.
        // Example with contentIndent 2 and lines "- a", "  b", "", "c": "  b" is indented 2, so it
        // joins. "c" has indent 0 and a blank line separates it from the last content line, so the
        // result is 2.
        int i = startIndex;
        while (true) {
            int lastContent = i;
            i++;
            while (true) {
                if (i < lines.size()) {
                    String str = (String) lines.get(i);
                    if (StringsKt.isBlank(str)) {
                        i++;
                        continue;
                    }
                    // Lazy continuation applies only to a line directly after the previous content
                    // line, with no blank line between. Neither line may lie in a code or HTML
                    // block, the previous line must not be a heading, and this line must not start
                    // a list item, fence, break or HTML block.
                    boolean isContinuation = lastContent == i - 1 && !isBlockLine[lastContent] && !isBlockLine[i]
                            && !StringsKt.startsWith(StringsKt.trim((CharSequence) (String) lines.get(lastContent)).toString(), "#", false)
                            && parseListMarker(str) == null && MarkdownUtils.parseCodeFenceOpening(str) == null
                            && !thematicBreakRegex.containsMatchIn(str) && !htmlBlockRegex.containsMatchIn(str);
                    if (indentWidth(str) >= contentIndent || isContinuation) {
                        break;
                    }
                }
                // Reached both when the lines run out and when a non-blank line does not belong to
                // the item.
                return lastContent + 1;
            }
        }
    }

    /**
     * Counts leading whitespace in columns: a space adds 1 and a tab jumps to the next multiple of
     * 4. Counting stops at the first other character. Examples: "\t  x" gives 6, and " \t" gives
     * 4.
     */
    public static final int indentWidth(String line) {
        int w = 0;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c != '\t') {
                if (c != ' ') {
                    break;
                }
                w++;
            } else {
                w = (w + 4) - (w % 4);
            }
        }
        return w;
    }

    public static final ListMarker parseListMarker(String line) {
        // Checked first so that a line like "- - -" or "***" counts as a break, not a list item.
        if (thematicBreakRegex.containsMatchIn(line)) {
            return null;
        }
        MatchResult match = listItemRegex.find(line, 0);
        if (match == null) {
            return null;
        }
        List groups = match.getGroupValues();
        int indent = indentWidth((String) groups.get(1));
        String marker = match.getGroupValues().get(2);
        // Column just past the marker. For example, "  1." gives indent 2 and position 4.
        int position = indent + marker.length();
        String after = match.getValue();
        int w = 0;
        int position2 = 0;
        // Sums the width of the whitespace after the marker. Columns are counted from the start of
        // the match, so tabs expand consistently with the indent.
        for (int i = 0; i < after.length(); i++) {
            int i2 = after.charAt(i) == '\t' ? (w + 4) - (w % 4) : w + 1;
            if (w >= position) {
                position2 += i2 - w;
            }
            w = i2;
        }
        // No spacing (marker at the end of the line) or spacing of 5 or more falls back to 1. So
        // "-   x" gives content indent 4, but "1." followed by six spaces gives 3.
        if (!(1 <= position2 && position2 < 5)) {
            position2 = 1;
        }
        int contentIndent = position2 + position;
        // Ordered markers are typed as "ordered" plus their delimiter, so "1." and "7." match each
        // other but "1." and "1)" do not. Bullets are typed by their own character.
        String str = Character.isDigit(StringsKt.first(marker)) ? "ordered" + StringsKt.last(marker) : marker;
        ListMarker listMarker = new ListMarker(indent, contentIndent, str);
        return listMarker;
    }

    public static final ParsedDocument parseBlocks(String text) {
        // Line indexes refer to the text after the first strip characters. strip is stored in the
        // result next to the lines.
        int strip = MarkdownText.contentStart(text);
        List lines = StringsKt.split(text.substring(strip), new char[]{'\n'}, false, 0);
        boolean[] isBlockLine = new boolean[lines.size()];
        HashMap result = new HashMap<>();
        Iterator lineIterator = lines.iterator();
        int lineIndex = 0;
        int fenceWidth = 0;
        HtmlBlockEnd htmlBlockEnd = null;
        Object fenceChar = null;
        while (lineIterator.hasNext()) {
            Object element = lineIterator.next();
            int next = lineIndex + 1;
            if (lineIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String) element;
            Pair fenceMatch = MarkdownUtils.parseCodeFenceOpening(line);
            // Inside an HTML block every line is flagged, and the block ends on the first line its
            // end pattern accepts.
            if (htmlBlockEnd != null) {
                isBlockLine[lineIndex] = true;
                if (htmlBlockEnd.matchesPattern(line, false)) {
                    htmlBlockEnd = null;
                }
            } else if (fenceChar != null) {
                isBlockLine[lineIndex] = true;
                // A fence closes only on a line that uses the same fence character, is at least as
                // long as the opening run and has nothing but whitespace after its run. So a
                // four-backtick fence is not closed by three backticks, but is closed by five.
                if (fenceMatch != null && ((Character) fenceMatch.getFirst()).charValue() == ((Character) fenceChar).charValue()
                        && ((Number) fenceMatch.getSecond()).intValue() >= fenceWidth) {
                    int length = line.length();
                    int start = 0;
                    while (start < length && line.charAt(start) == ' ') {
                        start++;
                    }
                    String rest = start < length ? line.substring(start) : "";
                    if (StringsKt.isBlank(StringsKt.drop(rest, ((Number) fenceMatch.getSecond()).intValue()))) {
                        fenceWidth = 0;
                        fenceChar = null;
                    }
                }
            } else if (fenceMatch != null) {
                // The opening fence line is itself flagged, and its character and width are kept
                // for matching the close.
                isBlockLine[lineIndex] = true;
                fenceChar = fenceMatch.getFirst();
                fenceWidth = ((Number) fenceMatch.getSecond()).intValue();
            } else if (MarkdownUtils.taskListPattern.containsMatchIn(line)) {
                result.put(lineIndex, result.size());
            } else {
                MatchResult match = htmlBlockRegex.find(line, 0);
                HtmlBlockEnd block;
                if (match == null) {
                    block = null;
                } else {
                    // Drops the '<' and lowercases the tag text so the prefix tests below ignore
                    // case.
                    String htmlText = StringsKt.drop(StringsKt.trim((CharSequence) match.getValue()).toString(), 1).toLowerCase(Locale.ROOT);
                    Regex end;
                    if (StringsKt.startsWith(htmlText, "!--", false)) {
                        end = new Regex("-->");
                    } else if (StringsKt.startsWith(htmlText, "?", false)) {
                        end = new Regex("\\?>");
                    } else if (StringsKt.startsWith(htmlText, "![cdata[", false)) {
                        end = new Regex("]]>");
                    } else if (StringsKt.startsWith(htmlText, "!", false)) {
                        end = new Regex(">");
                    } else if (preBlockRegex.containsMatchIn(htmlText)) {
                        end = new Regex("</(?:script|pre|style|textarea)>", RegexOption.IGNORE_CASE);
                    } else {
                        end = null;
                    }
                    block = new HtmlBlockEnd(end);
                }
                if (block != null) {
                    isBlockLine[lineIndex] = true;
                    // A block whose end already appears on its opening line, as matchesPattern
                    // judges it, leaves no multi-line state behind.
                    if (!block.matchesPattern(line, true)) {
                        htmlBlockEnd = block;
                    }
                }
            }
            lineIndex = next;
        }
        // Second pass: start lines are visited in ascending order, and a line already taken into
        // an earlier run is skipped, so each task line belongs to at most one group.
        HashSet covered = new HashSet<>();
        ArrayList groups = new ArrayList<>();
        Set startLines = result.keySet();
        for (Integer startLine : (List<Integer>) CollectionsKt.sorted((Iterable) startLines)) {
            if (!covered.contains(startLine)) {
                ListMarker marker = parseListMarker((String) lines.get(startLine));
                if (marker != null) {
                    ListSpan[] firstSpan = new ListSpan[1];
                    int end2 = findListItemEnd(lines, startLine, marker.contentIndent, isBlockLine);
                    int firstItem = ((Number) MapsKt.getValue(result, startLine)).intValue();
                    int firstLine = startLine;
                    firstSpan[0] = new ListSpan(firstItem, firstLine, end2);
                    ArrayList span = CollectionsKt.arrayListOf(firstSpan);
                    int k = ((ListSpan) CollectionsKt.last(span)).endIndex;
                    while (true) {
                        if (k < lines.size() && StringsKt.isBlank((CharSequence) lines.get(k))) {
                            k++;
                            continue;
                        }
                        // A run stops at the end of the text, at a line in a block, or, below, at
                        // a line with no marker or with a different indent or marker type.
                        if (k >= lines.size() || isBlockLine[k]) {
                            break;
                        }
                        ListMarker m2 = parseListMarker((String) lines.get(k));
                        if (m2 == null || m2.indent != marker.indent || !((String) m2.markerType).equals((String) marker.markerType)) {
                            break;
                        }
                        int inEnd = findListItemEnd(lines, k, m2.contentIndent, isBlockLine);
                        Number v = (Integer) result.get(k);
                        // A plain list item with the same marker is stepped over but not recorded,
                        // so task items separated by ordinary items of the same list still end up
                        // in one group.
                        if (v != null) {
                            int itemIndex = v.intValue();
                            span.add(new ListSpan(itemIndex, k, inEnd));
                        }
                        k = inEnd;
                    }
                    int spanCount = span.size();
                    int j = 0;
                    while (j < spanCount) {
                        Object element3 = span.get(j);
                        j++;
                        covered.add(((ListSpan) element3).lineIndex);
                    }
                    // Only runs with two or more task items become groups. Single items are still
                    // marked as covered.
                    if (span.size() > 1) {
                        groups.add(span);
                    }
                }
            }
        }
        // One span per recorded line whose marker parses, in HashMap iteration order rather than
        // line order. Task lines without a parseable marker still count in size and keys.
        ArrayList spans = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
            int lineIdx = ((Number) entry.getKey()).intValue();
            int itemIdx = ((Number) entry.getValue()).intValue();
            ListMarker marker2 = parseListMarker((String) lines.get(lineIdx));
            ListSpan listSpan;
            if (marker2 == null) {
                listSpan = null;
            } else {
                int itemEnd = findListItemEnd(lines, lineIdx, marker2.contentIndent, isBlockLine);
                listSpan = new ListSpan(itemIdx, lineIdx, itemEnd);
            }
            if (listSpan != null) {
                spans.add(listSpan);
            }
        }
        int size = result.size();
        Set keys = result.keySet();
        List sortedKeys = CollectionsKt.sorted((Iterable) keys);
        return new ParsedDocument(strip, lines, size, groups, sortedKeys, spans);
    }

    /**
     * Keeps only each group's item ordinals and the sorted task start lines. The stripped offset,
     * line text and per-item spans are dropped.
     */
    public static final DocumentStructure parseDocument(String text) {
        ParsedDocument document = parseBlocks(text);
        ArrayList groups = document.groups;
        ArrayList itemIndexGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        int size = groups.size();
        int i = 0;
        while (i < size) {
            Object group = groups.get(i);
            i++;
            Iterable groupSpans = (List) group;
            ArrayList itemIndexes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupSpans, 10));
            for (ListSpan span : (Iterable<ListSpan>) groupSpans) {
                itemIndexes.add(Integer.valueOf(span.itemIndex));
            }
            itemIndexGroups.add(itemIndexes);
        }
        List keys = (List) document.keys;
        return new DocumentStructure(itemIndexGroups, keys);
    }
}

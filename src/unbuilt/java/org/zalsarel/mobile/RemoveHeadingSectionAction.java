/*
 * Removes the section of the first heading at a given level from a note's text and saves the
 * result. pendingState is always cleared, but the work happens only when `enabled` is true. The
 * text is parsed into blocks, the matching HeadingSection's line range is cut from a copy of the
 * lines, and the text before contentStart is kept as a prefix. On a match, resultState is set to
 * true and NoteDetailUpdateCoroutine is launched with the new text; with no matching heading,
 * nothing is saved.
 */
package org.zalsarel.mobile;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

import unnamed.Action;
import unnamed.CoroutineHelper;
import unnamed.HeadingSection;
import unnamed.MarkdownBlocks;
import unnamed.MutableState;
import unnamed.ParsedBlocks;
import unnamed.Theme;
import unnamed.Unit;

public final class RemoveHeadingSectionAction implements Action {
    public final boolean enabled;
    public final String text;
    public final int headingLevel;
    public final MutableState pendingState;
    public final Theme scope;
    public final MutableState resultState;
    public final ApplicationComponent host;
    public final String title;

    public RemoveHeadingSectionAction(int i, Theme theme, MutableState mutableState, MutableState mutableState2, String str, String str2, ApplicationComponent applicationComponent, boolean z) {
        this.enabled = z;
        this.text = str;
        this.headingLevel = i;
        this.pendingState = mutableState;
        this.scope = theme;
        this.resultState = mutableState2;
        this.host = applicationComponent;
        this.title = str2;
    }

    @Override
    public final Object invoke() {
        // Cleared first, so it is cleared even when `enabled` is false or no heading matches.
        this.pendingState.setValue(null);
        if (this.enabled) {
            Regex regex = MarkdownBlocks.listItemRegex;
            String str = this.text;
            // getClass here only null-checks `text`.
            str.getClass();
            ParsedBlocks parseBlocks = MarkdownBlocks.parseBlocks(str);
            ArrayList arrayList = parseBlocks.listItems;
            int size = arrayList.size();
            int i = 0;
            HeadingSection headingSection = null;
            // A linear scan that stops at the first match. For example, with levels [1, 2, 2] and
            // headingLevel 2, the section at index 1 is chosen.
            while (true) {
                if (i >= size) {
                    break;
                }
                Object obj = arrayList.get(i);
                i++;
                if (((HeadingSection) obj).level == this.headingLevel) {
                    headingSection = (HeadingSection) obj;
                    break;
                }
            }
            HeadingSection headingSection2 = headingSection;
            String str2 = null;
            if (headingSection2 != null) {
                List list = parseBlocks.lines;
                // The parsed line list is copied, so removing lines never changes
                // parseBlocks.lines itself.
                ArrayList arrayList2 = new ArrayList(list);
                arrayList2.subList(headingSection2.start, headingSection2.end).clear();
                // Text before contentStart is kept verbatim, and substring throws if contentStart
                // is out of range.
                String substring = str.substring(0, parseBlocks.contentStart);
                str2 = substring.concat(kotlin.collections.a.n0(arrayList2, "\n", null, null, null, 62));
            }
            if (str2 != null) {
                Boolean bool = Boolean.TRUE;
                MutableState mutableState = this.resultState;
                // resultState is set to true before the save coroutine is launched, so it is
                // already true while the save runs.
                mutableState.setValue(bool);
                NoteDetailUpdateCoroutine noteDetailUpdateCoroutine = new NoteDetailUpdateCoroutine(this.host, this.title, str2, mutableState, null);
                CoroutineHelper.launch(this.scope, null, null, noteDetailUpdateCoroutine, 3);
            }
        }
        return Unit.INSTANCE;
    }
}

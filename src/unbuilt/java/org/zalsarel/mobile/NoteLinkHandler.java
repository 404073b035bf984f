/*
 * Callback for the note detail screen whose behavior depends on the constructor used. The checkbox
 * constructor sets variant 0, where the argument is a checkbox index: unless busy is set, it
 * rebuilds the note text with that checkbox's mark flipped, sets busy and launches a coroutine
 * given the controller, note key, new text and busy state. The link constructor sets variant 1,
 * where the argument is a link target: when the note has a path, targets with an image extension
 * go into the preview state, and others go to a coroutine given the navigator, controller, note
 * path and target.
 */
package org.zalsarel.mobile;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.text.Regex;

import unnamed.Callback1;
import unnamed.Checkboxes;
import unnamed.CoroutineScope;
import unnamed.Coroutines;
import unnamed.GroupMatch;
import unnamed.ImageFormats;
import unnamed.MarkdownParser;
import unnamed.MutableState;
import unnamed.Note;
import unnamed.PatternMatch;
import unnamed.ScreenNavigator;
import unnamed.Strings;
import unnamed.Unit;

/**
 * Callback from the note detail screen. Variant 0 toggles the checkbox with the given index in
 * the note; variant 1 handles a clicked link, previewing images and opening anything else.
 */
public final class NoteLinkHandler implements Callback1 {
        /**
         * Fixed by the constructor: 0 for the checkbox toggle, 1 for link clicks.
         */
        public final byte variant;
        public final Note note;
        /**
         * The busy flag in variant 0; the image preview target in variant 1.
         */
        public final MutableState state;
        public final CoroutineScope scope;
        public final NoteController controller;
        /**
         * The note key string in variant 0; the ScreenNavigator in variant 1.
         */
        public final Object extra;

        /**
         * Link-click variant: the navigator is kept in extra and the preview target in state.
         */
        public NoteLinkHandler(Note note, CoroutineScope scope, MutableState previewTarget, ScreenNavigator navigator,
                        NoteController controller) {
                variant = 1;
                this.note = note;
                this.scope = scope;
                this.state = previewTarget;
                this.extra = navigator;
                this.controller = controller;
        }

        @Override
        public final Object invoke(Object arg) {
                byte variant = this.variant;
                Unit unit = Unit.INSTANCE;
                Object extra = this.extra;
                CoroutineScope scope = this.scope;
                Note note = this.note;
                // Any variant other than 0 takes the link branch.
                switch (variant) {
                        case 0:
                                {
                                        String noteKey = (String) extra;
                                        int checkboxIndex = (Integer) arg;
                                        MutableState busy = this.state;
                                        // While busy is true, taps are dropped rather than queued,
                                        // so a second toggle cannot start before the first save's
                                        // coroutine has run.
                                        if (!(Boolean) busy.getValue()) {
                                                String content = note.content;
                                                Regex checkboxPattern = Checkboxes.checkboxPattern;
                                                Integer line = (Integer) kotlin.collections.a.k0(checkboxIndex,
                                                                (List) MarkdownParser.parse(content).checkboxLines);
                                                String updated;
                                                // With no line for this index, updated stays null
                                                // and nothing is written.
                                                if (line != null) {
                                                        int lineIndex = line;
                                                        // Line numbers count from the start of the body.
                                                        // Each pass jumps past one newline, so lineIndex 2
                                                        // on the body "a\nb\n- [ ] c" leaves lineStart at "-
                                                        // [ ] c".
                                                        int lineStart = Checkboxes.bodyStart(content);
                                                        for (int skipped = 0; skipped < lineIndex; skipped++) {
                                                                lineStart = Strings.indexOf(content, '\n', lineStart, 4) + 1;
                                                        }
                                                        // The line ends at the next newline, or at the end
                                                        // of the content for the last line.
                                                        int newline = Strings.indexOf(content, '\n', lineStart, 4);
                                                        Integer lineEndOrNull = newline;
                                                        if (newline < 0) {
                                                                lineEndOrNull = null;
                                                        }
                                                        int lineEnd = lineEndOrNull != null ? lineEndOrNull.intValue() : content.length();
                                                        // The pattern runs on the single line, so group
                                                        // ranges are relative to the line and need lineStart
                                                        // added back.
                                                        PatternMatch match = Checkboxes.checkboxPattern.b(content.substring(lineStart, lineEnd));
                                                        if (match != null) {
                                                                GroupMatch mark = match.groups.get(1);
                                                                // Group 1 is the mark character; with lineStart 40
                                                                // and a group start of 3, the mark is at index 43 of
                                                                // the whole content.
                                                                int markIndex = lineStart + mark.range.start;
                                                                // Flip the box: checked becomes blank, blank becomes checked.
                                                                updated = Strings.replaceRange(content, markIndex, markIndex + 1,
                                                                                String.valueOf(content.charAt(markIndex) == 'x'
                                                                                                || content.charAt(markIndex) == 'X' ? ' ' : 'x'))
                                                                                .toString();
                                                        } else {
                                                                // A line that does not match the checkbox pattern
                                                                // leaves the note unchanged.
                                                                updated = null;
                                                        }
                                                } else {
                                                        updated = null;
                                                }
                                                if (updated != null) {
                                                        // Busy is set before the coroutine launches, and the
                                                        // coroutine receives the same busy state with the
                                                        // controller, note key and updated text.
                                                        busy.setValue(Boolean.TRUE);
                                                        Coroutines.launch(scope, null, null,
                                                                        new MainActivityKt$NoteDetailScreen$19$2$9$3$1$1$1$1(controller, noteKey,
                                                                                        updated, busy, null),
                                                                        3);
                                                }
                                        }
                                        return unit;
                                }
                        default:
                                {
                                        ScreenNavigator navigator = (ScreenNavigator) extra;
                                        String target = (String) arg;
                                        String notePath;
                                        if (note != null) {
                                                notePath = note.path;
                                        } else {
                                                notePath = null;
                                        }
                                        // Without a note path, link clicks do nothing.
                                        if (notePath != null) {
                                                Set imageExtensions = ImageFormats.extensions;
                                                // The query is cut first, then the fragment.
                                                // "img/cat.PNG?x=1#top" becomes "img/cat.PNG", then
                                                // "cat.PNG" after the last slash, then "png" after
                                                // the last dot and lowercasing. A name with no dot
                                                // gives "".
                                                String withoutQuery = Strings.substringBefore(Strings.substringBefore(target, '?'), '#');
                                                String extension = Strings
                                                                .substringAfterLast(Strings.substringAfterLast(withoutQuery, '/', withoutQuery), '.', "")
                                                                .toLowerCase(Locale.ROOT);
                                                // Image links are only stored for preview; all other
                                                // targets go to the coroutine with the note path.
                                                if (imageExtensions.contains(extension)) {
                                                        this.state.setValue(target);
                                                } else {
                                                        Coroutines.launch(scope, null, null,
                                                                        new MainActivityKt$NoteDetailScreen$19$2$9$3$1$8$1(navigator, controller,
                                                                                        notePath, target, null),
                                                                        3);
                                                }
                                        }
                                        return unit;
                                }
                }
        }

        /**
         * Checkbox-toggle variant: the busy flag is kept in state and the note key in extra.
         */
        public NoteLinkHandler(Note note, MutableState busy, CoroutineScope scope, NoteController controller,
                        String noteKey) {
                variant = 0;
                this.note = note;
                this.state = busy;
                this.scope = scope;
                this.controller = controller;
                this.extra = noteKey;
        }
}

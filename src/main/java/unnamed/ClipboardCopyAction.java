/*
 * Runs one of two actions for a single line, chosen by the variant byte. Variant 0 parses the
 * handler's lastText and finds the list item whose itemIndex matches the line's index. It removes
 * the first line's indent from each of that item's lines and puts the text on the system clipboard
 * as plain text. Any other variant passes the line index to the handler's popupListener. The
 * handler, line and variant are fixed at construction, and the work runs when the no-argument
 * invoke is called.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ClipboardCopyAction implements Function0 {
    /**
     * 0 selects the clipboard copy; every other value selects the popup callback.
     */
    public final byte variant;
    public final SelectionDragHandler editor;
    public final LineBlock line;

    public ClipboardCopyAction(SelectionDragHandler selectionDragHandler, LineBlock lineInfo, byte b) {
        this.variant = b;
        this.editor = selectionDragHandler;
        this.line = lineInfo;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LineBlock lineInfo = this.line;
        SelectionDragHandler selectionDragHandler = this.editor;
        switch (this.variant) {
            case 0:
                String str = selectionDragHandler.lastText;
                int i = lineInfo.index;
                Regex linePattern = MarkdownBlocks.listItemRegex;
                // The text is parsed again on each call, so the copy reflects lastText when invoke
                // runs, not when the action was built.
                ParsedDocument parseBlocks = MarkdownBlocks.parseBlocks(str);
                ArrayList blocks = parseBlocks.spans;
                int size = blocks.size();
                int index = 0;
                Object candidate;
                // Linear search for the first span whose itemIndex equals the line index. On an
                // empty list or with no match, candidate ends as null and nothing is copied.
                do {
                    if (index >= size) {
                        candidate = null;
                        break;
                    }
                    candidate = blocks.get(index);
                    index++;
                } while (((ListSpan) candidate).itemIndex != i);
                ListSpan listItemSpan2 = (ListSpan) candidate;
                String str2;
                if (listItemSpan2 != null) {
                    // endIndex is exclusive. first() below throws if lineIndex equals endIndex, so
                    // the span must cover at least one line.
                    List subList = parseBlocks.lines.subList(listItemSpan2.lineIndex, listItemSpan2.endIndex);
                    String str3 = (String) CollectionsKt.first(subList);
                    int length = str3.length();
                    // Keep only the leading whitespace of the first line as the indent
                    for (int i2 = 0; i2 < length; i2++) {
                        char charAt = str3.charAt(i2);
                        // If the first line is only spaces and tabs, no break happens and the
                        // whole line becomes the indent.
                        if (charAt != ' ' && charAt != '\t') {
                            str3 = str3.substring(0, i2);
                            break;
                        }
                    }
                    final String indent = str3;
                    // Example: the lines "  - a" and "    b" copy as "- a" and "  b" joined by a
                    // newline, because only the two-space indent is removed and lines without that
                    // prefix stay as they are. A limit of -1 means no truncation, so the "..."
                    // marker never appears.
                    str2 = CollectionsKt.joinToString(subList, "\n", "", "", -1, "...", (Function1<Object, CharSequence>) line -> StringsKt.removePrefix((String) line, indent));
                } else {
                    str2 = null;
                }
                if (str2 != null) {
                    // If the system returns no ClipboardManager, the text is dropped without any
                    // notice.
                    ClipboardManager clipboardManager = selectionDragHandler.view.getContext().getSystemService(ClipboardManager.class);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, str2));
                    }
                }
                return unit;
            default:
                Function1 popupListener = selectionDragHandler.popupListener;
                // With no listener set, this variant does nothing.
                if (popupListener != null) {
                    popupListener.invoke(lineInfo.index);
                }
                return unit;
        }
    }
}

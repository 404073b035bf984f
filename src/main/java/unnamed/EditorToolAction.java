/*
 * Carries out a markdown editor toolbar tool by switching on its ordinal. Undo and redo move edits
 * between the session history's two stacks. Eleven ordinals map to markdown formatting actions.
 * The remaining ordinals copy the selection and clipboard URL into states, launch an image picker,
 * dismiss, insert a formatted date, extract a URL title, or raise a pending flag. The session and
 * view are read from mutable states at the moment of the call, and the branches that read them
 * skip work or fall back to empty values when they hold null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.ArrayDeque;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.zalsarel.mobile.markdown.MarkdownEditorBinding;
import android.text.Editable;

import java.time.ZonedDateTime;
import java.util.Locale;

import kotlin.text.Regex;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.EditorTool;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.core.InsertDateKind;
import org.zalsarel.mobile.markdown.MarkdownEditText;
import org.zalsarel.mobile.markdown.MarkdownFormatAction;

public final class EditorToolAction implements Function1 {
    /**
     * Holds the editor session used by undo and redo; it may be null.
     */
    public final MutableState editorState;
    /**
     * Holds the editor view that the formatting, selection, date and title branches read; it may
     * be null.
     */
    public final MutableState editorView;
    public final ActivityResultLauncher imagePicker;
    public final Function0 onDismiss;
    public final ApplicationComponent host;
    public final MutableState pendingFlag;
    /**
     * Receives the selected text for ordinal 13. The URL state receives the clipboard URL, or an
     * empty string, in the same branch.
     */
    public final MutableState selectedTextState;
    public final MutableState urlState;
    /**
     * Receives a URL taken from the selection (ordinal 18), not the clipboard.
     */
    public final MutableState titleState;

    public EditorToolAction(ActivityResultLauncher imagePicker, Function0 onDismiss, ApplicationComponent host, MutableState editorState,
                            MutableState editorView, MutableState selectedTextState, MutableState urlState,
                            MutableState titleState, MutableState pendingFlag) {
        this.imagePicker = imagePicker;
        this.onDismiss = onDismiss;
        this.host = host;
        this.editorState = editorState;
        this.editorView = editorView;
        this.selectedTextState = selectedTextState;
        this.urlState = urlState;
        this.titleState = titleState;
        this.pendingFlag = pendingFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        EditorTool editorTool = (EditorTool) obj;
        // Dispatch depends on declaration order. Reordering or inserting EditorTool constants
        // changes which branch runs.
        switch (editorTool.ordinal()) {
            case 0: {
                // Undo: move the last edit to the redo stack and revert it.
                MarkdownEditorBinding markdownSession = (MarkdownEditorBinding) this.editorState.getValue();
                if (markdownSession != null) {
                    EditorState history = markdownSession.history;
                    ArrayDeque undoStack = history.undoStack;
                    // ArrayDeque.removeLast throws on an empty deque, so the emptiness check turns
                    // "nothing to undo" into a null edit.
                    EditorState.Edit edit = (EditorState.Edit) (undoStack.isEmpty() ? null : undoStack.removeLast());
                    if (edit != null) {
                        history.redoStack.addLast(edit);
                        history.grouping = false;
                        // Undo passes the new text as the expected one and the old text as the
                        // replacement. Redo passes them the other way round, so the same call
                        // reverts an edit in one direction and re-applies it in the other.
                        markdownSession.replaceIfMatches(edit.start, edit.newText, edit.oldText);
                    }
                }
                // The view is redrawn even when there was no edit or no session.
                MarkdownEditText markdownEditText3 = (MarkdownEditText) this.editorView.getValue();
                if (markdownEditText3 != null) {
                    markdownEditText3.invalidate();
                }
                break;
            }
            case 1: {
                // Redo: move the last undone edit back to the undo stack and apply it again.
                MarkdownEditorBinding markdownSession2 = (MarkdownEditorBinding) this.editorState.getValue();
                if (markdownSession2 != null) {
                    EditorState history = markdownSession2.history;
                    ArrayDeque redoStack = history.redoStack;
                    EditorState.Edit edit = (EditorState.Edit) (redoStack.isEmpty() ? null : redoStack.removeLast());
                    if (edit != null) {
                        history.undoStack.addLast(edit);
                        history.grouping = false;
                        markdownSession2.replaceIfMatches(edit.start, edit.oldText, edit.newText);
                    }
                }
                MarkdownEditText markdownEditText4 = (MarkdownEditText) this.editorView.getValue();
                if (markdownEditText4 != null) {
                    markdownEditText4.invalidate();
                }
                break;
            }
            case 2:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.HEADING);
                break;
            case 3:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.BOLD);
                break;
            case 4:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.ITALIC);
                break;
            case 5:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.STRIKETHROUGH);
                break;
            case 6:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.CODE);
                break;
            case 7:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.QUOTE);
                break;
            case 8:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.BULLET);
                break;
            case 9:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.NUMBERED);
                break;
            case 10:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.TASK);
                break;
            case 11:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.INDENT);
                break;
            case 12:
                MainActivityKt.applyMarkdownFormat(this.editorView, MarkdownFormatAction.OUTDENT);
                break;
            case 13: {
                MarkdownEditText markdownEditText5 = (MarkdownEditText) this.editorView.getValue();
                Editable editable = markdownEditText5 != null ? markdownEditText5.getText() : null;
                String editable2 = editable != null ? editable.toString() : null;
                if (editable2 == null) {
                    editable2 = "";
                }
                // Both ends are clamped to the text bounds and then ordered. For text of length 5
                // with start 4 and end 1, min 1 and max 4 give substring(1, 4). With no view both
                // ends are 0, so the selection is empty.
                int n = RangesKt.coerceIn(markdownEditText5 != null ? markdownEditText5.getSelectionStart() : 0, 0, editable2.length());
                int n2 = RangesKt.coerceIn(markdownEditText5 != null ? markdownEditText5.getSelectionEnd() : n, 0, editable2.length());
                int min = Math.min(n, n2);
                int max = Math.max(n, n2);
                String substring = editable2.substring(min, max);
                this.selectedTextState.setValue(substring);
                // The clipboard provider may return null, which is stored as an empty string so
                // the state never holds null.
                Object url = markdownEditText5 != null ? (String) markdownEditText5.clipboardWebUrlProvider.invoke() : null;
                this.urlState.setValue(url != null ? url : "");
                break;
            }
            case 14:
                this.imagePicker.launch("image/*");
                break;
            case 15:
                this.onDismiss.invoke();
                break;
            case 16:
            case 17: {
                MarkdownEditText markdownEditText = (MarkdownEditText) this.editorView.getValue();
                if (markdownEditText != null) {
                    InsertDateFormats insertDateFormats = this.host.getPreferenceStore().getInsertDateFormat().getValue();
                    // Only INSERT_DATE yields a plain date; the other tool in this branch gets
                    // date and time. Both are formatted from the current zoned time in the default
                    // locale, using the format chosen in preferences.
                    InsertDateKind insertDateKind = editorTool == EditorTool.INSERT_DATE ? InsertDateKind.DATE : InsertDateKind.DATE_TIME;
                    ZonedDateTime date = ZonedDateTime.now();
                    Locale locale = Locale.getDefault();
                    markdownEditText.insertText(insertDateFormats.format(insertDateKind, date, locale));
                }
                MarkdownEditText markdownEditText2 = (MarkdownEditText) this.editorView.getValue();
                if (markdownEditText2 != null) {
                    markdownEditText2.invalidate();
                }
                break;
            }
            case 18: {
                MarkdownEditText markdownEditText6 = (MarkdownEditText) this.editorView.getValue();
                CharSequence text = markdownEditText6 != null ? markdownEditText6.getText() : null;
                int min2 = markdownEditText6 != null ? markdownEditText6.getSelectionStart() : 0;
                int selectionEnd = markdownEditText6 != null ? markdownEditText6.getSelectionEnd() : 0;
                Object title = "";
                if (text != null) {
                    int n3 = RangesKt.coerceIn(Math.min(min2, selectionEnd), 0, text.length());
                    // The end is clamped to at least the start, so subSequence never receives end
                    // before start. For example, a selection of 10 to 3 becomes 3 to 10.
                    int n4 = RangesKt.coerceIn(Math.max(min2, selectionEnd), n3, text.length());
                    String urlUnderShortcut = WebUrlExtractor.extract(text.subSequence(n3, n4).toString());
                    // A URL found in the selection is cut to at most 255 characters. With no view,
                    // an empty selection or no URL, the title stays an empty string.
                    Object shortened = urlUnderShortcut != null ? StringsKt.take(urlUnderShortcut, 255) : null;
                    if (shortened != null) {
                        title = shortened;
                    }
                }
                this.titleState.setValue(title);
                break;
            }
            case 19:
                // Only ordinal 19 sets this flag; nothing here clears it.
                this.pendingFlag.setValue(Boolean.TRUE);
                break;
            default:
                // Any ordinal past 19 is reported as unreachable and returns null instead of Unit.
                ErrorReporter.unreachable();
                return null;
        }
        return Unit.INSTANCE;
    }
}

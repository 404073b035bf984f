package unnamed;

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
import org.zalsarel.mobile.markdown.MarkdownSession;

/**
 * Runs the editor action for the tapped tool. An unmatched tool is reported and yields null; every
 * other tool yields UnitResult.
 */
public final class EditorToolAction implements Callback {
    public final MutableValue editorState;
    public final MutableValue editorView;
    public final PickerLauncher imagePicker;
    public final Action onDismiss;
    public final ApplicationComponent host;
    public final MutableValue pendingFlag;
    public final MutableValue selectedTextState;
    public final MutableValue urlState;
    public final MutableValue titleState;

    public EditorToolAction(PickerLauncher imagePicker, Action onDismiss, ApplicationComponent host, MutableValue editorState,
                            MutableValue editorView, MutableValue selectedTextState, MutableValue urlState,
                            MutableValue titleState, MutableValue pendingFlag) {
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
        // The cases follow the declaration order of EditorTool, so reordering its constants
        // changes which action each case runs.
        switch (editorTool.ordinal()) {
            case 0: {
                // Undo: move the last edit to the redo stack and revert it.
                MarkdownSession markdownSession = (MarkdownSession) this.editorState.getValue();
                if (markdownSession != null) {
                    UndoHistory history = markdownSession.history;
                    ArrayStack undoStack = history.undoStack;
                    // An empty undo stack yields null, which leaves the session unchanged.
                    TextEdit edit = (TextEdit) (undoStack.isEmpty() ? null : undoStack.removeLast());
                    if (edit != null) {
                        history.redoStack.addLast(edit);
                        history.mergeable = false;
                        // Undo passes newText before oldText, and redo passes them the other way
                        // round. Swapping them makes undo reapply the edit instead of reverting
                        // it.
                        markdownSession.applyReplacement(edit.start, edit.newText, edit.oldText);
                    }
                }
                // The view is refreshed even when there was no session or no edit to undo.
                MarkdownEditText markdownEditText3 = (MarkdownEditText) this.editorView.getValue();
                if (markdownEditText3 != null) {
                    markdownEditText3.refresh();
                }
                break;
            }
            case 1: {
                // Redo: move the last undone edit back to the undo stack and apply it again.
                MarkdownSession markdownSession2 = (MarkdownSession) this.editorState.getValue();
                if (markdownSession2 != null) {
                    UndoHistory history = markdownSession2.history;
                    ArrayStack redoStack = history.redoStack;
                    // An empty redo stack yields null, which leaves the session unchanged.
                    TextEdit edit = (TextEdit) (redoStack.isEmpty() ? null : redoStack.removeLast());
                    if (edit != null) {
                        history.undoStack.addLast(edit);
                        history.mergeable = false;
                        markdownSession2.applyReplacement(edit.start, edit.oldText, edit.newText);
                    }
                }
                MarkdownEditText markdownEditText4 = (MarkdownEditText) this.editorView.getValue();
                if (markdownEditText4 != null) {
                    markdownEditText4.refresh();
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
                // Both ends are clamped to the text length, and the end falls back to the start
                // when there is no view. Min and max handle a backwards selection. For example,
                // start 7 and end 3 select substring(3, 7).
                int n = RangeUtils.clampInt(markdownEditText5 != null ? markdownEditText5.getSelectionStart() : 0, 0, editable2.length());
                int n2 = RangeUtils.clampInt(markdownEditText5 != null ? markdownEditText5.getSelectionEnd() : n, 0, editable2.length());
                int min = Math.min(n, n2);
                int max = Math.max(n, n2);
                String substring = editable2.substring(min, max);
                this.selectedTextState.setValue(substring);
                // With no view or no URL from the clipboard provider, the URL state becomes an
                // empty string.
                Object url = markdownEditText5 != null ? (String) markdownEditText5.clipboardWebUrlProvider.run() : null;
                this.urlState.setValue(url != null ? url : "");
                break;
            }
            case 14:
                // The MIME filter limits the picker to images of any subtype.
                this.imagePicker.launch("image/*");
                break;
            case 15:
                this.onDismiss.run();
                break;
            case 16:
            // Both date tools share this code. INSERT_DATE inserts only the date, and the other
            // tool inserts date and time. The format preference is read at tap time, with the
            // current zone and the default locale.
            case 17: {
                MarkdownEditText markdownEditText = (MarkdownEditText) this.editorView.getValue();
                if (markdownEditText != null) {
                    InsertDateFormats insertDateFormats = (InsertDateFormats) ((kotlinx.coroutines.flow.t) this.host.preferences.insertDateFormat.flow).getValue();
                    InsertDateKind insertDateKind = editorTool == EditorTool.INSERT_DATE ? InsertDateKind.DATE : InsertDateKind.DATE_TIME;
                    ZonedDateTime date = ZonedDateTime.now();
                    Locale locale = Locale.getDefault();
                    markdownEditText.insertText(insertDateFormats.format(insertDateKind, date, locale));
                }
                MarkdownEditText markdownEditText2 = (MarkdownEditText) this.editorView.getValue();
                if (markdownEditText2 != null) {
                    markdownEditText2.refresh();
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
                    // The selection is normalised so that start is not after end, and both stay
                    // inside the text.
                    int n3 = RangeUtils.clampInt(Math.min(min2, selectionEnd), 0, text.length());
                    // Clamping the end to at least n3 keeps subSequence from receiving an end
                    // before its start.
                    int n4 = RangeUtils.clampInt(Math.max(min2, selectionEnd), n3, text.length());
                    Regex pattern = DragAndDrop.urlPattern;
                    String urlUnderShortcut = DragAndDrop.getUrlUnderShortcut(text.subSequence(n3, n4).toString());
                    // A found URL is cut to its first 255 characters. With no text or no URL, the
                    // title stays empty.
                    Object shortened = urlUnderShortcut != null ? PathStringsKt.take(urlUnderShortcut, 255) : null;
                    if (shortened != null) {
                        title = shortened;
                    }
                }
                this.titleState.setValue(title);
                break;
            }
            case 19:
                this.pendingFlag.setValue(Boolean.TRUE);
                break;
            default:
                ErrorReporter.noWhenBranchMatched();
                return null;
        }
        return UnitResult.INSTANCE;
    }
}

/*
 * Implements a one-argument Filter whose behaviour is picked by a kind byte fixed at construction,
 * with the Object fields recast for each kind. Kind 0 screens typed date digits, stores the
 * accepted edit and reports a formatted date and an optional timestamp through a callback. Kind 1
 * registers a draft-save observer and returns a disposable built from the same state. Kind 2 maps
 * an EditorTool ordinal to undo, redo, markdown formatting, selection and title capture, image
 * picking or date insertion. Any other kind records an icon choice across several state holders.
 */
package unnamed;

import android.text.Editable;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.DraftSaveOnStopObserver;
import org.zalsarel.mobile.EditorTool;
import org.zalsarel.mobile.NoteDetailDisposable;
import org.zalsarel.mobile.ToolbarActionsKt;
import org.zalsarel.mobile.markdown.MarkdownEditText;
import org.zalsarel.mobile.markdown.MarkdownFormatAction;
import org.zalsarel.mobile.markdown.UndoRedoController;

public final class ToolbarActionHandler implements Filter {
    /**
     * The first constructor sets 0 and the third sets 1. The second takes any value: 2 selects the
     * editor-tool branch, and other values besides 0 and 1 select the icon branch.
     */
    public final byte kind;
    /**
     * These untyped fields are cast at each use according to kind. For example, context is a
     * DatePattern for kind 0, a SourceProvider for kind 1, a TagList for kind 2 and a String for
     * the icon branch, so a mismatched kind throws ClassCastException inside invoke.
     */
    public final Object context;
    public final MutableStateHolder textState;
    public final MutableStateHolder selectionState;
    public final Object callback;
    public final Object formatState;
    public final Object locale;
    public final Object settings;

    // 0
    public ToolbarActionHandler(DatePattern context, MutableStateHolder textState, Filter callback, DateParser formatState, Locale locale, DateFormatter settings, MutableStateHolder selectionState) {
        this.kind = 0;
        this.context = context;
        this.textState = textState;
        this.callback = callback;
        this.formatState = formatState;
        this.locale = locale;
        this.settings = settings;
        this.selectionState = selectionState;
    }

    // kind given by the caller
    public ToolbarActionHandler(Object context, MutableStateHolder selectedText, MutableStateHolder linkState, MutableStateHolder titleState, MutableStateHolder flagState,
                                 MutableStateHolder undoRedo, MutableStateHolder redoState, byte kind) {
        this.kind = kind;
        this.context = context;
        this.textState = selectedText;
        this.selectionState = linkState;
        this.callback = titleState;
        this.formatState = flagState;
        this.locale = undoRedo;
        this.settings = redoState;
    }

    // 1
    public ToolbarActionHandler(SourceProvider preloadManager, ApplicationComponent appComponent, String noteId, MutableStateHolder textState,
                               MutableStateHolder selectionState, MutableStateHolder savedNote, MutableStateHolder markdownDocument) {
        this.kind = 1;
        this.context = preloadManager;
        this.callback = appComponent;
        this.formatState = noteId;
        this.textState = textState;
        this.selectionState = selectionState;
        this.locale = savedNote;
        this.settings = markdownDocument;
    }

    @Override
    public final Object invoke(Object input) {
        UnitValue unitResult = UnitValue.INSTANCE;

        switch (this.kind){
            case 0 -> {
                EditedText result = (EditedText) input;
                AnnotatedText annotatedText = result.annotatedText;
                String newText = annotatedText.text;
                // Both names refer to the same incoming text.
                String defaultValue = annotatedText.text;

                // only digit input no longer than the date pattern is accepted
                if (newText.length() <= ((DatePattern) context).pattern.length()) {
                    // One non-digit character rejects the whole edit: nothing is stored and the
                    // callback is not invoked. Input longer than the pattern is also dropped and
                    // reaches the unit return.
                    for (int i = 0; i < defaultValue.length(); i++) {
                        if (!Character.isDigit(defaultValue.charAt(i))) {
                            return unitResult;
                        }
                    }

                    // The edit is stored before any parsing, so partial input is kept even when it
                    // cannot be parsed yet.
                    this.selectionState.setValue(result);
                    String digitsOnly = StringUtil.trim(defaultValue).toString();
                    // Parsing starts only once the trimmed digits reach the pattern length; with
                    // an 8-character pattern, 7 digits clear the formatted text and send null.
                    if (digitsOnly.length() != 0 && digitsOnly.length() >= ((DatePattern) this.context).pattern.length()) {
                        ParsedDate parsed = ((DateParser) this.formatState).parse(digitsOnly, ((DatePattern) this.context).pattern, (Locale) this.locale);
                        this.textState.setValue(((DateFormatter) this.settings).format(parsed, (Locale) this.locale));
                        Long timestampResult = null;
                        // A timestamp is sent only when the formatter produced an empty string and
                        // the parse result is non-null; otherwise the callback gets null.
                        if (((CharSequence) this.textState.getValue()).length() == 0 && parsed != null) {
                            timestampResult = Long.valueOf(parsed.millis);
                        }
                        ((Filter) this.callback).invoke(timestampResult);
                    } else {
                        this.textState.setValue("");
                        ((Filter) this.callback).invoke(null);
                    }
                }
            }

            case 1 -> {
                // The observer is registered with the provider's registry before the disposable is
                // built, and the disposable receives that same provider and observer along with
                // the note id and state holders.
                DraftSaveOnStopObserver observer = new DraftSaveOnStopObserver(
                        (ApplicationComponent) this.callback, (String) this.formatState,
                        this.textState, this.selectionState, (MutableStateHolder) this.locale);
                ((SourceProvider) this.context).getRegistry().register(observer);
                return new NoteDetailDisposable((SourceProvider) this.context, observer, this.textState,
                        this.selectionState, (ApplicationComponent) this.callback, (String) this.formatState,
                        (MutableStateHolder) this.settings);
            }
            case 2 -> {
                switch (((EditorTool) input).ordinal()){
                    case 0 -> {
                        // Undo moves the newest edit from the undo stack to the redo stack, clears
                        // mergeable, and calls applyEdit with newText before oldText.
                        UndoRedoController controller = (UndoRedoController) this.textState.getValue();
                        if (controller != null) {
                            EditHistory history = controller.history;
                            EditStack undoStack = history.undoStack;
                            TextEdit edit = (TextEdit) (undoStack.isEmpty() ? null : undoStack.removeLast());
                            if (edit != null) {
                                history.redoStack.addLast(edit);
                                history.mergeable = false;
                                controller.applyEdit(edit.start, edit.newText, edit.oldText);
                            }
                        }
                        MarkdownEditText editor = (MarkdownEditText) this.selectionState.getValue();
                        if (editor != null) {
                            // runOnUiThread is called whenever an editor is present, even if there
                            // was no edit to undo.
                            editor.runOnUiThread();
                        }
                    }
                    case 1 -> {
                        UndoRedoController controller = (UndoRedoController) this.textState.getValue();
                        if (controller != null) {
                            EditHistory history = controller.history;
                            EditStack redoStack = history.redoStack;
                            TextEdit edit = (TextEdit) (redoStack.isEmpty() ? null : redoStack.removeLast());
                            if (edit != null) {
                                history.undoStack.addLast(edit);
                                history.mergeable = false;
                                // Redo mirrors undo: the edit returns to the undo stack and
                                // applyEdit gets oldText before newText.
                                controller.applyEdit(edit.start, edit.oldText, edit.newText);
                            }
                        }
                        MarkdownEditText editor = (MarkdownEditText) this.selectionState.getValue();
                        if (editor != null) {
                            editor.runOnUiThread();
                        }
                    }
                    // Ordinals 2 through 12 each apply one markdown action to the editor held in
                    // selectionState.
                    case 2 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.HEADING);
                    case 3 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.BOLD);
                    case 4 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.ITALIC);
                    case 5 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.STRIKETHROUGH);
                    case 6 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.CODE);
                    case 7 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.QUOTE);
                    case 8 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.BULLET);
                    case 9 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.NUMBERED);
                    case 10 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.TASK);
                    case 11 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.INDENT);
                    case 12 -> ToolbarActionsKt.applyMarkdownAction(this.selectionState, MarkdownFormatAction.OUTDENT);
                    case 13 -> {
                        MarkdownEditText editor = (MarkdownEditText) this.selectionState.getValue();
                        Editable editorText = editor != null ? editor.getText() : null;
                        String content = editorText != null ? editorText.toString() : null;
                        if (content == null) {
                            content = "";
                        }
                        int textLen = content.length();
                        // The selection ends are clamped to the text length and may be reversed:
                        // "hello" with start 4 and end 1 yields "ell". With no editor, the content
                        // is empty and both ends are 0.
                        int startSel = MathUtil.clamp(editor != null ? editor.getSelectionStart() : 0, 0, textLen);
                        int endSel = MathUtil.clamp(editor != null ? editor.getSelectionEnd() : startSel, 0, textLen);
                        String selectedText = content.substring(Math.min(startSel, endSel), Math.max(startSel, endSel));
                        ((MutableStateHolder) this.callback).setValue(selectedText);
                        // formatState then gets the editor's clipboard web URL, or an empty string
                        // when there is none or no editor.
                        String clipboardUrl = editor != null
                                ? (String) editor.clipboardWebUrlProvider.get()
                                : null;

                        ((MutableStateHolder) this.formatState).setValue(clipboardUrl != null ? clipboardUrl : "");
                    }
                    case 14 -> {
                        // Asks the launcher for any image MIME type; while the launcher value is
                        // null, CoroutineErrors.fail is called with a message.
                        ActivityLauncher launcher = ((TagList) this.context).launcher.value;
                        if (launcher != null) {
                            launcher.launch("image/*");
                        } else CoroutineErrors.fail("Launcher has not been initialized");
                    }
                    case 15 -> {
                        MarkdownEditText editor = (MarkdownEditText) this.selectionState.getValue();
                        if (editor != null) {
                            // Inserts today's local date in ISO year-month-day form, then calls
                            // runOnUiThread on the editor read again from selectionState.
                            editor.insertText(LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE));
                        }
                        MarkdownEditText current = (MarkdownEditText) this.selectionState.getValue();
                        if (current != null) {
                            current.runOnUiThread();
                        }
                    }
                    case 16 -> {
                        MarkdownEditText editor = (MarkdownEditText) this.selectionState.getValue();
                        if (editor != null) {
                            // Same as the date tool, but adds a 24-hour time to the second.
                            editor.insertText(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                        }
                        MarkdownEditText current = (MarkdownEditText) this.selectionState.getValue();
                        if (current != null) {
                            current.runOnUiThread();
                        }
                    }
                    case 17 -> {
                        MarkdownEditText editor = (MarkdownEditText) this.selectionState.getValue();
                        CharSequence seq = editor != null ? editor.getText() : null;
                        int selectionStart = editor != null ? editor.getSelectionStart() : 0;
                        int selectionEnd = editor != null ? editor.getSelectionEnd() : 0;
                        String title = "";
                        if (seq != null) {
                            int startIdx = MathUtil.clamp(Math.min(selectionStart, selectionEnd), 0, seq.length());
                            // The end index is clamped between the start index and the text
                            // length, so reversed or out-of-range selections still give a valid
                            // substring.
                            int endIdx = MathUtil.clamp(Math.max(selectionStart, selectionEnd), startIdx, seq.length());
                            String sanitized = TitleUtil.sanitize(seq.subSequence(startIdx, endIdx).toString());
                            // The sanitized selection is cut to at most 255 characters; a null
                            // from sanitize leaves the title empty.
                            String takeN = sanitized != null ? StringUtil.take(sanitized, 255) : null;
                            if (takeN != null) {
                                title = takeN;
                            }
                        }
                        ((MutableStateHolder) this.locale).setValue(title);
                    }
                    case 18 -> ((MutableStateHolder) this.settings).setValue(true);
                    default -> {
                        // Unknown ordinals are reported, and the method returns null instead of
                        // the unit value.
                        ErrorReporter.report();
                        return null;
                    }
                }
                return unitResult;
            }
            default -> {
                // In the icon branch, context holds the current name that the chosen result is
                // compared with.
                IconResult result = (IconResult) input;
                String restored = result.name;
                String currentName = (String) this.context;

                if (!currentName.equals(restored)){
                    // When the name changes, the old name is appended; plus builds a new list, so
                    // the holder receives a different list object.
                    this.textState.setValue(CollectionsKt.plus((List) this.textState.getValue(), currentName));
                }
                this.selectionState.setValue(restored);
                ((MutableStateHolder) this.callback).setValue(result.path);
                ((MutableStateHolder) this.formatState).setValue(null);
                ((MutableStateHolder) this.locale).setValue(null);
                MutableStateHolder counter = (MutableStateHolder) this.settings;
                // The integer in settings goes up by one on each icon choice, so 4 becomes 5.
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
            }
        }
        return unitResult;
    }
}

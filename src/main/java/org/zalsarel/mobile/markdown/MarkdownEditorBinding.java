/*
 * Binds Markdown span styling, two text watchers and an undo history to one editor view, and
 * reports undo and redo availability to a callback. The constructor builds a Markwon renderer from
 * theme colors, attaches the listeners in a fixed order and styles the existing text once. close
 * removes the same listeners. Texts above 32768 characters get no styling watcher, no suggestions
 * and software drawing. replaceIfMatches swaps a known substring in place, guarded by isReplacing,
 * and either refreshes the undo state or, on a mismatch, wipes the history.
 */
package org.zalsarel.mobile.markdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Regex;

import io.noties.markwon.Markwon;
import io.noties.markwon.editor.MarkwonEditor;
import io.noties.markwon.editor.MarkwonEditorTextWatcher;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import android.text.TextWatcher;

import unnamed.EditorState;
import unnamed.EditorTextWatcher;

/**
 * Connects text watchers and the edit history to a {@link MarkdownEditText}.
 */
public final class MarkdownEditorBinding implements AutoCloseable {

    /**
     * Shared by every instance; its threads do the span watcher's background rendering, and close
     * never shuts it down.
     */
    public static final ExecutorService fetchExecutor = Executors.newFixedThreadPool(2);
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public final MarkdownEditText editor;
    public final Function2 stateListener;
    public final EditorState history;
    public final TextWatcher spanWatcher;
    public final EditorTextWatcher selectionWatcher;
    public final EditorTextWatcher editWatcher;

    /**
     * True only while replaceIfMatches runs its replace and selection calls; the finally block
     * resets it even if the replace throws.
     */
    public boolean isReplacing;
    public String previousText = "";

    public MarkdownEditorBinding(
            final Context context,
            final MarkdownEditText editor,
            final Function2 stateListener,
            final Function1 saveFolderScopeAction
    ) {
        this.editor = editor;
        this.stateListener = stateListener;
        this.history = new EditorState();

        final Markwon.Builder builder = Markwon.builder(context);
        builder.usePlugin(StrikethroughPlugin.create());
        builder.usePlugin(TablePlugin.create(context));

        final TypedValue linkColorTypedValue = new TypedValue();
        final int[] linkColorAttr = new int[]{ android.R.attr.textColorLink };
        // Reads the theme's link color with a fallback of 0; recycling in finally releases the
        // array even if getColor throws.
        final TypedArray linkColorTypedArray = context.obtainStyledAttributes(linkColorTypedValue.data, linkColorAttr);
        final int linkColor;
        try {
            linkColor = linkColorTypedArray.getColor(0, 0);
        } finally {
            linkColorTypedArray.recycle();
        }

        final TypedValue bgColorTypedValue = new TypedValue();
        final int[] bgColorAttr = new int[]{ android.R.attr.colorBackground };
        final TypedArray bgColorTypedArray = context.obtainStyledAttributes(bgColorTypedValue.data, bgColorAttr);
        final int bgColor;
        try {
            bgColor = bgColorTypedArray.getColor(0, 0);
        } finally {
            bgColorTypedArray.recycle();
        }

        // The link color fills two of the checkbox color slots and the background color fills the
        // third.
        builder.usePlugin(TaskListPlugin.create(linkColor, linkColor, bgColor));

        final Markwon imageLoaderFactory = builder.build();

        final int length = editor.length();
        // Span styling and its watchers are only attached to texts of up to 32768 characters.
        final boolean isSmallText = length <= 32768;

        final TextWatcher spanWatcher;
        if (isSmallText) {
            // The editor keeps the library's punctuation span and adds no edit handlers.
            // put returns the previous factory, so a non-null result means PersistedSpan was
            // registered twice. This is only logged, not thrown.
            // The map is created empty above, so extraSpans is null here.
            final MarkwonEditor spanConfig = MarkwonEditor.create(imageLoaderFactory);
            // Span computation runs on fetchExecutor and the result is applied back to this
            // editor.
            spanWatcher = MarkwonEditorTextWatcher.withPreRender(spanConfig, fetchExecutor, editor);
        } else {
            spanWatcher = null;
        }
        this.spanWatcher = spanWatcher;

        // Both watchers share one class and differ by their first argument and mode byte; the edit
        // watcher receives this binding itself.
        this.selectionWatcher = new EditorTextWatcher(saveFolderScopeAction, (byte) 1);

        this.editWatcher = new EditorTextWatcher(this, (byte) 0);

        // Above the limit there is no span watcher; suggestions are turned off and the view
        // draws in software.
        if (!isSmallText) {
            editor.setInputType(editor.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            editor.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Listeners are told of each change in the order they are added: edit, span, then
        // selection.
        editor.addTextChangedListener(editWatcher);
        if (spanWatcher != null) editor.addTextChangedListener(spanWatcher);
        editor.addTextChangedListener(selectionWatcher);
        // Each edit boundary the view reports closes the current group in history; Unit is
        // returned because the callback is a Kotlin function type.
        editor.setOnEditBoundary(() -> {
            history.breakGroup();
            return kotlin.Unit.INSTANCE;
        });
        // Watchers only react to changes, so this single call styles text that was already present
        // when the binding was created.
        if (spanWatcher != null) spanWatcher.afterTextChanged(editor.getText());
        updateUndoState();
    }

    public final void updateUndoState() {
        // Passes (canUndo, canRedo), each true when its stack holds at least one entry.
        this.stateListener.invoke(!this.history.undoStack.isEmpty(), !this.history.redoStack.isEmpty());
    }

    /**
     * Replaces old at index only if the text there still equals it. For "hello world", index 6,
     * old "world": end is 11, within the length of 11, the substring matches, "there" is written
     * and the cursor goes to 11. A null text returns false with history untouched.
     */
    public final boolean replaceIfMatches(final int index, final String old, final String replacement) {
        final Editable text = this.editor.getText();
        if (text == null) {
            return false;
        } else {
            final int end = index + old.length();
            if (index >= 0 && end <= text.length()) {
                final String substring = textSubstring(text, index, old.length());
                if (Intrinsics.areEqual(substring, old)) {
                    this.isReplacing = true;

                    try {
                        // Composing spans are removed first so the keyboard's in-progress word
                        // does not straddle the replaced range.
                        BaseInputConnection.removeComposingSpans(text);
                        text.replace(index, end, replacement);
                        // Places the cursor just after the replacement, clamped to the new text
                        // length.
                        this.editor.setSelection(RangesKt.coerceIn(index + replacement.length(), 0, this.editor.length()));
                    } finally {
                        this.isReplacing = false;
                    }

                    final InputMethodManager imeManager = this.editor.getInputMethodManager();
                    if (imeManager != null) {
                        // Restarting input makes the keyboard pick up the text as changed by the
                        // replace.
                        imeManager.restartInput(editor);
                    }

                    this.updateUndoState();
                    return true;
                }
            }

            // Reached when the range falls outside the text or the substring differs: both stacks
            // are emptied and grouping ends.
            this.history.undoStack.clear();
            this.history.redoStack.clear();
            this.history.grouping = false;
            this.updateUndoState();
            return false;
        }
    }

    @Override
    public final void close() {
        // Detaches every listener the constructor added.
        final MarkdownEditText editor = this.editor;
        // Undoes each registration the constructor made; the span watcher exists only for small
        // texts, hence the null check.
        editor.setOnEditBoundary(null);
        editor.removeTextChangedListener(this.editWatcher);
        editor.removeTextChangedListener(this.selectionWatcher);
        final TextWatcher spanWatcher = this.spanWatcher;
        if (spanWatcher != null) {
            editor.removeTextChangedListener(spanWatcher);
        }
    }

    public static String textSubstring(CharSequence text, int start, int length) {
        if (text == null) return "";
        // Clamps both ends so any start or length is accepted: for a length-5 text, start 3 and
        // length 10 give safeStart 3 and safeEnd 5, two characters; a negative length yields an
        // empty string.
        int safeStart = RangesKt.coerceIn(start, 0, text.length());
        int safeEnd = RangesKt.coerceIn(safeStart + length, safeStart, text.length());
        return text.subSequence(safeStart, safeEnd).toString();
    }
}

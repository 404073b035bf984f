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

import unnamed.ComposeStateInvoker;
import unnamed.EditorState;
import unnamed.EditorTextWatcher;
import unnamed.ImageDecoder;
import unnamed.ImageFetcherSet;
import unnamed.ImageLoaderFactoryBuilder;
import unnamed.ImageMapper;
import unnamed.ImeTextWatcher;
import unnamed.LinkTextWatcher;
import unnamed.MarkdownEditorUtils;
import unnamed.MathUtil;
import unnamed.ObjectEquality;
import unnamed.PersistedSpan;
import unnamed.ReactiveHolder;
import unnamed.SaveFolderScopeAction;
import unnamed.SpanEditor;
import unnamed.SpanFactory;
import unnamed.SpanRegistry;
import unnamed.SpanTextWatcher;
import unnamed.StartupJob;
import unnamed.ThemeColors;
import unnamed.ls;

/**
 * Connects text watchers and the edit history to a {@link MarkdownEditText}.
 */
public final class MarkdownEditorBinding implements AutoCloseable {

    /**
     * Static pool shared by the span watchers of all bindings.
     */
    public static final ExecutorService fetchExecutor = Executors.newFixedThreadPool(2);
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public final MarkdownEditText editor;
    public final ComposeStateInvoker stateListener;
    public final EditorState history;
    public final SpanTextWatcher spanWatcher;
    public final ImeTextWatcher imeWatcher;
    public final LinkTextWatcher linkWatcher;
    public final EditorTextWatcher selectionWatcher;
    public final EditorTextWatcher editWatcher;

    /**
     * Set only while replaceIfMatches edits the text, and reset in finally even if the replace
     * throws. editWatcher is built with this binding.
     */
    public boolean isReplacing;
    public String previousText = "";

    /**
     * Static, so every ImeTextWatcher shares this one StartupJob.
     */
    public static final StartupJob spanStyler = new StartupJob((byte)1);

    public MarkdownEditorBinding(
            final Context context,
            final MarkdownEditText editor,
            final ComposeStateInvoker stateListener,
            final SaveFolderScopeAction saveFolderScopeAction
    ) {
        this.editor = editor;
        this.stateListener = stateListener;
        this.history = new EditorState();

        final ImageLoaderFactoryBuilder builder = new ImageLoaderFactoryBuilder(context);
        builder.add(new ImageDecoder());
        builder.add(new ImageMapper((byte) 2));
        builder.add(ImageFetcherSet.create(context));

        final TypedValue linkColorTypedValue = new TypedValue();
        final int[] linkColorAttr = new int[]{ android.R.attr.textColorLink };
        // Each TypedArray is recycled in finally even if reading throws. An unset attribute gives
        // color 0.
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

        // The link color fills both of the first two ThemeColors slots.
        builder.add(new ImageFetcherSet(new ThemeColors(linkColor, linkColor, bgColor), (byte) 5));

        final ReactiveHolder imageLoaderFactory = builder.build();

        final int length = editor.length();
        final Regex pattern = MarkdownEditorUtils.pattern;
        // Span styling and its watchers are only attached to texts of up to 32768 characters.
        final boolean isSmallText = length <= 32768;

        final SpanTextWatcher spanWatcher;
        if (isSmallText) {
            final SpanRegistry spans = new SpanRegistry((byte) 3);
            final HashMap map = new HashMap<>(0);
            final SpanFactory factory = new SpanFactory();
            // put returns the previous factory, so a non-null result means PersistedSpan was
            // registered twice. This is only logged, not thrown.
            if (spans.factories.put(PersistedSpan.class, factory) != null) {
                final Locale locale = Locale.ROOT;
                Log.e("MD-EDITOR", "Re-declaration of persisted span for '" + PersistedSpan.class.getName() + "'");
            }
            final Iterator iterator = map.values().iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                ls.i();
                throw null;
            }
            // The map is created empty above, so extraSpans is null here.
            final SpanRegistry extraSpans = map.size() == 0 ? null : new SpanRegistry(map);
            final SpanEditor spanConfig = new SpanEditor(
                    imageLoaderFactory,
                    spans,
                    PersistedSpan.class,
                    extraSpans,
                    (byte) 3
            );
            spanWatcher = new SpanTextWatcher(spanConfig, fetchExecutor, editor);
        } else {
            spanWatcher = null;
        }
        this.spanWatcher = spanWatcher;

        this.selectionWatcher = new EditorTextWatcher(saveFolderScopeAction, (byte) 1);

        this.linkWatcher = new LinkTextWatcher(editor);

        this.imeWatcher = isSmallText ? new ImeTextWatcher(editor, spanStyler) : null;

        this.editWatcher = new EditorTextWatcher(this, (byte) 0);

        // Above the limit there is no span or IME watcher; suggestions are turned off and the view
        // draws in software.
        if (!isSmallText) {
            editor.setInputType(editor.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            editor.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Listeners are told of each change in the order they are added: edit, link, span,
        // selection, then IME.
        editor.addTextChangedListener(editWatcher);
        editor.addTextChangedListener(linkWatcher);
        if (spanWatcher != null) editor.addTextChangedListener(spanWatcher);
        editor.addTextChangedListener(selectionWatcher);
        if (imeWatcher != null) editor.addTextChangedListener(imeWatcher);
        // Each edit boundary the editor reports, such as one from insertText, ends the current
        // undo group.
        editor.setOnEditBoundary(new MarkdownEditorBinding$4(0, history, EditorState.class, "breakGroup", "breakGroup()V", 0));
        // Styles the text already present, since the watchers otherwise see only later changes.
        if (spanWatcher != null) spanWatcher.afterTextChanged(editor.getText());
        if (imeWatcher != null) imeWatcher.afterTextChanged(editor.getText());
        updateUndoState();
    }

    public final void updateUndoState() {
        // Reports (canUndo, canRedo) from whether each stack holds entries.
        this.stateListener.invoke(!this.history.undoStack.isEmpty(), !this.history.redoStack.isEmpty());
    }

    public final boolean replaceIfMatches(final int index, final String old, final String replacement) {
        final Editable text = this.editor.getText();
        if (text == null) {
            return false;
        } else {
            final int end = index + old.length();
            // The range is checked before reading. For example, index 5 and old "abc" on 7 chars
            // gives end 8 > 7, so nothing is replaced.
            if (index >= 0 && end <= text.length()) {
                final String substring = textSubstring(text, index, old.length());
                if (ObjectEquality.areEqual(substring, old)) {
                    this.isReplacing = true;

                    try {
                        // Composing spans are cleared first so a pending composition does not span
                        // the replaced range.
                        BaseInputConnection.removeComposingSpans(text);
                        text.replace(index, end, replacement);
                        // Caret goes after the replacement, clamped to the new length.
                        this.editor.setSelection(MathUtil.clamp(index + replacement.length(), 0, this.editor.length()));
                    } finally {
                        this.isReplacing = false;
                    }

                    final InputMethodManager imeManager = this.editor.getInputMethodManager();
                    if (imeManager != null) {
                        imeManager.restartInput(editor);
                    }

                    this.updateUndoState();
                    return true;
                }
            }

            // Any mismatch, including a negative or out-of-range index, clears both stacks and
            // ends grouping before returning false. A null text returns false and leaves the
            // history alone.
            this.history.undoStack.clear();
            this.history.redoStack.clear();
            this.history.grouping = false;
            this.updateUndoState();
            return false;
        }
    }

    @Override
    public final void close() {
        // Detaches every listener the constructor added; only imeWatcher is also closed.
        final MarkdownEditText editor = this.editor;
        editor.setOnEditBoundary(null);
        editor.removeTextChangedListener(this.editWatcher);
        editor.removeTextChangedListener(this.linkWatcher);
        editor.removeTextChangedListener(this.selectionWatcher);
        final SpanTextWatcher spanWatcher = this.spanWatcher;
        if (spanWatcher != null) {
            editor.removeTextChangedListener(spanWatcher);
        }
        final ImeTextWatcher imeWatcher = this.imeWatcher;
        if (imeWatcher != null) {
            editor.removeTextChangedListener(imeWatcher);
        }
        if (imeWatcher != null) {
            imeWatcher.close();
        }
    }

    /**
     * Bad bounds do not throw. The start is clamped into the text and the end between start and
     * length. For example, start 10 and length 5 on 12 chars gives chars 10..12. Null text or a
     * negative length gives "".
     */
    public static String textSubstring(CharSequence text, int start, int length) {
        if (text == null) return "";
        int safeStart = MathUtil.clamp(start, 0, text.length());
        int safeEnd = MathUtil.clamp(safeStart + length, safeStart, text.length());
        return text.subSequence(safeStart, safeEnd).toString();
    }
}

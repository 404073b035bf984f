/*
 * Multiline Markdown editor view built on EditText. It adds smooth fling scrolling through an
 * OverScroller, custom selection and insertion action menus, and callbacks for selection changes,
 * vertical scroll position, bottom overflow and edit boundaries. Text inserted by code replaces
 * the current selection and restarts the input method so the keyboard does not keep stale
 * composition state. Link-title loading, clipboard URL lookup and the executor for that work can
 * be replaced through setters that reject null.
 */
package org.zalsarel.mobile.markdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.OverScroller;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.widget.EditText;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import unnamed.GestureListener;
import unnamed.SelectionActionCallback;

public final class MarkdownEditText extends EditText {
    public Function0 clipboardWebUrlProvider;
    /**
     * Counts every detach from a window; nothing else here reads it.
     */
    public int detachCount;
    public Executor linkTitleExecutor;
    public Function0 editBoundaryListener;
    public final GestureDetector gestureDetector;
    public final Handler handler;
    public Function1 loadLinkTitle;
    public final OverScroller scroller;
    public Function2 selectionChangedListener;
    public Function2 verticalScrollListener;
    /**
     * A static pool, so every editor instance shares the same two worker threads.
     */
    public static final ExecutorService linkTitleThreadPool = Executors.newFixedThreadPool(2);

    public MarkdownEditText(Context context) {
        super(context, null);
        // Falls back to the main looper when the constructing thread has none, so the handler
        // always has a looper to post to.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.handler = new Handler(looper);
        LinkTitleFetcher linkFetcher = new LinkTitleFetcher();
        this.loadLinkTitle = new MarkdownEditTextLoadLinkTitle(linkFetcher);
        ExecutorService linkTitleThreadPool$markdown_android = linkTitleThreadPool;
        linkTitleThreadPool$markdown_android.getClass();
        this.linkTitleExecutor = linkTitleThreadPool$markdown_android;
        this.clipboardWebUrlProvider = new MarkdownEditTextClipboardWebUrlProvider(this);
        this.scroller = new OverScroller(context);
        this.gestureDetector = new GestureDetector(context, new GestureListener(this));
        // One callback instance serves both the selection and the insertion action modes.
        SelectionActionCallback selectionActionCallback = new SelectionActionCallback(this);
        setGravity(Gravity.TOP | Gravity.START);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        setHorizontallyScrolling(false);
        setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setLongClickable(true);
        setCursorVisible(true);
        setShowSoftInputOnFocus(true);
        setBackground(null);
        setVerticalScrollBarEnabled(true);
        setCustomSelectionActionModeCallback(selectionActionCallback);
        setCustomInsertionActionModeCallback(selectionActionCallback);
    }

    public final void commitKeyboardComposition() {
        // Committing the composition keeps the composed text and ends the IME's hold on it.
        Runnable task = () -> {
            clearComposingText();
            InputMethodManager inputMethodManager = getInputMethodManager();
            if (inputMethodManager != null) {
                inputMethodManager.restartInput(this);
            }
        };
        Looper looper = Looper.myLooper();
        Handler handler = this.handler;
        // Runs inline on the handler's thread and posts from any other thread, so the IME work
        // always happens on the view's looper.
        if (Intrinsics.areEqual(looper, handler.getLooper())) {
            task.run();
            return;
        }
        handler.post(task);
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        OverScroller overScroller = this.scroller;
        // While the scroller is still animating, each frame moves to its current Y, keeps X, and
        // asks for another frame.
        if (overScroller.computeScrollOffset()) {
            scrollTo(getScrollX(), overScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    public final InputMethodManager getInputMethodManager() {
        // Returns null when the system service is missing or is not an InputMethodManager, and
        // every caller checks for that.
        Object systemService = getContext().getSystemService("input_method");
        if (systemService instanceof InputMethodManager) {
            return (InputMethodManager) systemService;
        }
        return null;
    }

    public final void insertText(String insertion) {
        Editable text = getText();
        if (text != null) {
            // The boundary listener fires before the text changes, so it sees the state before the
            // insertion.
            Function0 action = this.editBoundaryListener;
            if (action != null) {
                action.invoke();
            }
            // The bounds are ordered and clamped. For example, with start 8, end 3 and length 5,
            // min 3 stays 3 and max 8 clamps into [3,5] to give 5. That range is replaced and the
            // cursor lands at 3 plus the insertion length.
            int iMin = Math.min(getSelectionStart(), getSelectionEnd());
            int length = text.length();
            int iClamp = RangesKt.coerceIn(iMin, 0, length);
            int iClamp2 = RangesKt.coerceIn(Math.max(getSelectionStart(), getSelectionEnd()), iClamp, text.length());
            text.replace(iClamp, iClamp2, insertion);
            setSelection(insertion.length() + iClamp);
            InputMethodManager inputMethodManager = getInputMethodManager();
            // Restarting input makes the keyboard pick up the text changed outside its
            // composition.
            if (inputMethodManager != null) {
                inputMethodManager.restartInput(this);
            }
        }
    }

    public final void notifyVerticalScroll() {
        Function2 composeFunction = this.verticalScrollListener;
        if (composeFunction != null) {
            // Passes the scroll offset and the overflow, and is called from both onLayout and
            // onScrollChanged.
            composeFunction.invoke(getScrollY(), getBottomOverflow());
        }
    }

    public final int getBottomOverflow() {
        Layout layout = getLayout();
        // Before the first layout there is nothing to measure, so the overflow is 0.
        if (layout == null) {
            return 0;
        }
        // Example: last line bottom 900 plus top padding 20 plus bottom padding 20 gives 940. With
        // a height of 600 the overflow is 340. Content shorter than the view gives 0.
        int lineBottom = layout.getLineBottom(layout.getLineCount() - 1) + getTotalPaddingTop();
        int totalPaddingBottom = getTotalPaddingBottom() + lineBottom;
        int height = getHeight();
        int i = totalPaddingBottom - height;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    public final Function0 getClipboardWebUrlProvider$markdown_android() {
        return this.clipboardWebUrlProvider;
    }

    public final Executor getLinkTitleTaskExecutor$markdown_android() {
        return this.linkTitleExecutor;
    }

    public final Function1 getLoadLinkTitle$markdown_android() {
        return this.loadLinkTitle;
    }

    public final Function0 getOnEditBoundary() {
        return this.editBoundaryListener;
    }

    public final Function2 getOnSelectionChanged() {
        return this.selectionChangedListener;
    }

    public final Function2 getOnVerticalScrollChanged() {
        return this.verticalScrollListener;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.detachCount++;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        notifyVerticalScroll();
    }

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        notifyVerticalScroll();
    }

    @Override
    public final void onSelectionChanged(int i, int i2) {
        super.onSelectionChanged(i, i2);
        Function2 composeFunction = this.selectionChangedListener;
        if (composeFunction != null) {
            composeFunction.invoke(i, i2);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        // The gesture detector sees every event but its result is ignored; EditText still handles
        // the touch.
        this.gestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    public final void setClipboardWebUrlProvider$markdown_android(Function0 action) {
        action.getClass();
        this.clipboardWebUrlProvider = action;
    }

    public final void setLinkTitleTaskExecutor$markdown_android(Executor executor) {
        executor.getClass();
        this.linkTitleExecutor = executor;
    }

    public final void setLoadLinkTitle$markdown_android(Function1 callback) {
        callback.getClass();
        this.loadLinkTitle = callback;
    }

    public final void setOnEditBoundary(Function0 action) {
        this.editBoundaryListener = action;
    }

    public final void setOnSelectionChanged(Function2 composeFunction) {
        this.selectionChangedListener = composeFunction;
    }

    public final void setOnVerticalScrollChanged(Function2 composeFunction) {
        this.verticalScrollListener = composeFunction;
        // Posting a notify gives a newly set listener the current values once the queued call
        // runs, without waiting for a scroll.
        post(this::notifyVerticalScroll);
    }
}

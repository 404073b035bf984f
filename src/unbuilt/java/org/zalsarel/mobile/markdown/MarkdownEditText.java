package org.zalsarel.mobile.markdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Layout;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.OverScroller;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Action;
import unnamed.Callback;
import unnamed.ComposeFunction;
import unnamed.EditTextBase;
import unnamed.GestureListener;
import unnamed.LinkFetcher;
import unnamed.LinkTitleFetcher;
import unnamed.MainThreadTask;
import unnamed.Numbers;
import unnamed.PostedTask;
import unnamed.SelectionActionCallback;
import unnamed.v31;

/**
 * Markdown editor view that adds fling scrolling, scroll and selection callbacks, link title
 * loading, and text insertion at the selection.
 */
public final class MarkdownEditText extends EditTextBase {
    public Action clipboardWebUrlProvider;
    public int detachCount;
    public Executor linkTitleExecutor;
    public Action editBoundaryListener;
    public final GestureDetector gestureDetector;
    public final Handler handler;
    public Callback loadLinkTitle;
    public LinkTitleFetcher pendingLinkTitleFetcher;
    public final OverScroller scroller;
    public ComposeFunction selectionChangedListener;
    public ComposeFunction verticalScrollListener;
    /**
     * Shared by all instances, so at most two link title loads run at a time in the process.
     */
    public static final ExecutorService linkTitleThreadPool = Executors.newFixedThreadPool(2);

    public MarkdownEditText(Context context) {
        super(context, null);
        // The handler binds to the creating thread's looper and falls back to the main looper when
        // that thread has none.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.handler = new Handler(looper);
        LinkFetcher linkFetcher = new LinkFetcher();
        this.loadLinkTitle = new MarkdownEditText$loadLinkTitle$1(1, linkFetcher, LinkFetcher.class, "fetch", "fetch(Ljava/lang/String;)Lorg/zalsarel/mobile/markdown/FetchedLink;", 0);
        ExecutorService linkTitleThreadPool$markdown_android = linkTitleThreadPool;
        linkTitleThreadPool$markdown_android.getClass();
        // This is only the default executor; the setter can replace it.
        this.linkTitleExecutor = linkTitleThreadPool$markdown_android;
        this.clipboardWebUrlProvider = new MarkdownEditText$clipboardWebUrlProvider$1(0, this, MarkdownEditText.class, "readClipboardWebUrl", "readClipboardWebUrl()Ljava/lang/String;", 0);
        this.scroller = new OverScroller(context);
        this.gestureDetector = new GestureDetector(context, new GestureListener(this));
        SelectionActionCallback selectionActionCallback = new SelectionActionCallback(this);
        setGravity(8388659);
        setInputType(147457);
        setImeOptions(33554432);
        // Lines wrap at the view width instead of scrolling sideways.
        setHorizontallyScrolling(false);
        setBreakStrategy(0);
        setHyphenationFrequency(0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setLongClickable(true);
        setCursorVisible(true);
        setShowSoftInputOnFocus(true);
        setBackground(null);
        setVerticalScrollBarEnabled(true);
        // One callback serves both the selection menu and the cursor insertion menu.
        setCustomSelectionActionModeCallback(selectionActionCallback);
        setCustomInsertionActionModeCallback(selectionActionCallback);
    }

    public final void runOnUiThread() {
        MainThreadTask task = new MainThreadTask(this, (byte) 1);
        Looper looper = Looper.myLooper();
        Handler handler = this.handler;
        if (v31.f(looper, handler.getLooper())) {
            task.run();
            return;
        }
        // Posting through the handler runs the task on the looper the view was created with.
        handler.post(new PostedTask(task, (byte) 2));
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        OverScroller overScroller = this.scroller;
        // While a fling is running, only Y moves and X stays put. Another frame is requested until
        // the scroller finishes.
        if (overScroller.computeScrollOffset()) {
            scrollTo(getScrollX(), overScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    public final InputMethodManager getInputMethodManager() {
        Object systemService = getContext().getSystemService("input_method");
        if (systemService instanceof InputMethodManager) {
            return (InputMethodManager) systemService;
        }
        return null;
    }

    /**
     * Replaces the selection, or inserts at the cursor when nothing is selected. The cursor is
     * then placed after the inserted text.
     */
    public final void insertText(String insertion) {
        Editable text = getText();
        if (text != null) {
            Action action = this.editBoundaryListener;
            if (action != null) {
                // The listener runs before the edit, so it still sees the unchanged text.
                action.invoke();
            }
            // The selection may be reversed or out of range. Start is clamped to the text, and end
            // to the range from start to length. Example: selection 10..4 in 6 characters becomes
            // 4..6.
            int iMin = Math.min(getSelectionStart(), getSelectionEnd());
            int length = text.length();
            int iClamp = Numbers.clamp(iMin, 0, length);
            int iClamp2 = Numbers.clamp(Math.max(getSelectionStart(), getSelectionEnd()), iClamp, text.length());
            text.replace(iClamp, iClamp2, insertion);
            setSelection(insertion.length() + iClamp);
            InputMethodManager inputMethodManager = getInputMethodManager();
            if (inputMethodManager != null) {
                // After a programmatic replace, the keyboard must restart input or it keeps its
                // stale view of the text.
                inputMethodManager.restartInput(this);
            }
        }
    }

    public final void notifyVerticalScroll() {
        ComposeFunction composeFunction = this.verticalScrollListener;
        if (composeFunction != null) {
            composeFunction.invoke(getScrollY(), getBottomOverflow());
        }
    }

    /**
     * Height of laid-out text below the visible area, never negative, and 0 before layout exists.
     * Example: last line bottom 1800, paddings 20 and 20, height 1500 gives 340.
     */
    public final int getBottomOverflow() {
        Layout layout = getLayout();
        if (layout == null) {
            return 0;
        }
        int lineBottom = layout.getLineBottom(layout.getLineCount() - 1) + getTotalPaddingTop();
        int totalPaddingBottom = getTotalPaddingBottom() + lineBottom;
        int height = getHeight();
        int i = totalPaddingBottom - height;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    public final Action getClipboardWebUrlProvider$markdown_android() {
        return this.clipboardWebUrlProvider;
    }

    public final Executor getLinkTitleTaskExecutor$markdown_android() {
        return this.linkTitleExecutor;
    }

    public final Callback getLoadLinkTitle$markdown_android() {
        return this.loadLinkTitle;
    }

    public final Action getOnEditBoundary() {
        return this.editBoundaryListener;
    }

    public final ComposeFunction getOnSelectionChanged() {
        return this.selectionChangedListener;
    }

    public final ComposeFunction getOnVerticalScrollChanged() {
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
        // Layout changes alter the bottom overflow, so the listener is told even without
        // scrolling.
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
        ComposeFunction composeFunction = this.selectionChangedListener;
        if (composeFunction != null) {
            composeFunction.invoke(i, i2);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        // The gesture detector sees every event, but its result is ignored, so the base class
        // still handles each touch.
        this.gestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    public final void setClipboardWebUrlProvider$markdown_android(Action action) {
        // getClass() throws NullPointerException on null, so these three setters reject null. The
        // listener setters below accept it.
        action.getClass();
        this.clipboardWebUrlProvider = action;
    }

    public final void setLinkTitleTaskExecutor$markdown_android(Executor executor) {
        executor.getClass();
        this.linkTitleExecutor = executor;
    }

    public final void setLoadLinkTitle$markdown_android(Callback callback) {
        callback.getClass();
        this.loadLinkTitle = callback;
    }

    public final void setOnEditBoundary(Action action) {
        this.editBoundaryListener = action;
    }

    public final void setOnSelectionChanged(ComposeFunction composeFunction) {
        this.selectionChangedListener = composeFunction;
    }

    public final void setOnVerticalScrollChanged(ComposeFunction composeFunction) {
        this.verticalScrollListener = composeFunction;
        post(new LinkTitleFetcher(this, (byte) 0));
    }
}

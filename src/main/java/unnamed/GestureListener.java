package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.zalsarel.mobile.markdown.MarkdownEditText;

/**
 * Fling scrolling for the Markdown editor: a fling starts the editor's scroller, which
 * computeScroll then follows. A new touch stops a running fling.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MarkdownEditText editor;

    public GestureListener(MarkdownEditText editor) {
        this.editor = editor;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (!editor.scroller.isFinished()) {
            editor.scroller.forceFinished(true);
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int scrollY = editor.getScrollY();
        // The lowest scroll position shows the last line: the current position plus what lies below.
        int maxY = scrollY + editor.getBottomOverflow();
        if (maxY <= 0) {
            return false;
        }
        editor.scroller.fling(editor.getScrollX(), scrollY, 0, (int) -velocityY, 0, 0, 0, maxY);
        editor.postInvalidateOnAnimation();
        return true;
    }
}

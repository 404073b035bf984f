/*
 * Turns quick taps on a TextView into clicks on spans, while selections, long presses and drags
 * still go to the arrow-key movement behaviour it extends. onTouchEvent stores where a press
 * starts and, on release, checks whether the gesture was a plain tap. Only then does it ask
 * findMatchingTouchSpan for a TouchSpan near the tap, and failing that it looks for a
 * ClickableSpan under the tapped character. The two down fields are shared between the press and
 * the release, so a release is only judged correctly after its matching press was seen.
 */
package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Intercepts different operations of the user with the text to support `clickable` elements.
 * Supports: ClickableSpan, TouchSpan
 */
public final class ClickableSpanMovement extends ArrowKeyMovementMethod {
    /**
     * X of the latest press in view coordinates, compared on release to measure how far the finger
     * moved.
     */
    public float downX;
    public float downY;

    @Override
    public final boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            // Action 0 is ACTION_DOWN: only the position is stored, and the event still reaches
            // the superclass at the end.
            case 0: {
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            }
            // Action 1 is ACTION_UP; each check below hands the event to the superclass unless
            // this is a quick, still tap with no selection.
            case 1: {
                if(widget.hasSelection()) {
                    return super.onTouchEvent(widget, buffer, event);
                }


                if(event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                    return super.onTouchEvent(widget, buffer, event);
                }

                // Touch slop is in pixels for this device, so it is compared with a distance in
                // the same units.
                int scaledTouchSlop = ViewConfiguration.get(widget.getContext()).getScaledTouchSlop();

                // Example: a press at (10, 10) released at (13, 14) moved 5 pixels, which counts
                // as a tap when the slop is larger.
                float distanceFromStart = (float)Math.hypot(event.getX() - this.downX, event.getY() - this.downY);
                if(distanceFromStart > scaledTouchSlop) {
                    return super.onTouchEvent(widget, buffer, event);
                }

                // Search for the Touch span that was tapped.
                TouchSpan touchSpan = findMatchingTouchSpan(widget, buffer, event);
                // TouchSpans take priority over ClickableSpans at the same place.
                if(touchSpan != null) {
                    touchSpan.owner.handleSpanClick(touchSpan.target);
                    return true;
                }

                // Search for the ClickableSpan that was tapped.
                Layout layout = widget.getLayout();

                ClickableSpan clickable = null;
                if(layout != null) {
                    // Converts the view coordinate into layout coordinates by removing the padding
                    // and adding the scroll.
                    float x = event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                    float y = event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

                    if(!(y < 0) && !(y > layout.getHeight())) {
                        final int line = layout.getLineForVertical((int)y);

                        // Taps past either end of the line's text are ignored, so empty space
                        // beside a short line does not hit a span at its edge.
                        if(!(x < layout.getLineLeft(line)) && !(x > layout.getLineRight(line))) {
                            int offset = layout.getOffsetForHorizontal(line, x);

                            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
                            // When several spans overlap at the offset, only the first one is
                            // clicked.
                            if(spans.length != 0) {clickable = spans[0];}
                        }
                    }
                }

                if(clickable != null) {
                    clickable.onClick(widget);
                    return true;
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    private TouchSpan findMatchingTouchSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if(layout == null) {return null;}

        float x = event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        float y = event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

        if(y < 0 || y > layout.getHeight()) {return null;}

        int line = layout.getLineForVertical((int)y);
        TouchSpan[] lineSpans = buffer.getSpans(layout.getLineStart(line), layout.getLineEnd(line), TouchSpan.class);

        ArrayList list = new ArrayList();

        for(TouchSpan lineSpan : lineSpans) {
            // getSpans also returns spans that began on earlier lines and run into this one; only
            // spans starting on the tapped line are kept.
            if(layout.getLineForOffset(buffer.getSpanStart(lineSpan)) == line) {
                list.add(lineSpan);
            }
        }

        // Of the spans starting on the tapped line, take the one that starts last.
        TouchSpan span;
        Iterator iterator = list.iterator();
        if(iterator.hasNext()) {
            Object next = iterator.next();
            if(iterator.hasNext()) {
                int start = buffer.getSpanStart(next);
                do {
                    Object span2 = iterator.next();

                    int start2 = buffer.getSpanStart(span2);
                    if(start < start2) {
                        start = start2;
                        next = span2;
                    }
                }
                while(iterator.hasNext());
            }
            span = (TouchSpan)next;
        }
        else {
            span = null;
        }

        if(span == null) {return null;}

        // A positive paragraph direction means left-to-right text.
        boolean isLeftToRight = layout.getParagraphDirection(line) > 0;

        // The touch area is centred half its width before the span start in the paragraph direction.
        float spanStartX = layout.getPrimaryHorizontal(buffer.getSpanStart(span));
        int touchWidth = span.touchWidth;
        float touchCenter;
        if (isLeftToRight) {
            touchCenter = spanStartX - touchWidth / 2.0f;
        } else {
            touchCenter = spanStartX + touchWidth / 2.0f;
        }

        // The tap area is at least 48dp wide.
        float coerceAtLeast = Math.max(touchWidth, widget.getResources().getDisplayMetrics().density * 48) / 2.0f;

        // Example: a span start at x 100, touchWidth 20, left-to-right text and density 2 give a
        // centre of 90 and a half-width of max(20, 96) / 2 = 48, so taps with x from 42 to 138
        // match.
        if (!(touchCenter - coerceAtLeast <= x) || !(x <= touchCenter + coerceAtLeast)) {
            return null;
        }

        return span;
    }
}

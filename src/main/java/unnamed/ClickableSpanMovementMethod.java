/*
 * Routes taps in a TextView to three kinds of target, tried in order: inline image spans,
 * tap-target spans, then standard ClickableSpans. Arrow-key movement and arbitrary selection come
 * from ArrowKeyMovementMethod. onTouchEvent tracks the down position and a moved flag across the
 * DOWN, POINTER_DOWN and MOVE events. On UP it looks for a target only if the gesture stayed
 * within touch slop, was shorter than the long-press timeout and no text is selected. A tapped
 * image receives a list of every loaded image in the text, and unhandled events fall through to
 * the superclass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ClickableSpanMovementMethod extends ArrowKeyMovementMethod {
    /**
     * Position of the latest ACTION_DOWN in view coordinates; MOVE and UP measure drift against
     * it.
     */
    public float downX;
    public float downY;
    /**
     * Set once the pointer drifts past touch slop or a second pointer lands, and cleared on each
     * ACTION_DOWN; while it is true, ACTION_UP never clicks anything.
     */
    public boolean hasMoved;

    @Override
    public final boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // getClass throws NullPointerException on a null argument, so a null view, text or event
        // fails before any state changes.
        textView.getClass();
        spannable.getClass();
        motionEvent.getClass();
        switch (motionEvent.getActionMasked()) {
            // A second finger turns the gesture into a non-tap, so lifting after a pinch never
            // clicks a span.
            case MotionEvent.ACTION_POINTER_DOWN -> hasMoved = true;
            case MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                hasMoved = false;
            }
            case MotionEvent.ACTION_MOVE -> {
                float dx = motionEvent.getX() - downX;
                float dy = motionEvent.getY() - downY;
                ViewConfiguration vc = ViewConfiguration.get(textView.getContext());
                // With a slop of 24 px, a move of (15, 20) gives a hypotenuse of 25, which exceeds
                // 24; hasMoved is set and stays set until the next DOWN.
                if ((float) Math.hypot(dx, dy) > vc.getScaledTouchSlop()) {
                    hasMoved = true;
                }
            }
            case MotionEvent.ACTION_UP -> {
                // A break leaves the switch and reaches super.onTouchEvent, so the base class
                // still handles selection for drags and selected text.
                if (hasMoved || textView.hasSelection()) break;
                // A press held for the long-press timeout or longer counts as a long press, not a
                // click.
                if (motionEvent.getEventTime() - motionEvent.getDownTime() >= ViewConfiguration.getLongPressTimeout())
                    break;

                ViewConfiguration vc = ViewConfiguration.get(textView.getContext());
                int fuzz = vc.getScaledTouchSlop();
                float dx = motionEvent.getX() - downX;
                float dy = motionEvent.getY() - downY;
                // Distance is checked again at UP because the finger can lift past the slop
                // without a MOVE event ever crossing it.
                if ((float) Math.hypot(dx, dy) > fuzz) break;

                // Inline image under the tap, if any
                Layout layout = textView.getLayout();
                InlineImageSpan tappedImage = null;
                if (layout != null) {
                    // Converts view coordinates to layout coordinates by removing the total
                    // padding and adding the scroll; a tap at y 100 with top padding 16 and
                    // scrollY 200 lands at layout y 284.
                    float x = motionEvent.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
                    float y = motionEvent.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
                    // A tap above the first line or below the last one leaves tappedImage null,
                    // and the tap-target check runs next.
                    if (!(y < 0.0F) && !(y >= layout.getHeight())) {
                        int line = layout.getLineForVertical((int) y);
                        InlineImageSpan[] lineSpans = spannable.getSpans(layout.getLineStart(line),
                                layout.getLineEnd(line), InlineImageSpan.class);
                        lineSpans.getClass();
                        for (InlineImageSpan candidate : lineSpans) {
                            int spanStart = spannable.getSpanStart(candidate);
                            int spanEnd = spannable.getSpanEnd(candidate);
                            // The smaller of the two horizontal positions is the span's left edge,
                            // so the box is placed correctly when the end offset lies left of the
                            // start in right-to-left text.
                            float left = Math.min(layout.getPrimaryHorizontal(spanStart),
                                    layout.getPrimaryHorizontal(spanEnd));
                            Rect bounds = candidate.image.getDrawable().getBounds();
                            bounds.getClass();
                            float lineBottom = layout.getLineBottom(line);
                            // The hit box is the drawable's bounds set on the line bottom and
                            // extending up; with a line bottom of 300 and an image height of 120,
                            // y must fall in [180, 300).
                            if (x >= left && x < left + bounds.width() && y >= lineBottom - bounds.height()
                                    && y < lineBottom) {
                                tappedImage = candidate;
                                break;
                            }
                        }
                    }
                }
                if (tappedImage != null) {

                    Drawable drawable = tappedImage.image.getDrawable().getResult();
                    BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                    // A hit on an image whose drawable is not a loaded BitmapDrawable consumes the
                    // tap, returning true without calling onClick.
                    if ((bitmapDrawable != null ? bitmapDrawable.getBitmap() : null) == null) return true;

                    Object[] inlineImageSpans = spannable.getSpans(0, spannable.length(), InlineImageSpan.class);
                    inlineImageSpans.getClass();
                    // Every InlineImageSpan in the whole text is sorted by SpanOrderComparator
                    // mode 2, with mode 3 breaking ties, so the list handed to the callback has a
                    // fixed order.
                    Iterable sortedSpans = ArraysKt.sortedWith(
                        inlineImageSpans, new SpanOrderComparator(spannable, (byte) 2).thenComparing(

                            new SpanOrderComparator(spannable, (byte) 3))
                    );

                    ArrayList imageSpans = new ArrayList();
                    // Only spans whose drawable currently holds a bitmap become ImageItems, built
                    // from the bitmap, the span's covered text with whitespace trimmed and its
                    // position; spans without a bitmap are left out of the list.
                    for (InlineImageSpan imageSpan : (Iterable<InlineImageSpan>) sortedSpans) {

                        Drawable drawable2 = imageSpan.image.getDrawable().getResult();
                        BitmapDrawable b2 = drawable2 instanceof BitmapDrawable ? (BitmapDrawable) drawable2 : null;
                        Bitmap b = b2 != null ? b2.getBitmap() : null;
                        Pair<InlineImageSpan, ImageItem> pair = null;
                        if (b != null) {
                            String src = spannable.subSequence(spannable.getSpanStart(imageSpan), spannable.getSpanEnd(imageSpan)).toString();
                            ImageItem item = new ImageItem(b, StringsKt.trim((CharSequence) src).toString(), imageSpan.position.get());
                            pair = new Pair<>(imageSpan, item);
                        }
                        if (pair != null) imageSpans.add(pair);
                    }

                    // collectionSizeOrDefault only presizes the list to the number of pairs.
                    ArrayList imageItemList = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageSpans, 10));
                    Iterator it = imageSpans.iterator();
                    while (it.hasNext()) {
                        imageItemList.add((ImageItem) ((Pair) it.next()).getSecond());
                    }
                    List newImageItemList = CollectionsKt.toList(imageItemList);

                    Iterator imageItemIterator = newImageItemList.iterator();
                    while (imageItemIterator.hasNext()) {
                        ImageItem imageItem = (ImageItem) imageItemIterator.next();
                        // Every item gets the same list object as its group, so the callback can
                        // reach all sibling images from the tapped one.
                        imageItem.group = newImageItemList;
                    }

                    Iterator spanIterator = imageSpans.iterator();
                    while (true) {
                        if (!spanIterator.hasNext()) {
                            // If no collected pair belongs to the tapped span, an error is
                            // reported and false is returned, and the event does not go to the
                            // superclass.
                            ErrorReporter.INSTANCE.report("Collection contains no element matching the predicate.", null);
                            return false;
                        }

                        Pair pair = (Pair) spanIterator.next();
                        if (pair.getFirst() == tappedImage) {

                            ImageItem imageItem = (ImageItem) pair.getSecond();
                            // The callback receives the tapped span's own item, whose group holds
                            // all the collected items.
                            tappedImage.onClick.invoke(imageItem);
                            return true;
                        }
                    }
                }

                // Tap target span starting on the tapped line
                Layout layout1 = textView.getLayout();
                TapTargetSpan tapTarget = null;
                if (layout1 != null) {
                    float x = motionEvent.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
                    float y = motionEvent.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
                    if (!(y < 0.0F) && !(y > layout1.getHeight())) {
                        int line = layout1.getLineForVertical((int) y);
                        TapTargetSpan[] lineSpans = spannable.getSpans(layout1.getLineStart(line),
                                layout1.getLineEnd(line), TapTargetSpan.class);
                        lineSpans.getClass();
                        ArrayList<TapTargetSpan> startingOnLine = new ArrayList<>();
                        for (TapTargetSpan span : lineSpans) {
                            // getSpans over the line's range also returns spans that began on
                            // earlier lines and run into this one; only spans whose start offset
                            // lies on the tapped line are kept.
                            if (layout1.getLineForOffset(spannable.getSpanStart(span)) == line) {
                                startingOnLine.add(span);
                            }
                        }
                        // Take the span that starts last on the line
                        Iterator<TapTargetSpan> iterator = startingOnLine.iterator();
                        TapTargetSpan lastSpan = null;
                        if (iterator.hasNext()) {
                            lastSpan = iterator.next();
                            int lastStart = spannable.getSpanStart(lastSpan);
                            while (iterator.hasNext()) {
                                TapTargetSpan next = iterator.next();
                                int nextStart = spannable.getSpanStart(next);
                                if (lastStart < nextStart) {
                                    lastSpan = next;
                                    lastStart = nextStart;
                                }
                            }
                        }
                        if (lastSpan != null) {
                            int paragraphDirection = layout1.getParagraphDirection(line);
                            float primaryHorizontal = layout1.getPrimaryHorizontal(spannable.getSpanStart(lastSpan));
                            int width = lastSpan.width;
                            float center;
                            // The target is centred half its width before the span start in the
                            // paragraph's direction: a start at x 200 with width 40 gives a centre
                            // of 180 for left-to-right text and 220 for right-to-left text.
                            if (paragraphDirection > 0) {
                                center = primaryHorizontal - width / 2.0F;
                            } else {
                                center = primaryHorizontal + width / 2.0F;
                            }
                            // Touch target is at least 48dp wide
                            float halfTarget = Math.max(width, textView.getResources().getDisplayMetrics().density * 48.0F) / 2.0F;
                            if (center - halfTarget <= x && x <= center + halfTarget) {
                                tapTarget = lastSpan;
                            }
                        }
                    }
                }
                if (tapTarget != null) {
                    // The span's own value is passed to its callback, and the tap is consumed.
                    tapTarget.onClick.invoke(tapTarget.value);
                    return true;
                }

                Layout layout2 = textView.getLayout();
                ClickableSpan clickableSpan = null;
                if (layout2 != null) {
                    float x = motionEvent.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
                    float y = motionEvent.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
                    if (!(y < 0.0F) && !(y > layout2.getHeight())) {
                        int line = layout2.getLineForVertical((int) y);
                        // Taps beyond the ends of a line's text are rejected; without this check
                        // getOffsetForHorizontal would snap them to the nearest character and fire
                        // a span there.
                        if (!(x < layout2.getLineLeft(line)) && !(x > layout2.getLineRight(line))) {
                            int offset = layout2.getOffsetForHorizontal(line, x);
                            ClickableSpan[] spans = spannable.getSpans(offset, offset, ClickableSpan.class);
                            spans.getClass();
                            // A zero-length query returns spans covering the offset; when several
                            // overlap, only the first returned is clicked.
                            clickableSpan = spans.length == 0 ? null : spans[0];
                        }
                    }
                }
                if (clickableSpan != null) {
                    clickableSpan.onClick(textView);
                    return true;
                }
            }
        }
        // DOWN, MOVE and POINTER_DOWN, together with every UP that hit no target, reach
        // ArrowKeyMovementMethod.
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}

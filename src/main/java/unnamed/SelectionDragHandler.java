/*
 * Turns a touch near the editor's trailing edge into a vertical drag of a whole block, and reports
 * the move once the finger lifts. A down event in the hit zone picks the nearest draggable block
 * using handleRanges and positionsByOffset, and stores a LineDrag in dragState. Move events update
 * that drag's y, and updateDragTarget turns the block's projected centre into one of its allowed
 * drop indices. Up or cancel goes through endDrag, which undoes the setup done on down. Only an up
 * that changed the target calls callback with the source and target indices. Both maps start
 * empty, so no drag can start until they are filled.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.zalsarel.mobile.R;

/**
 * Lets the user grab a handle at the editor's edge and drag it vertically to a new position; the move is reported
 * to the callback on release.
 */
public final class SelectionDragHandler implements View.OnTouchListener {

	public final MarkdownTextView view;

	/**
	 * Pixels per dp, taken from the display metrics. Both dpToPx and the touch hit zone scale by
	 * it.
	 */
	public final float density;
	// Width of the handle zone at the editor's edge.
	public final int touchSlop;
	/**
	 * Receives the source and target block indices after a release on a different target. When it
	 * is null, the move is not reported.
	 */
	public org.zalsarel.mobile.LineReorderHandler callback;
	public AnchorHelper anchorHelper;
	public Function1 popupListener;
	public TaskMenuColors colors;
	public PopupWindow popup;

	/**
	 * Drawable added to the view's overlay. It is invalidated whenever dragState, the target or
	 * dragProgress changes, so it redraws.
	 */
	public final DragOverlay overlay;

	// Blocks by index.
	public Map positionsByOffset;

	// Index of each draggable block, mapped to the indices it can be dropped at.
	public Map handleRanges;
	public String lastText;
	public Set visibleLines;
	public EdgeInsets padding;
	// Active drag, or null when not dragging.
	public LineDrag dragState;
	// Animated towards 1 when a drag starts and reset to 0 when it ends.
	public float dragProgress;
	/**
	 * Kept so that a new drag or endDrag can cancel the running progress animation before starting
	 * over.
	 */
	public ValueAnimator animator;
	public LineBlock hitRange;
	// Coordinates of the last down event.
	public float downX;
	public float downY;
	/**
	 * Posted with postOnAnimation when a drag starts. endDrag removes it if it is still pending.
	 */
	public final DragAutoScroll dismissRunnable;

	public SelectionDragHandler(MarkdownTextView view) {
		super();
		this.view = view;
		float f = view.getResources().getDisplayMetrics().density;
		density = f;
		// 36 dp, so a density of 3.0 gives 108 px.
		touchSlop = Math.round(f * 36.0f);
		overlay = new DragOverlay(this);
		positionsByOffset = MapsKt.emptyMap();
		handleRanges = MapsKt.emptyMap();
		lastText = "";
		visibleLines = kotlin.collections.SetsKt.emptySet();
		padding = new EdgeInsets(0, 0, 0, 0);
		dismissRunnable = new DragAutoScroll(this);
		view.getOverlay().add(overlay);
		// The view may not be laid out yet at this point, so these bounds can be 0 by 0.
		overlay.setBounds(0, 0, view.getWidth(), view.getHeight());
		view.addOnLayoutChangeListener(new OverlayLayoutListener(this));
		view.addOnAttachStateChangeListener(new DragDetachListener(this));
	}

	// Adds a button with the given label and icon to the popup's row.
	public static final void addMenuButton(LinearLayout layout, SelectionDragHandler handler, PopupWindow window,
			int textRes, int color, Integer iconRes, boolean iconOnly, Function0 action) {
		View view;
		android.widget.Button button = new android.widget.Button((view = handler.view).getContext(), null, android.R.attr.buttonStyle);
		// In icon-only mode the label becomes the content description, so it is still read aloud.
		// Otherwise it is the visible text.
		if (iconOnly) {
			button.setContentDescription(view.getContext().getString(textRes));
		} else {
			button.setText(view.getContext().getString(textRes));
		}
		button.setAllCaps(false);
		button.setTextSize(14.0F);
		button.setTextColor(color);
		// The icon always goes on the start side: right in RTL, left otherwise. iconRes is unboxed
		// here.
		if (handler.isRtl()) {
			button.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes.intValue(), 0);
		} else {
			button.setCompoundDrawablesWithIntrinsicBounds(iconRes.intValue(), 0, 0, 0);
		}
		button.setCompoundDrawableTintList(ColorStateList.valueOf(color));
		button.setCompoundDrawablePadding(iconOnly ? 0 : handler.dpToPx(8));
		button.setMinWidth(handler.dpToPx(48));
		button.setMinimumWidth(handler.dpToPx(48));
		button.setMinHeight(handler.dpToPx(48));
		button.setMinimumHeight(handler.dpToPx(48));
		// Horizontal padding is 14 dp for icon-only buttons and 16 dp otherwise. Vertical padding
		// is 0 because the height is fixed at 48 dp.
		int padding = handler.dpToPx(iconOnly ? 14 : 16);
		button.setPadding(padding, 0, padding, 0);
		// The ripple and the rounded background are both tints of the text colour, at alpha 35 and
		// alpha 12 out of 255.
		ColorStateList rippleColor = ColorStateList.valueOf(androidx.core.graphics.ColorUtils.setAlphaComponent(color, 35));
		GradientDrawable background = new GradientDrawable();
		background.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(color, 12));
		background.setCornerRadius(16.0F * handler.density);
		button.setBackground(new RippleDrawable(rippleColor, background, null));
		button.setOnClickListener(new PopupButtonClickListener(window, action));
		// -2 is WRAP_CONTENT for the width. Each button gets 2 dp of margin on both sides.
		ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, handler.dpToPx(48));
		params.setMarginStart(handler.dpToPx(2));
		params.setMarginEnd(handler.dpToPx(2));
		layout.addView(button, params);
	}

	/**
	 * Returns the block's vertical span in view coordinates, from the top of its first line to the
	 * bottom of its last line. In LTR it extends horizontally from the x of its first character
	 * minus the indent to the view's right edge. In RTL it runs from 0 to that x plus the indent.
	 */
	public final RectF getHandleRect(LineBlock range, Layout layout) {
		int start = range.start;
		int indent = range.indent;
		int firstLine = layout.getLineForOffset(start);
		int startOffset = range.start;
		// end - 1 is the block's last character. Taking the max with start keeps an empty block on
		// its first line: for start 10 and end 10, max(10, 9) is 10.
		int lastLine = layout.getLineForOffset(Math.max(startOffset, range.end - 1));
		float f = layout.getPrimaryHorizontal(startOffset) + view.getTotalPaddingLeft();
		float top = view.getTotalPaddingTop() + ((float) layout.getLineTop(firstLine));
		float bottom = view.getTotalPaddingTop() + ((float) layout.getLineBottom(lastLine));
		if (isRtl()) {
			return new RectF(0.0f, top, f + ((float) indent), bottom);
		} else {
			return new RectF(f - ((float) indent), top, (float) view.getWidth(), bottom);
		}
	}

	public final int dpToPx(int dp) {
		// Rounds to the nearest pixel, so 8 dp at density 2.625 gives 21 px.
		return Math.round(dp * density);
	}

	/**
	 * Clears the drag and undoes what a down on a handle set up, then redraws. Each step also
	 * works when no drag is active, because the parent and the animator are null-checked.
	 */
	public final void endDrag() {
		dragState = null;
		DragAutoScroll dismiss = dismissRunnable;
		View view = this.view;
		view.removeCallbacks(dismiss);
		ViewParent parent = view.getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(false);
		}
		ValueAnimator valueAnimator = animator;
		if (valueAnimator != null) {
			valueAnimator.cancel();
		}
		dragProgress = 0.0f;
		overlay.invalidateSelf();
	}

	public final boolean isRtl() {
		// 1 is View.LAYOUT_DIRECTION_RTL.
		return view.getLayoutDirection() == 1;
	}

	/**
	 * Does nothing without an active drag or without a layout. On a change of target it gives a
	 * clock-tick haptic and stores the new target; the overlay is redrawn in either case.
	 */
	public final void updateDragTarget() {
		LineDrag dragState = this.dragState;
		if (dragState != null) {
			List list = dragState.targets;
			LineBlock block = dragState.block;
			MarkdownTextView editText = this.view;
			Layout layout = editText.getLayout();
			if (layout != null) {
				float centreY = getHandleRect(block, layout).centerY();
				// The projected centre is the block's resting centre moved by the finger's travel
				// since the down event, plus scrollOffset. For example, centre 300, startY 310, y
				// 410 and scrollOffset 0 give 400.
				float f = dragState.y + dragState.scrollOffset - dragState.startY + centreY;
				// The dragged block is left out so that it never counts itself.
				ArrayList others = new ArrayList();
				Iterator it = list.iterator();
				while (true) {
					if (!it.hasNext()) {
						break;
					} else {
						Object next = it.next();
						if (((Number) next).intValue() != block.index) {
							others.add(next);
						}
					}
				}
				// The new position is the number of other blocks whose centre lies above the dragged one.
				int index = 0;
				if (!others.isEmpty()) {
					Iterator it2 = others.iterator();
					int count = 0;
					while (it2.hasNext()) {
						Map map = positionsByOffset;
						// Every index in targets must have an entry in positionsByOffset, or
						// getValue throws. Only an int overflow of count reaches
						// throwCountOverflow.
						if (getHandleRect((LineBlock) MapsKt.getValue(map, ((Number) it2.next()).intValue()), layout).centerY() < f && (count = count + 1) < 0) {
							CollectionsKt.throwCountOverflow();
							throw null;
						}
					}
					index = count;
				}
				// For example, with targets [2, 3, 5, 7] and dragged block 3, others is [2, 5, 7].
				// If blocks 2 and 5 lie above f, count is 2 and the target is targets.get(2),
				// which is 5.
				int target = ((Number) list.get(index)).intValue();
				if (target != dragState.target) {
					dragState.target = target;
					// 4 is HapticFeedbackConstants.CLOCK_TICK.
					editText.performHapticFeedback(4);
				}
				overlay.invalidateSelf();
			}
		}
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Dereferencing both arguments throws NullPointerException on null before any state
		// changes.
		view.getClass();
		event.getClass();
		// A drag starts only on a down that lands on a handle; while dragging, move and up events are consumed here.
		int actionMasked = event.getActionMasked();
		// 0 is ACTION_DOWN.
		if (actionMasked == 0) {
			// Down coordinates are recorded on every down, including downs that miss a handle.
			downX = event.getX();
			downY = event.getY();
			float fX = event.getX();
			float fY = event.getY();
			MarkdownTextView editText = this.view;
			Layout layout = editText.getLayout();
			LineBlock rangeAt = null;
			if (layout != null) {
				boolean rtl = isRtl();
				float f = density;
				int i = touchSlop;
				// The hit zone lies within touchSlop + 8 dp of the trailing edge. For example, a
				// 1080 px view at density 3 needs x >= 1080 - 108 - 24 = 948 in LTR, or x <= 132
				// in RTL.
				if (rtl ? fX <= f * 8.0f + i : fX >= editText.getWidth() - i - f * 8.0f) {
					// A block counts as hit when the touch is within max(24 dp, half its first
					// line's height) of that line's centre.
					float fMax = 24.0f * f;
					// Only keys of handleRanges are candidates. Each key is resolved to its block
					// through positionsByOffset, which throws if the key is absent.
					Iterable ranges = (Iterable) handleRanges.keySet();
					ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ranges, 10));
					for (Object obj : ranges) {
						arrayList.add(MapsKt.getValue(positionsByOffset, Integer.valueOf(((Number) obj).intValue())));
					}
					ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
					for (Object obj2 : arrayList) {
						LineBlock block = (LineBlock) obj2;
						int lineForOffset = layout.getLineForOffset(block.start);
						arrayList2.add(new Pair(block, Float.valueOf((layout.getLineBottom(lineForOffset) + layout.getLineTop(lineForOffset)) / 2.0f + editText.getTotalPaddingTop())));
					}
					ArrayList arrayList3 = new ArrayList();
					Iterator it = arrayList2.iterator();
					while (true) {
						if (!it.hasNext()) {
							break;
						}
						Object next = it.next();
						LineBlock candidate = (LineBlock) ((Pair) next).getFirst();
						float centreY = ((Number) ((Pair) next).getSecond()).floatValue();
						int lineForOffset2 = layout.getLineForOffset(candidate.start);
						if (Math.abs(fY - centreY) <= Math.max(fMax, (layout.getLineBottom(lineForOffset2) - layout.getLineTop(lineForOffset2)) / 2.0f)) {
							arrayList3.add(next);
						}
					}
					// Pick the candidate closest to the touch.
					Iterator it2 = arrayList3.iterator();
					if (it2.hasNext()) {
						Object next2 = it2.next();
						if (it2.hasNext()) {
							float fAbs = Math.abs(fY - ((Number) ((Pair) next2).getSecond()).floatValue());
							do {
								Object next3 = it2.next();
								float fAbs2 = Math.abs(fY - ((Number) ((Pair) next3).getSecond()).floatValue());
								// The strict comparison keeps the earlier candidate on a tie, so
								// the first one in handleRanges iteration order wins.
								if (Float.compare(fAbs, fAbs2) > 0) {
									next2 = next3;
									fAbs = fAbs2;
								}
							} while (it2.hasNext());
						}
						rangeAt = (LineBlock) ((Pair) next2).getFirst();
					}
				}
			}
			if (rangeAt != null) {
				List list = (List) handleRanges.get(rangeAt.index);
				// Without drop indices for the block, the down is not consumed.
				if (list == null) {
					return false;
				}
				dragState = new LineDrag(rangeAt, list, event.getY(), event.getY(), event.getRawY(), rangeAt.index);
				ViewParent parent = view.getParent();
				if (parent != null) {
					// Stops a scrolling parent from taking later move events while the drag lasts.
					// endDrag gives them back.
					parent.requestDisallowInterceptTouchEvent(true);
				}
				// 12 is GESTURE_START on API 30 and later. Earlier versions use 0, LONG_PRESS.
				view.performHapticFeedback(Build.VERSION.SDK_INT >= 30 ? 12 : 0);
				ValueAnimator valueAnimator = animator;
				if (valueAnimator != null) {
					valueAnimator.cancel();
				}
				// A 160 ms decelerating animation runs from the current dragProgress to 1. Any
				// earlier animation was cancelled just before.
				ValueAnimator animatorOfFloat = ValueAnimator.ofFloat(dragProgress, 1.0f);
				animatorOfFloat.setDuration(160L);
				animatorOfFloat.setInterpolator(new DecelerateInterpolator());
				animatorOfFloat.addUpdateListener(new TaggedAnimatorUpdateListener(this));
				animatorOfFloat.start();
				animator = animatorOfFloat;
				view.postOnAnimation(dismissRunnable);
				overlay.invalidateSelf();
				return true;
			}
			return false;
		}
		// 1 is ACTION_UP and 3 is ACTION_CANCEL. Both skip this branch and end the drag below.
		if (actionMasked != 1 && actionMasked != 3) {
			// 2 is ACTION_MOVE. The finger position is stored and scrollOffset is reset before the
			// target is recomputed.
			if (actionMasked == 2) {
				LineDrag dragState = this.dragState;
				if (dragState != null) {
					dragState.y = event.getY();
					dragState.rawY = event.getRawY();
					dragState.scrollOffset = 0.0f;
					updateDragTarget();
					return true;
				}
				return false;
			}
			// Other actions, such as a second pointer going down, are consumed only while a drag
			// is active.
			return this.dragState != null;
		}
		LineDrag dragState2 = this.dragState;
		if (dragState2 == null) {
			return false;
		}
		int from = dragState2.block.index;
		// Only ACTION_UP commits the move. A cancel ends the drag without reporting it.
		boolean released = event.getActionMasked() == 1;
		// endDrag clears this.dragState, so the local copy is what still holds the target.
		endDrag();
		if (released && dragState2.target != from) {
			// 16 is CONFIRM on API 30 and later. Earlier versions use 1, VIRTUAL_KEY.
			view.performHapticFeedback(Build.VERSION.SDK_INT >= 30 ? 16 : 1);
			org.zalsarel.mobile.LineReorderHandler lineReorderHandler = callback;
			if (lineReorderHandler != null) {
				lineReorderHandler.invoke(from, dragState2.target);
			}
		}
		return true;
	}
}

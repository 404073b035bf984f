/*
 * Animates changes in a view's window insets when installed as its apply-window-insets listener,
 * with lastInsets holding the insets of the previous pass. On each pass it compares the new insets
 * with lastInsets type by type. Nothing is animated before the view is laid out, when there is
 * nothing to compare against, or when the InsetsAnimations holder already carries these insets.
 * Otherwise it builds an InsetsAnimation whose duration and interpolator depend on which types
 * grew or shrank. It dispatches the animation and hands a ValueAnimator to an
 * InsetsAnimationRunner behind a pre-draw listener. Every path ends by giving the raw insets to
 * view.onApplyWindowInsets, unless the view carries a tag_on_apply_window_listener tag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;

import org.zalsarel.mobile.R;

/** Tracks the latest root insets and animates the changes between them. */
public final class WindowInsetsAnimator implements View.OnApplyWindowInsetsListener {
    public final InsetsCallback callback;
    public yf3 lastInsets;

    /**
     * If RootInsets.get returns null, lastInsets stays null and onApplyWindowInsets tries the
     * lookup again later.
     */
    public WindowInsetsAnimator(View view, InsetsCallback insetsCallback) {
        this.callback = insetsCallback;
        yf3 windowInsetsCompat = RootInsets.get(view);
        yf3 copy;
        if (windowInsetsCompat != null) {
            InsetsBuilder builder;
            if (Build.VERSION.SDK_INT >= 36) {
                builder = new InsetsBuilderApi36(windowInsetsCompat);
            } else if (Build.VERSION.SDK_INT >= 35) {
                builder = new InsetsBuilderApi35(windowInsetsCompat);
            } else if (Build.VERSION.SDK_INT >= 34) {
                builder = new InsetsBuilderApi34(windowInsetsCompat);
            } else if (Build.VERSION.SDK_INT >= 31) {
                builder = new InsetsBuilderApi31(windowInsetsCompat);
            } else {
                builder = Build.VERSION.SDK_INT >= 30
                        ? new InsetsBuilderApi30(windowInsetsCompat)
                        : (Build.VERSION.SDK_INT >= 29
                        ? new InsetsBuilderApi29(windowInsetsCompat)
                        : new InsetsBuilderBase(windowInsetsCompat));
            }
            copy = builder.build();
        } else {
            copy = null;
        }
        this.lastInsets = copy;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout the insets are only recorded, so a later pass has a base to
        // compare against.
        if (!view.isLaidOut()) {
            yf3 windowInsetsCompat = yf3.c(windowInsets, view);
            this.lastInsets = windowInsetsCompat;
            // A set tag_on_apply_window_listener tag means the view is not asked to apply the
            // insets; the raw insets are returned as they are.
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return windowInsets;
            } else {
                return view.onApplyWindowInsets(windowInsets);
            }
        } else {
            yf3 windowInsetsCompat2 = yf3.c(windowInsets, view);
            InsetsImpl insetsCompatImpl = windowInsetsCompat2.a;
            yf3 windowInsetsCompat = this.lastInsets;
            if (windowInsetsCompat == null) {
                windowInsetsCompat = RootInsets.get(view);
                this.lastInsets = windowInsetsCompat;
            }
            if (windowInsetsCompat == null) {
                this.lastInsets = windowInsetsCompat2;
                if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                    return view.onApplyWindowInsets(windowInsets);
                }
                return windowInsets;
            } else {
                InsetsCallback proxy = InsetsAnimations.getHolder(view);
                // When the holder already carries exactly these insets, no animation starts and
                // lastInsets is not updated.
                if (proxy != null && Objects.equals(proxy.insets, windowInsetsCompat2)) {
                    if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                        return view.onApplyWindowInsets(windowInsets);
                    }
                    return windowInsets;
                } else {
                    int showTypes = 0;
                    int hideTypes = 0;
                    yf3 windowInsetsCompat3 = this.lastInsets;
                    // i runs over the ten single-bit type masks 1, 2, 4 up to 512; for example,
                    // type 8 whose bottom goes from 0 to 300 with no side shrinking sets bit 8 in
                    // showTypes.
                    for (int i = 1; i <= 512; i <<= 1) {
                        g21 insets = insetsCompatImpl.getInsets(i);
                        g21 insets2 = windowInsetsCompat3.a.getInsets(i);
                        int iA = insets.a;
                        int iD = insets.d;
                        int iC = insets.c;
                        int iB = insets.b;
                        int iA2 = insets2.a;
                        int iD2 = insets2.d;
                        int iC2 = insets2.c;
                        int iB2 = insets2.b;

                        boolean grew = (iA > iA2 || iB > iB2 || iC > iC2 || iD > iD2);
                        boolean shrank = (iA < iA2 || iB < iB2 || iC < iC2 || iD < iD2);

                        // only types that changed in a single direction are animated
                        if (grew != shrank) {
                            if (grew) {
                                showTypes |= i;
                            } else {
                                hideTypes |= i;
                            }
                        }
                    }
                    int allAnimatingTypes = showTypes | hideTypes;

                    // With no type changing in a single direction, the new insets become
                    // lastInsets without any animation.
                    if (allAnimatingTypes == 0) {
                        this.lastInsets = windowInsetsCompat2;
                        if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                            return view.onApplyWindowInsets(windowInsets);
                        }
                        return windowInsets;
                    }
                    yf3 windowInsetsCompat4 = this.lastInsets;
                    yf3 windowInsetsCompat5 = windowInsetsCompat2;
                    // Type 8 decides first: growing uses the decelerate interpolator and shrinking
                    // the accelerate one. Otherwise mask 0x207 (types 1, 2, 4 and 512) picks
                    // fast-out-slow-in on growth or linear on shrinking, and any other mix leaves
                    // it null. Animations including 8 last 160 ms, all others 250 ms.
                    Interpolator interpolator = (showTypes & 8) != 0 ? InsetsAnimations.decelerateInterpolator
                            : (hideTypes & 8) != 0 ? InsetsAnimations.accelerateInterpolator
                            : (showTypes & 0x207) != 0 ? InsetsAnimations.fastOutSlowInInterpolator
                            : (hideTypes & 0x207) != 0 ? InsetsAnimations.linearInterpolator : null;
                    InsetsAnimation insetsAnimationCompat = new InsetsAnimation(allAnimatingTypes,
                            interpolator, (allAnimatingTypes & 8) != 0 ? 160L : 250L);
                    insetsAnimationCompat.timing.setFraction(0f);
                    ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0f, 1f)
                            .setDuration(insetsAnimationCompat.timing.getDuration());
                    g21 insets3 = insetsCompatImpl.getInsets(allAnimatingTypes);
                    g21 insets4 = windowInsetsCompat4.a.getInsets(allAnimatingTypes);
                    // For every animating type combined, the bounds take the smaller and the
                    // larger of the old and new insets on each side; 0 before and 300 after gives
                    // 0 in from and 300 in to.
                    g21 from = g21.b(
                            Math.min(insets3.a, insets4.a), Math.min(insets3.b, insets4.b),
                            Math.min(insets3.c, insets4.c), Math.min(insets3.d, insets4.d));
                    g21 to = g21.b(
                            Math.max(insets3.a, insets4.a), Math.max(insets3.b, insets4.b),
                            Math.max(insets3.c, insets4.c), Math.max(insets3.d, insets4.d));
                    BoundsPair boundsCompat = new BoundsPair(from, to, (byte) 19);
                    // Listeners are notified before the animator exists as a running animation;
                    // the update listener gets the new and old insets and the animating types.
                    InsetsAnimations.dispatch(view, insetsAnimationCompat, windowInsetsCompat5, false);
                    valueAnimatorOfFloat.addUpdateListener(new InsetsUpdateListener(
                            insetsAnimationCompat, windowInsetsCompat5, windowInsetsCompat4, allAnimatingTypes, view));
                    valueAnimatorOfFloat.addListener(new ShowEndListener(insetsAnimationCompat, view));
                    InsetsAnimationRunner insetsAnimationCallback = new InsetsAnimationRunner(
                            view, insetsAnimationCompat, boundsCompat, valueAnimatorOfFloat);
                    if (view == null) {
                        throw new NullPointerException("view == null");
                    }
                    OnPreDrawOnceListener onPreDrawOnceListener =
                            new OnPreDrawOnceListener(view, insetsAnimationCallback);
                    // The same OnPreDrawOnceListener, wrapping the runner, is registered both for
                    // pre-draw and for attach-state changes.
                    view.getViewTreeObserver().addOnPreDrawListener(onPreDrawOnceListener);
                    view.addOnAttachStateChangeListener(onPreDrawOnceListener);
                    // lastInsets moves to the new insets at once, so the next pass compares
                    // against this animation's target rather than its start.
                    this.lastInsets = windowInsetsCompat5;
                    if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                        return view.onApplyWindowInsets(windowInsets);
                    }
                    return windowInsets;
                }
            }
        }
    }
}

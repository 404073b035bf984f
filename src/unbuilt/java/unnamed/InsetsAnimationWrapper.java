/*
 * Adapts a platform WindowInsetsAnimation to the Animation type by forwarding each accessor and
 * setProgress to the wrapped object. Static helpers convert animation bounds to InsetsValue and
 * install or clear a callback on a View.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationWrapper extends Animation {
    public final WindowInsetsAnimation animation;

    public static InsetsValue toUpperInsets(WindowInsetsAnimation.Bounds bounds) {
        return InsetsValue.c(bounds.getUpperBound());
    }

    public static InsetsValue toLowerInsets(WindowInsetsAnimation.Bounds bounds) {
        return InsetsValue.c(bounds.getLowerBound());
    }

    public InsetsAnimationWrapper(WindowInsetsAnimation animation) {
        // Placeholder values are passed because every overridden getter reads from the wrapped
        // animation instead.
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public int getId() {
        // The platform type mask serves as the id.
        return animation.getTypeMask();
    }

    @Override
    public long getDuration() {
        return animation.getDurationMillis();
    }

    @Override
    public float getInterpolatedProgress() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public float getSpeed() {
        return animation.getAlpha();
    }

    @Override
    public void setProgress(float fraction) {
        animation.setFraction(fraction);
    }

    public static void setInsetsAnimationCallback(View view, InsetsAnimationCallback callback) {
        // A null callback removes any installed callback; otherwise it is wrapped in an
        // InsetsCallbackAdapter.
        view.setWindowInsetsAnimationCallback(
                callback != null ? new InsetsCallbackAdapter(callback) : null
        );
    }
}

/*
 * Base for animations: holds a type id, an optional interpolator, a duration and a mutable raw
 * progress, and eases that progress through the interpolator on request.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Animation {
    public final Interpolator interpolator;
    public final long duration;
    public float progress;
    public final int type;

    public Animation(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public int getId() {
        return this.type;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getSpeed() {
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedProgress() {
        // Without an interpolator the raw progress is returned unchanged, so progress 0.3 yields
        // 0.3.
        return this.interpolator != null ? this.interpolator.getInterpolation(this.progress) : this.progress;
    }


}

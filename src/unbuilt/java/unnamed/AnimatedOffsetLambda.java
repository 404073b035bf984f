/*
 * Layer callback that, for each LayerScope, slides the layer vertically by the animation's current
 * progress, sets its elevation and clips it to offsetState.
 */
package unnamed;

public final class AnimatedOffsetLambda implements Filter {
    public final ProgressAnimation animation;
    public final boolean enabled;
    public final float start;
    public final float end;
    public final OutlineShape offsetState;

    public AnimatedOffsetLambda(ProgressAnimation animation, boolean enabled, float start, float end, OutlineShape offsetState) {
        this.animation = animation;
        this.enabled = enabled;
        this.start = start;
        this.end = end;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object object) {
        LayerScope scope = (LayerScope) object;
        ProgressAnimation animation = this.animation;
        // Elevation drops to 0 only when progress is 0 or below and enabled is false.
        boolean visible = ((Number) animation.progress.getCurrentValue()).floatValue() > 0.0f || this.enabled;
        // The offset is progress times start in pixels, minus the float in size's low 32 bits;
        // e.g. 0.5 × 100 − 40 = 10.
        scope.setOffsetY(((Number) animation.progress.getCurrentValue()).floatValue() * scope.toPixels(this.start) - Float.intBitsToFloat((int)(scope.size & 0xFFFFFFFFL)));
        scope.setElevation(visible ? scope.density.getScale() * this.end : 0.0f);
        scope.setShape(this.offsetState);
        scope.setClip(true);
        return Unit.INSTANCE;
    }
}

/*
 * Immutable holder that groups the enter, exit, slide, scale, clip and fade specs of one animation
 * with the field typed androidx.compose.animation.c. The constructor stores each reference exactly
 * as passed.
 */
package unnamed;

public final class AnimationBundle {
    public final TransitionValue enterTransition;
    public final androidx.compose.animation.c sizeTransform;
    public final TransitionValue exitTransition;
    public final SlideSpec slideSpec;
    public final ScaleSpec scaleSpec;
    public final ClipSpec clipSpec;
    public final TransitionValue fadeSpec;

    public AnimationBundle(TransitionValue enterTransition, androidx.compose.animation.c sizeTransform, TransitionValue exitTransition,
                           SlideSpec slideSpec, ScaleSpec scaleSpec, ClipSpec clipSpec, TransitionValue fadeSpec) {
        this.enterTransition = enterTransition;
        this.sizeTransform = sizeTransform;
        this.exitTransition = exitTransition;
        this.slideSpec = slideSpec;
        this.scaleSpec = scaleSpec;
        this.clipSpec = clipSpec;
        this.fadeSpec = fadeSpec;
    }
}

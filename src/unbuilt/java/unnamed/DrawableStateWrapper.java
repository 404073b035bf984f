/*
 * Supplies drawables through Android's constant-state mechanism while placing a DrawableWrapper2
 * around each one. Theme and configuration queries pass straight to the wrapped state, and each
 * newDrawable overload asks that state for a fresh inner drawable built from the same arguments
 * and installs it in a new wrapper.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * A [Drawable.ConstantState] that delegates to another constant state and wraps every drawable it creates in a
 * [DrawableWrapper2], whose callback is set on the inner drawable.
 */
public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState state;

    public DrawableStateWrapper(Drawable.ConstantState state) {
        this.state = state;
    }

    @Override
    public final boolean canApplyTheme() {
        return state.canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        return state.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // The wrapper starts empty and is filled afterwards; the callback can only be set once the
        // drawable field holds the inner drawable that receives it.
        DrawableWrapper2 drawableWrapper2 = new DrawableWrapper2(null);
        drawableWrapper2.drawable = state.newDrawable();
        drawableWrapper2.drawable.setCallback(drawableWrapper2.callback);

        return drawableWrapper2;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        DrawableWrapper2 drawableWrapper2 = new DrawableWrapper2(null);
        drawableWrapper2.drawable = state.newDrawable(resources);
        drawableWrapper2.drawable.setCallback(drawableWrapper2.callback);

        return drawableWrapper2;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        DrawableWrapper2 drawableWrapper2 = new DrawableWrapper2(null);
        drawableWrapper2.drawable = state.newDrawable(resources, theme);
        drawableWrapper2.drawable.setCallback(drawableWrapper2.callback);

        return drawableWrapper2;
    }
}

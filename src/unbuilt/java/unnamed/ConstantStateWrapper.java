/*
 * A Drawable.ConstantState that copies a DrawableHost. Each newDrawable variant builds a fresh
 * host, puts a new drawable from the delegate state into it, and registers the host's callback on
 * that drawable. The configuration and theme queries pass straight through to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Constant state of a {@link DrawableHost} that forwards to the constant state of the wrapped drawable.
 */
public final class ConstantStateWrapper extends Drawable.ConstantState {

    public final Drawable.ConstantState delegate;

    public ConstantStateWrapper(Drawable.ConstantState delegate) {
        this.delegate = delegate;
    }

    @Override
    public Drawable newDrawable() {
        // The callback must be set after the inner drawable is assigned, so that the inner
        // drawable's invalidation and scheduling requests reach the host rather than being lost.
        DrawableHost themedDrawable = new DrawableHost(null);
        themedDrawable.drawable = delegate.newDrawable();
        themedDrawable.drawable.setCallback(themedDrawable.callback);
        return themedDrawable;
    }

    @Override
    public Drawable newDrawable(Resources res) {
        DrawableHost themedDrawable = new DrawableHost(null);
        themedDrawable.drawable = delegate.newDrawable(res);
        themedDrawable.drawable.setCallback(themedDrawable.callback);
        return themedDrawable;
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        DrawableHost themedDrawable = new DrawableHost(null);
        themedDrawable.drawable = delegate.newDrawable(res, theme);
        themedDrawable.drawable.setCallback(themedDrawable.callback);
        return themedDrawable;
    }

    @Override
    public int getChangingConfigurations() {
        return delegate.getChangingConfigurations();
    }

    @Override
    public boolean canApplyTheme() {
        return delegate.canApplyTheme();
    }
}

/*
 * Animator listener that acts only when the animation ends: it first sets 1.0F through owner.a.d,
 * then passes the owner and view to af3.e. Its other callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowEndListener extends AnimatorListenerAdapter {
    public final ef3 owner;
    public final View view;

    public ShowEndListener(ef3 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.a.d(1.0F);
        af3.e(this.owner, this.view);
    }
}

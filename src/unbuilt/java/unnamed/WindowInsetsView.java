/*
 * View that tracks window insets through a shared InsetsHolder while it is attached. On attach it
 * derives its insets from the holder via onInsets and dispatches them when they change. On detach
 * it decrements the holder's count, and when the count reaches zero it removes the holder's
 * listeners from the view.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class WindowInsetsView extends BaseInsetsView {
    public Callback onInsets;
    public InsetsHolder insetsListener;

    @Override
    public final void onAttachedToWindow() {
        View view = ListBuilders.asView(this);
        WeakHashMap viewHolders = InsetsHolder.viewHolders;
        InsetsHolder holder = InsetsHolders.current(view);
        holder.attach(view);
        WindowInsetsValue value = (WindowInsetsValue) onInsets.invoke(holder);
        // Dispatches only when the derived value differs, so an attach that changes nothing sends
        // nothing.
        if (!Intrinsics.areEqual(value, this.insets)) {
            this.insets = value;
            this.dispatchInsets();
        }
        // Kept so that detach releases the same holder.
        this.insetsListener = holder;
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        View view = ListBuilders.asView(this);
        InsetsHolder insetsListener = this.insetsListener;
        // The last detach clears the insets listener, the animation callback and the attach-state
        // listener.
        if (insetsListener != null && --insetsListener.attachCount == 0) {
            WeakHashMap viewState = ViewCompatState.viewState;
            InsetsListenerHelper.setListener(view, null);
            InsetsAnimationHelper.setCallback(view, null);
            view.removeOnAttachStateChangeListener(insetsListener.listener);
        }
        super.onDetachedFromWindow();
    }

    public WindowInsetsView(WindowInsetsValue insetsValue) {
        super(insetsValue);
    }
}

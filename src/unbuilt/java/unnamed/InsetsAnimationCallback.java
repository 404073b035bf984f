/*
 * Bridges platform window-insets animation callbacks to an InsetsAnimationHandler. Each platform
 * animation maps to one InsetsAnimationState, kept in statesByAnimation from first sight until
 * onEnd. Every callback converts platform insets or bounds to the handler's types and back.
 * onProgress refreshes the fraction on every running state before the handler sees them.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback
extends WindowInsetsAnimation.Callback {
    public List<InsetsAnimationState> currentAnimations;
    public ArrayList<InsetsAnimationState> animatingStates;
    public final HashMap<WindowInsetsAnimation, InsetsAnimationState> statesByAnimation = new HashMap<>();
    public final InsetsAnimationHandler compatInsetsHandler;

    public InsetsAnimationCallback(InsetsAnimationHandler handler) {
        super(handler.dispatchMode);
        this.compatInsetsHandler = handler;
    }

    /**
     * The state is created lazily, so any callback, even onEnd, can be the first to see an
     * animation. Each new state wraps the animation in a PlatformAnimationImpl.
     */
    public final InsetsAnimationState getOrCreateState(WindowInsetsAnimation animation) {
        InsetsAnimationState state = this.statesByAnimation.get(animation);
        if (state == null) {
            state = new InsetsAnimationState(0, null, 0L);
            state.impl = new PlatformAnimationImpl(animation);
            this.statesByAnimation.put(animation, state);
        }
        return state;
    }

    @Override
    public void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.compatInsetsHandler.onEnd(this.getOrCreateState(windowInsetsAnimation));
        // Removal comes after the handler call, so the handler receives the same state as the
        // earlier callbacks did; afterwards the map no longer holds this animation.
        this.statesByAnimation.remove(windowInsetsAnimation);
    }

    @Override
    public void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        this.compatInsetsHandler.onPrepare(this.getOrCreateState(windowInsetsAnimation));
    }

    @Override
    public WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> runningAnimations) {
        ArrayList<InsetsAnimationState> states = this.animatingStates;
        if (states == null) {
            // Created once: currentAnimations is a read-only view of animatingStates, so later
            // clear and add calls show through it while the handler cannot modify the list.
            this.currentAnimations = Collections.unmodifiableList(this.animatingStates = new ArrayList<>(runningAnimations.size()));
        } else {
            states.clear();
        }
        // Walks the running animations from last to first, so the states list holds them in
        // reverse order.
        for (int i = runningAnimations.size() - 1; i >= 0; --i) {
            WindowInsetsAnimation animation = runningAnimations.get(i);
            InsetsAnimationState state = this.getOrCreateState(animation);
            float f = animation.getFraction();
            state.impl.setFraction(f);
            this.animatingStates.add(state);
        }
        InsetsCompat compatInsets = InsetsCompat.toCompat(windowInsets, null);
        return this.compatInsetsHandler.onProgress(compatInsets, this.currentAnimations).toPlatform();
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationState state = this.getOrCreateState(animation);
        BoundsPair compatBounds = new BoundsPair(bounds);
        BoundsPair result = this.compatInsetsHandler.onStart(state, compatBounds);
        result.getClass();
        BoundsApi.checkAvailable();
        return BoundsApi.create(((InsetValues) result.lower).toPlatform(), ((InsetValues) result.upper).toPlatform());
    }
}

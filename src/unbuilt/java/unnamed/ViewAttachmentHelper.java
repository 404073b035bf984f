/*
 * Links a node's activation to a per-view AttachedTracker. Activation fetches and attaches the
 * tracker for the node's view and takes over its insets. Deactivation decrements the tracker's
 * attach count, and when it reaches zero it removes the view's insets listener, animation callback
 * and attach-state listener.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAttachmentHelper extends AttachmentBase {
   public InsetsSelector insetsSelector;
   public AttachedTracker attachedTracker;

   @Override
   public final void onActivate() {
      View attachedTrackerOwner = NodeViews.requireView(this);
      WeakHashMap trackers = AttachedTracker.BY_VIEW;
      AttachedTracker attachedTracker = AttachedTrackers.forView(attachedTrackerOwner);
      attachedTracker.attach(attachedTrackerOwner);
      NamedInsets insets = attachedTracker.insets;
      // onInsetsChanged runs only when the tracker's insets differ from the current ones.
      if (!CommonUtils.areEqual(insets, this.currentInsets)) {
         this.currentInsets = insets;
         this.onInsetsChanged();
      }

      // Stored so onDeactivate can decrement the same tracker later.
      this.attachedTracker = attachedTracker;
      super.onActivate();
   }

   @Override
   public final void onDeactivate() {
      View attachedTrackerOwner = NodeViews.requireView(this);
      AttachedTracker attachedTracker = this.attachedTracker;
      // Only the deactivation that brings the count to zero clears the listeners, and a null
      // tracker skips cleanup altogether.
      if (attachedTracker != null && --attachedTracker.attachCount == 0) {
         WeakHashMap registry = ViewCompatState.REGISTRY;
         InsetsListeners.setListener(attachedTrackerOwner, null);
         AnimationCallbacks.setCallback(attachedTrackerOwner, null);
         attachedTrackerOwner.removeOnAttachStateChangeListener(attachedTracker.attachListener);
      }

      super.onDeactivate();
   }

   public ViewAttachmentHelper(InsetsSpec spec) {
      super(spec);
   }
}

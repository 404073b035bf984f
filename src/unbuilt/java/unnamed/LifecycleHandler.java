/*
 * Lifecycle listener whose behaviour depends on kind. Kind 0 treats target as a MediaPlayer and
 * state as a playing flag; any other kind passes target, state, source and event to
 * LifecycleBinding.dispatch.
 */
package unnamed;

import android.media.MediaPlayer;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleHandler implements LifecycleListener {
   public final byte kind;
   public final Object target;
   public final Object state;

   public LifecycleHandler(Object target, Object state, byte kind) {
      this.kind = kind;
      this.target = target;
      this.state = state;
   }

   @Override
   public final void onStateChanged(LifecycleSource source, Lifecycle$Event event) {
      switch (this.kind) {
         case 0:
            MediaPlayer player = (MediaPlayer)this.target;
            MutableStateHolder playing = (MutableStateHolder)this.state;
            // pause playback when the owner stops
            if (event == Lifecycle$Event.ON_STOP && player != null && (Boolean)playing.getValue()) {
               player.pause();
               // Clearing the flag keeps it in step with the paused player, so a later stop does
               // not pause again.
               playing.setValue(Boolean.FALSE);
            }
            return;
         default:
            LifecycleBinding.dispatch((BindingTarget)this.target, (LifecycleBinding)this.state, source, event);
      }
   }
}

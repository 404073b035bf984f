/*
 * Writes a clip's data to the primary clipboard through the held activity object's clipboard
 * manager, or clears the primary clip when given null.
 */
package unnamed;

public final class ClipboardHelper implements ClipAction {
   public final RetryPolicy activity;

   public ClipboardHelper(RetryPolicy activity) {
      this.activity = activity;
   }

   public final void setClip(ClipHolder clip) {
      RetryPolicy activity = this.activity;
      if(clip == null) {
         activity.clipboardManager().clearPrimaryClip();
      } else {
         activity.clipboardManager().setPrimaryClip(clip.clipData);
      }
   }
}

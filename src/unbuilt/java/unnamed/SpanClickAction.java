package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span holding a SpanTarget; a click only checks that the target is non-null.
 */
public final class SpanClickAction extends ClickableSpan {
   public final SpanTarget target;

   @Override
   public final void onClick(View view) {
      this.target.getClass();
   }

   public SpanClickAction(SpanTarget target) {
      this.target = target;
   }
}

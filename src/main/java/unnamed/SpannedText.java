/*
 * A SpannableStringBuilder seeded with the given text, adding no behavior.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class SpannedText extends SpannableStringBuilder {
  public SpannedText(CharSequence text) {
    super(text);
  }
}

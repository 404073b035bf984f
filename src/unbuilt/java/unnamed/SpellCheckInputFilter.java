/*
 * Input filter that routes edits through the TextProcessor singleton according to its state. In
 * states 0 and 3 it registers one lazily created FilterCallback and lets the edit through
 * unchanged. In state 1 it returns the processor's result for the inserted text. In edit mode, and
 * in any other state, the source is returned unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class SpellCheckInputFilter implements InputFilter {

    public final TextView textView;
    public FilterCallback spellChecker;

    public SpellCheckInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dEnd) {
        final TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return source;
        }

        switch(TextProcessor.getInstance().getState()) {
            case 0:
            case 3: {
                TextProcessor manager = TextProcessor.getInstance();
                FilterCallback spellChecker = this.spellChecker;
                if (spellChecker == null) {
                    spellChecker = new FilterCallback(textView, this);
                    // The callback is cached, so later filter calls register the same instance.
                    this.spellChecker = spellChecker;
                }

                manager.addCallback(spellChecker);
                break;
            }
            case 1: {
                // Because && binds tighter than ||, a null source alone passes through. So does
                // the view's own text set into an empty field.
                if (dEnd == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText() || source == null) {
                    return source;
                }

                CharSequence subSequence = source;
                if (start != 0 || end != source.length()) {
                    // Only the inserted range is processed: start 2 and end 5 pass three
                    // characters.
                    subSequence = source.subSequence(start, end);
                }

                int length = subSequence.length();

                return TextProcessor.getInstance().process(0, length, 0, subSequence);
            }
        }
        return source;
    }
}

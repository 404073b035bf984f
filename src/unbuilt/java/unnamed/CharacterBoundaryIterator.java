/*
 * Finds character boundaries with a BreakIterator over a String snapshot of the text. preceding
 * and following return BreakIterator.DONE when no boundary exists.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterBoundaryIterator extends TextBoundaryIterator {
    public final BreakIterator iterator;

    public CharacterBoundaryIterator(CharSequence text) {
        this.iterator = BreakIterator.getCharacterInstance();
        this.iterator.setText(text.toString());
    }

    @Override
    public final int preceding(int offset) {
        return this.iterator.preceding(offset);
    }

    @Override
    public final int following(int offset) {
        return this.iterator.following(offset);
    }
}

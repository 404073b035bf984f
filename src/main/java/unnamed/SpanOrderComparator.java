/*
 * Compares two spans of a Spanned text by where they start when the kind is 2, and by where they
 * end for any other kind.
 */
package unnamed;

import android.text.Spanned;

import java.util.Comparator;

/** Orders spans of a text: kind 2 by start, kind 3 by end. */
public final class SpanOrderComparator implements Comparator<Object> {
    public final Spanned spanned;
    public final byte kind;

    public SpanOrderComparator(Spanned spanned, byte kind) {
        this.spanned = spanned;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // A span that is not attached to the text reports position -1 and so sorts before every
        // attached span.
        return kind == 2
                ? Integer.compare(spanned.getSpanStart(a), spanned.getSpanStart(b))
                : Integer.compare(spanned.getSpanEnd(a), spanned.getSpanEnd(b));
    }
}

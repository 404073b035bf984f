/*
 * Key object that groups a context, a source, a duration in milliseconds and card colors, and
 * defines equality and hashing over all four.
 */
package unnamed;

import android.content.Context;

public final class ThemeKey {
    public final Context context;
    public final SourceHolder source;
    public final long durationMillis;
    public final CardColors colorScheme;

    public ThemeKey(Context context, SourceHolder sourceHolder, long j, CardColors cardColors) {
        this.context = context;
        this.source = sourceHolder;
        this.durationMillis = j;
        this.colorScheme = cardColors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any object whose runtime class is not exactly ThemeKey compares
        // unequal.
        if (!ThemeKey.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        obj.getClass();
        ThemeKey themeKey = (ThemeKey) obj;
        if (!ObjectEquality.equalTo(this.context, themeKey.context) || !ObjectEquality.equalTo(this.source, themeKey.source)) {
            return false;
        }
        long j = themeKey.durationMillis;
        int i = Colors.unspecified;
        // The durations are compared through DurationComparator rather than with ==, and the
        // colors are compared with their own equals.
        return DurationComparator.equalDurations(this.durationMillis, j) && this.colorScheme.equals(themeKey.colorScheme);
    }

    @Override
    public final int hashCode() {
        // The hash is ((context * 31 + source) * 31) with the duration mixed in by hashCombine,
        // and then the colors' hash is added; a null context, source or colorScheme throws here.
        int i = (this.source.hashCode() + (this.context.hashCode() * 31)) * 31;
        int unspecified = Colors.unspecified;
        return this.colorScheme.hashCode() + ComposerEmitter.hashCombine(i, 31, this.durationMillis);
    }
}

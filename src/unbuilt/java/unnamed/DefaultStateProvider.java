/*
 * Supplies, through a(), the starting value that is passed to yy1.J for the variant fixed at
 * construction. Variant 25 is the only one that starts from Boolean.TRUE. Variants 7, 9, 10, 12,
 * 24 and 28 start from the empty string, 21 from EmptyList.c and 22 from
 * NoteSearchScope.TITLE_AND_CONTENT. Variants 4, 15, 17, 18, 23 and 26 start from null, and every
 * other listed variant starts from Boolean.FALSE.
 */
package unnamed;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.core.NoteSearchScope;

// Creates the initial state holder selected by the variant
public final class DefaultStateProvider implements qq0 {
    public final byte variant;

    public DefaultStateProvider(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object a() {
        // yy1.J is called again on every a() call, and no result is kept on this object.
        switch (variant) {
            case 0:
                return yy1.J(Boolean.FALSE);
            case 1:
                return yy1.J(Boolean.FALSE);
            case 2:
                return yy1.J(Boolean.FALSE);
            case 3:
                return yy1.J(Boolean.FALSE);
            case 4:
                return yy1.J(null);
            case 5:
                return yy1.J(Boolean.FALSE);
            case 6:
                return yy1.J(Boolean.FALSE);
            case 7:
                return yy1.J("");
            case 8:
                return yy1.J(Boolean.FALSE);
            case 9:
                return yy1.J("");
            case 10:
                return yy1.J("");
            case 11:
                return yy1.J(Boolean.FALSE);
            case 12:
                return yy1.J("");
            case 13:
                return yy1.J(Boolean.FALSE);
            case 14:
                return yy1.J(Boolean.FALSE);
            case 15:
                return yy1.J(null);
            case 16:
                return yy1.J(Boolean.FALSE);
            case 17:
                return yy1.J(null);
            case 18:
                return yy1.J(null);
            case 19:
                return yy1.J(Boolean.FALSE);
            case 20:
                return yy1.J(Boolean.FALSE);
            case 21:
                return yy1.J(EmptyList.c);
            case 22:
                return yy1.J(NoteSearchScope.TITLE_AND_CONTENT);
            case 23:
                return yy1.J(null);
            case 24:
                return yy1.J("");
            case 25:
                return yy1.J(Boolean.TRUE);
            case 26:
                return yy1.J(null);
            case 27:
                return yy1.J(Boolean.FALSE);
            case 28:
                return yy1.J("");
            // A byte ranges from -128 to 127, so any variant outside 0 to 28, negative ones
            // included, ends here and gets null.
            default:
                return yy1.J(null);
        }
    }
}

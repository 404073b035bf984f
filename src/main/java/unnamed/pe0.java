/*
 * Holds an index constant of zero; its static block also reads the CornerExtraLarge shape token.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class pe0 {
    public static final int CORNER_EXTRA_LARGE_INDEX;

    static {
        CORNER_EXTRA_LARGE_INDEX = 0;
        ShapeKeyTokens tokens = ShapeKeyTokens.CornerExtraLarge;
    }

}
